/*
 * Drives the day summary, synaxarion and holidays screens under Robolectric. Each screen is found
 * from its intent action through the package manager, built through its lifecycle, and then given
 * an idle main looper so that posted work runs. Helpers read the ViewPager's current fragment,
 * flatten a list page into "label|text" strings, pick a date through the calendar menu item and
 * its DatePickerDialog, and read raw data lines to work out expected text. The summary test stores
 * a birthday and a custom name before starting its screen, so the screen already has them when it
 * loads.
 */
package com.mivivio.eortologio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The day summary, synaxarion and public-holiday screens, started by their action strings. */
@RunWith(RobolectricTestRunner.class)
public class DayScreensTest {

    /**
     * Read once from the device clock when the class loads, so the expected pager range of YEAR -
     * 1 to YEAR + 1 moves with the current year.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Starts the activity that the manifest gives the action string. */
    @SuppressWarnings("unchecked")
    static <T extends FragmentActivity> T start(String action) throws Exception {
        Intent intent = new Intent(action);
        // resolveActivity matches the action against the manifest's intent filters and returns
        // null when none match, which makes the next line throw.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The cast is unchecked, so a caller that expects the wrong activity type gets a
        // ClassCastException at its own assignment.
        Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, so menus and the
        // pager exist before the test touches them.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ViewPager pager(FragmentActivity a) {
        return a.findViewById(R.id.pager);
    }

    /** The page the pager shows. */
    static View page(FragmentActivity a) {
        ViewPager vp = pager(a);
        // This asks the adapter for the item at the current position and casts it to Fragment;
        // getView() stays null until that fragment's view has been created, which is why callers
        // idle first.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
        return f.getView();
    }

    /** "label|text" of each row of the shown page's list. */
    static List<String> rows(FragmentActivity a, int labelId, int textId) {
        ViewPager vp = pager(a);
        // The current page must be a ListFragment, or this cast throws.
        ListView lv = ((ListFragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem())).getListView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh row for every index, so rows are read
            // even when the list has not laid them out on screen.
            View row = lv.getAdapter().getView(i, null, lv);
            // A row whose label view reads "A" and whose text view reads "B" becomes "A|B", which
            // the tests match with startsWith or contains.
            rows.add(((TextView) row.findViewById(labelId)).getText() + "|"
                    + ((TextView) row.findViewById(textId)).getText());
        }
        return rows;
    }

    /** Picks a date with the calendar menu item and the date picker's OK button. */
    static DatePickerDialog pickDate(FragmentActivity a, int year, int month, int day) {
        // This invokes the activity's handler for the calendar item; the dialog it shows must be
        // the latest one, or the cast below throws.
        shadowOf(a).clickMenuItem(R.id.menu_open_calendar);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, as in Calendar, so Calendar.MARCH with 25 selects 25 March.
        dialog.getDatePicker().updateDate(year, month, day);
        // The positive button fires the date-set listener, and the idle afterwards lets the pager
        // move and redraw.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is returned so callers can read the picker's minimum and maximum dates.
        return dialog;
    }

    /** The line of a raw data file (windows-1253) that starts with the given "d/m:" key, or "". */
    static String rawLine(int rawId, String key) throws Exception {
        // The raw files are decoded as the Greek windows-1253 code page so that their lines
        // compare equal to the Greek strings in the assertions.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(rawId), "windows-1253"))) {
            // The first matching line wins; the trailing colon in the key keeps "1/1:" from
            // matching a line that starts "1/10:".
            for (String line = r.readLine(); line != null; line = r.readLine())
                if (line.startsWith(key))
                    return line;
        }
        // An empty result makes the caller's contains("(") check fail, so that date is skipped.
        return "";
    }

    @Test
    public void summaryPageOfAPickedDateListsEachKindWithItsLabel() throws Exception {
        // Whit Monday or Easter Sunday, whichever in the pager's years has a world day: a
        // movable feast and a holiday of the data fall on both
        String[][] movable = {{"50", "Τριαντάφυλλος (Τριανταφυλλιά)", "Αγίου Πνεύματος"},
                {"0", "Λάμπρος (Λαμπρινή)", "Κυριακή του Πάσχα"}};
        // date stays null until a candidate matches, and the outer loop's condition stops the scan
        // once one is found.
        Calendar date = null;
        String[] feast = null;
        String worldDay = "", nameDay = "";
        for (int y = YEAR - 1; y <= YEAR + 1 && date == null; y++)
            for (String[] m : movable) {
                Calendar c = GlobalMethods.calculatePasxa(y);
                // The offset is added to Easter Sunday, so 50 gives the Monday fifty days later
                // and 0 keeps Easter itself.
                c.add(Calendar.DATE, Integer.parseInt(m[0]));
                // The key uses a 1-based month, so 24 June gives "24/6:", the "d/m:" form of the
                // raw files.
                String key = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + ":";
                worldDay = rawLine(R.raw.international_days, key);
                nameDay = rawLine(R.raw.file, key);
                // Both lines need a "(" because the assertions below cut their text at "(" or "
                // (".
                if (worldDay.contains("(") && nameDay.contains("(")) {
                    date = c;
                    feast = m;
                    break;
                }
            }
        // month stays 0-based because both insertContact and the date picker take it that way.
        int day = date.get(Calendar.DAY_OF_MONTH), month = date.get(Calendar.MONTH);
        Context context = RuntimeEnvironment.getApplication();
        // The provider is registered before any contact is added, so both addContact and the
        // screen's lookups reach it.
        ContactsProviderStandIn.register();
        long contact = ContactsProviderStandIn.addContact(context, "Ελένη Παππά", null, null, null);
        DBAdapter db = new DBAdapter(context).open();
        // The birthday is stored on the chosen day and month with birth year 1990.
        db.insertContact(String.valueOf(contact), 1990, month, day, 1);
        // insertCustonName takes day before month, the reverse of insertContact's month and day
        // order.
        db.insertCustonName("Λαμπρινούλα", day, month);
        // The adapter is closed before the screen starts and reads the database itself.
        db.close();

        SinopsisListActivity a = start("com.mivivio.SinopsisListActivity");
        // The matched date's own year is picked, which lies inside the picker's range.
        pickDate(a, date.get(Calendar.YEAR), month, day);

        List<String> rows = rows(a, R.id.textView_row_sinopsisDateTitle, R.id.textView_row_sinopsisDate);
        String all = String.join("\n", rows);
        // For a raw line "d/m: Name (Variant)." the expected first row starts with the label, "|",
        // "Name" and " (", so the fixed name day must come first.
        assertTrue(all, rows.get(0).startsWith("ΟΝΟΜΑΣΤΙΚΗ ΕΟΡΤΗ|"
                + nameDay.substring(nameDay.indexOf(": ") + 2, nameDay.indexOf(" (")) + " ("));
        assertTrue(all, rows.contains("ΟΝΟΜΑΣΤΙΚΗ ΕΟΡΤΗ|" + feast[1]));
        // The world day text is cut just before "(" without trimming, so any space before the
        // bracket must also appear in the row.
        assertTrue(all, rows.contains("ΠΑΓΚΟΣΜΙΑ ΗΜΕΡΑ|" + worldDay.substring(worldDay.indexOf(": ") + 2, worldDay.indexOf("("))));
        assertTrue(all, rows.contains("ΑΡΓΙΑ - ΕΘΝΙΚΗ ΕΟΡΤΗ|" + feast[2]));
        assertTrue(all, rows.contains("ΓΕΝΕΘΛΙΑ|Ελένη Παππά"));
        assertTrue(all, rows.contains("ΕΟΡΤΕΣ ΧΡΗΣΤΗ|Λαμπρινούλα"));
    }

    @Test
    public void holidaysPageOfAYearListsItsEasterHolidaysInDateOrder() throws Exception {
        ArgiesListActivity a = start("com.mivivio.ArgiesListActivity");
        // The holidays screen opens on the page whose title is the current year.
        assertEquals(String.valueOf(YEAR), pager(a).getAdapter().getPageTitle(pager(a).getCurrentItem()));

        // 2024: Easter on 5 May, so Good Friday comes after Labour Day
        pager(a).setCurrentItem(24, false);
        // The idle lets the new page's fragment create its list before rows() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = rows(a, R.id.textView_row_ArgiesListTitle, R.id.textView_row_ArgiesList);
        String all = String.join("\n", rows);
        // indexOf returns -1 for a missing prefix; rows.get(-1) then throws for four of these
        // rows, while a missing Labour Day row is caught only by the ordering check.
        int clean = indexOf(rows, "Δευτέρα, 18 Μαρτίου|");
        int labour = indexOf(rows, "Τετάρτη, 1 Μαΐου|");
        int goodFriday = indexOf(rows, "Παρασκευή, 3 Μαΐου|");
        int easterMonday = indexOf(rows, "Δευτέρα, 6 Μαΐου|");
        int whitMonday = indexOf(rows, "Δευτέρα, 24 Ιουνίου|");
        assertTrue(all, rows.get(clean).contains("Καθαρά Δευτέρα"));
        assertTrue(all, rows.get(goodFriday).contains("Μεγάλη Παρασκευή"));
        assertTrue(all, rows.get(easterMonday).contains("Πάσχα"));
        assertTrue(all, rows.get(whitMonday).contains("Αγίου Πνεύματος"));
        assertTrue(all, 0 <= clean && clean < labour && labour < goodFriday
                && goodFriday < easterMonday && easterMonday < whitMonday);
        // The list runs from the first day of January to a December date, so the year's holidays
        // are sorted by date.
        assertTrue(all, rows.get(0).startsWith("Δευτέρα, 1 Ιανουαρίου|"));
        assertTrue(all, rows.get(rows.size() - 1).contains(" Δεκεμβρίου|"));
    }

    /**
     * This is a linear search for the first row starting with the prefix, returning -1 when there
     * is none.
     */
    static int indexOf(List<String> rows, String prefix) {
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).startsWith(prefix))
                return i;
        return -1;
    }

    @Test
    public void synaxarionPageOfAPickedDateShowsThatDaysSaints() throws Exception {
        SinaxariListActivity a = start("com.mivivio.SinaxariListActivity");
        // 25 March of the current year lies inside the picker's range.
        pickDate(a, YEAR, Calendar.MARCH, 25);

        TextView date = a.findViewById(R.id.textViewDateSinopsis);
        // The comma before the day matches the weekday prefix that the header puts in front of the
        // date.
        assertTrue(date.getText().toString(), date.getText().toString().contains(",25 Μαρτίου " + YEAR));
        View page = page(a);
        TextView title = page.findViewById(R.id.SinaxariDayTitle);
        TextView info = page.findViewById(R.id.SinaxariInfo);
        assertTrue(title.getText().toString(), title.getText().toString().contains("Ευαγγελισμός"));
        // The info text must be shown by the app's SimpleTextView, not by a plain TextView.
        assertTrue(info instanceof SimpleTextView);
        // More than 20 characters only shows that some text for the day was loaded.
        assertTrue(info.getText().length() > 20);
    }

    @Test
    public void datePickerCannotLeaveThePagersRange() throws Exception {
        SinopsisListActivity a = start("com.mivivio.SinopsisListActivity");
        ViewPager vp = pager(a);

        // This picks the last day the pager covers; the picker's limits are read from the dialog
        // afterwards.
        DatePickerDialog dialog = pickDate(a, YEAR + 1, Calendar.DECEMBER, 31);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dialog.getDatePicker().getMinDate());
        // Calendar months are 0-based, so "/0/1" is 1 January of the year before the current one.
        assertEquals(YEAR - 1 + "/0/1", c.get(Calendar.YEAR) + "/" + c.get(Calendar.MONTH) + "/" + c.get(Calendar.DAY_OF_MONTH));
        c.setTimeInMillis(dialog.getDatePicker().getMaxDate());
        // "/11/31" is 31 December of the year after the current one.
        assertEquals(YEAR + 1 + "/11/31", c.get(Calendar.YEAR) + "/" + c.get(Calendar.MONTH) + "/" + c.get(Calendar.DAY_OF_MONTH));
        // the picker's last and first days are the pager's last and first pages
        assertEquals(vp.getAdapter().getCount() - 1, vp.getCurrentItem());
        // Page titles use a 1-based month after a comma, for example ",31/12/" followed by the
        // year.
        assertTrue(vp.getAdapter().getPageTitle(vp.getCurrentItem()).toString().endsWith(",31/12/" + (YEAR + 1)));

        pickDate(a, YEAR - 1, Calendar.JANUARY, 1);
        // Picking the first day of the range moves the pager back to page 0.
        assertEquals(0, vp.getCurrentItem());
        assertTrue(vp.getAdapter().getPageTitle(0).toString().endsWith(",1/1/" + (YEAR - 1)));
    }

    @Test
    public void infoMenuItemOpensTheScreensText() throws Exception {
        String[] actions = {"com.mivivio.SinopsisListActivity", "com.mivivio.SinaxariListActivity",
                "com.mivivio.ArgiesListActivity"};
        int[] texts = {R.string.dialogInfoSinopsisDetails, R.string.dialogInfoSinaxariDetails,
                R.string.dialogInfoArgiesDetails};
        // Each screen is started fresh, so one screen's dialog cannot satisfy another screen's
        // lookup.
        for (int i = 0; i < actions.length; i++) {
            FragmentActivity a = start(actions[i]);
            shadowOf(a).clickMenuItem(R.id.menu_info);
            // The idle commits the dialog fragment's transaction, so the tag lookup below finds
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog fragment is looked up by the tag "DIALOG_TAG"; if it is absent, this line
            // throws NullPointerException.
            Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG")).getDialog();
            assertEquals(a.getString(texts[i]), ((TextView) d.findViewById(R.id.textViewInfo)).getText().toString());
        }
    }
}
