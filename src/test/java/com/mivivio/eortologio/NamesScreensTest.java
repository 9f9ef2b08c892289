/*
 * Robolectric tests for three screens opened by their action strings: the user's own names, the
 * name search, and the names without a feast day. Own names are added through the menu dialog,
 * edited and deleted through the QuickAction popup, and deleted all at once after a confirmation.
 * The search is checked with Greek and Latin letters, and across rotations that keep the typed
 * text and the open dialog. The names without a feast day are paged by letter group, with an order
 * toggle that must also work on pages restored after a rotation. The helpers read rows as texts
 * joined with "|", find views by their exact text and drive dialogs and popups; months are
 * zero-based, as in Calendar.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.DayScreensTest.YEAR;
import static com.mivivio.eortologio.DayScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Own name days, the name search and the names without a feast day, started by their action strings. */
@RunWith(RobolectricTestRunner.class)
public class NamesScreensTest {

    /**
     * Drains the main looper so posted UI work, such as croutons and list refreshes, finishes
     * before asserting.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the newest crouton shown over the screen. */
    static String crouton(FragmentActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // A crouton is expected as the content view's last child; if that child is not a TextView,
        // the empty result makes the caller's assertEquals fail visibly.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    /** The texts of a list's rows (the TextViews of each row, joined with "|"). */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter gives an empty list rather than a failure.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            rows.add(texts(adapter.getView(i, null, list)));
        return rows;
    }

    static String texts(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText().toString();
        List<String> parts = new ArrayList<>();
        // A view that is neither a TextView nor a group gives an empty part; children are joined
        // in order, so a name row with a date reads "name|date".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            parts.add(texts(((ViewGroup) v).getChildAt(i)));
        return String.join("|", parts);
    }

    /**
     * Depth-first, returning the first view whose whole text matches exactly; null when none
     * matches, so a caller's performClick would then throw.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Fills the open add/edit dialog and presses its add/change button. */
    static void submit(String name, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextCustomName)).setText(name);
        ((DatePicker) dialog.findViewById(R.id.datePickerCustomNames)).updateDate(YEAR, month, day);
        // The button reads the fields set just above.
        dialog.findViewById(R.id.btnAddCustomName).performClick();
        idle();
    }

    static void add(FragmentActivity a, String name, int month, int day) {
        shadowOf(a).clickMenuItem(R.id.menu_add_custom_names);
        submit(name, month, day);
    }

    /** Taps a row and then the QuickAction item with the given text. */
    static void quickAction(FragmentActivity a, ListView list, int row, String action) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The QuickAction menu is the application's latest PopupWindow; its item is found by label
        // and clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(popup.getContentView(), action).performClick();
        idle();
    }

    @Test
    public void addingAnOwnNameRefusesEmptyInvalidAndExistingNames() throws Exception {
        CustomNamesListActivity a = start("com.mivivio.eortologio.CustomNamesListActivity");
        ListView list = a.findViewById(R.id.listCustomNames);

        // The refusals after this one reuse the same open dialog, without reopening it from the
        // menu.
        add(a, "", 2, 25);
        assertEquals(a.getString(R.string.customNameAddNoNameInserted), crouton(a));
        submit("Αβ", 2, 25);
        assertEquals(a.getString(R.string.customNameAddNoValidNameInserted), crouton(a));
        submit("Ευάγγελος", 2, 25);  // a built-in name of 25 March
        assertEquals(a.getString(R.string.customNameAlreadyExists), crouton(a));
        // No refused name reached the list.
        assertEquals(0, list.getAdapter().getCount());

        add(a, "Λαμπρινούλα", 3, 12);
        assertEquals(a.getString(R.string.customNameSuccessfullyAdded), crouton(a));
        assertEquals(Arrays.asList("Λαμπρινούλα|12 Απριλίου"), rows(list));
        // Adding the same own name a second time is refused, and the count stays at 1.
        add(a, "Λαμπρινούλα", 3, 12);
        assertEquals(a.getString(R.string.customNameAlreadyExists), crouton(a));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void ownNamesAreEditedDeletedAndAllDeletedAfterConfirmation() throws Exception {
        CustomNamesListActivity a = start("com.mivivio.eortologio.CustomNamesListActivity");
        ListView list = a.findViewById(R.id.listCustomNames);
        add(a, "Λαμπρινούλα", 3, 12);
        add(a, "Ζαχαρούλα", 5, 1);

        // Rows follow name order, not insertion order: the second name added sorts first, so row 1
        // holds the first name.
        quickAction(a, list, 1, a.getString(R.string.actionItemEditText));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Λαμπρινούλα", ((EditText) edit.findViewById(R.id.editTextCustomName)).getText().toString());
        // The edit dialog comes back filled with the row's name and its zero-based month.
        assertEquals(3, ((DatePicker) edit.findViewById(R.id.datePickerCustomNames)).getMonth());
        submit("Λαμπρούλα", 3, 13);
        assertEquals(a.getString(R.string.customNameSuccessfullyEdited), crouton(a));
        assertEquals(Arrays.asList("Ζαχαρούλα|1 Ιουνίου", "Λαμπρούλα|13 Απριλίου"), rows(list));

        quickAction(a, list, 0, a.getString(R.string.actionItemDeleteText));
        assertEquals(a.getString(R.string.customNameSuccessfullyDelete), crouton(a));
        assertEquals(Arrays.asList("Λαμπρούλα|13 Απριλίου"), rows(list));

        // Delete-all asks first: the list still has its row until the confirmation's yes button is
        // pressed.
        shadowOf(a).clickMenuItem(R.id.menu_delete_all_custom_names);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(1, rows(list).size());
        withText(confirm.getWindow().getDecorView(), "ΝΑΙ").performClick();
        idle();
        assertTrue(rows(list).isEmpty());
        // The confirmation stays open after deleting and shows the success text.
        assertTrue(confirm.isShowing());
        assertTrue(withText(confirm.getWindow().getDecorView(), "ΕΠΙΤΥΧΗΜΕΝΗ ΔΙΑΓΡΑΦΗ!") != null);
    }

    /** Types a query and presses the search button; returns the result rows. */
    static List<String> search(SearchGiortiList a, String query) {
        ((EditText) a.findViewById(R.id.editSearchText)).setText(query);
        // The search button is found by its label text.
        withText(a.getWindow().getDecorView(), a.getString(R.string.btnSearch)).performClick();
        idle();
        return rows((ListView) a.findViewById(R.id.listSearchEorti));
    }

    @Test
    public void searchFindsFixedAndMovableFeastsInGreekAndLatinLetters() throws Exception {
        SearchGiortiList a = start("com.mivivio.SearchGiortiList");
        // The screen opens with a crouton asking for Greek letters.
        assertEquals(a.getString(R.string.systemPleaseUseGreekChars), crouton(a));

        // Two letters give no rows, while the three-letter query below finds matches.
        assertTrue(search(a, "Θω").isEmpty());

        List<String> greek = search(a, "Θωμ");
        assertTrue(greek.toString(), greek.contains(FIXED_ROW));
        assertTrue(greek.toString(), greek.contains(MOVABLE_ROW));
        // The Latin query is converted to Greek letters, so it must give the same rows in the same
        // order.
        List<String> latin = search(a, "thwm");
        assertEquals(greek, latin);
    }

    @Test
    public void aRotationBeforeAnyResultKeepsTheTypedTextAndTheOpenDialog() throws Exception {
        ActivityController<SearchGiortiList> screen = Robolectric.buildActivity(SearchGiortiList.class,
                new Intent("com.mivivio.SearchGiortiList")).setup();
        // a name typed but not searched yet, with the info dialog open
        ((EditText) screen.get().findViewById(R.id.editSearchText)).setText("Θωμ");
        shadowOf(screen.get()).clickMenuItem(R.id.menu_info);
        idle();
        // recreate returns the new instance, which must keep the typed text and the info
        // DialogFragment under "DIALOG_TAG".
        SearchGiortiList a = screen.recreate().get();
        assertEquals("Θωμ", ((EditText) a.findViewById(R.id.editSearchText)).getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG") != null);

        // a text too short to search
        ((EditText) a.findViewById(R.id.editSearchText)).setText("Θω");
        // A query too short to search is kept across a rotation as well.
        a = screen.recreate().get();
        assertEquals("Θω", ((EditText) a.findViewById(R.id.editSearchText)).getText().toString());
    }

    /**
     * A result row reads "day month:names" followed by two spaces, and is matched exactly.
     */
    static final String FIXED_ROW = "6 Οκτωβρίου:Θωμάς (Θωμαΐς)  ";
    /**
     * The movable row falls 7 days after Easter, so its date changes with YEAR.
     */
    static final String MOVABLE_ROW = afterEaster(7) + ":Θωμάς (Θωμαΐς)  ";

    /** "day month" of the given day after this year's Easter. */
    static String afterEaster(int days) {
        // calculatePasxa gives that year's Easter as a Calendar; add carries into the next month,
        // so Easter on the 28th of a 30-day month plus 7 gives the 5th of the next month.
        Calendar c = GlobalMethods.calculatePasxa(YEAR);
        c.add(Calendar.DATE, days);
        // sMonthsName_GEN is indexed by Calendar's zero-based month.
        return c.get(Calendar.DAY_OF_MONTH) + " "
                + GlobalConstants.sMonthsName_GEN[c.get(Calendar.MONTH)];
    }

    static List<String> page(FragmentActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.pager);
        // false turns off the scroll animation, so the page switch happens at once.
        vp.setCurrentItem(position, false);
        idle();
        // Reads the list from the fragment the adapter gives for this position after the switch.
        return rows(((ListFragment) vp.getAdapter().instantiateItem(vp, position)).getListView());
    }

    @Test
    public void namesWithoutAFeastArePagedByLetterGroupAndOrderToggles() throws Exception {
        ActivityController<XorisEortiListActivity> screen = Robolectric.buildActivity(XorisEortiListActivity.class,
                new Intent("com.mivivio.XorisEortiListActivity")).setup();
        XorisEortiListActivity a = screen.get();
        idle();
        ViewPager vp = a.findViewById(R.id.pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < vp.getAdapter().getCount(); i++)
            titles.add(vp.getAdapter().getPageTitle(i).toString());
        // An all-names page first, then six groups of four letters each.
        assertEquals(Arrays.asList("ΟΛΑ", "ΑΒΓΔ", "ΕΖΗΘ", "ΙΚΛΜ", "ΝΞΟΠ", "ΡΣΤΥ", "ΦΧΨΩ"), titles);

        // Page 0 starts out in ascending String.compareTo order.
        List<String> all = page(a, 0);
        List<String> sorted = new ArrayList<>(all);
        Collections.sort(sorted);
        assertEquals(sorted, all);
        assertTrue(all.contains("Αγαμέμνων"));
        List<String> group = page(a, 1);
        assertFalse(group.isEmpty());
        // Every name on page 1 starts with one of that group's four letters.
        for (String name : group)
            assertTrue(name, "ΑΒΓΔ".indexOf(name.charAt(0)) >= 0);
        // The group is a strict subset of the all-names page.
        assertTrue(all.containsAll(group) && all.size() > group.size());

        shadowOf(a).clickMenuItem(R.id.menu_order);
        List<String> reversed = new ArrayList<>(sorted);
        Collections.reverse(reversed);
        assertEquals(reversed, page(a, 0));
        List<String> lastGroup = page(a, 6);
        assertTrue(lastGroup.size() > 1);
        // After the toggle, group pages are descending too: the first row compares greater than
        // the second.
        assertTrue(lastGroup.get(0).compareTo(lastGroup.get(1)) > 0);

        shadowOf(a).clickMenuItem(R.id.menu_order);
        assertEquals(sorted, page(a, 0));

        // the pages restored after a rotation change order too
        a = screen.recreate().get();
        shadowOf(a).clickMenuItem(R.id.menu_order);
        assertEquals(reversed, page(a, 0));
    }

    @Test
    public void latinLettersBecomeGreekOnes() {
        // Letters map one by one and case is dropped: "Spyros" gives "σπυρος", and a final s
        // becomes ς, as it does in "yannis".
        assertEquals("υαννις", GlobalMethods.convertToGreek("yannis"));
        assertEquals("σπυρος", GlobalMethods.convertToGreek("Spyros"));
    }
}
