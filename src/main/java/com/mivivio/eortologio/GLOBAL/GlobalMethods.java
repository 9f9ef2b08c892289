/*
 * Builds the fixed lists behind the image and main-menu screens, reads bundled text files line by
 * line, and turns each date's name-day line into names for contact searches; every member is
 * static and there are no fields, so calls share no state. The name path runs getDateLine to fetch
 * a "day/month:" line, getTotalNames and the parenthesis parsers to split it, getGreekLishNames
 * and calculateKinitesEortes to add names for the same date, the getWhereClause builders to form
 * LIKE clauses, and getMergedCursorNames to query the contacts provider. Dates that move with
 * Easter come from calculatePasxa plus an offset read by getDaysDiffFromPasxa, and the other
 * moving dates come from a start date advanced to a weekday. The remaining methods schedule or
 * cancel the daily reminder alarm, format dates, day differences and birthday strings, pick audio
 * file names, and load the banner ad.
 */
package com.mivivio.eortologio.GLOBAL;
import android.app.Activity;
import android.util.DisplayMetrics;
import androidx.fragment.app.FragmentActivity;
import com.mivivio.eortologio.crouton.Crouton;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.JesusImageNew;
import java.util.ArrayList;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.SaintImages;
import android.content.Context;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsXLarge;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsLarge;
import android.app.ActionBar;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import androidx.loader.content.CursorLoader;
import com.mivivio.eortologio.broadcastReceivers.AlarmReceiver;
import com.mivivio.eortologio.dataTypes.GiortesWidgetDoubleRow;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.database.DBAdapter;
import java.util.Calendar;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.MergeCursor;
import com.mivivio.eortologio.dataTypes.PoliouxiData;
import com.mivivio.eortologio.dataTypes.SinaxariDayData;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import com.mivivio.eortologio.dataTypes.PanagiaNameNew;
import com.mivivio.eortologio.ActionItems.ActionItem;
import com.mivivio.eortologio.GelethliaList;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.dataTypes.EgkomiaStasisData;
import java.io.File;

// Static helper methods for displaying a crouton message, checking screen orientation,
// and building a list of Jesus image entries.
public class GlobalMethods {


    /**
     * Builds a new list on every call and appends entries in the order written, so the number at
     * the end of each line is that entry's index in the result, 0 through 34. Every entry passes
     * the same "Note" text and -1 as its third and fourth arguments; only the title, the
     * description and the image address differ between entries. A description of a single space
     * stands where no source is given for an image.
     */
    public static ArrayList<JesusImageNew> getListOfJesusImages(){
        ArrayList<JesusImageNew> jesusImages = new ArrayList<>();

        //Enthronos
        jesusImages.add(new JesusImageNew("Ένθρονος"," (Τελευταίο τέταρτο 13ου αι. μ.Χ.) - Mονή Aγίου Παύλου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Enthronos02.jpg")); //0

        // Entries that share a title are kept next to each other, so a linear pass over the result
        // meets each title in one unbroken run.
        jesusImages.add(new JesusImageNew("Ένθρονος"," (1737 μ.Χ.) - Σκήτη Aγίας Άννης, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Enthronos01.jpg")); //1

        jesusImages.add(new JesusImageNew("Ένθρονος"," ","Note",-1,"http://images.example/jesus_images/Xristos_Enthronos.jpg")); //2

        //Arxwn Eirinis
        jesusImages.add(new JesusImageNew("Άρχων Ειρήνης"," ","Note",-1,"http://images.example/jesus_images/Arxon_Eirinis.jpg")); //3

        //Pantokrator
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(α' μισό 6ου αι. μ.Χ.) - Μονή Αγίας Αικατερίνης, Σινά","Note",-1,"http://images.example/jesus_images/eleison_2.jpg")); //4
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(γύρω στα 1260 - 1270 μ.Χ.) - Mονή Xιλανδαρίου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/christ1.jpg")); //5
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(1261 μ.Χ. - Τμήμα από βυζαντινό ψηφιδωτό της Δέησης) - Αγία Σοφιά, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Christ_Pantocrator.jpg")); //6
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(πρώτη εικοσαετία 14ου αι. μ.Χ.) - Mονή Xιλανδαρίου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator01.jpg")); //7
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(δεύτερο μισό του 17ου αι. μ.Χ.) - Mονή Aγίου Παύλου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator02.jpg")); //8
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(1542 μ.Χ. - Kρητική σχολή) - Πρωτάτο, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator04.jpg")); //9
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(1702 μ.Χ.)","Note",-1,"http://images.example/jesus_images/Pantokrator05.jpg")); //10
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(γύρω στά 1360-1380 μ.Χ.) - Mονή Παντοκράτορος, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator06.jpg")); //11
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(1542 μ.Χ.) - Mονή Διονυσίου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator07.jpg")); //12
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(δ' τέταρτο 13ου αι. μ.Χ.) - Mονή Bατοπαιδίου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator09.jpg")); //13
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(γ' τέταρτο 14ου αι. μ.Χ.) - Mονή Bατοπαιδίου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator10.jpg")); //14
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(ανάμεσα στα 1535-1545 μ.Χ. - Kρητική σχολή - Mονή Iβήρων, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Pantokrator11.jpg")); //15
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(β\u0384 μισό 16ου αιώνα μ.Χ. - (πιθ. Μιχαήλ Δαμασκηνού - Messina)) - Αθήνα, Βυζαντινό και Χριστιανικό Μουσείο","Note",-1,"http://images.example/jesus_images/Pantokrator12.jpg")); //16
        jesusImages.add(new JesusImageNew("Παντοκράτωρ"," Μονή Παμμακάριστου, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Chiesa_Pammacaristos.jpg")); //17
        jesusImages.add(new JesusImageNew("Παντοκράτωρ"," Μονή Παμμακάριστου, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pammakaristos_Church_christ.jpg")); //18
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pantokrator16.jpg")); //19
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pantokrator17.jpg")); //20
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pantokrator18.jpg")); //21
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pantokrator19.jpg")); //22
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pantokrator20.jpg")); //23

        //Megas Archiereus
        jesusImages.add(new JesusImageNew("Μέγας Αρχιερεύς","(16ος και 18ος αι. μ.Χ.),Πρωτάτο, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/MegasArchiereus02.jpg")); //24
        jesusImages.add(new JesusImageNew("Μέγας Αρχιερεύς"," ","Note",-1,"http://images.example/jesus_images/MegasArchiereus01.jpg")); //25
        jesusImages.add(new JesusImageNew("Μέγας Αρχιερεύς","(19ος αι. μ.Χ.) - Εκκλησιαστικό Μουσείο Κομοτηνής","Note",-1,"http://images.example/jesus_images/MegasArchiereus03.jpg")); //26
        jesusImages.add(new JesusImageNew("Μέγας Αρχιερεύς"," ","Note",-1,"http://images.example/jesus_images/BI-014-700x700.jpg")); //27
        jesusImages.add(new JesusImageNew("Μέγας Αρχιερεύς"," ","Note",-1,"http://images.example/jesus_images/BI-101-700x700.jpg")); //28

        //Emmanouil
        jesusImages.add(new JesusImageNew("Eμμανουήλ"," ","Note",-1,"http://images.example/jesus_images/Emanouil-2010.jpg")); //29
        jesusImages.add(new JesusImageNew("Eμμανουήλ"," ","Note",-1,"http://images.example/jesus_images/Emmanouil1.jpg")); //30

        //Didaskwn
        jesusImages.add(new JesusImageNew("Διδάσκων"," ","Note",-1,"http://images.example/jesus_images/xristosdidaskon[1].jpg")); //31

        //Amelos h Alithini
        jesusImages.add(new JesusImageNew("Άμπελος η Αληθινή","(1746 μ.Χ.) - Φανάρι, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Ampelos01.jpg")); //32

        //I Poimin o Kalos
        jesusImages.add(new JesusImageNew("Ο Ποιμήν ο καλός"," ","Note",-1,"http://images.example/jesus_images/Poimin01.jpg")); //33

        //Anapesovn
        jesusImages.add(new JesusImageNew("Αναπεσών"," ","Note",-1,"http://images.example/jesus_images/BI-010-700x700.jpg")); //34

        // A fresh list is returned each time, so a caller that changes it does not change what
        // later calls return.
        return jesusImages;
    }

    /**
     * Shows the message at once with the given style.
     */
    public static void showTheCrouton(Activity activity,String text,Style style){
        Crouton.makeText(activity, text, style).show();
    }

    /**
     * The result comes only from the activity's current resource configuration, so it reflects the
     * orientation the resources were loaded for rather than a separate measurement of the display.
     */
    public static boolean checkForLandScapeScreen(FragmentActivity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // True only in landscape. Portrait and undefined orientations both return false.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Builds a new list of saint entries in the order written, each with a display title, a
     * bundled drawable, an image address and a name as its fourth argument. The fourth value is
     * not unique: four entries carry ΙΩΑΝΝΗΣ and two carry ΙΑΚΩΒΟΣ, so a lookup by that value can
     * find more than one entry. Some entries also reuse another entry's drawable and address.
     */
    public static ArrayList<SaintImages> getListOfSaintImages() {
        ArrayList<SaintImages> list = new ArrayList<SaintImages>();

        list.add(new SaintImages("ΑΓΙΟΣ ΑΘΑΝΑΣΙΟΣ", R.drawable.athanasius , "http://saints.example/saint_images/athanasius.jpg", "ΑΘΑΝΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΙΚΑΤΕΡΙΝΗ", R.drawable.katherine , "http://saints.example/saint_images/katherine.jpg", "ΑΙΚΑΤΕΡΙΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΛΕΞΑΝΔΡΟΣ", R.drawable.alexander , "http://saints.example/saint_images/alexander.jpg", "ΑΛΕΞΑΝΔΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΑΝΑΡΓΥΡΟΙ", R.drawable.anargyroi , "http://saints.example/saint_images/anargyroi.jpg", "ΑΝΑΡΓΥΡΟΙ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΝΑΣΤΑΣΙΑ", R.drawable.anastasia , "http://saints.example/saint_images/anastasia.jpg", "ΑΝΑΣΤΑΣΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΔΡΕΑΣ", R.drawable.andreas , "http://saints.example/saint_images/andreas.jpg", "ΑΝΔΡΕΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΑΝΝΑ", R.drawable.anna , "http://saints.example/saint_images/anna.jpg", "ΑΝΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΤΩΝΙΟΣ", R.drawable.anthonios , "http://saints.example/saint_images/anthonios.jpg", "ΑΝΤΩΝΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΑΠΟΣΤΟΛΟΙ", R.drawable.apostoloi , "http://saints.example/saint_images/apostoloi.jpg", "ΑΠΟΣΤΟΛΟΙ"));

        //Arxaggeloi
        list.add(new SaintImages("ΟΙ ΑΡΧΑΓΓΕΛΟΙ", R.drawable.archangeloi , "http://saints.example/saint_images/archangeloi.jpg", "ΑΡΧΑΓΓΕΛΟΙ"));
        
        // The list is not strictly alphabetical: ΑΚΑΚΙΟΣ comes after ΑΡΤΕΜΙΟΣ here, and ΟΙ ΤΡΕΙΣ
        // ΙΕΡΑΡΧΕΣ sits between the Θ and Ι names further down, so code that needs sorted order
        // has to sort the result itself.
        list.add(new SaintImages("ΑΓΙΟΣ ΑΡΤΕΜΙΟΣ", R.drawable.artemios , "http://saints.example/saint_images/artemios.jpg", "ΑΡΤΕΜΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΚΑΚΙΟΣ", R.drawable.akakios , "http://saints.example/saint_images/akakios.jpg", "ΑΚΑΚΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΑΝΙΑΣ", R.drawable.ananias , "http://saints.example/saint_images/ananias.jpg", "ΑΝΑΝΙΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΔΡΟΝΙΚΟΣ", R.drawable.andronikos , "http://saints.example/saint_images/andronikos.jpg", "ΑΝΔΡΟΝΙΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΑΝΘΙΜΟΣ", R.drawable.anthimos , "http://saints.example/saint_images/anthimos.jpg", "ΑΝΘΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΑΣΙΛΕΙΟΣ", R.drawable.basileios , "http://saints.example/saint_images/basileios.jpg", "ΒΑΣΙΛΕΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΛΑΣΙΟΣ", R.drawable.vlasios , "http://saints.example/saint_images/vlasios.jpg", "ΒΛΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΒΑΡΒΑΡΑ", R.drawable.barbara , "http://saints.example/saint_images/barbara.jpg", "ΒΑΡΒΑΡΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΒΙΚΤΩΡ", R.drawable.viktor , "http://saints.example/saint_images/viktor.jpg", "ΒΙΚΤΩΡ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΑΒΡΙΗΛ ", R.drawable.gabrihl , "http://saints.example/saint_images/gabrihl.jpg", "ΓΑΒΡΙΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΩΡΓΙΟΣ", R.drawable.georgios , "http://saints.example/saint_images/georgios.jpg", "ΓΕΩΡΓΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΡΗΓΟΡΙΟΣ Ο ΘΕΟΛΟΓΟΣ", R.drawable.gregorios_theologos , "http://saints.example/saint_images/gregorios_theologos.jpg", "ΓΡΗΓΟΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΛΑΣΙΟΣ", R.drawable.gelasios , "http://saints.example/saint_images/gelasios.jpg", "ΓΕΛΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΡΑΣΙΜΟΣ", R.drawable.gerasimos , "http://saints.example/saint_images/gerasimos.jpg", "ΓΕΡΑΣΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΓΕΡΟΝΤΙΟΣ", R.drawable.gerontios , "http://saints.example/saint_images/gerontios.jpg", "ΓΕΡΟΝΤΙΟΣ"));
        
        // Reuses the drawable and the image address of the ΑΓΙΟΙ ΑΝΑΡΓΥΡΟΙ entry while keeping its
        // own title and name, so both entries show the same picture.
        list.add(new SaintImages("ΑΓΙΟΣ ΔΑΜΙΑΝΟΣ", R.drawable.anargyroi , "http://saints.example/saint_images/anargyroi.jpg", "ΔΑΜΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΗΜΗΤΡΙΟΣ", R.drawable.dimitrios , "http://saints.example/saint_images/dimitrios.jpg", "ΔΗΜΗΤΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΙΟΝΥΣΙΟΣ", R.drawable.dionysios , "http://saints.example/saint_images/dionysios.jpg", "ΔΙΟΝΥΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΑΒΙΔ", R.drawable.david , "http://saints.example/saint_images/david.jpg", "ΔΑΒΙΔ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΔΙΟΜΗΔΗΣ", R.drawable.diomidis , "http://saints.example/saint_images/diomidis.jpg", "ΔΙΟΜΗΔΗΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΙΡΗΝΗ", R.drawable.irene , "http://saints.example/saint_images/irene.jpg", "ΕΙΡΗΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΛΕΝΗ", R.drawable.eleni , "http://saints.example/saint_images/eleni.jpg", "ΕΛΕΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΛΕΥΘΕΡΙΟΣ", R.drawable.eleutherios , "http://saints.example/saint_images/eleutherios.jpg", "ΕΛΕΥΘΕΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΛΙΣΑΒΕΤ", R.drawable.elisabeth , "http://saints.example/saint_images/elisabeth.jpg", "ΕΛΙΣΑΒΕΤ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΓΕΝΙΑ", R.drawable.eugenia , "http://saints.example/saint_images/eugenia.jpg", "ΕΥΓΕΝΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΔΟΚΙΑ", R.drawable.eudokia , "http://saints.example/saint_images/eudokia.jpg", "ΕΥΔΟΚΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΥΘΥΜΙΟΣ", R.drawable.euthymios , "http://saints.example/saint_images/euthymios.jpg", "ΕΥΘΥΜΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΕΥΦΗΜΙΑ", R.drawable.eufimia , "http://saints.example/saint_images/eufimia.jpg", "ΕΥΦΗΜΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΥΣΤΑΘΙΟΣ", R.drawable.eustathios , "http://saints.example/saint_images/eustathios.jpg", "ΕΥΣΤΑΘΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΕΦΡΑΙΜ", R.drawable.efraim , "http://saints.example/saint_images/efraim.jpg", "ΕΦΡΑΙΜ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΖΑΦΕΙΡΙΟΣ", R.drawable.zafeirios , "http://saints.example/saint_images/zafeirios.jpg", "ΖΑΦΕΙΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΖΑΚΧΑΙΟΣ", R.drawable.zakxaios , "http://saints.example/saint_images/zakxaios.jpg", "ΖΑΚΧΑΙΟΣ"));
        
        list.add(new SaintImages("ΠΡΟΦΗΤΗΣ ΗΛΙΑΣ", R.drawable.profitis_ilias , "http://saints.example/saint_images/profitis_ilias.jpg", "ΗΛΙΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΟΣΙΟΣ", R.drawable.theodosios , "http://saints.example/saint_images/theodosios.jpg", "ΘΕΟΔΟΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΩΡΟΣ", R.drawable.theodoros , "http://saints.example/saint_images/theodoros.jpg", "ΘΕΟΔΩΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΑΔΔΑΙΟΣ", R.drawable.thadaios, "http://saints.example/saint_images/thadaios.jpg", "ΘΑΔΔΑΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΘΕΟΔΟΣΙΑ", R.drawable.thedosia , "http://saints.example/saint_images/thedosia.jpg", "ΘΕΟΔΟΣΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΘΕΟΔΟΤΗ", R.drawable.thedoti , "http://saints.example/saint_images/thedoti.jpg", "ΘΕΟΔΟΤΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΦΑΝΗΣ", R.drawable.theofanis, "http://saints.example/saint_images/theofanis.jpg", "ΘΕΟΦΑΝΗΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΩΜΑΣ", R.drawable.thomas, "http://saints.example/saint_images/thomas.jpg", "ΘΩΜΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΦΙΛΟΣ", R.drawable.theofilos, "http://saints.example/saint_images/theofilos.jpg", "ΘΕΟΦΙΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΘΕΟΔΟΥΛΗ", R.drawable.theodouli, "http://saints.example/saint_images/theodouli.jpg", "ΘΕΟΔΟΥΛΗ"));

        list.add(new SaintImages("ΟΙ ΤΡΕΙΣ ΙΕΡΑΡΧΕΣ", R.drawable.tries_hierarches, "http://saints.example/saint_images/tries_hierarches.jpg", "ΤΡΕΙΣ ΙΕΡΑΡΧΕΣ"));

        // This entry and the next share the name ΙΑΚΩΒΟΣ; only the title, the drawable and the
        // address tell them apart.
        list.add(new SaintImages("ΑΓΙΟΣ ΙΑΚΩΒΟΣ Ο ΑΔΕΛΦΟΘΕΟΣ", R.drawable.iakovos_adelfotheos, "http://saints.example/saint_images/iakovos_adelfotheos.jpg", "ΙΑΚΩΒΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΙΑΚΩΒΟΣ Ο ΠΕΡΣΗΣ ", R.drawable.iakovos_persis, "http://saints.example/saint_images/iakovos_persis.jpg", "ΙΑΚΩΒΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΩΑΚΕΙΜ", R.drawable.ioakim, "http://saints.example/saint_images/ioakim.jpg", "ΙΩΑΚΕΙΜ"));

        // Four consecutive entries share ΙΩΑΝΝΗΣ as their name, each with its own title and image.
        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΔΑΜΑΣΚΗΝΟΣ", R.drawable.ioannis_damaskinos, "http://saints.example/saint_images/ioannis_damaskinos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΘΕΟΛΟΓΟΣ", R.drawable.ioannis_theologos, "http://saints.example/saint_images/ioannis_theologos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΠΡΟΔΡΟΜΟΣ", R.drawable.ioannis_prodromos, "http://saints.example/saint_images/ioannis_prodromos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΙΩΑΝΝΗΣ Ο ΧΡΥΣΟΣΤΟΜΟΣ", R.drawable.ioannis_xrisostomos, "http://saints.example/saint_images/ioannis_xrisostomos.jpg", "ΙΩΑΝΝΗΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΙΓΝΑΤΙΟΣ", R.drawable.ignatios, "http://saints.example/saint_images/ignatios.jpg", "ΙΓΝΑΤΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΛΑΡΙΩΝ", R.drawable.ilarion, "http://saints.example/saint_images/ilarion.jpg", "ΙΛΑΡΙΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΕΡΟΘΕΟΣ", R.drawable.ierotheos, "http://saints.example/saint_images/ierotheos.jpg", "ΙΕΡΟΘΕΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΙΩΑΝΝΑ", R.drawable.ioanna, "http://saints.example/saint_images/ioanna.jpg", "ΙΩΑΝΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΙΦΙΓΕΝΕΙΑ", R.drawable.ifigeneia, "http://saints.example/saint_images/ifigeneia.jpg", "ΙΦΙΓΕΝΕΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΙΩΣΗΦ", R.drawable.iosif, "http://saints.example/saint_images/iosif.jpg", "ΙΩΣΗΦ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΚΟΣΜΑΣ Ο ΑΙΤΩΛΟΣ", R.drawable.kosmas, "http://saints.example/saint_images/kosmas.jpg", "ΚΟΣΜΑΣ"));
        
        // Reuses the drawable and the address of the ΑΓΙΑ ΕΛΕΝΗ entry while keeping its own title
        // and name.
        list.add(new SaintImages("ΑΓΙΟΣ ΚΩΝΣΤΑΝΤΙΝΟΣ", R.drawable.eleni, "http://saints.example/saint_images/eleni.jpg", "ΚΩΝΣΤΑΝΤΙΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΚΥΡΙΑΚΗ", R.drawable.kyriaki, "http://saints.example/saint_images/kyriaki.jpg", "ΚΥΡΙΑΚΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΥΡΙΛΛΟΣ", R.drawable.kirilos, "http://saints.example/saint_images/kirilos.jpg", "ΚΥΡΙΛΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΚΑΛΛΙΝΙΚΟΣ", R.drawable.kallinikos, "http://saints.example/saint_images/kallinikos.jpg", "ΚΑΛΛΙΝΙΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΑΛΛΙΟΠΗ", R.drawable.kalliopi, "http://saints.example/saint_images/kalliopi.jpg", "ΚΑΛΛΙΟΠΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΚΛΑΥΔΙΟΣ", R.drawable.klavdios, "http://saints.example/saint_images/klavdios.jpg", "ΚΛΑΥΔΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΛΟΥΚΑΣ", R.drawable.loukas, "http://saints.example/saint_images/loukas.jpg", "ΛΟΥΚΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΛΥΔΙΑ", R.drawable.lidia, "http://saints.example/saint_images/lidia.jpg", "ΛΥΔΙΑ"));
        
        list.add(new SaintImages("ΜΑΡΙΑ ΜΑΓΔΑΛΗΝΗ", R.drawable.maria_magdalini, "http://saints.example/saint_images/maria_magdalini.jpg", "ΜΑΡΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΜΑΡΙΝΑ", R.drawable.marina, "http://saints.example/saint_images/marina.jpg", "ΜΑΡΙΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΡΚΟΣ", R.drawable.markos, "http://saints.example/saint_images/markos.jpg", "ΜΑΡΚΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΕΘΟΔΙΟΣ", R.drawable.methodios, "http://saints.example/saint_images/methodios.jpg", "ΜΕΘΟΔΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΗΝΑΣ", R.drawable.minas, "http://saints.example/saint_images/minas.jpg", "ΜΗΝΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΙΧΑΗΛ", R.drawable.michael, "http://saints.example/saint_images/michael.jpg", "ΜΙΧΑΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΚΑΡΙΟΣ", R.drawable.makarios, "http://saints.example/saint_images/makarios.jpg", "ΜΑΚΑΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΜΑΣ", R.drawable.mamas, "http://saints.example/saint_images/mamas.jpg", "ΜΑΜΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΜΑΡΚΙΑΝΟΣ", R.drawable.markianos, "http://saints.example/saint_images/markianos.jpg", "ΜΑΡΚΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΜΑΡΚΙΑΝΗ", R.drawable.markiani, "http://saints.example/saint_images/markiani.jpg", "ΜΑΡΚΙΑΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΚΤΑΡΙΟΣ", R.drawable.nektarios, "http://saints.example/saint_images/nektarios.jpg", "ΝΕΚΤΑΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΣΤΩΡ", R.drawable.nestor, "http://saints.example/saint_images/nestor.jpg", "ΝΕΣΤΩΡ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΗΤΑΣ", R.drawable.nikitas, "http://saints.example/saint_images/nikitas.jpg", "ΝΙΚΗΤΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΟΛΑΟΣ", R.drawable.nicolaos, "http://saints.example/saint_images/nicolaos.jpg", "ΝΙΚΟΛΑΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΑΘΑΝΑΗΛ", R.drawable.nathanail, "http://saints.example/saint_images/nathanail.jpg", "ΝΑΘΑΝΑΗΛ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΑΟΥΜ", R.drawable.naoum, "http://saints.example/saint_images/naoum.jpg", "ΝΑΟΥΜ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΕΟΦΥΤΟΣ", R.drawable.neofitos, "http://saints.example/saint_images/neofitos.jpg", "ΝΕΟΦΥΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΗΦΟΡΟΣ", R.drawable.nikiforos, "http://saints.example/saint_images/nikiforos.jpg", "ΝΙΚΗΦΟΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΝΙΚΟΔΗΜΟΣ", R.drawable.nikodimos, "http://saints.example/saint_images/nikodimos.jpg", "ΝΙΚΟΔΗΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΝΙΝΑ", R.drawable.nina, "http://saints.example/saint_images/nina.jpg", "ΝΙΝΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΟΥΦΡΙΟΣ", R.drawable.onoufrios, "http://saints.example/saint_images/onoufrios.jpg", "ΟΝΟΥΦΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΗΣΙΦΟΡΟΣ", R.drawable.onisiforos, "http://saints.example/saint_images/onisiforos.jpg", "ΟΝΗΣΙΦΟΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΝΗΣΙΜΟΣ", R.drawable.onisimos, "http://saints.example/saint_images/onisimos.jpg", "ΟΝΗΣΙΜΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΟΛΥΜΠΙΑΔΑ", R.drawable.olimpiada, "http://saints.example/saint_images/olimpiada.jpg", "ΟΛΥΜΠΙΑΔΑ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΠΑΝΤΕΛΕΗΜΩΝ", R.drawable.panteleimon, "http://saints.example/saint_images/panteleimon.jpg", "ΠΑΝΤΕΛΕΗΜΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΙ ΠΑΝΤΕΣ", R.drawable.pantes, "http://saints.example/saint_images/pantes.jpg", "ΠΑΝΤΕΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΡΑΣΚΕΥΗ", R.drawable.paraskevi, "http://saints.example/saint_images/paraskevi.jpg", "ΠΑΡΑΣΚΕΥΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΑΥΛΟΣ", R.drawable.pavlos, "http://saints.example/saint_images/pavlos.jpg", "ΠΑΥΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΕΤΡΟΣ", R.drawable.petros, "http://saints.example/saint_images/petros.jpg", "ΠΕΤΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΠΡΟΚΟΠΙΟΣ", R.drawable.prokopios, "http://saints.example/saint_images/prokopios.jpg", "ΠΡΟΚΟΠΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΡΟΚΛΑ", R.drawable.prokla, "http://saints.example/saint_images/prokla.jpg", "ΠΡΟΚΛΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΜΦΙΛΟΣ", R.drawable.pamfilos, "http://saints.example/saint_images/pamfilos.jpg", "ΠΑΜΦΙΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΑΝΑΡΕΤΟΣ", R.drawable.panaretos, "http://saints.example/saint_images/panaretos.jpg", "ΠΑΝΑΡΕΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΕΛΑΓΙΑ", R.drawable.pelagia, "http://saints.example/saint_images/pelagia.jpg", "ΠΕΛΑΓΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΡΟΚΛΟΣ", R.drawable.proklos, "http://saints.example/saint_images/proklos.jpg", "ΠΡΟΚΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΠΟΡΦΥΡΙΟΣ", R.drawable.porfirios, "http://saints.example/saint_images/porfirios.jpg", "ΠΟΡΦΥΡΙΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΡΩΜΑΝΟΣ", R.drawable.romanos, "http://saints.example/saint_images/romanos.jpg", "ΡΩΜΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΩΜΥΛΟΣ", R.drawable.romilos, "http://saints.example/saint_images/romilos.jpg", "ΡΩΜΥΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΗΓΙΝΟΣ", R.drawable.riginos, "http://saints.example/saint_images/riginos.jpg", "ΡΗΓΙΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΡΑΦΑΗΛ", R.drawable.rafail, "http://saints.example/saint_images/rafail.jpg", "ΡΑΦΑΗΛ"));

        list.add(new SaintImages("ΑΓΙΑ ΣΟΦΙΑ", R.drawable.sofia, "http://saints.example/saint_images/sofia.jpg", "ΣΟΦΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΣΟΛΟΜΟΝΗ", R.drawable.solomoni, "http://saints.example/saint_images/solomoni.jpg", "ΣΟΛΟΜΟΝΗ"));
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΠΥΡΙΔΩΝ", R.drawable.spyridon, "http://saints.example/saint_images/spyridon.jpg", "ΣΠΥΡΙΔΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΤΕΦΑΝΟΣ", R.drawable.stephanos, "http://saints.example/saint_images/stephanos.jpg", "ΣΤΕΦΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΤΥΛΙΑΝΟΣ", R.drawable.stylianos, "http://saints.example/saint_images/stylianos.jpg", "ΣΤΥΛΙΑΝΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΥΜΕΩΝ", R.drawable.symeon, "http://saints.example/saint_images/symeon.jpg", "ΣΥΜΕΩΝ"));
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΑΒΒΑΣ", R.drawable.savvas, "http://saints.example/saint_images/savvas.jpg", "ΣΑΒΒΑΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΣΩΣΑΝΝΗ", R.drawable.sossani, "http://saints.example/saint_images/sossani.jpg", "ΣΩΣΑΝΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΣΕΒΑΣΤΙΑΝΟΣ", R.drawable.sebastian, "http://saints.example/saint_images/sebastian.jpg", "ΣΕΒΑΣΤΙΑΝΟΣ"));
            
                
        list.add(new SaintImages("ΑΓΙΟΣ ΣΩΣΙΠΑΤΡΟΣ", R.drawable.sosipatros, "http://saints.example/saint_images/sosipatros.jpg", "ΣΩΣΙΠΑΤΡΟΣ"));
            

        // The image file name here does not repeat the drawable name as the other entries do; the
        // address is passed exactly as written.
        list.add(new SaintImages("ΑΓΙΟΙ ΤΕΣΣΕΡΑΚΟΝΤΑ", R.drawable.martyrs, "http://saints.example/saint_images/40martyrs.jpg", "ΤΕΣΣΕΡΑΚΟΝΤΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΡΥΦΩΝ", R.drawable.tryfon, "http://saints.example/saint_images/tryfon.jpg", "ΤΡΥΦΩΝ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΑΡΑΣΙΟΣ", R.drawable.tarasios, "http://saints.example/saint_images/tarasios.jpg", "ΤΑΡΑΣΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΑΤΙΑΝΗ", R.drawable.tatiani, "http://saints.example/saint_images/tatiani.jpg", "ΤΑΤΙΑΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΙΜΟΘΕΟΣ", R.drawable.timotheos, "http://saints.example/saint_images/timotheos.jpg", "ΤΙΜΟΘΕΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΡΙΑΝΤΑΦΥΛΛΟΣ", R.drawable.triantafilos, "http://saints.example/saint_images/triantafilos.jpg", "ΤΡΙΑΝΤΑΦΥΛΛΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΤΥΧΩΝ", R.drawable.tyxon, "http://saints.example/saint_images/tyxon.jpg", "ΤΥΧΩΝ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΥΠΑΤΙΟΣ", R.drawable.ypatios, "http://saints.example/saint_images/ypatios.jpg", "ΥΠΑΤΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΥΠΟΜΟΝΗ", R.drawable.ypomoni, "http://saints.example/saint_images/ypomoni.jpg", "ΥΠΟΜΟΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΥΑΚΙΝΘΟΣ", R.drawable.yakinthos, "http://saints.example/saint_images/yakinthos.jpg", "ΥΑΚΙΝΘΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΦΙΛΙΠΠΟΣ", R.drawable.filipos, "http://saints.example/saint_images/filipos.jpg", "ΦΙΛΙΠΠΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΦΩΤΕΙΝΗ", R.drawable.foteinh, "http://saints.example/saint_images/foteinh.jpg", "ΦΩΤΕΙΝΗ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΑΙΔΡΟΣ", R.drawable.faidros, "http://saints.example/saint_images/faidros.jpg", "ΦΑΙΔΡΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΑΝΟΥΡΙΟΣ", R.drawable.fanourios, "http://saints.example/saint_images/fanourios.jpg", "ΦΑΝΟΥΡΙΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΕΒΡΩΝΙΑ", R.drawable.febronia, "http://saints.example/saint_images/febronia.jpg", "ΦΕΒΡΩΝΙΑ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΙΛΑΡΕΤΟΣ", R.drawable.filaretos, "http://saints.example/saint_images/filaretos.jpg", "ΦΙΛΑΡΕΤΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΟΣ ΦΛΑΒΙΑΝΟΣ", R.drawable.flavianos, "http://saints.example/saint_images/flavianos.jpg", "ΦΛΑΒΙΑΝΟΣ"));

        list.add(new SaintImages("ΑΓΙΟΣ ΧΑΡΑΛΑΜΠΟΣ", R.drawable.xaralabos, "http://saints.example/saint_images/xaralabos.jpg", "ΧΑΡΑΛΑΜΠΟΣ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΧΡΥΣΗ", R.drawable.xrysi, "http://saints.example/saint_images/xrysi.jpg", "ΧΡΥΣΗ"));
        
        list.add(new SaintImages("ΑΓΙΑ ΧΡΙΣΤΙΝΑ", R.drawable.xristina, "http://saints.example/saint_images/xristina.jpg", "ΧΡΙΣΤΙΝΑ"));

        list.add(new SaintImages("ΑΓΙΑ ΩΡΑΙΟΖΗΛΗ", R.drawable.oreozili, "http://saints.example/saint_images/oreozili.jpg", "ΩΡΑΙΟΖΗΛΗ"));

        return list;
    }





    //-----------------------------------------------------------------
    //----------BUTTONS IMAGES-----------------------------------------
    //-----------------------------------------------------------------

public static ArrayList<MainActivityDataItemsXLarge> getMainXLargeItems(Context context , boolean hasPurchaseRemoveAds) {
        // Each row carries four tiles, given field by field: four titles, four drawable IDs, four
        // activity names and four detail texts, in that order. The first four rows are fixed and
        // the fifth depends on hasPurchaseRemoveAds, so the result always has five rows, in
        // display order.
        ArrayList<MainActivityDataItemsXLarge> mainXlargeItems 			   = new ArrayList<>();

                // Activity names are plain strings rather than class references, so the compiler
                // does not check them against any class.
                mainXlargeItems.add(new MainActivityDataItemsXLarge(
                        context.getString(R.string.ButtonGiortesText),
                        context.getString(R.string.ButtonGenethliaText),
                        context.getString(R.string.ButtonMenuPrays),
                        context.getString(R.string.ButtonSinopsisText),

                        R.drawable.main_list_1,
                        R.drawable.main_list_2,
                        R.drawable.main_list_3,
                        R.drawable.main_list_4,

                        "com.mivivio.ContactsListActivity_Relative_ListView_CheckBox",
                        "com.mivivio.GelethliaList",
                        "com.mivivio.ProseyxesListActivity",
                        "com.mivivio.SinopsisListActivity",

                        "Μάθετε ποια άτομα από τις επαφές σας έχουν την ονομαστική τους εορτή σήμερα", //Γιορτές
                        "Διαχειριστείτε τα γενέθλια των επαφών σας (Προσθήκη, Επεξεργασία, Μεταφορά από Συσκευή, Διαγραφή)",
                        "Διαβάστες τις πλέον γνωστές και μη προσευχές της Χριστιανοσύνης",   //Προσευχες
                        "Προβολή συγκεντρωτικών στοιχείων ημέρας : \n - Ονομαστικές Εορτές \n - Αργίες \n - Γενεθλια \n - Παγκόσμιες Ημέρες"
                    )
                );

                // Second row: the tiles are filled in the same four-field order as the first, one
                // title, image, activity name and detail text per position.
                mainXlargeItems.add(new MainActivityDataItemsXLarge(
                                context.getString(R.string.ButtonWorldDaysText),
                                context.getString(R.string.ButtonSinaxariText),
                                context.getString(R.string.ButtonArgiesText),
                                context.getString(R.string.ButtonMenuSearchEorti),

                                R.drawable.main_list_5,
                                R.drawable.main_list_6,
                                R.drawable.main_list_7,
                                R.drawable.main_list_8,

                                "com.mivivio.WorldDaysList",
                                "com.mivivio.SinaxariListActivity",
                                "com.mivivio.ArgiesListActivity",
                                "com.mivivio.SearchGiortiList",

                                "Δείτε τις επίσημες παγκόσμιες μέρες που εορτάζονται στον κόσμο μαζί με αναλυτικές πληροφορίες για κάθε εορτή",
                                "Εμφάνιση εκκλησιαστικού συναξαριστή της ημέρας, μαζί με αναλυτικές πληροφορίες για τους εκάστοτε αγίους",
                                "Στην καρτέλλα αυτή μπορείτε να δείτε τις επίσημες Εθνικές Εορτές και Αργίες που γιορτάζονται στην Ελλάδα",
                                "Πληκτρολογήστε ένα όνομα και δείτε ποια ή ποιες είναι οι ημερομηνίες που εορτάζει"
                        )
                );

            // Two of the four activity names in this row carry the longer package prefix; the
            // strings are stored exactly as written.
            mainXlargeItems.add(new MainActivityDataItemsXLarge(
                            context.getString(R.string.ButtonMenuEortesEpafes),
                            context.getString(R.string.ButtonPoliouxoi),
                            context.getString(R.string.ButtonXorisEortiText),
                            context.getString(R.string.menu_customNames),

                            R.drawable.main_list_9,
                            R.drawable.main_list_10,
                            R.drawable.main_list_11,
                            R.drawable.main_list_12,

                            "com.mivivio.ShowAllEvents",
                            "com.mivivio.eortologio.PoliouxoiDaysList",
                            "com.mivivio.XorisEortiListActivity",
                            "com.mivivio.eortologio.CustomNamesListActivity",

                            "Πληροφορηθείτε ποια άτομα που είναι στις επαφές σας, εορτάζουν σε οποιαδήποτε ημέρα του χρόνου",
                            "Δείτε τους πολιούχους Αγίους που εορτάζονται και την πόλη που τους τιμά",
                            "Προβάλλονται με αλφαβητική σειρά όλα τα ονόματα για τα οποία δεν υπάρχει επίσημη - καθιερωμένη εορτή",
                            "Διαχειριστείτε τις εορτές που θέλετε να προσθέσετε, επιπλέον των καθορισμένων που υπάρχουν αποθηκευμένες στην εφαρμογή"
                    )
            );

            // The fourth tile uses R.drawable.saints rather than a numbered main_list image, and
            // the numbered drawables run 13, 16, 14, so image numbers do not follow tile order.
            mainXlargeItems.add(new MainActivityDataItemsXLarge(
                            context.getString(R.string.ButtonJesusImages),
                            context.getString(R.string.ButtonShowXairetismoi),
                            context.getString(R.string.ButtonShowPanagiaNames),
                            context.getString(R.string.ButtonShowSaintPics),

                            R.drawable.main_list_13,
                            R.drawable.main_list_16,
                            R.drawable.main_list_14,
                            R.drawable.saints,

                            "com.mivivio.eortologio.JesusImagesListActivity",
                            "com.mivivio.eortologio.XairetismoiListActivity",
                            "com.mivivio.eortologio.PanagiaNamesListActivity",
                            "com.mivivio.eortologio.SaintImagesListActivity",

                            "Δείτε τις γνωστές αγιογραφίες του Χριστού που υπάρχουν στην Ελλάδα",
                            "Δείτε και ακούστε τον Ακάθιστο Ύμνο (Χαιρετισμοί), χωρισμένο σε 4 στάσεις",
                            "Δείτε όλα τα γνωστά Θεοτοκονύμια (Ονόματα Παναγίας) που υπάρχουν σε όλη την Ελλάδα",
                            "Δείτε τις φωτογραφίες όλων των γνωστών αγίων"
                    )
            );

        // the last row offers ad removal only while it has not been purchased
        if (!hasPurchaseRemoveAds)
            {
                    // In the row shown while ads are still on, only the first two tiles are
                    // complete: the third has an image but an empty title, activity name and text,
                    // and the fourth has -1 in place of a drawable. The remove-ads tile itself has
                    // an empty activity name.
                    mainXlargeItems.add(new MainActivityDataItemsXLarge(
                                    context.getString(R.string.ButtonAddsRemove),
                                    context.getString(R.string.ButtonEgkomiaImages),
                                    "",
                                    "",

                                    R.drawable.remove_adds_icon,
                                    R.drawable.egkomia_list_image,
                                    R.drawable.egkomia_list_image,
                                    -1,

                                    "",
                                    "com.mivivio.eortologio.EgkomiaListActivity",
                                    "",
                                    "",

                                    "Αφαιρέστε για πάντα τις διαφημίσεις που εμφανίζονται σε όλες τις καρτέλες της εφαρμογής μας",
                                    "Δείτε και ακούστε τα εγκώμια",
                                    "",
                                    ""
                            )
                    );
            }
        else
            {
                // With ads removed only the second tile has content; the other three get an empty
                // title, activity name and text, and -1 for the image.
                mainXlargeItems.add(new MainActivityDataItemsXLarge(
                "",
                context.getString(R.string.ButtonEgkomiaImages),
                "",
                "",

                -1,
                R.drawable.egkomia_list_image,
                -1,
                -1,

                "",
                "com.mivivio.eortologio.EgkomiaListActivity",
                "",
                "",

                "",
                "Δείτε και ακούστε τα εγκώμια",
                "",
                ""
                )
            );
        }

        // The caller owns the returned list; a new one is built on each call.
        return mainXlargeItems;
    }



    /**
     * Builds the rows of the main screen's large list, each row holding three tiles, and returns
     * them in display order. The list always has six rows: the last row is built whether or not
     * ads are removed, and only its middle tile changes.
     */
    public static ArrayList<MainActivityDataItemsLarge> getMainLargeItems(Context context, boolean adsRemoved)
    {
        // The twelve locals below are reused for every row, so each block must reassign all twelve
        // before building its item, or a value from the row above would carry over into the next
        // row.
        ArrayList<MainActivityDataItemsLarge> resultList = new ArrayList<>();

        String firstTitle = context.getString(R.string.ButtonGiortesText);
        String secondTitle = context.getString(R.string.ButtonGenethliaText);
        String thirdTitle = context.getString(R.string.ButtonMenuPrays);
        int firstImageResource = R.drawable.main_list_1;
        int secondImageResource = R.drawable.main_list_2;
        int thirdImageResource = R.drawable.main_list_3;
        String firstActivityString = "com.mivivio.ContactsListActivity_Relative_ListView_CheckBox";
        String secondActivityString = "com.mivivio.GelethliaList";
        String thirdActivityString = "com.mivivio.ProseyxesListActivity";
        String firstDetailsString = "Μάθετε ποια άτομα από τις επαφές σας έχουν την ονομαστική τους εορτή σήμερα";
        String secondDetailsString = "Διαχειριστείτε τα γενέθλια των επαφών σας (Προσθήκη, Επεξεργασία, Μεταφορά από Συσκευή, Διαγραφή)";
        String thirdDetailsString = "Διαβάστε τις πλέον γνωστές και μη προσευχές της Χριστιανοσύνης";

        // The constructor takes the three titles, then the three images, then the three activity
        // names, then the three detail texts, each group in first, second, third order; every row
        // below uses this same argument order.
        MainActivityDataItemsLarge aMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                firstDetailsString, secondDetailsString, thirdDetailsString);

        resultList.add(aMainListItem);

        // The rows hold the same destinations as getMainXLargeItems, regrouped three to a row, so
        // this second row starts with the tile that ends the first row of the four-tile layout.
        firstTitle = context.getString(R.string.ButtonSinopsisText);
        secondTitle = context.getString(R.string.ButtonWorldDaysText);
        thirdTitle = context.getString(R.string.ButtonSinaxariText);
        firstImageResource = R.drawable.main_list_4;
        secondImageResource = R.drawable.main_list_5;
        thirdImageResource = R.drawable.main_list_6;
        firstActivityString = "com.mivivio.SinopsisListActivity";
        secondActivityString = "com.mivivio.WorldDaysList";
        thirdActivityString = "com.mivivio.SinaxariListActivity";
        firstDetailsString = "Προβολή συγκεντρωτικών στοιχείων ημέρας : \n" +
                " - Ονομαστικές Εορτές \n" +
                " - Αργίες \n" +
                " - Γενεθλια \n" +
                " - Παγκόσμιες Ημέρες";
        secondDetailsString = "Δείτε τις επίσημες παγκόσμιες μέρες που εορτάζονται στον κόσμο μαζί με αναλυτικές πληροφορίες για κάθε εορτή";
        thirdDetailsString = "Εμφάνιση εκκλησιαστικού συναξαριστή της ημέρας, μαζί με αναλυτικές πληροφορίες για τους εκάστοτε αγίους";
        MainActivityDataItemsLarge bMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                firstDetailsString, secondDetailsString, thirdDetailsString);

        resultList.add(bMainListItem);

        firstTitle = context.getString(R.string.ButtonArgiesText);
        secondTitle = context.getString(R.string.ButtonMenuSearchEorti);
        thirdTitle = context.getString(R.string.ButtonMenuEortesEpafes);
        firstImageResource = R.drawable.main_list_7;
        secondImageResource = R.drawable.main_list_8;
        thirdImageResource = R.drawable.main_list_9;
        firstActivityString = "com.mivivio.ArgiesListActivity";
        secondActivityString = "com.mivivio.SearchGiortiList";
        thirdActivityString = "com.mivivio.ShowAllEvents";
        firstDetailsString = "Στην καρτέλλα αυτή μπορείτε να δείτε τις επίσημες Εθνικές Εορτές και Αργίες που γιορτάζονται στην Ελλάδα";
        secondDetailsString = "Πληκτρολογήστε ένα όνομα και δείτε ποια ή ποιες είναι οι ημερομηνίες που εορτάζει";
        thirdDetailsString = "Πληροφορηθείτε ποια άτομα που είναι στις επαφές σας, εορτάζουν σε οποιαδήποτε ημέρα του χρόνου";
        MainActivityDataItemsLarge cMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                firstDetailsString, secondDetailsString, thirdDetailsString);

        resultList.add(cMainListItem);


        // Fourth row: the same three destinations that close the third row of the four-tile
        // layout, in the same order.
        firstTitle = context.getString(R.string.ButtonPoliouxoi);
        secondTitle = context.getString(R.string.ButtonXorisEortiText);
        thirdTitle = context.getString(R.string.menu_customNames);
        firstImageResource = R.drawable.main_list_10;
        secondImageResource = R.drawable.main_list_11;
        thirdImageResource = R.drawable.main_list_12;
        firstActivityString = "com.mivivio.eortologio.PoliouxoiDaysList";
        secondActivityString = "com.mivivio.XorisEortiListActivity";
        thirdActivityString = "com.mivivio.eortologio.CustomNamesListActivity";
        firstDetailsString = "Δείτε τους πολιούχους Αγίους που εορτάζονται και την πόλη που τους τιμά";
        secondDetailsString = "Προβάλλονται με αλφαβητική σειρά όλα τα ονόματα για τα οποία δεν υπάρχει επίσημη - καθιερωμένη εορτή";
        thirdDetailsString = "Διαχειριστείτε τις εορτές που θέλετε να προσθέσετε, επιπλέον των καθορισμένων που υπάρχουν αποθηκευμένες στην εφαρμογή";
        MainActivityDataItemsLarge dMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                firstDetailsString, secondDetailsString, thirdDetailsString);

        resultList.add(dMainListItem);


        // This row puts the Panagia names tile first, while the four-tile layout shows it third in
        // its fourth row; the Jesus images tile moves to the last row here.
        firstTitle = context.getString(R.string.ButtonShowPanagiaNames);
        secondTitle = context.getString(R.string.ButtonShowXairetismoi);
        thirdTitle = context.getString(R.string.ButtonShowSaintPics);
        firstImageResource = R.drawable.main_list_14;
        secondImageResource = R.drawable.main_list_16;
        thirdImageResource = R.drawable.saints;
        firstActivityString = "com.mivivio.eortologio.PanagiaNamesListActivity";
        secondActivityString = "com.mivivio.eortologio.XairetismoiListActivity";
        thirdActivityString = "com.mivivio.eortologio.SaintImagesListActivity";
        firstDetailsString = "Δείτε όλα τα γνωστά Θεοτοκονύμια (Ονόματα Παναγίας) που υπάρχουν σε όλη την Ελλάδα";
        secondDetailsString = "Δείτε και ακούστε τον Ακάθιστο Ύμνο (Χαιρετισμοί), χωρισμένο σε 4 στάσεις";
        thirdDetailsString = "Δείτε τις φωτογραφίες όλων των γνωστών αγίων";
        MainActivityDataItemsLarge eMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                firstDetailsString, secondDetailsString, thirdDetailsString);

        resultList.add(eMainListItem);


        // The remove-ads entry is only offered while ads are still shown
        if (!adsRemoved) {
            // The remove-ads tile has an empty activity string here, as it does in the four-tile
            // layout.
            firstTitle = context.getString(R.string.ButtonJesusImages);
            secondTitle = context.getString(R.string.ButtonAddsRemove);
            thirdTitle = context.getString(R.string.ButtonEgkomiaImages);
            firstImageResource = R.drawable.main_list_13;
            secondImageResource = R.drawable.remove_adds_icon;
            thirdImageResource = R.drawable.egkomia_list_image;
            firstActivityString = "com.mivivio.eortologio.JesusImagesListActivity";
            secondActivityString = "";
            thirdActivityString = "com.mivivio.eortologio.EgkomiaListActivity";
            firstDetailsString = "Δείτε τις γνωστές αγιογραφίες του Χριστού που υπάρχουν στην Ελλάδα";
            secondDetailsString = "Αφαιρέστε για πάντα τις διαφημίσεις που εμφανίζονται σε όλες τις καρτέλες της εφαρμογής μας";
            thirdDetailsString = "Δείτε και ακούστε τα εγκώμια";
            MainActivityDataItemsLarge gMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                    firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                    firstDetailsString, secondDetailsString, thirdDetailsString);
            resultList.add(gMainListItem);
        } else {
            firstTitle = context.getString(R.string.ButtonJesusImages);
            secondTitle = "";
            thirdTitle = context.getString(R.string.ButtonEgkomiaImages);
            firstImageResource = R.drawable.main_list_13;
            // With ads removed, the middle tile gets no content: an empty title, no activity
            // name, no details text, and -1 in place of an image. Android never generates -1 as a
            // resource ID, so it cannot be taken for a real drawable.
            secondImageResource = -1;
            thirdImageResource = R.drawable.egkomia_list_image;
            firstActivityString = "com.mivivio.eortologio.JesusImagesListActivity";
            secondActivityString = "";
            thirdActivityString = "com.mivivio.eortologio.EgkomiaListActivity";
            firstDetailsString = "Δείτε τις γνωστές αγιογραφίες του Χριστού που υπάρχουν στην Ελλάδα";
            secondDetailsString = "";
            thirdDetailsString = "Δείτε και ακούστε τα εγκώμια";
            MainActivityDataItemsLarge gMainListItem = new MainActivityDataItemsLarge(firstTitle, secondTitle, thirdTitle,
                    firstImageResource, secondImageResource, thirdImageResource, firstActivityString, secondActivityString, thirdActivityString,
                    firstDetailsString, secondDetailsString, thirdDetailsString);

            resultList.add(gMainListItem);

        }
        // Always six rows: five fixed ones and a last row built in either branch.
        return resultList;
    }





//Search for a day and month and returns the display names of the contacts that celebrate
	public static ArrayList<String> getNamesOfEortesForWidgetList(Context context, Calendar cal)
	{
		// Returns contact display names in the order the merged cursor yields them: the
		// surname-position matches first, then exact or middle-word matches, then custom-name
		// matches, each part sorted by display name. A contact matched by more than one part
		// appears once for each match.
		ArrayList<String> stringNames = new ArrayList<>();

        ArrayList<String> namesFromDBEortilogio = new ArrayList<>();


		//		Geting all names for the special day

        namesFromDBEortilogio.addAll(getTotalNames(cal, context));

		//Names from eortologio
		if (!namesFromDBEortilogio.isEmpty())
		{

            //		This are Greek Lish names for Gr, 0 en and for En are only Greek
            ArrayList<String> newGreekLishNames = getGreekLishNames(cal, context, false);

            // With bUpperCase false, the greeklish names come in only as written in the file,
            // without lower- or upper-case copies.
            namesFromDBEortilogio.addAll(newGreekLishNames);


			//New from the kinites
            ArrayList<GiortiData> newKinitesDays = new ArrayList<>();
			// The movable list holds an entry for every tagged line of the file for this year;
			// only entries whose date equals cal add names, and those names are parsed from the
			// entry's own stored line rather than from getDateLine.
			newKinitesDays = calculateKinitesEortes(cal, context, false);

			for(int i=0; i<newKinitesDays.size(); i++)
			{
				if (newKinitesDays.get(i).isSameDate(cal))
				{
					//Adding the new k names to the namesDB
					namesFromDBEortilogio.addAll( getTotalNames(newKinitesDays.get(i).getBuffer()));
				}
			}

            Cursor phoneCursor = null;
            // The clause covers every collected name, including the upper- and lower-case copies
            // from getTotalNames; the same list is passed again so that getMergedCursorNames can
            // add the exact and middle-word matches.
            String whereClauseForNames = getWhereClauseForNames(namesFromDBEortilogio);

            //!!!Have to check for custom names xriston ktl
            phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForNames, namesFromDBEortilogio, cal);

			//		Search the GreekLish rising list for names greek and en
			for (int j=0; j<phoneCursor.getCount(); j++)
		    {
			 	// Rows are visited by position from 0 to getCount() - 1, which gives the same rows
			 	// in the same order as moveToNext would.
			 	phoneCursor.moveToPosition(j);
			 	// getColumnIndex returns -1 when a column is absent; every projection built in
			 	// getMergedCursorNames includes DISPLAY_NAME.
			 	stringNames.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
		    }

			if (phoneCursor != null)
				phoneCursor.close();





		}
		else
        {
            // Custom names are looked up on their own only when the name-day file gives no names
            // for the date; on a day with fixed names they still enter through the third query of
            // getMergedCursorNames. The month is passed zero-based, as Calendar.MONTH gives it.
            ArrayList<String> nameDaysOfCustomNamesForDate = getCustomNameDaysForDay(context, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH));
            if (!nameDaysOfCustomNamesForDate.isEmpty())
            {
                Cursor phoneCursor = null;


                String whereClauseForCustomNames = "";


                // An empty where clause makes getMergedCursorNames query custom names only.
                phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForCustomNames, null, cal);
                //		Search the GreekLish rising list for names greek and en

                for (int j=0; j<phoneCursor.getCount(); j++)
                {
                    phoneCursor.moveToPosition(j);
                    stringNames.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                }

                if (phoneCursor != null)
                    phoneCursor.close();

            }

        }







		if (!namesFromDBEortilogio.isEmpty())
		    namesFromDBEortilogio.clear();

		return stringNames;

	}

    /**
     * Builds, but does not start, a loader over contacts matching whereClause, returning display
     * name, ID and the has-phone flag, sorted by display name. The caller decides whether to run
     * it through a loader manager or call loadInBackground. The has-phone column is what
     * getActionItemsFromCursor reads from such rows.
     */
    public static CursorLoader initTheCursorLoader(String whereClause, Context context){


        CursorLoader cursorLoader = new CursorLoader(
                context,
                ContactsContract.Contacts.CONTENT_URI, // URI
                new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER},
                whereClause,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        return  cursorLoader;
    }


    /**
     * Reads the custom names stored for the day and month and returns each one three times: as
     * stored, in lower case and in upper case. Every caller here passes Calendar.MONTH, which is
     * zero-based, for example 4 for a May date. Any exception ends the read quietly and returns
     * whatever was collected, possibly an empty list.
     */
    public static ArrayList<String> getCustomNameDaysForDay(Context context, int day, int month)
    {
        Cursor contactsCursor;
        ArrayList<String> customNameDays = new ArrayList<>();
        // The adapter is opened and closed inside this call; the overload below works on an
        // adapter the caller has already opened.
        DBAdapter db = new DBAdapter(context);

        try{
            db.open();
            contactsCursor =db.getCustomNamesForDate(day, month);
            for (int i=0; i<contactsCursor.getCount(); i++){
                contactsCursor.moveToPosition(i);
                // SQLite's LIKE folds case only for ASCII letters, so Greek names need their case
                // variants listed separately to match display names written in another case.
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")));
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toLowerCase());
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toUpperCase());
            }

            if (contactsCursor != null)
                contactsCursor.close();
            db.close();
        }catch(Exception e){}


       return customNameDays;

    }


    // Same as above, but uses an already opened adapter and leaves it open
    public static ArrayList<String> getCustomNameDaysForDay(Context context, int day, int month, DBAdapter db)
    {
        // The caller must have opened db and is the one to close it; this overload closes only its
        // own cursor. The context parameter is not read.
        Cursor contactsCursor;
        ArrayList<String> customNameDays = new ArrayList<>();

        try{
            contactsCursor =db.getCustomNamesForDate(day, month);
            for (int i=0; i<contactsCursor.getCount(); i++){
                contactsCursor.moveToPosition(i);
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")));
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toLowerCase());
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toUpperCase());
            }

            if (contactsCursor != null)
                contactsCursor.close();
        }catch(Exception e){}


       return customNameDays;

    }



    /**
     * Pairs consecutive items into rows: items 0 and 1 become row 0, items 2 and 3 row 1, and so
     * on. With 5 items, i = 0 and 1 give two double rows because 2 and 4 are at most 5, i = 2
     * gives a single row for item 4 because (2+1)*2 equals 5+1, and i = 3 and 4 add nothing, so 3
     * rows come back. A lone last item gets " " as its second title and -1 as its second type; an
     * empty input gives an empty result.
     */
    public static ArrayList<GiortesWidgetDoubleRow> convertSingleToDoubleRowItems(ArrayList<GiortiType> mGiortesSingleRow){
        ArrayList<GiortesWidgetDoubleRow> myGiortesDoubleRow = new ArrayList<>();

        // If the size of mGiortesSingleRow is not even, will create a double row with the last single item
        for (int i =0; i<mGiortesSingleRow.size(); i++){ //take create positions by 2, if the end return odd, its a single. else is double.
            // Only the first size/2 values of i pass this test; past them the loop adds a row only
            // at the one odd leftover.
            if (((i+1)*2)<=mGiortesSingleRow.size()){
                //Double row
                myGiortesDoubleRow.add(new GiortesWidgetDoubleRow(mGiortesSingleRow.get(i*2).getTitle(), mGiortesSingleRow.get((i*2)+1).getTitle(), mGiortesSingleRow.get(i*2).getType(), mGiortesSingleRow.get((i*2)+1).getType()));
            } else {
                //Single row
                if (((i+1)*2)==mGiortesSingleRow.size()+1)
                    myGiortesDoubleRow.add(new GiortesWidgetDoubleRow(mGiortesSingleRow.get(i*2).getTitle(), " " , mGiortesSingleRow.get(i*2).getType(), -1));

            }
        }
        return myGiortesDoubleRow;
    }




    /**
     * Collects the day's birthday entries as GiortiType items: first the rows fetched with 2 as
     * the last argument, whose contact_ID value is used directly as the title with type 6, then
     * the rows fetched with 1, whose IDs are turned into contact display names with type 4. The
     * two lookups pass different months, Calendar.MONTH + 1 and Calendar.MONTH, for example 5 and
     * 4 for a May date.
     */
    public static ArrayList<GiortiType> getNamesOfGenethliaWidgetList(Context context, Calendar cal )
	{
        String strContactIDs   = "";
        String[] indContactIDs = null;
        String whereContacts   = "";
        Cursor phoneCursor     = null;

        ArrayList<GiortiType> namesAndTitles = new ArrayList<>();

        DBAdapter db = new DBAdapter(context);

        // The adapter stays open across both queries and is closed once at the end.
        db.open();
        // Facebook

        phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1, 2);

        for (int j=0; j<phoneCursor.getCount(); j++)
        {
            phoneCursor.moveToPosition(j);
            namesAndTitles.add(new GiortiType(phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID")), 6));
        }
        phoneCursor.close();

        //Phone contact


        phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), 1);


        if (phoneCursor != null)
        {
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);

                // IDs are first joined with commas, then trimmed and split again: for IDs 12 and
                // 40 the string grows to "12," and then "12,40,", is cut to "12,40", and splits
                // into the two values 12 and 40.
                strContactIDs = strContactIDs + phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID"));
                strContactIDs = strContactIDs +  ",";
            }
        }


        if (strContactIDs.length()!=0)
        {
            strContactIDs = strContactIDs.substring(0, strContactIDs.length()-1);

            indContactIDs = strContactIDs.split(",");

        /*
         * here adding wherecaluse to get the name of this contact
         */




            for(int i=0; i<indContactIDs.length; i++)
                whereContacts = whereContacts + ContactsContract.Contacts._ID + "=" + indContactIDs[i] + " OR ";



            // Cutting three characters removes " OR" from the final " OR " and leaves one space,
            // so IDs 12 and 40 give "_id=12 OR _id=40 ".
            whereContacts = whereContacts.substring(0, whereContacts.length()-3);


            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    ContactsContract.Contacts.CONTENT_URI, // URI
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID},
                    (whereContacts),
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            // The database cursor is closed before phoneCursor is reused for the contacts result,
            // which is closed further down.
            phoneCursor.close();
            // loadInBackground runs the query synchronously on the calling thread and returns its
            // cursor.
            phoneCursor = cursorLoader.loadInBackground();



            //               Adding names to a list of items
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);
                namesAndTitles.add(new GiortiType(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)), 4));
            }
        }
            if (phoneCursor!=null)
            phoneCursor.close();

        // The adapter is closed only after both queries, since both read through it.
        db.close();

		return namesAndTitles;

	}



    /**
     * Follows the same name collection and contacts query as getNamesOfEortesForWidgetList but
     * returns only a count suffix: " (3*)" when the merged cursor has 3 rows, and an empty string
     * when it has none or the day has no names. Rows are counted as the cursor gives them, so a
     * contact matched by two parts counts twice.
     */
    public static String getNumOfEortesForWidget(Context context, Calendar cal){
        Cursor phoneCursor = null;

        String result =  "";
        ArrayList<String> namesFromDBEortilogio = new ArrayList<String>();

//		Geting all names for the special day

        namesFromDBEortilogio.addAll(getTotalNames(cal, context));

        //Names from eortologio
        if (!namesFromDBEortilogio.isEmpty())
        {
            //		This are Greek Lish names for Gr, 0 en and for En are only Greek
            ArrayList<String> newGreekLishNames = getGreekLishNames(cal, context, false);

            // Greeklish names are added as written only, the same as in
            // getNamesOfEortesForWidgetList.
            namesFromDBEortilogio.addAll(newGreekLishNames);


            //New from the kinites
            ArrayList<GiortiData> newKinitesDays = new ArrayList<>();
            newKinitesDays = calculateKinitesEortes(cal, context, false);

            for(int i=0; i<newKinitesDays.size(); i++)
            {
                if (newKinitesDays.get(i).isSameDate(cal))
                {
                    //Adding the new k names to the namesDB
                    namesFromDBEortilogio.addAll( getTotalNames(newKinitesDays.get(i).getBuffer()));
                }
            }


            phoneCursor = null;
            String whereClauseForNames = getWhereClauseForNames(namesFromDBEortilogio);

            // The merged cursor combines the fixed, surname-less and custom-name queries, so the
            // count covers all three.
            phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForNames, namesFromDBEortilogio, cal);


            String countSuffix = "";
            if (phoneCursor.getCount()>0){
                countSuffix = " (" + phoneCursor.getCount() + "*)";
            }

            if (phoneCursor != null)
                phoneCursor.close();
            result = countSuffix;
        }
        else
        {
            // As in getNamesOfEortesForWidgetList, custom names alone are looked up only when the
            // name-day file gives none for the date.
            ArrayList<String> nameDaysOfCustomNamesForDate = getCustomNameDaysForDay(context, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH));
            if (!nameDaysOfCustomNamesForDate.isEmpty())
            {
                phoneCursor = null;

                String whereClauseForCustomNames = "";
                phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForCustomNames, null, cal);

                String countSuffix = "";
                if (phoneCursor.getCount()>0){
                    countSuffix = " (" + phoneCursor.getCount() + "*)";
                }

                if (phoneCursor != null)
                    phoneCursor.close();
                result = countSuffix;
            }

        }

        return result;

    }










	/**
	 * Schedules one wake-up alarm for hour:minute on the next day rather than today. It differs
	 * from setTheTimeAlarm in both the PendingIntent and the call: an implicit intent with request
	 * code 400 through createPendingIntent, and a one-shot setAndAllowWhileIdle, so the alarm
	 * fires once and another call is needed for any later day.
	 */
	public static void ResetTheTimeAlarmDependingOnSDKForNextDay(Context context, int hour, int minute, AlarmManager mSetTime)
	{
		Calendar mTime = Calendar.getInstance();

		// set changes only the clock fields and keeps today's date and time zone; seconds and
		// milliseconds are zeroed below so the alarm lands on the minute.
		mTime.set(Calendar.HOUR_OF_DAY, hour);
		mTime.set(Calendar.MINUTE, minute);
		mTime.set(Calendar.SECOND, 00);
		mTime.set(Calendar.MILLISECOND, 00);
        // Adds 86,400,000 ms, one day: called on 3 May with 07:30, this gives 07:30 on 4 May.
        mTime.add(Calendar.MILLISECOND, 24*60*60*1000);


		PendingIntent newPendingIntent = createPendingIntent(context, 400);



		// After the one-day shift the time is normally in the future, so this extra day is added
		// only if the computed time still lies behind the current time.
		if(System.currentTimeMillis()>mTime.getTimeInMillis())
			mTime.add(Calendar.DAY_OF_YEAR, 1);


		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device; setAndAllowWhileIdle lets
		// the alarm fire while the device is in Doze.
		mSetTime.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mTime.getTimeInMillis(), newPendingIntent); //SetWindow fails on Oreo

	}



	/**
	 * Wraps a broadcast intent that carries the reminder action but no component, using id as the
	 * request code. FLAG_IMMUTABLE is applied from API 23, where it first exists; earlier levels
	 * get flags 0.
	 */
	static PendingIntent createPendingIntent(Context context, int id)
	{
        Intent newAlarm = new Intent("com.mivivio.eortologio.alarmSetReminder");

        PendingIntent newPendingIntent = PendingIntent.getBroadcast(context, id, newAlarm, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		return newPendingIntent;
	}


	/**
	 * Delegates to setTheTimeAlarm with no version check of its own, so every API level gets the
	 * inexact daily repeating alarm.
	 */
	public static void setTheTimeAlarmDependingOnSDK(Context context, int hour, int minute, AlarmManager mSetTime)
	{
		setTheTimeAlarm(context, hour, minute, mSetTime);

	}


	/**
	 * Schedules a single alarm for hour:minute today, or tomorrow if that time has passed, aimed
	 * at AlarmReceiver with request code 400 and set with setAndAllowWhileIdle so it can fire
	 * during Doze. Being one-shot, it does not repeat on its own.
	 */
	private static void setTheTimeAlarmDozeMode(Context context, int hour, int minute, AlarmManager mSetTime)
	{
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);


        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");

        PendingIntent dailyServicePedingIntent = PendingIntent.getBroadcast(context, 400, dailyServiceIntent, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // The day is moved forward only when today's hour:minute has already passed, so a call at
        // 08:00 for 09:00 fires today.
        if(System.currentTimeMillis()>calendar.getTimeInMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);


        mSetTime.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), dailyServicePedingIntent); //SetWindow fails on Oreo

	}

    /**
     * Schedules the daily reminder as a repeating alarm starting at the next hour:minute and
     * repeating every AlarmManager.INTERVAL_DAY, with exact timing left to the system. Called at
     * 10:00 with 09:00, the first trigger is 09:00 tomorrow; with 11:00, it is 11:00 today.
     */
    private static void setTheTimeAlarm(Context context, int hour, int minute, AlarmManager mSetTime)
    {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);


        // The component, the action and request code 0 together identify this PendingIntent;
        // cancelTheTimeAlarm rebuilds exactly these three to find and cancel it.
        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");


        PendingIntent dailyServicePedingIntent;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its
            // extras instead of creating a second one; FLAG_IMMUTABLE is added from API 23.
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }



        if(System.currentTimeMillis()>calendar.getTimeInMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);


        // Scheduling an alarm for a PendingIntent that already has one replaces the earlier alarm,
        // so calling this twice leaves one alarm, not two.
        mSetTime.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, dailyServicePedingIntent);

    }


    /**
     * Removes the repeating alarm set by setTheTimeAlarm. AlarmManager.cancel matches by
     * PendingIntent equality, which compares the intent's action, component and data together with
     * the request code, so all of these must stay identical to setTheTimeAlarm's. Alarms made
     * through createPendingIntent or setTheTimeAlarmDozeMode use request code 400 and are not
     * affected.
     */
    public static void cancelTheTimeAlarm(Context context, AlarmManager mSetTime){

        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");


        PendingIntent dailyServicePedingIntent;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        mSetTime.cancel(dailyServicePedingIntent);
        // Cancelling the PendingIntent itself after the alarm invalidates the token, so a later
        // getBroadcast with the same parameters creates a new one.
        dailyServicePedingIntent.cancel();
    }



    /**
     * Formats a long date from the two name tables in GlobalConstants. DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so subtracting 1 gives an index from 0 to 6, while MONTH is
     * already 0 to 11. Sunday 5 May 2024 gives sDaysName[0] + ", 5 " + sMonthsName_GEN[4] + "
     * 2024". The context is not read.
     */
    public static String setDateWidget(Context mContext, Calendar calendar)
	{
        String dateLineStr;
		/************************* Set the Date line *********************************************/
		dateLineStr =  GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1] + 
						", " + calendar.get(Calendar.DAY_OF_MONTH)+
						" " + GlobalConstants.sMonthsName_GEN[calendar.get(Calendar.MONTH)] + 
						" "+ calendar.get(Calendar.YEAR);

		/*****************************************************************************************/
		return dateLineStr;
	}


    /**
     * Same lookup and format as setDateWidget without the trailing year.
     */
    public static String setDateWidgetList(Context mContext, Calendar calendar)
    {
        String dateLineStr;
        /************************* Set the Date line *********************************************/
        dateLineStr =  GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1] +
                ", " + calendar.get(Calendar.DAY_OF_MONTH)+
                " " + GlobalConstants.sMonthsName_GEN[calendar.get(Calendar.MONTH)];

        /*****************************************************************************************/
        return dateLineStr;
    }



    /**
     * Returns the day's main names, the ones written outside the parentheses of the date's
     * name-day line, joined by single spaces, followed by the main names of movable entries that
     * fall on cal. Text from "[" onward is cut off, and unlike getTotalNames the remaining text is
     * not trimmed.
     */
    public static String getMainNamesGlobal(Context context, Calendar cal)
    {

        int startNames, endNames;
        ArrayList<String> finalArray = new ArrayList<>();
        // The key is the day, a slash, the one-based month and a colon, for example "6/1:" for 6
        // January; the colon keeps "1/1:" from matching a line for 1/10 or later.
        StringBuffer nameDaysWithHigLi = getDateLine(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + ":", context);

        // startNames marks the colon; the first main name starts two characters later, skipping
        // the colon and one following character, and ends one character before its "(".
        startNames = nameDaysWithHigLi.indexOf(":", 0);
        endNames = nameDaysWithHigLi.indexOf("(", startNames+1);


        while(endNames !=-1)
        {
            String names = "";

            // end is the ")" closing this group; the next main name starts two characters after
            // it, so the separator after each ")" is expected to be two characters long.
            int end = nameDaysWithHigLi.indexOf(")", endNames);


            // The end index comes from the first "(" after startNames, which for later groups is
            // the opening parenthesis of the next group.
            names = getTheMainNameOutsideParenthesis(nameDaysWithHigLi, startNames+2, nameDaysWithHigLi.indexOf("(",startNames)-1);

            if (names.contains("["))
            {
                int indexOfbrackets = names.indexOf("[");
                names = names.substring(0, indexOfbrackets);
            }
            finalArray.add(names);
            startNames = end+1;
            endNames = nameDaysWithHigLi.indexOf("(", startNames-2);


        }



        //Include kinites extra names
        ArrayList<GiortiData> namesKinites = new ArrayList<>();
        // The movable list is built for cal's year; only entries dated on cal add their main name.
        namesKinites = calculateKinitesEortes(cal, context, false);

        for(int i=0; i<namesKinites.size(); i++)
        {
            if (namesKinites.get(i).isSameDate(cal))
            {
                finalArray.add(namesKinites.get(i).getMainNameOutsideParenthesis());
            }

        }




        String names = "";


        for (int i=0; i<finalArray.size(); i++)
        {
            names = names + finalArray.get(i).toString() + " ";
        }

        // The trailing space is dropped only when the text is longer than two characters; an empty
        // list gives an empty string.
        if (names.length() > 2)
            names = names.substring(0, names.length()-1);

        return names;
    }


    /**
     * Returns the day's world-day titles joined by commas with no spaces: the fixed ones from
     * getWorldDays for the date, then movable ones from getKinitesWorldDays whose date equals cal.
     * Two titles A and B give "A,B"; the trailing comma is removed only when the text is longer
     * than two characters.
     */
    public static String getLoipaGlobal(Context context, Calendar cal)
    {

        ArrayList<String> worldDays = new ArrayList<>();
        worldDays.addAll(getWorldDays(cal, context));
        ArrayList<GiortiData> kinitesWorldDays = new ArrayList<>();
        // The movable list covers every tagged line for cal's year, so the date check below does
        // the filtering.
        kinitesWorldDays.addAll(getKinitesWorldDays(cal.get(Calendar.YEAR),context));

        for (int i=0; i<kinitesWorldDays.size();i++)
        {
            if (kinitesWorldDays.get(i).isSameDate(cal))
            {
                worldDays.add(kinitesWorldDays.get(i).getWorldDayTitle());
            }
        }
        String result = "";
        for (int i=0; i<worldDays.size(); i++)
        {
            result = result + worldDays.get(i).toString();
            result = result + ",";
        }

        if (result.length() > 2)
            result = result.substring(0, result.length()-1);
        return result;

    }


    /**
     * Builds one string of the day's birthday names, each preceded by a space: display names of
     * the rows fetched with 1 first, sorted by name, then the rows fetched with 2, shown as their
     * contact_ID value followed by "(FB)". As in getNamesOfGenethliaWidgetList, the first lookup
     * passes a zero-based month and the second a one-based one. A day with no entries gives an
     * empty string.
     */
    public static String getGenethliaNamesGlobal(Context context, Calendar cal)
    {
        String strNames        = "";
        String strContactIDs   = "";
        String[] indContactIDs = null;
        String whereContacts   = "";

        DBAdapter db = new DBAdapter(context);

        db.open();

        //Phone contact
        Cursor phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), 1);

        if (phoneCursor != null)
        {
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);

                strContactIDs = strContactIDs + phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID"));
                strContactIDs = strContactIDs +  ",";
            }
        }
        phoneCursor.close();


        if (strContactIDs.length()!=0)
        {
            // Dropping the last character removes the trailing comma before the split, so "12,40,"
            // becomes the two IDs 12 and 40.
            indContactIDs = strContactIDs.substring(0, strContactIDs.length()-1).split(",");

            // where clause to get the names of these contacts
            for(int i=0; i<indContactIDs.length; i++)
                whereContacts = whereContacts + ContactsContract.Contacts._ID + "=" + indContactIDs[i] + " OR ";

            // Removing three characters leaves "_id=12 OR _id=40 " with one trailing space, which
            // SQL ignores.
            whereContacts = whereContacts.substring(0, whereContacts.length()-3);


            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    ContactsContract.Contacts.CONTENT_URI, // URI
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID},
                    (whereContacts),
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            // The contacts query runs synchronously here, and its cursor is closed right after the
            // names are read.
            Cursor namesCursor = cursorLoader.loadInBackground();

            for (int i=0; i<namesCursor.getCount(); i++)
            {
                namesCursor.moveToPosition(i);
                strNames = strNames + " " + namesCursor.getString(namesCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            namesCursor.close();
        }

        // Facebook
        Cursor fbCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1, 2);

        for (int i=0; i<fbCursor.getCount(); i++)
        {
            fbCursor.moveToPosition(i);
            // The stored contact_ID text is shown as the name, with "(FB)" attached directly and
            // no space before it.
            strNames = strNames + " " + fbCursor.getString(fbCursor.getColumnIndex("contact_ID")) + "(FB)";
        }
        fbCursor.close();

        db.close();

        return strNames;
    }


    /**
     * Shows the up affordance on the activity's framework action bar and turns the logo off. The
     * HONEYCOMB check and the NoSuchMethodError catch keep it from failing on levels without these
     * methods; on such an error the trace is printed and the bar is left unchanged.
     */
    public static void loadActionBar(FragmentActivity activity)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                ActionBar actionBar = activity.getActionBar();
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        } catch (NoSuchMethodError e)
        {
            e.printStackTrace();
        }
    }




    /**
     * Builds an OR of four LIKE tests per name against the display name: ends with " name", starts
     * with "name ", contains " name ", and equals name. For the single name Ann the clause is
     * display_name LIKE '% Ann' OR display_name LIKE 'Ann %' OR display_name LIKE '% Ann %' OR
     * display_name LIKE 'Ann', followed by one space. An empty list gives an empty string, which
     * getMergedCursorNames treats as having no custom names.
     */
    public static String getWhereClauseForCustomNames(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";

        for (int j=0; j<namesFromDBEortilogio.size(); j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + (((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + "'"));
            contactsWhereClause = contactsWhereClause + " OR ";
        }

        // Cutting three characters from the final " OR " leaves one space, which SQL ignores. Any
        // non-empty clause is longer than three characters, so the else branch runs only for an
        // empty list.
        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

        return contactsWhereClause;
    }

    /**
     * Builds only the surname-position tests: the name as the last word after a space, or as the
     * first word before a space. A display name that is the name alone, or holds it in the middle,
     * is left to getWhereClauseForNamesWithOutSurname. An empty list gives an empty string.
     */
    public static String getWhereClauseForNames(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";
        //First for contacts

        for (int j=0; j<namesFromDBEortilogio.size(); j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
        }


        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

    return contactsWhereClause;
}

    /**
     * Adds the two tests the surname-position clause lacks: the display name equal to the name, or
     * containing it between spaces. Only the first 999 names are used, giving at most 1998 LIKE
     * terms.
     */
    public static String getWhereClauseForNamesWithOutSurname(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";
        //First for contacts

        for (int j=0; j<namesFromDBEortilogio.size() && j<999; j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";

        }


        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

        return contactsWhereClause;
    }



    /**
     * Collects every name for cal's date from its name-day line: the names inside each
     * parenthesis, each in its written, upper- and lower-case forms, followed by the main name
     * before each parenthesis. Main names are cut at "[" and trimmed.
     */
    public static ArrayList<String> getTotalNames(Calendar cal, Context context)
    {

        ArrayList<String> namesFromEortilogio = new ArrayList<>();

        ArrayList<String>  elloninoNamesParenthesisArray = new ArrayList<>();

        ArrayList<String> namesFromDB = new ArrayList<>();


        int startNames;
        int endNames;

        String outNames;
        StringBuffer nameDaysWithHigLi;
        /************************* Set the Main line *********************************************/
        nameDaysWithHigLi = getDateLine(cal.get(Calendar.DAY_OF_MONTH)+"/" + (cal.get(Calendar.MONTH)+1)+":", context);

        // The colon ends the "day/month:" key; the first "(" after it opens the first group, and a
        // line with no "(" gives an empty result.
        startNames = nameDaysWithHigLi.indexOf(":", 0);

        endNames = nameDaysWithHigLi.indexOf("(", startNames+1);

        while(endNames !=-1)
        {

            // end is the ")" that closes the current group; the names inside lie between the "("
            // and it.
            int end = nameDaysWithHigLi.indexOf(")", endNames);

            elloninoNamesParenthesisArray.addAll(getTheNamesInParenthesisInList(nameDaysWithHigLi, endNames+1, end));

            getTheHalfNamesInParenthesisInList(nameDaysWithHigLi, endNames+1, end);

            // The main name runs from two characters after startNames to one character before the
            // first "(" after startNames, which is this group's opening parenthesis.
            outNames = getTheMainNameOutsideParenthesis(nameDaysWithHigLi, startNames+2, nameDaysWithHigLi.indexOf("(",startNames)-1);

            if (outNames.indexOf("[") != -1)
            {

                try
                {
                    int indexOfbrackets = outNames.indexOf("[");
                    outNames = outNames.substring(0, indexOfbrackets).trim();
                } catch (StringIndexOutOfBoundsException e)
                {

                    e.printStackTrace();
                    continue;

                }

            }

            namesFromEortilogio.add(outNames);
            // startNames moves past the ")", and the next "(" is searched from just before it, so
            // the loop walks the line group by group until no "(" is left.
            startNames = end+1;
            endNames = nameDaysWithHigLi.indexOf("(", startNames-2);
        }

        // Parenthesis names come before main names in the result, the same order
        // getTotalNames(StringBuffer) uses.
        if (!elloninoNamesParenthesisArray.isEmpty())
            namesFromDB.addAll(elloninoNamesParenthesisArray);

        if (!namesFromEortilogio.isEmpty())
            namesFromDB.addAll(namesFromEortilogio);

        return namesFromDB;
    }


    /**
     * Queries contacts whose display name matches a day's names and returns one cursor that merges
     * up to three queries, each sorted by display name. With an empty whereClause only custom
     * names are queried, and null comes back when the date has none. Otherwise the result is
     * whereClause's matches, then exact or middle-word matches of namesWithoutSurname, then
     * custom-name matches, in that order.
     */
    public static Cursor getMergedCursorNames(Cursor c, Context context, String whereClause, ArrayList<String> namesWithoutSurname, Calendar calendar){

        if (whereClause.equals("")) {

            ArrayList<String> customNames = getCustomNameDaysForDay(context, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));
            whereClause = getWhereClauseForCustomNames(customNames);
            if (!whereClause.equals(""))
                return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC").loadInBackground();

            else return  null;

        }
        else {

            CursorLoader c1 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                    whereClause, null, "display_name ASC");


            // If the query throws SecurityException, c keeps the value passed in, which is null at
            // every call here.
            try { c = c1.loadInBackground();
            }catch(SecurityException e){}

            // The surname-less clause caps its input at 999 names; an empty list gives an empty
            // clause and skips this query.
            whereClause = getWhereClauseForNamesWithOutSurname(namesWithoutSurname);

            if (!whereClause.equals("")) {

                CursorLoader c2 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC");
                Cursor cursor = null;
                try{ cursor = c2.loadInBackground();}
                catch (Exception e){}

               // MergeCursor skips null entries, so a part whose load threw only drops its own
               // rows from the result.
               MergeCursor mergeCursor = new MergeCursor(new Cursor[] {c, cursor});

                c = mergeCursor;
            }
            // In this branch custom names for the same date are always added, so fixed-name and
            // custom-name matches come back in one cursor.
            ArrayList<String> customNames = getCustomNameDaysForDay(context, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));
            whereClause = getWhereClauseForCustomNames(customNames);

            if (!whereClause.equals("")) {
                CursorLoader c3 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC");

                MergeCursor mergeCursor = new MergeCursor(new Cursor[] {c, c3.loadInBackground()});

                c = mergeCursor;
            }


            // The caller owns the returned cursor and must close it; closing a MergeCursor also
            // closes the cursors it holds.
            return c;
        }

    }


    /**
     * Copies the list into a new array of the same length and order; an empty list gives an empty
     * array.
     */
    public static String[] getArrayFromArrayList(ArrayList<String> l){

        String[] array = new String[l.size()];

        for(int i=0;i<l.size();i++)
            array[i] = l.get(i);


        return array;
    }

    /**
     * Parses a line that is already in hand, such as the stored line of a movable entry, the same
     * way as getTotalNames(Calendar, Context): names inside the parentheses in three case forms
     * first, then the main names cut at "[" and trimmed.
     */
    public static ArrayList<String> getTotalNames(StringBuffer allLine){
        ArrayList<String> all = new ArrayList<>();
        ArrayList<String> before = new ArrayList<>();
        ArrayList<String> parenthesis = new ArrayList<>();

        int startIndex = allLine.indexOf(":", 0);

        // the next "(" is searched from just before the previous closing parenthesis
        for (int openIndex = allLine.indexOf("(", startIndex +1); openIndex != -1; openIndex = allLine.indexOf("(", startIndex - 2)){

            int endIndex = allLine.indexOf(")", openIndex);
            parenthesis.addAll(getTheNamesInParenthesisInList(allLine, openIndex + 1, endIndex));

            // The main name runs from two characters after startIndex to one before the first "("
            // after startIndex, which is this group's opening parenthesis.
            String  s = getTheMainNameOutsideParenthesis(allLine, startIndex + 2, allLine.indexOf("(", startIndex)-1);
            // anything from "[" on is not part of the name
            if (s.indexOf("[") != -1)
                s = s.substring(0, s.indexOf("[")).trim();
            before.add(s);
            // startIndex moves past the ")" so the next main name starts two characters after it.
            startIndex = endIndex + 1;
        }
        all.addAll(parenthesis);
        all.addAll(before);
        return all;
    }

    /**
     * Searches the sinaxari file for a line starting with "day/month:" and returns its title,
     * between the first "[" and the first "]", and its details, between the first "{" and the
     * first "}". The month is matched exactly as given, so the caller chooses its base. When no
     * line matches, both fields stay empty.
     */
    public static SinaxariDayData getSinaxariDay(int day, int month, Context context){

        String sinaxari = "";
        SinaxariDayData data = new SinaxariDayData("", "");

        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.sinaxaristis);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null) {
                // Reading continues after a match, so if several lines start with the key the last
                // of them wins.
                if (thisLine.startsWith(day + "/" + month + ":")) {
                    String title = thisLine.substring(thisLine.indexOf("[") + 1, thisLine.indexOf("]"));

                    int start = thisLine.indexOf("{");
                    int end = thisLine.indexOf("}");
                    // Details are taken only when both braces exist at different positions;
                    // otherwise the value from an earlier match, or the empty starting value, is
                    // kept.
                    if (start != -1 && end != -1 && start != end)
                        try {
                            sinaxari= thisLine.substring(start + 1, end);
                        }catch (Exception e){
                        }
                    data.setTitle(title);
                    data.setDetails(sinaxari);
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e){
            // A matching line with no "]" throws here, which ends the read and returns whatever
            // was set before it.
            e.printStackTrace();
        }
return data;
    }

    /**
     * Returns the titles of the fixed world days on calendar's date. Each line containing "/" is
     * split into a day and a one-based month before the ":", and a matching line gives the text
     * from two characters after the ":" up to the first "(", or to the end of the line when there
     * is none. All matching lines are added, in file order.
     */
    public static ArrayList<String> getWorldDays(Calendar calendar, Context context){

        Resources resources = context.getResources();
        ArrayList<String > list = new ArrayList<String>();
        InputStream inputStream = resources.openRawResource(R.raw.international_days);

        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null) {
                if (thisLine.indexOf("/") != -1) {
                    int day = Integer.parseInt(thisLine.substring(0, thisLine.indexOf("/")));
                    int month = Integer.parseInt(thisLine.substring(thisLine.indexOf("/") + 1, thisLine.indexOf(":")));

                    // The month is compared one-based, for example 5 for a May calendar.
                    if (day == calendar.get(Calendar.DAY_OF_MONTH) && month == calendar.get(Calendar.MONTH) + 1) {
                        if (thisLine.indexOf("(") == -1) {
                            try {
                                list.add(thisLine.substring(thisLine.indexOf(":") + 2));
                            }catch (StringIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // The title stops at the "(" and keeps any space that comes before
                                // it.
                                list.add(thisLine.substring(thisLine.indexOf(":") + 2, thisLine.indexOf("(")));
                            }catch (StringIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Returns the movable entries of the poliouxi file that fall in sMonth, a one-based month
     * given as a string such as "5". Dates use the current year's Easter, not a year chosen by the
     * caller. Name, text and stofos come from the parentheses, the last square brackets and the
     * double braces, and " *" is appended to the name. Lines with neither tag are skipped.
     */
    public static ArrayList<PoliouxiData> getPoliouxiKinites(String sMonth, Context context){

        Resources res = context.getResources();
        ArrayList<PoliouxiData> polioux = new ArrayList<PoliouxiData>();
        InputStream inputStream = res.openRawResource(R.raw.poliouxi_kinites);

        String thisLine = "";
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();
            Calendar pasxa = calculatePasxa(Calendar.getInstance().get(Calendar.YEAR));
            // throws IOExeption
            while (thisLine != null){
                int daysDiff;
                if (thisLine.startsWith("[*")){
                    daysDiff = getDaysDiffFromPasxa(thisLine);
                    Calendar date = (Calendar) pasxa.clone();
                    // With Easter on 5 May 2024, a "[*+49]" line is dated 23 June.
                    date.add(Calendar.DAY_OF_YEAR, daysDiff);
                    String name = thisLine.substring(thisLine.indexOf("(") +1,thisLine.indexOf(")")) + " *";
                    String text = thisLine.substring(thisLine.lastIndexOf("[") + 1, thisLine.lastIndexOf("]"));
                    String stofos = thisLine.substring(thisLine.indexOf("{{") + 2, thisLine.indexOf("}}"));
                    date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    // sMonth must parse as an integer; NumberFormatException is not among the
                    // exceptions caught here.
                    if (Integer.parseInt(sMonth) - 1 == date.get(Calendar.MONTH))
                        polioux.add(new PoliouxiData(name, text, stofos, date));
                }else if (thisLine.startsWith("[201]")){
                    // Same date rule as the [201] case of calculateKinitesEortes: 23 April when
                    // Easter falls before it, otherwise the day after Easter.
                    Calendar date = Calendar.getInstance();
                    // Easter before 23 April puts this entry on 23 April of the current year.
                    // Otherwise it falls on the day after Easter.
                    if (pasxa.get(Calendar.MONTH) < Calendar.APRIL || (pasxa.get(Calendar.MONTH) == Calendar.APRIL && pasxa.get(Calendar.DAY_OF_MONTH) < 23))
                        date.set(date.get(Calendar.YEAR), Calendar.APRIL, 23);
                    else  {
                        date = (Calendar) pasxa.clone();
                        date.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    String name = thisLine.substring(thisLine.indexOf("(") +1,thisLine.indexOf(")")) + " *";
                    String text = thisLine.substring(thisLine.lastIndexOf("[") + 1, thisLine.lastIndexOf("]"));
                    String stofos = thisLine.substring(thisLine.indexOf("{{") + 2, thisLine.indexOf("}}"));
                    date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    if (Integer.parseInt(sMonth) - 1 == date.get(Calendar.MONTH))
                        polioux.add(new PoliouxiData(name, text, stofos, date));
                }
                thisLine = reader.readLine();

            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e){
            // A line missing one of its delimiters throws IndexOutOfBoundsException, which ends
            // the read and returns the entries found so far.
            e.printStackTrace();
        }
return polioux;

    }

    /**
     * Returns the fixed poliouxi entries for month, a one-based month given as text. It relies on
     * the file listing its lines in ascending month order: earlier months are skipped and the
     * first later month stops the read. Each entry is dated in the current year from the line's
     * own day and month.
     */
    public static ArrayList<PoliouxiData> getPoliouxi(String month, Context context) {


        Resources resources = context.getResources();
        ArrayList<PoliouxiData> polioux = new ArrayList<PoliouxiData>();
        InputStream inputStream = resources.openRawResource(R.raw.poliouxoi);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));

            thisLine = reader.readLine();

            while (thisLine != null){
                int indexOfSlash = thisLine.indexOf("/");
                int indexOfColon = thisLine.indexOf(":");
                if (indexOfSlash != -1 && indexOfColon != -1 ) {
                    String sMonth = thisLine.substring(indexOfSlash + 1, indexOfColon);
                    String sDay = thisLine.substring(0, indexOfSlash);
                    // For month "5", lines of month 4 are skipped and the first line of month 6
                    // ends the loop.
                    if (Integer.parseInt(sMonth) < Integer.parseInt(month)) {
                        thisLine = reader.readLine();
                        continue;
                    }
                    if (Integer.parseInt(sMonth) > Integer.parseInt(month)) break;

                    String name = thisLine.substring(thisLine.indexOf("(") + 1, thisLine.indexOf(")"));
                    String text = thisLine.substring(thisLine.indexOf("[") + 1, thisLine.indexOf("]"));
                    // Single braces mark the stofos here, unlike the double braces in the movable
                    // file.
                    String stofos = thisLine.substring(thisLine.indexOf("{") + 1, thisLine.indexOf("}"));
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.set changes only the date, so the current time of day is kept.
                    calendar.set(calendar.get(Calendar.YEAR), Integer.parseInt(sMonth) - 1, Integer.parseInt(sDay));
                    polioux.add(new PoliouxiData(name, text, stofos, calendar));
                }
                thisLine = reader.readLine();

            }
            reader.close();
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }


        return polioux;
    }

    /**
     * Returns the raw lines of one month, in file order, without splitting them. The stop test
     * compares numbers while the match compares text, so month must be written as the file writes
     * it: "5" matches a "/5:" line, while "05" would match no line and still stop at month 6.
     */
    public static ArrayList<String> getWorldDays(String month, Context context){
        Resources resources = context.getResources();
        ArrayList<String> worldDays = new ArrayList<String>();
        InputStream inputStream = resources.openRawResource(R.raw.international_days);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null){
                int indexOfSlash = thisLine.indexOf("/");
                int indexOfColon = thisLine.indexOf(":");
                if (indexOfSlash != -1 && indexOfColon != -1) {
                    String sMonth = thisLine.substring(indexOfSlash + 1, indexOfColon);
                    if (Integer.parseInt(sMonth) > Integer.parseInt(month)) break;
                    if (sMonth.equals(month))
                        worldDays.add(thisLine);
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return worldDays;
    }
    /**
     * Returns the first line of the name-day file that starts with date, or null when no line does
     * or reading fails. Each call opens the file and reads it from the start.
     */
    public static StringBuffer getDateLine(String date, Context context){

        StringBuffer allLine = null;
        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.file);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while(thisLine != null && !thisLine.startsWith(date))
                thisLine = reader.readLine();
            if (thisLine != null)
                allLine = new StringBuffer(thisLine);
            reader.close();
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

                   return allLine;
    }

    /**
     * Reads the signed day offset between the "[*" tag and the first "]": "[*-7]" gives -7,
     * "[*+49]" gives 49, and an offset with no sign gives 0. The digits are read from index 3, so
     * the line must start with "[*" followed directly by the sign.
     */
    public static int getDaysDiffFromPasxa(String thisLine){

        String stringDiff = thisLine.substring(2, thisLine.indexOf("]"));
        int result = 0;
        if (stringDiff.startsWith("-")) {
            result = Integer.parseInt(thisLine.substring(3, thisLine.indexOf("]"))) * -1;
        } else if (stringDiff.startsWith("+")) {
            result = Integer.parseInt((thisLine.substring(3, thisLine.indexOf("]"))));
        }

        return result;
    }

    /**
     * Returns every line of the file as one entry, in file order, empty lines included. Any
     * exception ends the read and returns the lines gathered so far.
     */
    public static ArrayList<String> getXorisErotiNames(Context context ){

        ArrayList<String> xorisErotiNamesList = new ArrayList<>();
        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.xoris_eorti);
        String thisLine;

        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while(thisLine != null) {
                xorisErotiNamesList.add(thisLine);
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return xorisErotiNamesList;
    }




    // Reads the panagia name entries from a raw resource and builds a list of them, choosing an image file for each.
    public static ArrayList<PanagiaNameNew> getAllPanagiaNames(Context ctx){

        ArrayList<PanagiaNameNew> panagiaNameNewArrayList = new ArrayList<>();
        // The file is read as windows-1253, like the other name files here.
        InputStream inputStream = ctx.getResources().openRawResource(R.raw.panagia_names);

        boolean keepReading = true;

        try {

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"windows-1253"));
            String line = reader.readLine();

            while (keepReading){
                if (line == null) break;

                int index = line.indexOf("{");

                // Lines without a '{', or with no name before it, are skipped silently and produce
                // no entry.
                if (index > 0){
                    String name = line.substring(0,(index-1));  // drop the character before the '{'
                    // The description runs from just after the "{" to the end of the line, so a
                    // closing "}", if present, stays in it.
                    String description = line.substring((index+1),line.length());

                    String photo = "";

                    // The tests run in order and the first startsWith hit wins, so a longer name
                    // placed below a shorter one with the same beginning would never be reached. A
                    // name that matches none keeps an empty photo name, and file names ending in
                    // ".JPG" are passed exactly as written.
                    if (name.startsWith("Αγία Σιών"))   photo =  "agia_sion.jpg";
                    else
                    if (name.startsWith("Αγία Σκέπη"))   photo =  "agia_skepi.jpg";
                    else
                    if (name.startsWith("Αγιογαλούσαινα"))   photo =  "agiogalousaina.jpg";
                    else
                    if (name.startsWith("Ακαθή"))   photo =  "akathi.jpg";
                    else
                    if (name.startsWith("Αλεξανδρινή"))   photo =  "aleksandrini.jpg";
                    else
                    if (name.startsWith("Αλεξιώτισσα"))   photo =  "alexiotissa.jpg";
                    else
                    if (name.startsWith("Αμόλυντος"))   photo =  "amolyntos.jpg";
                    else
                    if (name.startsWith("Αντιβουνιώτισσα"))   photo =  "antivouniotissa.jpg";
                    else
                    if (name.startsWith("Αξιον Εστί"))   photo =  "aksionesti.jpg";
                    else
                    if (name.startsWith("Αρακιώτισσα"))   photo =  "arakiotissa.jpg";
                    else
                    if (name.startsWith("Αρβανίτισσα"))   photo =  "arvanitissa.jpg";
                    else
                    if (name.startsWith("Αργοκοιλιώτισσα"))   photo =  "argokiliotissa.JPG";
                    else
                    if (name.startsWith("Αρεθιώτισσα"))   photo =  "arethiotissa.jpg";
                    else
                    if (name.startsWith("Βαλανά"))   photo =  "valana.jpg";
                    else
                    if (name.startsWith("Βαρνάκοβα"))   photo =  "varnakova.jpg";
                    else
                    if (name.startsWith("Βηθλεεμίτισσα"))   photo =  "vithleemitissa.jpg";
                    else
                    if (name.startsWith("Βλασσαρούς"))   photo =  "vlassarous.jpg";
                    else
                    if (name.startsWith("Βλαχέρνα"))   photo =  "blaxerna.jpg";
                    else
                    if (name.startsWith("Βοήθεια"))   photo =  "bohtheia.jpg";
                    else
                    if (name.startsWith("Βουλκανιώτισσα"))   photo =  "boulkanou.jpg";
                    else
                    if (name.startsWith("Βουρλιώτισσα"))   photo =  "vourliotissa.jpg";
                    else
                    if (name.startsWith("Βροντιανή"))   photo =  "brontiani.jpg";
                    else
                    if (name.startsWith("Γαλακτοτροφούσα"))   photo =  "galaktotrofousa.jpg";
                    else
                    if (name.startsWith("Γαυριώτισσα"))   photo =  "gavriootissa.jpg";
                    else
                    if (name.startsWith("Γερόντισσα"))   photo =  "gerontisa.jpg";
                    else
                    if (name.startsWith("Γηροκομήτισσα"))   photo =  "ghrokomitissa.jpg";
                    else
                    if (name.startsWith("Γιάτρισσα"))   photo =  "giatrissa.jpg";
                    else
                    if (name.startsWith("Γλυκασμός των Αγγέλων"))   photo =  "glykasmos.jpg";
                    else
                    if (name.startsWith("Γλυκοφιλούσα"))   photo =  "glykofilousa.jpg";
                    else
                    if (name.startsWith("Γοργοεπήκοος"))   photo =  "gorgoepikoos.jpg";
                    else
                    if (name.startsWith("Γουμερά"))   photo =  "goumera.jpg";
                    else
                    if (name.startsWith("Γρηγορούσα"))   photo =  "grigorousa.jpg";
                    else
                    if (name.startsWith("Δεμερλιώτισσα"))   photo =  "demerliwtissa.jpg";
                    else
                    if (name.startsWith("Δραπανιώτισσα"))   photo =  "drapaniotisa.jpg";
                    else
                    if (name.startsWith("Ελεούσα"))   photo =  "eleousa.jpg";
                    else
                    if (name.startsWith("Ελευθερώτρια"))   photo =  "eleytherotria.jpg";
                    else
                    if (name.startsWith("Ελώνη"))   photo =  "eloni.jpg";
                    else
                    if (name.startsWith("Επίσκεψη"))   photo =  "episkepsi.jpg";
                    else
                    if (name.startsWith("Ζιδανιώτισσα"))   photo =  "zinadiotissa.jpg";
                    else
                    if (name.startsWith("Θαλασσινή"))   photo =  "thalassini.jpg";
                    else
                    if (name.startsWith("Θαλασσομαχούσα"))   photo =  "thalassomaxousa.jpg";
                    else
                    if (name.startsWith("Θεοσκέπαστη"))   photo =  "theoskepasti.jpg";
                    else
                    if (name.startsWith("Ιεροσολυμίτισσα"))   photo =  "ierosolimitissa.jpg";
                    else
                    if (name.startsWith("Καβουράδαινα"))   photo =  "kabouradaina.jpg";
                    else
                    if (name.startsWith("Καθολική"))   photo =  "katholiki.jpg";
                    else
                    if (name.startsWith("Καλαμιώτισσα"))   photo =  "kalamiotissa.jpg";
                    else
                    if (name.startsWith("Καμαριώτισσα"))   photo =  "kamariotissa.jpg";
                    else
                    if (name.startsWith("Κανάλα"))   photo =  "kanala.jpg";
                    else
                    if (name.startsWith("Καπνικαρέα"))   photo =  "kapnikarea.jpg";
                    else
                    if (name.startsWith("Κασσωπίτρα"))   photo =  "kassopitra.jpg";
                    else
                    if (name.startsWith("Κάστρου"))   photo =  "kastrou.jpg";
                    else
                    if (name.startsWith("Κατακεκρυμμένη"))   photo =  "katakekrimeni.jpg";
                    else
                    if (name.startsWith("Κιτρινοπετρίτισσα"))   photo =  "kitrinopterissa.jpg";
                    else
                    if (name.startsWith("Κλειβωκά"))   photo =  "klivoka.jpg";
                    else
                    if (name.startsWith("Κουκουζέλισσα"))   photo =  "koukouzelissa.jpg";
                    else
                    if (name.startsWith("Θεομάνα"))   photo =  "theomana.jpg";
                    else
                    if (name.startsWith("Λαοδηγήτρια"))   photo =  "laodigitria.jpg";
                    else
                    if (name.startsWith("Λατομίτισσα"))   photo =  "latomitissa.JPG";
                    else
                    if (name.startsWith("Λεσινιώτισσα"))   photo =  "lesiniotissa.jpg";
                    else
                    if (name.startsWith("Λιαουτσιάνισσα"))   photo =  "liaoutsianissa.jpg";
                    else
                    if (name.startsWith("Λιμνιά"))   photo =  "limnia.JPG";
                    else
                    if (name.startsWith("Μαλεβή"))   photo =  "malevi.jpg";
                    else
                    if (name.startsWith("Μαλίκη"))   photo =  "maliki.jpg";
                    else
                    if (name.startsWith("Μαλτέζα"))   photo =  "malteza.jpg";
                    else
                    if (name.startsWith("Μαρμαρινή"))   photo =  "marmarini.jpg";
                    else
                    if (name.startsWith("Μαρουλιανή"))   photo =  "marouliani.jpg";
                    else
                    if (name.startsWith("Μαχαιριώτισσα"))   photo =  "macheriotissa.jpg";
                    else
                    if (name.startsWith("Μεγαλομάτα"))   photo =  "megalomata.jpg";
                    else
                    if (name.startsWith("Μεγαλοσπηλαιώτισσα"))   photo =  "megalospileotisa.jpg";
                    else
                    if (name.startsWith("Μεγαλόχαρη"))   photo =  "megaloxari.jpg";
                    else
                    if (name.startsWith("Μεσοπαντήτισσα"))   photo =  "mesopantitisa.jpg";
                    else
                    if (name.startsWith("Μηλεσιώτισσα"))   photo =  "milesiotissa.jpg";
                    else
                    if (name.startsWith("Μπάμπιανη"))   photo =  "mpabiani.jpg";
                    else
                    if (name.startsWith("Μπελώνια"))   photo =  "mpelonia.jpg";
                    else
                    if (name.startsWith("Ναυπακτιώτισσα"))   photo =  "nafpaktiotissa.jpg";
                    else
                    if (name.startsWith("Μυρτιδιώτισσα"))   photo =  "mirtidiotisa.jpg";
                    else
                    if (name.startsWith("Νεαμονήτισσα"))   photo =  "neamonitissa.jpg";
                    else
                    if (name.startsWith("Ντινιούς"))   photo =  "ntinious.jpg";
                    else
                    if (name.startsWith("Οδηγήτρια"))   photo =  "odigitria.jpg";
                    else
                    if (name.startsWith("Οξυλιθιώτισσα"))   photo =  "oksilithiotisa.jpg";
                    else
                    if (name.startsWith("Πάθους"))   photo =  "pathous.jpg";
                    else
                    if (name.startsWith("Παλαιοκαστρίτισσα"))   photo =  "paliokastritissa.jpg";
                    else
                    if (name.startsWith("Παμμακάριστος"))   photo =  "pammakaristos.jpg";
                    else
                    if (name.startsWith("Πανάχραντος"))   photo =  "panahrantos.jpg";
                    else
                    if (name.startsWith("Παντάνασσα"))   photo =  "pantanassas.JPG";
                    else
                    if (name.startsWith("Πάντων Χαρά"))   photo =  "pantonxara.jpg";
                    else
                    if (name.startsWith("Παραβουνιώτισσα"))   photo =  "paravouniotissa.jpg";
                    else
                    if (name.startsWith("Παράκλησις"))   photo =  "paraklisis.jpg";
                    else
                    if (name.startsWith("Παραμυθία"))   photo =  "paramythia.jpg";
                    else
                    if (name.startsWith("Πασών γενεών"))   photo =  "pasongeneon.jpg";
                    else
                    if (name.startsWith("Πελεκητή"))   photo =  "pelekiti.jpg";
                    else
                    if (name.startsWith("Πλατανιώτισσα"))   photo =  "plataniotisa.jpg";
                    else
                    if (name.startsWith("Πασών γενεών"))   photo =  "pasongeneon.jpg";
                    else
                    if (name.startsWith("Πελεκητή"))   photo =  "pelekiti.jpg";
                    else
                    if (name.startsWith("Πλατανιώτισσα"))   photo =  "plataniotisa.jpg";
                    else
                    if (name.startsWith("Πονολύτρια"))   photo =  "ponolitrea.jpg";
                    else
                    if (name.startsWith("Πορταΐτισσα"))   photo =  "portaisa.jpg";
                    else
                    if (name.startsWith("Πρέκλα"))   photo =  "prekla.JPG";
                    else
                    if (name.startsWith("Προυσιώτισσα"))   photo =  "prousos.jpg";
                    else
                    if (name.startsWith("Ρόδον Αμάραντον"))   photo =  "rodonamaranton.jpg";
                    else
                    if (name.startsWith("Σέλτσου"))   photo =  "seltsou.jpg";
                    else
                    if (name.startsWith("Σκιαδενή"))   photo =  "skiadeni.jpg";
                    else
                    if (name.startsWith("Σουμελά"))   photo =  "soumela.jpg";
                    else
                    if (name.startsWith("Σπηλαιώτισσα"))   photo =  "spilaiotissa.jpg";
                    else
                    if (name.startsWith("Σπηλιανή"))   photo =  "spiliani.jpg";
                    else
                    if (name.startsWith("Ταυριώτισσα"))   photo =  "tauriotissa.jpg";
                    else
                    if (name.startsWith("Τουρλιανή"))   photo =  "tourliani.jpg";
                    else
                    if (name.startsWith("Τοχνιώτισσα"))   photo =  "toxniotissa.JPG";
                    else
                    if (name.startsWith("Τρικεριώτισσα"))   photo =  "trikeron.jpg";
                    else
                    if (name.startsWith("Τρικορφιώτισσα"))   photo =  "trikorfiotissa.jpg";
                    else
                    if (name.startsWith("Τρυπητή"))   photo =  "tripiti.jpg";
                    else
                    if (name.startsWith("Τσαμπίκα"))   photo =  "tsampika.jpg";
                    else
                    if (name.startsWith("Υψενής"))   photo =  "ipseni.jpg";
                    else
                    if (name.startsWith("Φανερωμένη"))   photo =  "faneromeni.JPG";
                    else
                    if (name.startsWith("Φιδούσα"))   photo =  "fidousa.jpg";
                    else
                    if (name.startsWith("Φιλερήμου"))   photo =  "filerhmou.jpg";
                    else
                    if (name.startsWith("Φλαμπουριανή"))   photo =  "flabouriani.jpg";
                    else
                    if (name.startsWith("Φοβερά Προστασία"))   photo =  "foveraprostasia.jpg";
                    else
                    if (name.startsWith("Φοινικιώτισσα"))   photo =  "finikiotissa.jpg";
                    else
                    if (name.startsWith("Χάρου"))   photo =  "xarou.jpg";
                    else
                    if (name.startsWith("Χοζοβιώτισσα"))   photo =  "xozoviotissa.jpg";
                    else
                    if (name.startsWith("Χρυσαφίτισσα"))   photo =  "chrisaffitissa.jpg";
                    else
                    if (name.startsWith("Χρυσολεόντισσα"))   photo =  "xrisoleontisa.jpg";
                    else
                    if (name.startsWith("Χρυσοπηγή"))   photo =  "xrisopigi.jpg";
                    else
                    if (name.startsWith("Χρυσοπολίτισσα"))   photo =  "xrisopolitissa.jpg";
                    else
                    if (name.startsWith("Χρυσορρογιάτισσα"))   photo =  "xrisorogiatisa.jpg";
                    else
                    if (name.startsWith("Ψυχοσώστρια"))   photo =  "psixosostria.jpg";


                    

                    PanagiaNameNew panagiaName = new PanagiaNameNew(name, description, photo);
                    panagiaNameNewArrayList.add(panagiaName);

                }

                line = reader.readLine();
            }
            reader.close();
            inputStream.close();
        }catch (Exception e){

        }

        return panagiaNameNewArrayList;
    }


    /**
     * Returns one entry, of type 1, for each line of the name-day file in which the query begins a
     * word, that is, follows a space or "(", compared in lower case. The query also matches longer
     * names that begin with it. Each entry is dated from the line's "day/month:" prefix in the
     * current year and keeps the whole line. Any exception ends the search quietly with the
     * results so far.
     */
    public static ArrayList<GiortiData> searchForGiorti(String searchQuery, Context context){
        ArrayList<GiortiData> giortiList = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.file);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while (line != null) {
                if(line.toLowerCase().contains(" " + searchQuery.toLowerCase()) || line.toLowerCase().contains("(" + searchQuery.toLowerCase())){
                    Calendar date = Calendar.getInstance();
                    int dayOfMonth = Integer.parseInt(line.substring(0, line.indexOf("/")));
                    // The file's month is one-based and Calendar wants zero-based, hence the minus
                    // one.
                    int month = Integer.parseInt(line.substring(line.indexOf("/") + 1, line.indexOf(":"))) -1;
                    GregorianCalendar gC = new GregorianCalendar();
                    date.set(gC.get(Calendar.YEAR), month, dayOfMonth);
                    giortiList.add(new GiortiData(1, date, new StringBuffer(line)));
                }
                line = reader.readLine();
            }
            reader.close();
            stream.close();
        }
        catch (Exception e){}

        return giortiList;
    }
    /**
     * Returns every holiday for calendar's year as type-2 entries, not only those of one date.
     * "[*" lines are placed at that year's Easter plus the offset, and the other lines are read as
     * "day/month:". A line without "/" or ":" is skipped after printing its trace; any other
     * failure ends the read and returns what was gathered.
     */
    public static ArrayList<GiortiData> getArgiesDays(Calendar calendar, Context context){
        ArrayList<GiortiData> argiesDays = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.ethnikes_eortes_argies);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while(line != null){
                if(line.startsWith("[*")){ //eortes pou exartontai apo to Pasxa
                    int daysPlus = getDaysDiffFromPasxa(line);
                    // Easter is computed again for each tagged line and cloned before the offset
                    // is added.
                    Calendar cal = (Calendar) GlobalMethods.calculatePasxa(calendar.get(Calendar.YEAR)).clone();
                    cal.add(Calendar.DAY_OF_YEAR, daysPlus);
                    GiortiData giorti = new GiortiData(2, cal, new StringBuffer(line));
                    argiesDays.add(giorti);
                }
                else {
                    try {
                        int day = Integer.parseInt(line.substring(0, line.indexOf("/")));
                        int month = Integer.parseInt(line.substring(line.indexOf("/") + 1, line.indexOf(":")));
                        Calendar cal = Calendar.getInstance();
                        // The fixed holidays are placed in calendar's year; set keeps the current
                        // time of day.
                        cal.set(calendar.get(Calendar.YEAR), month - 1, day);
                        GiortiData giorti = new GiortiData(2, cal, new StringBuffer(line));
                        argiesDays.add(giorti);
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                line = reader.readLine();
            }
            reader.close();
            stream.close();
        } catch (Exception e) {e.printStackTrace();}
        return argiesDays;
    }
    // Each tagged line is a movable day: a start date, usually moved forward to a given weekday
    public static ArrayList<GiortiData> getKinitesWorldDays(int year, Context context){
        // Each entry is of type 3 and keeps its whole line; the list holds every known tag for the
        // year, and callers pick the entries on a given date.
        ArrayList<GiortiData> kinitesList = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.international_days_kinites);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while(line != null) {
                // A new Calendar per line starts from now, and set changes only the date, so every
                // date keeps the current time of day.
                Calendar cal = Calendar.getInstance();
                // The tags are distinct prefixes, so the order of these tests does not change
                // which rule a line gets.
                if (line.startsWith("[200]") ) {
                    cal.set(year, Calendar.JANUARY, 24);
                    // Moves forward to the first Sunday on or after January 24, looping at most
                    // six times. For 2024, January 24 is a Wednesday, giving January 28. The other
                    // tags follow the same pattern with their own start date and weekday.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[201]") ) {
                    cal.set(year, Calendar.FEBRUARY, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[202]")) {
                    // [202] lands on 29 February in leap years and on 28 February otherwise:
                    // adding a day to 28 February gives 29 February in 2024 but 1 March in 2023,
                    // which is then set back.
                    cal.set(year, Calendar.FEBRUARY, 28);
                    cal.add(Calendar.DATE, 1);
                    if (cal.get(Calendar.MONTH) != Calendar.FEBRUARY)
                        cal.set(year, Calendar.FEBRUARY, 28);
                }
                else if (line.startsWith("[203]") ) {
                    // The loop tests before advancing, so a start date already on the wanted
                    // weekday is kept: 15 March 2024 is a Friday and is returned as it is.
                    cal.set(year, Calendar.MARCH, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[204]")) {
                    cal.set(year, Calendar.MARCH, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[205]")) {
                    cal.set(year, Calendar.APRIL, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[206]") ) {
                    cal.set(year, Calendar.APRIL, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[207]") ) {
                    cal.set(year, Calendar.MAY, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[208]") ) {
                    cal.set(year, Calendar.MAY, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[209]")) {
                    cal.set(year, Calendar.MAY, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[210]")) {
                    cal.set(year, Calendar.JUNE, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[211]")) {
                    cal.set(year, Calendar.JULY, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[212]")) {
                    cal.set(year, Calendar.JULY, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[213]")) {
                    cal.set(year, Calendar.AUGUST, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[214]")) {
                    cal.set(year, Calendar.SEPTEMBER, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[215]")) {
                    // [215] uses the same rule as [214] and so gets the same date; [226] and [227]
                    // below are another such pair.
                    cal.set(year, Calendar.SEPTEMBER, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[216]")) {
                    cal.set(year, Calendar.SEPTEMBER, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[217]")) {
                    // Tags [217] to [223] are fixed dates with no weekday search.
                    cal.set(year, Calendar.SEPTEMBER, 24);
                }
                else if (line.startsWith("[218]")) {
                    cal.set(year, Calendar.SEPTEMBER, 25);
                }
                else if (line.startsWith("[219]")) {
                    cal.set(year, Calendar.SEPTEMBER, 26);
                }
                else if (line.startsWith("[220]")) {
                    cal.set(year, Calendar.SEPTEMBER, 27);
                }
                else if (line.startsWith("[221]")) {
                    cal.set(year, Calendar.SEPTEMBER, 28);
                }
                else if (line.startsWith("[222]")) {
                    cal.set(year, Calendar.SEPTEMBER, 29);
                }
                else if (line.startsWith("[223]")) {
                    cal.set(year, Calendar.SEPTEMBER, 30);
                }
                else if (line.startsWith("[224]")) {
                    cal.set(year, Calendar.OCTOBER, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[225]")) {
                    cal.set(year, Calendar.OCTOBER, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[226]")) {
                    cal.set(year, Calendar.OCTOBER, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[227]")) {
                    cal.set(year, Calendar.OCTOBER, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[228]")) {
                    cal.set(year, Calendar.OCTOBER, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[229]")) {
                    cal.set(year, Calendar.OCTOBER, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[230]")) {
                    cal.set(year, Calendar.OCTOBER, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[231]")) {
                    cal.set(year, Calendar.OCTOBER, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[237]")) {
                    // [237] always ends on day 256 of the year: 12 September is day 256 in a leap
                    // year and is kept, and day 255 otherwise, when one day is added to reach 13
                    // September.
                    cal.set(year, Calendar.SEPTEMBER, 12);
                    if (cal.get(Calendar.DAY_OF_YEAR) == 256)
                        cal.add(Calendar.DATE, 0);
                    else
                        cal.add(Calendar.DATE, 1);
                }
                else if (line.startsWith("[232]") ) {
                    cal.set(year, Calendar.NOVEMBER, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[233]") ) {
                    cal.set(year, Calendar.NOVEMBER, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[234]") ) {
                    cal.set(year, Calendar.NOVEMBER, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[235]") ) {
                    cal.set(year, Calendar.NOVEMBER, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[236]")) {
                    cal.set(year, Calendar.SEPTEMBER, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[238]")) {
                    cal.set(year, Calendar.MAY, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[239]")) {
                    cal.set(year, Calendar.MAY, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else
                    cal.set(1000,1,1);

                // year 1000 marks a line without a known tag
                if (cal.get(Calendar.YEAR) != 1000){
                    kinitesList.add(new GiortiData(3, cal, new StringBuffer(line)));
                }
                line = reader.readLine();
            }
            reader.close();
            stream.close();

        } catch (Exception e) {e.printStackTrace();}

        return kinitesList;
    }
    /**
     * Returns the movable name-day entries for calendar's year, all of type 1, each keeping its
     * line so that getTotalNames(StringBuffer) can read its names. greekNameDays picks the second
     * file, and both files are read with the same rules; lines matching no rule are ignored.
     */
    public static ArrayList<GiortiData> calculateKinitesEortes(Calendar calendar, Context context, boolean greekNameDays){
        ArrayList<GiortiData> giortesList = new ArrayList<GiortiData>();
        InputStream stream;
        Resources res = context.getResources();
        if (!greekNameDays)
            stream = res.openRawResource(R.raw.kinites_eortes);
        else
            stream = res.openRawResource(R.raw.kinites_eortes_greeklist);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            // Easter is computed once for the year and cloned for each use, so adding an offset
            // never moves the shared value.
            Calendar pasxa = calculatePasxa(calendar.get(Calendar.YEAR));
            while(line != null){
                if(line.startsWith("[200]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    cal.set(year, Calendar.FEBRUARY, 13);
                    // Advances to the first Sunday on or after 13 February; in 2024 that is 18
                    // February.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[201]")){
                    Calendar cal = Calendar.getInstance();
                    // When Easter falls before April 23 the day stays on April 23; otherwise it
                    // moves to the day after Easter, e.g. Easter on May 5, 2024 gives May 6, and
                    // Easter on April 23, 2006 gives April 24.
                    if(pasxa.get(Calendar.MONTH) < Calendar.APRIL || (pasxa.get(Calendar.MONTH) == Calendar.APRIL && pasxa.get(Calendar.DAY_OF_MONTH) < 23)){
                        cal.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 23);
                    }
                    else{
                        cal = (Calendar) pasxa.clone();
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[202]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Same rule as the [201] case: April 25 when Easter is before April 23,
                    // otherwise two days after Easter, e.g. May 7 in 2024.
                    if(pasxa.get(Calendar.MONTH) < Calendar.APRIL || (pasxa.get(Calendar.MONTH) == Calendar.APRIL && pasxa.get(Calendar.DAY_OF_MONTH) < 23)){
                        cal.set(year, Calendar.APRIL, 25);
                    }
                    else{
                        cal = (Calendar) pasxa.clone();
                        cal.add(Calendar.DATE, 2);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[203]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Advances to the first Sunday on or after 11 December; in 2024, 11 December
                    // is a Wednesday, giving 15 December.
                    cal.set(year, Calendar.DECEMBER, 11);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[*")){
                    int daysPlus = getDaysDiffFromPasxa(line);
                    Calendar cal = (Calendar) pasxa.clone();
                    // With Easter on 5 May 2024, "[*+49]" gives 23 June and "[*-7]" gives 28
                    // April.
                    cal.add(Calendar.DAY_OF_YEAR, daysPlus);
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                line = reader.readLine();
            }
            reader.close();
            stream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    return giortesList;
    }
    /**
     * Returns the raw text between start and end; out-of-range indices make it throw.
     */
    public static String getTheNamesInParenthesis(StringBuffer line, int start,  int end){
        return (line.substring(start, end));
    }
    public static ArrayList<String> getTheNamesInParenthesisInList(StringBuffer line, int start, int end){
        ArrayList<String> list = new ArrayList<String>();
        // Names are separated by a comma and one space, since start moves to comma + 2. A
        // parenthesis with no comma before its end holds a single name, which ends at end.
        int comma = line.indexOf(",", start);
        // The last name ends at the first "." after the final comma, and its text stops one
        // character before that dot.
        int dot = line.indexOf(".", start);
        // A comma past end belongs to a later group, so this group holds one name, taken whole up
        // to end without the dot rule.
        if (comma == -1 || comma > end){
            String s = line.substring(start, end);
            list.add(s);
            list.add(s.toUpperCase());
            list.add(s.toLowerCase());
            return list;
        }
        while(comma != -1){
            try {
                String s = line.substring(start, comma);
                list.add(s);
                list.add(s.toUpperCase());
                list.add(s.toLowerCase());
                // Skipping to comma + 2 assumes exactly one space after each comma.
                start = comma + 2;
                comma = line.indexOf(",", start);
                dot = line.indexOf(".", start);
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }
            try {
                // the last name ends before the dot
                if (comma > dot || comma == -1){
                    String s = line.substring(start, dot-1);
                    list.add(s);
                    list.add(s.toUpperCase());
                    list.add(s.toLowerCase());
                    // Setting comma to -1 ends the loop once the last name has been added.
                    comma = -1;
                }
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                break;
            }
        }
        // Each name is added three times, as written, in upper case and in lower case, so the LIKE
        // clauses can match display names written in any of these cases.
        return list;
    }
    /**
     * Splits a group the same way as getTheNamesInParenthesisInList but adds each name once, as
     * written.
     */
    public static ArrayList<String> getTheHalfNamesInParenthesisInList(StringBuffer line, int start, int end){
        ArrayList<String> list = new ArrayList<String>();
        int comma = line.indexOf(",", start);
        int dot = line.indexOf(".", start);
        if (comma == -1 || comma > end){
            list.add(line.substring(start, end));
            return list;
        }
        while(comma != -1){
            try {
                String s = line.substring(start, comma);
                list.add(s);
                start = comma + 2;
                comma = line.indexOf(",", start);
                dot = line.indexOf(".", start);
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }
            try {
                // the last name ends before the dot
                if (comma > dot){
                    String s = line.substring(start, dot-1);
                    list.add(s);
                    comma = -1;
                }
                else if (comma == -1){
                    String s = line.substring(start, dot-1);
                    list.add(s);
                }
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                break;
            }
        }
        return list;
    }

    // Orthodox Easter date in the Gregorian calendar
    public static Calendar calculatePasxa(int year){
        // Calendar.getInstance keeps the current time of day; only the date is set below.
        Calendar easter = Calendar.getInstance();
        int a = year % 4;
        int b = year % 7;
        int c = year % 19;
        // Worked for 2024: c = 10, d = 26, a = 0, b = 1 and e = 6, so aprilDay = 35, which is past
        // 30 and gives 5 May. For 2025 aprilDay is 20, giving 20 April.
        int d = (19 * c + 16) % 30;
        int e = (2 * a + 4 * b + 6 * d) % 7;
        int aprilDay = 3 + d +e;
        // aprilDay runs from 3 to 38, that is 3 + 29 + 6, so the result falls between 3 April and
        // 8 May.
        if (aprilDay <= 30){
            easter.set(year, Calendar.APRIL, aprilDay);
        }
        else{
            int mayDay = aprilDay -30;
            easter.set(year, Calendar.MAY, mayDay);
        }
        return easter;
    }
    /**
     * Returns "" instead of throwing when start and end are out of range or reversed, so a
     * malformed group yields an empty main name.
     */
    public static String getTheMainNameOutsideParenthesis(StringBuffer line, int start, int end){
        String mainName = "";
        try {
            mainName = line.substring(start, end);
        }catch (StringIndexOutOfBoundsException e){
        }
        return mainName;
    }
    /**
     * Each check excludes both bounds through before and after, so every range is set one day
     * wider on each side than the sign's own days. The bounds take calendar's time of day, so
     * whole days are compared. Returns an empty string if no range matches.
     */
    public static String getTheZodio(Calendar calendar, Context context){
        // Both bounds are clones of calendar, so set changes only their date and their time of day
        // matches calendar's exactly.
        Calendar startDate = (Calendar) calendar.clone();
        Calendar endDate = (Calendar) calendar.clone();
        startDate.set(calendar.get(Calendar.YEAR), Calendar.FEBRUARY, 19);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 21);
        // Checks run in order and return at the first match. On 21 March calendar equals this
        // range's end and is not before it, so it falls through to the next range, which it is
        // after and before 21 April.
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioIxtheis);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 21);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioKrios);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.MAY, 21);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioTavros);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.MAY, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JUNE, 22);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioDidimoi);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.JUNE, 21);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JULY, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioKarkinos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.JULY, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.AUGUST, 24);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioLeon);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.AUGUST, 23);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.SEPTEMBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioParthenos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.SEPTEMBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioZigos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.NOVEMBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioSkorpios);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.NOVEMBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 22);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioToksotis);

        // The sign that spans the new year needs two ranges: previous December to this January,
        // used for January dates, and this December to next January, used for December dates.
        startDate.set(calendar.get(Calendar.YEAR)-1, Calendar.DECEMBER, 21);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioAigokeros);

        startDate.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 21);
        endDate.set(calendar.get(Calendar.YEAR)+1, Calendar.JANUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioAigokeros);

        startDate.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 19);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.FEBRUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioYdroxoos);

        return "";
    }
    /**
     * Builds action items for the contact at the cursor's current row, so the cursor must already
     * be positioned and carry _ID and HAS_PHONE_NUMBER, as the projections of initTheCursorLoader
     * and getMergedCursorNames do. Each phone number gives a call item, and a mobile number also
     * gives an SMS item placed before it. Email items follow, only for addresses that match the
     * pattern.
     */
    public static ArrayList<ActionItem> getActionItemsFromCursor(Cursor cur, Context context){
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        final int contactId = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts._ID));
        final String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        // HAS_PHONE_NUMBER is read as text and compared with "1"; any other value skips the phone
        // query.
        if (hasPhone.equals("1")) {
            Cursor pCur = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            while (pCur.moveToNext()) {
                final String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)) == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    list.add(new ActionItem(GelethliaList.ID_SMS, phone, context.getResources().getDrawable(R.drawable.sms)));
                }
                list.add(new ActionItem(GelethliaList.ID_PHONE, phone, context.getResources().getDrawable(R.drawable.phone)));
            }
            pCur.close();
        }
        Cursor eCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
                null, null);
        Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
        while (eCur.moveToNext()) {
            final String email = eCur.getString(eCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            if (emailPattern.matcher(email).matches()) {
                list.add(new ActionItem(GelethliaList.ID_EMAIL, email, context.getResources().getDrawable(R.drawable.email)));
            }
        }
        eCur.close();
        return list;
    }


  	/**
  	 * Reads the first line of the greeklish file that starts with "day/month" and returns the
  	 * comma-separated names between its first "(" and ")". The split parts keep any space that
  	 * follows a comma. With bUpperCase true, each name is followed by its lower- and upper-case
  	 * forms; with false only the written form is added. A matching line of ten characters or fewer
  	 * gives no names.
  	 */
  	public static ArrayList<String> getGreekLishNames(Calendar calendar,Context context, boolean bUpperCase)
    {
    	ArrayList<String> arrayList= new ArrayList<String>();
        String [] splitString;
        InputStream is= context.getResources().openRawResource(R.raw.eortes_greeklish);
        String strDate= calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1);
        BufferedReader reader;
        String str_tmp;
        try 
        {
        	reader = new BufferedReader(new InputStreamReader(is,"windows-1253"));
        	str_tmp = reader.readLine();
        	while (str_tmp != null && !str_tmp.startsWith(strDate))
        		str_tmp = reader.readLine();
        	if (str_tmp.length()>10)
        	{
        		str_tmp = str_tmp.substring(str_tmp.indexOf("(")+1, str_tmp.indexOf(")"));
        		splitString = str_tmp.split(",");
        		for (int i=0;i<splitString.length;i++)
        		{
        			arrayList.add(splitString[i]);
        			if (bUpperCase)
        			{
        				arrayList.add(splitString[i].toLowerCase());
        				arrayList.add(splitString[i].toUpperCase());
        			}
        		}
        	}
        	reader.close();
        	is.close();
        }
 		catch (UnsupportedEncodingException e){e.printStackTrace();}
		catch (IOException e) {e.printStackTrace();}
	    return arrayList;
    }
    /**
     * Turns a Latin-letter name into Greek letters. Three whole names map to fixed results;
     * otherwise the pairs ps, ks and th are replaced first. Trace for "thanos": th gives "θanos",
     * the single letters give "θανοσ", and the final σ becomes ς, giving "θανος". A final ι
     * becomes η, so "eleni" gives "ελενη". Letters with no rule, such as c, j, q or v, stay Latin.
     */
    public static String convertToGreek(String name)
    {
    	name = name.toLowerCase();
    	if (name.equals("giorgos") || name.equals("georgios"))
    		return "Γιωργος";
    	if (name.equals("eirhnh") || name.equals("eirini") || name.equals("irini") || name.equals("eirinh") || name.equals("irhnh"))
    		return "Ειρηνη";
    	if (name.equals("kostas") || name.equals("kwstas"))
    		return "Κωστας";
    	
    	// The pairs must stay ahead of the single-letter rules; after those ran, s, k, t and h
    	// would already be Greek and the pairs could no longer be found.
    	name = name.replace("ps", "ψ");
    	name = name.replace("ks", "ξ");
    	name = name.replace("th", "θ");
    	name = name.replace("a", "α");
    	name = name.replace("b", "β");
    	name = name.replace("g", "γ");
    	name = name.replace("d", "δ");
    	name = name.replace("e", "ε");
    	name = name.replace("z", "ζ");
    	name = name.replace("h", "η");
    	name = name.replace("&", "θ");
    	name = name.replace("i", "ι");
    	name = name.replace("k", "κ");
    	name = name.replace("l", "λ");
    	name = name.replace("m", "μ");
    	name = name.replace("n", "ν");
    	name = name.replace("o", "ο");
    	name = name.replace("p", "π");
    	name = name.replace("r", "ρ");
    	name = name.replace("s", "σ");
    	name = name.replace("t", "τ");
    	name = name.replace("u", "υ");
    	name = name.replace("y", "υ");
    	name = name.replace("f", "φ");
    	name = name.replace("x", "χ");
    	name = name.replace("w", "ω");
    	if (name.endsWith("σ"))
    		name=name.substring(0, name.length()-1)+"ς";
    	if (name.endsWith("ι"))
    		name=name.substring(0, name.length()-1)+"η";
    	
    	return name;
    }
    
    /**
     * Reads one of five UTF-8 HTML files, 0 for the kontakio file and 1 to 4 for the stasis files,
     * and returns it parsed by Html.fromHtml. Lines are joined without line breaks, so layout has
     * to come from tags in the file. Any other part number returns empty text.
     */
    public static Spanned getAkathistosPolytonicString (Context context, int nAkathistosPart)
	{
    	String str="";
		Spanned spanned=null;
		InputStream is = null;
		Resources res = context.getResources();
		if (nAkathistosPart == 0)
			is= res.openRawResource(R.raw.stasis_kontakio);
		else if (nAkathistosPart==1)
			is= res.openRawResource(R.raw.stasis_a);
		else if (nAkathistosPart==2)
			is= res.openRawResource(R.raw.stasis_b);
		else if (nAkathistosPart==3)
			is= res.openRawResource(R.raw.stasis_c);
		else if (nAkathistosPart==4)
			is= res.openRawResource(R.raw.stasis_d);
		else
			return Html.fromHtml("");
		try 
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
		    String strLine = reader.readLine();
		    while (strLine != null) 
		    {
		        str+=strLine;
		        strLine = reader.readLine();
		    }
		    reader.close();
		    is.close();
		    spanned = Html.fromHtml(str);
			
		}
		catch (Exception e) 
		{
			// On a read failure the text gathered so far plus the marker is parsed and returned
			// instead of the exception propagating.
			str +="Exception STR";
			spanned = Html.fromHtml(str);
		}
		return spanned;
	}
	/**
	 * Reads one of three stasis files, 0 to 2, together with its transliteration file, pairing
	 * line n of one with line n of the other. The main file sets the count; if the transliteration
	 * file runs out first, the remaining items get null for it. Other numbers give an empty list,
	 * and any exception returns the items read so far.
	 */
	public static ArrayList<EgkomiaStasisData> getEgkomiaStasis(Context context, int nStasis)
	{
		InputStream inputStream = null;
		InputStream inputTransliteration = null;
		Resources res = context.getResources();
		ArrayList<EgkomiaStasisData> arrayList = new ArrayList<EgkomiaStasisData>();
		if (nStasis == 0)
		{
			inputStream= res.openRawResource(R.raw.egkomia_a);
			inputTransliteration= res.openRawResource(R.raw.egkomia_a_trans);
		}
		else if (nStasis==1)
		{
			inputStream= res.openRawResource(R.raw.egkomia_b);
			inputTransliteration= res.openRawResource(R.raw.egkomia_b_trans);
		}
		else if (nStasis==2)
		{
			inputStream= res.openRawResource(R.raw.egkomia_c);
			inputTransliteration= res.openRawResource(R.raw.egkomia_c_trans);
		}
		else
			return arrayList;
		
		try 
		{
			String str_line = "";
			String str_tranliteration = "";
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
			BufferedReader trans_reader = new BufferedReader(new InputStreamReader(inputTransliteration,"UTF-8"));
		    str_line = reader.readLine();
		    str_tranliteration = trans_reader.readLine();
		    while (str_line != null) 
		    {
		    	EgkomiaStasisData oItem= new EgkomiaStasisData(str_line,str_tranliteration);
		    	arrayList.add(oItem);			    	
		        str_line = reader.readLine();
		        str_tranliteration = trans_reader.readLine();
		    }			
		    reader.close();
		    inputStream.close();
		    trans_reader.close();
		    inputTransliteration.close();
		}
		catch (Exception e) 
		{
		}
		return arrayList;		
	}
	public static boolean isAudioFileExists(Context context, String strFileName)  
	{
		// Looks only in the app's internal files directory, so strFileName must be a bare file
		// name such as one returned by getAudioWebPathForStasis.
		File file = new File(context.getFilesDir()+"/"+strFileName);
	    return file.exists();
	}
	/**
	 * Maps a stasis from 1 to 4 and a part from 0 to 5 to one of 24 file names, six per stasis;
	 * any other pair gives "". Stasis numbering here is one-based, matching parts 1 to 4 of
	 * getAkathistosPolytonicString, where 0 is the kontakio.
	 */
	public static String getAudioWebPathForStasis(int nCurrentStasis, int nCurrentPartOfStasis)
	{
	    String strPathWEB = "";	   		    
	    if (nCurrentStasis == 1)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "alpha.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "vita.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "gama.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "delta.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "epsilon.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "zita.mp3";	
	    }
	    else if (nCurrentStasis == 2)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "hta.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "thita.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "giota.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "kapa.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "lamda.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "mi.mp3";
	    }
	    else if (nCurrentStasis == 3)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "ni.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "ksi.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "omikron.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "pi.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "ro.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "sigma.mp3";
	    }
	    else if (nCurrentStasis == 4)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "taf.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "ypsilon.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "fi.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "xi.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "psi.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "omega.mp3";
	    }
		return strPathWEB;
	}
	/**
	 * Parts 0 to 2 follow the numbering of getEgkomiaStasis; any other value gives "".
	 */
	public static String getAudioWebPathForEgkomia(int nCurrentPartOfEgkomia)
	{
	    String strPathWEB = "";	   		    
		if (nCurrentPartOfEgkomia==0)
			strPathWEB = "egkomia_stasis_a.mp3";
		else if (nCurrentPartOfEgkomia == 1)
			strPathWEB = "egkomia_stasis_b.mp3";
		else if (nCurrentPartOfEgkomia == 2)
			strPathWEB = "egkomia_stasis_c.mp3";
		return strPathWEB;
	}
	/**
	 * Labels a day difference: 0, 1, 2, -1 and -2 get words, 3 to 7 and anything above 7 get "+
	 * n", and -3 or less gets "- n" with the sign flipped, so 10 gives "+ 10" and -5 gives "- 5".
	 */
	private static String getDaysDiference(int nWant, int nFrom)
	{
		int  nDiff = nWant-nFrom;	
		if (nDiff==0)
			return "ΣΗΜΕΡΑ";
		else if (nDiff==1)
			return "ΑΥΡΙΟ";
		else if (nDiff==2)
			return "ΜΕΘΑΥΡΙΟ";
		else if (nDiff==3)
			return "+ 3";
		else if (nDiff==4)
			return "+ 4";
		else if (nDiff==5)
			return "+ 5";
		else if (nDiff==6)
			return "+ 6";
		else if (nDiff==7)
			return "+ 7";
		else if (nDiff==-1)
			return "ΧΘΕΣ";
		else if (nDiff==-2)
			return "ΠΡΟΧΘΕΣ";
		else if (nDiff<=-3)
			return "- "+(nDiff*-1);
		else if (nDiff>7) 
			return "+ "+(nDiff);		
		else	
			return "";
	}
	/**
	 * Compares day-of-year numbers only, so both calendars are taken as the same year; across a
	 * new year the difference is large, for example 2 January against 30 December 2023, day 364,
	 * gives "- 362".
	 */
	public static String getGenethliaDaysDifference(Calendar userCalendar, Calendar todayCalendar)			
	{
		 return getDaysDiference(userCalendar.get(Calendar.DAY_OF_YEAR),todayCalendar.get(Calendar.DAY_OF_YEAR));
	}
	
	/**
	 * Parses the birthday as "MM/DD" at the start of the string, so "05/17/1990" gives month 5 and
	 * day 17, and places it in today's year before taking the day-of-year difference. Strings
	 * shorter than five characters return empty, and a birthday exactly 7 days ahead gets a week
	 * wording instead of a day count.
	 */
	public static String getFBHeaderDaysDifference(String fbUserBirthDay, Calendar todayCalendar)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>=5)
		{
			Calendar calendar = Calendar.getInstance();
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nDay = Integer.parseInt(fbUserBirthDay.substring(3,5));
			calendar.set(todayCalendar.get(Calendar.YEAR), nMonth-1, nDay);
			int  nDiff = calendar.get(Calendar.DAY_OF_YEAR)-todayCalendar.get(Calendar.DAY_OF_YEAR);	
			if (nDiff==0)
				strFullGreek="ΣΗΜΕΡΑ";
			else if (nDiff==1)
				strFullGreek="ΑΥΡΙΟ";
			else if (nDiff==2)
				strFullGreek="ΜΕΘΑΥΡΙΟ";
			else if (nDiff==3)
				strFullGreek="ΣΕ 3 ΜΕΡΕΣ";
			else if (nDiff==4)
				strFullGreek="ΣΕ 4 ΜΕΡΕΣ";
			else if (nDiff==5)
				strFullGreek="ΣΕ 5 ΜΕΡΕΣ";
			else if (nDiff==6)
				strFullGreek="ΣΕ 6 ΜΕΡΕΣ";
			else if (nDiff==7)
				strFullGreek="ΣΕ 1 ΕΒΔΟΜΑΔΑ";	
			else if (nDiff==-1)
				strFullGreek="ΧΘΕΣ";
			else if (nDiff==-2)
				strFullGreek="ΠΡΟΧΘΕΣ";
			else if (nDiff<=-3)
				strFullGreek="ΠΡΙΝ ΑΠΟ "+(nDiff*-1)+" ΜΕΡΕΣ";
			else if (nDiff>7) 
				strFullGreek="ΣΕ "+(nDiff)+"  ΜΕΡΕΣ";
		}
		return strFullGreek;
	}
	/**
	 * Gathers every name for calendar's date, from the greeklish file, movable entries in both
	 * files and the fixed line, and builds a query that selects strRequest plus fixed columns for
	 * friends whose first name equals any of them in lower case. Names A and B give a condition
	 * ending "AND ( lower(first_name)=lower('A')  OR lower(first_name)=lower('B') )". No names
	 * returns an empty string.
	 */
	public static String getFBStringQueryEortes(Calendar calendar, Context context, String strRequest)
	{
    	ArrayList<String> arrayList = new ArrayList<String>();
		String strDateID=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1);

    	arrayList.addAll(getGreekLishNames(calendar,context,false));
		ArrayList<GiortiData> arrayFixed = new ArrayList<GiortiData>();
		arrayFixed=calculateKinitesEortes(calendar, context,false);
		for (int i=0;i<arrayFixed.size();i++)
		{
			if (arrayFixed.get(i).isSameDate(calendar))
				arrayList.addAll(getTotalNames(arrayFixed.get(i).getBuffer()));
		}
		arrayFixed = new ArrayList<GiortiData>();
		arrayFixed=calculateKinitesEortes(calendar, context,true);
		for (int i=0;i<arrayFixed.size();i++)
		{
			if (arrayFixed.get(i).isSameDate(calendar))
				arrayList.addAll(getTotalNames(arrayFixed.get(i).getBuffer()));
		}		
		arrayList.addAll(getTotalNames(getDateLine(strDateID, context)));
        if (arrayList.size()<1)
        	return "";
        else
        {
        	StringBuffer query = new StringBuffer();
			// strRequest is appended directly after the fixed columns, so it must be a column list
			// that starts with a column name.
			query.append("SELECT name,first_name,uid, birthday,birthday_date,"+strRequest);
			query.append(" FROM user");
			query.append(" WHERE uid in");
			query.append(" (SELECT uid2");
			query.append(" FROM friend");
			query.append(" WHERE uid1 = me()");
			query.append(")");
			if (arrayList.size()>=1)
				query.append(" AND ( lower(first_name)=lower('"+arrayList.get(0)+"')  ");
			for (int j=1;j<arrayList.size();j++)
				query.append("OR lower(first_name)=lower('"+arrayList.get(j)+"') ");
			query.append(")");
			return query.toString();
        }
	}

	/**
	 * Takes the year from index 6, as in "05/17/1990", and subtracts it from the current year;
	 * month and day play no part, so "05/17/1990" gives "34" throughout 2024. Strings of six
	 * characters or fewer return empty.
	 */
	public static String getFBFriendAge(String fbUserBirthDay)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>6)
		{
			Calendar calendar = new GregorianCalendar();
			int nYear = Integer.parseInt(fbUserBirthDay.substring(6));
			strFullGreek =""+(calendar.get(Calendar.YEAR)-nYear);
		}
		return strFullGreek;
	}
	/**
	 * Uses the same "MM/DD" parsing as getFBHeaderDaysDifference, places the date in the current
	 * year and formats weekday, day, month name and year.
	 */
	public static String getFBFullDate(String fbUserBirthDay)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>=5)
		{
			
			Calendar calendar = Calendar.getInstance();
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nDay = Integer.parseInt(fbUserBirthDay.substring(3,5));
			calendar.set(calendar.get(Calendar.YEAR), nMonth-1, nDay);
			// nMonth-1 indexes the month-name table. DAY_OF_WEEK-1 gives 0..6, with Sunday at 0.
			strFullGreek = GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1]+", "+nDay+" "+GlobalConstants.sMonthsName_GEN[nMonth-1]+" "+calendar.get(Calendar.YEAR);
		}
		return strFullGreek;
	}
	/**
	 * Places the birthday in the current year and wraps the sign from getTheZodio in " (...)", so
	 * a date matching no range gives " ()".
	 */
	public static String getFBZodio(String fbUserBirthDay, Context context)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>=5)
		{
			
			Calendar calendar = Calendar.getInstance();
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nDay = Integer.parseInt(fbUserBirthDay.substring(3,5));
			calendar.set(calendar.get(Calendar.YEAR), nMonth-1, nDay);
			strFullGreek = " ("+getTheZodio(calendar,context)+")";
		}
		return strFullGreek;
	}	
	/**
	 * True only when an active network exists and reports itself connected; no active network
	 * gives false.
	 */
	public static boolean isOnline(Context context)  
	{
	    ConnectivityManager cm =	(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) 
	        return true;
	    return false;
	}
	/**
	 * Loads a banner only when Play Services report SUCCESS; otherwise the view is left as it is.
	 * A loaded ad makes the view visible with the given background color, falling back to black if
	 * setting it throws. A failed load hides the view only when it is not already visible, so an
	 * ad shown earlier stays up when a later load fails.
	 */
	public static void setAdds (Activity activity, final AdView adView, final int color)	
	{
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getBaseContext())==ConnectionResult.SUCCESS)
		{
			try
			{
				AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
				adView.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
						adView.setVisibility(View.VISIBLE);
						try
						{
							adView.setBackgroundColor(color);
						}
						catch (Exception e)
						{
							adView.setBackgroundColor(Color.BLACK);
						}
					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) 
					{
						super.onAdFailedToLoad(loadAdError);
						if (adView.getVisibility()!=View.VISIBLE)
						{
							adView.setVisibility(View.GONE);
						}
					}
				});
			}
			catch (OutOfMemoryError e){}
			catch (StackOverflowError e){}
			catch (Exception e){}
		}
	}
}
