package com.mivivio.eortologio.GLOBAL;

import com.mivivio.eortologio.R;

/**
 * Fixed names of days and months, and the entries of the "more apps" list.
 */
public class GlobalConstants {

    // Sunday first, as Calendar.DAY_OF_WEEK - 1
    public static final String[] sDaysName = {"Κυριακή", "Δευτέρα", "Τρίτη", "Τετάρτη", "Πέμπτη", "Παρασκευή", "Σάββατο"};

    // genitive, for dates: "1 Ιανουαρίου"
    public static final String[] sMonthsName_GEN = {"Ιανουαρίου", "Φεβρουαρίου", "Μαρτίου", "Απριλίου", "Μαΐου", "Ιουνίου",
            "Ιουλίου", "Αυγούστου", "Σεπτεμβρίου", "Οκτωβρίου", "Νοεμβρίου", "Δεκεμβρίου"};

    // nominative, for titles
    public static final String[] sMonthsName_ON = {"Ιανουάριος", "Φεβρουάριος", "Μάρτιος", "Απρίλιος", "Μάιος", "Ιούνιος",
            "Ιούλιος", "Αύγουστος", "Σεπτέμβριος", "Οκτώβριος", "Νοέμβριος", "Δεκέμβριος"};

    // parallel arrays of MoreAppsList
    public static final String[] sAppsTitles = {"Εορτολόγιο", "Ορθόδοξο Ημερολόγιο"};
    public static final String[] sAppsDescription = {"Οι γιορτές της ημέρας, οι επαφές που γιορτάζουν και τα γενέθλια.",
            "Οι άγιοι, οι νηστείες και οι αργίες της χρονιάς."};
    public static final String[] sAppsLinks = {"market://details?id=com.mivivio.eortologio", "http://apps.example/orthodox_calendar"};
    public static final int[] iAppsLogos = {R.drawable.main_list_1, R.drawable.main_list_2};
}
