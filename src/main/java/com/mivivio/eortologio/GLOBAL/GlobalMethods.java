package com.mivivio.eortologio.GLOBAL;
import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;
import com.mivivio.eortologio.crouton.Crouton;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.JesusImageNew;
import java.util.ArrayList;

// Static helper methods for displaying a crouton message, checking screen orientation,
// and building a list of Jesus image entries.
public class GlobalMethods {

    /**
     * Builds a fresh list on every call, so a caller can reorder or trim its copy without
     * affecting other callers. Entries keep insertion order, and the trailing numbers record each
     * position. Inserting or removing an entry mid-list shifts every later index, so those numbers
     * must be renumbered.
     */
    public static ArrayList<JesusImageNew> getListOfJesusImages(){
        // Entries are grouped by title. Each group sits in one contiguous run.
        ArrayList<JesusImageNew> jesusImages = new ArrayList<>();

        //Enthronos
        jesusImages.add(new JesusImageNew("Ένθρονος"," (Τελευταίο τέταρτο 13ου αι. μ.Χ.) - Mονή Aγίου Παύλου, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Enthronos02.jpg")); //0

        // Every entry passes "Note" and -1 as its third and fourth arguments.
        jesusImages.add(new JesusImageNew("Ένθρονος"," (1737 μ.Χ.) - Σκήτη Aγίας Άννης, Άγιον Όρος","Note",-1,"http://images.example/jesus_images/Enthronos01.jpg")); //1

        // Entries with no date or place pass a single space as their description, not an empty
        // string.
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
        // The tonos after "β" is written as a Unicode escape. It stays in the string as a single
        // character.
        jesusImages.add(new JesusImageNew("Παντοκράτωρ","(β\u0384 μισό 16ου αιώνα μ.Χ. - (πιθ. Μιχαήλ Δαμασκηνού - Messina)) - Αθήνα, Βυζαντινό και Χριστιανικό Μουσείο","Note",-1,"http://images.example/jesus_images/Pantokrator12.jpg")); //16
        // This entry and the next share a title and description and differ only by image URL.
        // Duplicate text is allowed.
        jesusImages.add(new JesusImageNew("Παντοκράτωρ"," Μονή Παμμακάριστου, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Chiesa_Pammacaristos.jpg")); //17
        jesusImages.add(new JesusImageNew("Παντοκράτωρ"," Μονή Παμμακάριστου, Κωνσταντινούπολη","Note",-1,"http://images.example/jesus_images/Pammakaristos_Church_christ.jpg")); //18
        // These five entries carry identical text and differ only in the image URL.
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

        return jesusImages;
    }

    /**
     * Shows the message at once with the given style. The parameter type is the same Style class
     * imported above.
     */
    public static void showTheCrouton(Activity activity,String text,com.mivivio.eortologio.crouton.Style style){
        Crouton.makeText(activity, text, style).show();
    }

    /**
     * The activity must already have a window and resources when this is called.
     */
    public static boolean checkForLandScapeScreen(FragmentActivity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so this is true only in landscape.
        // Portrait and undefined orientations both return false.
        return activity.getResources().getConfiguration().orientation == 2;
    }
}
