package com.mivivio.eortologio.GLOBAL;
import android.content.Context;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsXLarge;
import java.util.ArrayList;

/**
 * Builds the fixed content of the main menu grid shown on extra-large screens.
 */
public class GlobalMethods {


    //-----------------------------------------------------------------
    //----------BUTTONS IMAGES-----------------------------------------
    //-----------------------------------------------------------------

public static ArrayList<MainActivityDataItemsXLarge> getMainXLargeItems(Context context , boolean hasPurchaseRemoveAds) {
        // This list always ends up with five rows of four slots. Only the contents of the last row
        // depend on the purchase flag.
        ArrayList<MainActivityDataItemsXLarge> mainXlargeItems 			   = new ArrayList<>();

                // Each row takes four slots, passed as four titles, four drawables, four
                // class-name strings and four descriptions. The nth item of each group belongs to
                // the same slot, so reordering one group without the others mismatches a title
                // with another screen's icon, target or description.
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

                // This row and the ones after it follow the same slot order as the first row.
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

            // Two targets in this row carry the longer eortologio package prefix while the other
            // two do not. Each string is kept exactly as written.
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

            // The drawables here are not in file-name order (16 comes before 14, then saints).
            // They pair by position with the titles above, so the order must stay as it is.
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
                    // Only the first two slots are filled here. The ad-removal slot has an empty
                    // string where the other slots have a class-name string, so it names no
                    // screen. The third slot has an icon but empty text.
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
                // After purchase the eulogies entry keeps the second slot, as in the unpurchased
                // row, so its position in the grid does not shift. The other slots use -1 for the
                // image and "" for text.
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

        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        return mainXlargeItems;
    }

}
