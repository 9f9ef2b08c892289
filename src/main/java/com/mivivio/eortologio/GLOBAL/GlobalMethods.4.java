package com.mivivio.eortologio.GLOBAL;
import android.content.Context;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsLarge;
import java.util.ArrayList;

public class GlobalMethods {

    /**
     * Builds the rows of the main screen's large list, each row holding three tiles (title,
     * subtitle and body), and returns them in display order. The list always has six rows: the
     * last row is built whether or not ads are removed, and only its middle tile changes.
     */
    public static ArrayList<MainActivityDataItemsLarge> getMainLargeItems(Context context, boolean adsRemoved)
    {
        ArrayList<MainActivityDataItemsLarge> resultList = new ArrayList<>();

        // A Context is needed only to resolve string resources. Resource IDs are read directly
        // from R.
        String title = context.getString(R.string.ButtonGiortesText);
        String subtitle = context.getString(R.string.ButtonGenethliaText);
        String bodyTitle = context.getString(R.string.ButtonMenuPrays);
        int firstImageResource = R.drawable.main_list_1;
        int secondImageResource = R.drawable.main_list_2;
        int bodyImageResource = R.drawable.main_list_3;
        // Activity targets are kept as plain class-name strings, so renaming or moving an activity
        // is not caught at compile time. The package prefix also varies between entries, with or
        // without ".eortologio", so each string must match its class exactly.
        String firstActivityString = "com.mivivio.ContactsListActivity_Relative_ListView_CheckBox";
        String secondActivityString = "com.mivivio.GelethliaList";
        String bodyActivityString = "com.mivivio.ProseyxesListActivity";
        // The details texts are hard-coded Greek, while the titles come from string resources.
        // Only the titles follow the device locale.
        String bodyDetailsString = "Μάθετε ποια άτομα από τις επαφές σας έχουν την ονομαστική τους εορτή σήμερα";
        String firstDetailsString = "Διαχειριστείτε τα γενέθλια των επαφών σας (Προσθήκη, Επεξεργασία, Μεταφορά από Συσκευή, Διαγραφή)";
        String secondDetailsString = "Διαβάστε τις πλέον γνωστές και μη προσευχές της Χριστιανοσύνης";

        // The argument order must match the constructor: the three titles, then the three images,
        // then the three activity names, then the three details texts. Every field is a String or
        // an int, so swapping two of the same type still compiles.
        MainActivityDataItemsLarge aMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                bodyDetailsString, firstDetailsString, secondDetailsString);

        // The order of add() calls is the order the rows appear in. The ad-dependent row is always
        // added last.
        resultList.add(aMainListItem);

        // The same twelve locals are reused for every row, so each row must assign all of them
        // before the constructor call. A field left unassigned would silently carry over the
        // previous row's value.
        title = context.getString(R.string.ButtonSinopsisText);
        subtitle = context.getString(R.string.ButtonWorldDaysText);
        bodyTitle = context.getString(R.string.ButtonSinaxariText);
        firstImageResource = R.drawable.main_list_4;
        secondImageResource = R.drawable.main_list_5;
        bodyImageResource = R.drawable.main_list_6;
        firstActivityString = "com.mivivio.SinopsisListActivity";
        secondActivityString = "com.mivivio.WorldDaysList";
        bodyActivityString = "com.mivivio.SinaxariListActivity";
        bodyDetailsString = "Προβολή συγκεντρωτικών στοιχείων ημέρας : \n" +
                " - Ονομαστικές Εορτές \n" +
                " - Αργίες \n" +
                " - Γενεθλια \n" +
                " - Παγκόσμιες Ημέρες";
        firstDetailsString = "Δείτε τις επίσημες παγκόσμιες μέρες που εορτάζονται στον κόσμο μαζί με αναλυτικές πληροφορίες για κάθε εορτή";
        secondDetailsString = "Εμφάνιση εκκλησιαστικού συναξαριστή της ημέρας, μαζί με αναλυτικές πληροφορίες για τους εκάστοτε αγίους";
        MainActivityDataItemsLarge bMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                bodyDetailsString, firstDetailsString, secondDetailsString);

        resultList.add(bMainListItem);

        title = context.getString(R.string.ButtonArgiesText);
        subtitle = context.getString(R.string.ButtonMenuSearchEorti);
        bodyTitle = context.getString(R.string.ButtonMenuEortesEpafes);
        firstImageResource = R.drawable.main_list_7;
        secondImageResource = R.drawable.main_list_8;
        bodyImageResource = R.drawable.main_list_9;
        firstActivityString = "com.mivivio.ArgiesListActivity";
        secondActivityString = "com.mivivio.SearchGiortiList";
        bodyActivityString = "com.mivivio.ShowAllEvents";
        bodyDetailsString = "Στην καρτέλλα αυτή μπορείτε να δείτε τις επίσημες Εθνικές Εορτές και Αργίες που γιορτάζονται στην Ελλάδα";
        firstDetailsString = "Πληκτρολογήστε ένα όνομα και δείτε ποια ή ποιες είναι οι ημερομηνίες που εορτάζει";
        secondDetailsString = "Πληροφορηθείτε ποια άτομα που είναι στις επαφές σας, εορτάζουν σε οποιαδήποτε ημέρα του χρόνου";
        MainActivityDataItemsLarge cMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                bodyDetailsString, firstDetailsString, secondDetailsString);

        resultList.add(cMainListItem);


        title = context.getString(R.string.ButtonPoliouxoi);
        subtitle = context.getString(R.string.ButtonXorisEortiText);
        bodyTitle = context.getString(R.string.menu_customNames);
        firstImageResource = R.drawable.main_list_10;
        secondImageResource = R.drawable.main_list_11;
        bodyImageResource = R.drawable.main_list_12;
        firstActivityString = "com.mivivio.eortologio.PoliouxoiDaysList";
        secondActivityString = "com.mivivio.XorisEortiListActivity";
        bodyActivityString = "com.mivivio.eortologio.CustomNamesListActivity";
        bodyDetailsString = "Δείτε τους πολιούχους Αγίους που εορτάζονται και την πόλη που τους τιμά";
        firstDetailsString = "Προβάλλονται με αλφαβητική σειρά όλα τα ονόματα για τα οποία δεν υπάρχει επίσημη - καθιερωμένη εορτή";
        secondDetailsString = "Διαχειριστείτε τις εορτές που θέλετε να προσθέσετε, επιπλέον των καθορισμένων που υπάρχουν αποθηκευμένες στην εφαρμογή";
        MainActivityDataItemsLarge dMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                bodyDetailsString, firstDetailsString, secondDetailsString);

        resultList.add(dMainListItem);


        title = context.getString(R.string.ButtonShowPanagiaNames);
        subtitle = context.getString(R.string.ButtonShowXairetismoi);
        bodyTitle = context.getString(R.string.ButtonShowSaintPics);
        firstImageResource = R.drawable.main_list_14;
        secondImageResource = R.drawable.main_list_16;
        bodyImageResource = R.drawable.saints;
        firstActivityString = "com.mivivio.eortologio.PanagiaNamesListActivity";
        secondActivityString = "com.mivivio.eortologio.XairetismoiListActivity";
        bodyActivityString = "com.mivivio.eortologio.SaintImagesListActivity";
        bodyDetailsString = "Δείτε όλα τα γνωστά Θεοτοκονύμια (Ονόματα Παναγίας) που υπάρχουν σε όλη την Ελλάδα";
        firstDetailsString = "Δείτε και ακούστε τον Ακάθιστο Ύμνο (Χαιρετισμοί), χωρισμένο σε 4 στάσεις";
        secondDetailsString = "Δείτε τις φωτογραφίες όλων των γνωστών αγίων";
        MainActivityDataItemsLarge eMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                bodyDetailsString, firstDetailsString, secondDetailsString);

        resultList.add(eMainListItem);


        // The remove-ads entry is only offered while ads are still shown
        if (!adsRemoved) {
            title = context.getString(R.string.ButtonJesusImages);
            subtitle = context.getString(R.string.ButtonAddsRemove);
            bodyTitle = context.getString(R.string.ButtonEgkomiaImages);
            firstImageResource = R.drawable.main_list_13;
            secondImageResource = R.drawable.remove_adds_icon;
            bodyImageResource = R.drawable.egkomia_list_image;
            firstActivityString = "com.mivivio.eortologio.JesusImagesListActivity";
            // The remove-ads tile names no activity, unlike every other tile in the list.
            secondActivityString = "";
            bodyActivityString = "com.mivivio.eortologio.EgkomiaListActivity";
            bodyDetailsString = "Δείτε τις γνωστές αγιογραφίες του Χριστού που υπάρχουν στην Ελλάδα";
            firstDetailsString = "Αφαιρέστε για πάντα τις διαφημίσεις που εμφανίζονται σε όλες τις καρτέλες της εφαρμογής μας";
            secondDetailsString = "Δείτε και ακούστε τα εγκώμια";
            MainActivityDataItemsLarge gMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                    firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                    bodyDetailsString, firstDetailsString, secondDetailsString);
            resultList.add(gMainListItem);
        } else {
            title = context.getString(R.string.ButtonJesusImages);
            subtitle = "";
            bodyTitle = context.getString(R.string.ButtonEgkomiaImages);
            firstImageResource = R.drawable.main_list_13;
            // With ads removed, the middle tile gets no content: an empty subtitle, no activity
            // name, no details text, and -1 in place of an image. Android never generates -1 as a
            // resource ID, so it cannot be taken for a real drawable.
            secondImageResource = -1;
            bodyImageResource = R.drawable.egkomia_list_image;
            firstActivityString = "com.mivivio.eortologio.JesusImagesListActivity";
            secondActivityString = "";
            bodyActivityString = "com.mivivio.eortologio.EgkomiaListActivity";
            bodyDetailsString = "Δείτε τις γνωστές αγιογραφίες του Χριστού που υπάρχουν στην Ελλάδα";
            firstDetailsString = "";
            secondDetailsString = "Δείτε και ακούστε τα εγκώμια";
            MainActivityDataItemsLarge gMainListItem = new MainActivityDataItemsLarge(title, subtitle, bodyTitle,
                    firstImageResource, secondImageResource, bodyImageResource, firstActivityString, secondActivityString, bodyActivityString,
                    bodyDetailsString, firstDetailsString, secondDetailsString);

            resultList.add(gMainListItem);

        }
        // The returned list is new on every call, so callers may change it without affecting later
        // calls.
        return resultList;
    }
}
