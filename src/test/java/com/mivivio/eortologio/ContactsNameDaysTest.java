/*
 * Robolectric tests that run the name-day screens end to end. They add contacts and own name days,
 * open screens from MainScreen's tiles and wait for the loaders. They then check rows, quick
 * actions, SMS intents and the date navigation of ShowAllEvents. Expected names come from the same
 * GlobalMethods calls MainScreen uses, so the checks follow the calendar data for whatever day the
 * tests run on. The static helpers are shared by the tests below.
 */
package com.mivivio.eortologio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsNameDaysTest {

    private Context ctx;
    /**
     * Set when the instance is built; JUnit builds a new instance per test, so each test uses the
     * time it started.
     */
    private final Calendar today = Calendar.getInstance();
    /**
     * Kept so a test can recreate the activity, as a rotation does.
     */
    private ActivityController<ContactsListActivity_Relative_ListView_CheckBox> screen;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Registered before each test; the tests add their contacts through its addContact.
        ContactsProviderStandIn.register();
    }

    // ---------- helpers ----------

    /** An own name day (custom name in the database) for today. */
    private void ownNameDayToday(String name) {
        DBAdapter db = new DBAdapter(ctx);
        db.open();
        // The month is Calendar's zero-based one, for example 0 for January.
        db.insertCustonName(name, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH));
        db.close();
    }

    /** The intent that a tile of MainScreen's list (row, R.id.rl1/rl2/rl3) starts. */
    static Intent tile(int row, int tileId) {
        // READ_CONTACTS is granted before the click, so tiles that need it can start their screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ListView tiles = main.findViewById(R.id.mainList);
        // The tile's row is built straight from the adapter, without laying out the list, and the
        // tile inside it is clicked.
        tiles.getAdapter().getView(row, null, tiles).findViewById(tileId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen may be started from the activity or from the application context, so both are
        // checked. Null means no start was seen.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Today's list, started from MainScreen's first tile. */
    private ContactsListActivity_Relative_ListView_CheckBox startToday() {
        Intent intent = tile(0, R.id.rl1);
        screen = Robolectric.buildActivity(ContactsListActivity_Relative_ListView_CheckBox.class, intent).setup();
        ContactsListActivity_Relative_ListView_CheckBox a = screen.get();
        waitForLoaders(a);
        return a;
    }

    /** The loaders run on worker threads and end the chain by hiding the progress bar. */
    static void waitForLoaders(Activity a) {
        ProgressBar pb = a.findViewById(R.id.progressBarNames);
        // Up to 500 rounds of draining the main looper and sleeping 10 ms, about five seconds in
        // all, until the progress bar is no longer VISIBLE.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pb.getVisibility() != View.VISIBLE) break;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One more drain runs any work posted around the moment the bar was hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("loaders did not finish", pb.getVisibility() != View.VISIBLE);
    }

    static ListView laidOut(ListView list) {
        // A fixed 480 by 1600 px layout makes the list create its child rows, which getChildAt
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Rows are built through getView, so every item is read even if it would not fit on
        // screen; a null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.rowID)).getText().toString());
        return names;
    }

    private void clickRow(ListView list, int pos) {
        laidOut(list);
        // Clicks the laid-out child at pos, as a tap on that row would.
        list.performItemClick(list.getChildAt(pos), pos, list.getItemIdAtPosition(pos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps item pos of the QuickAction popup that is showing. */
    private void clickQuickAction(int pos) {
        // The latest popup's content is the track that QuickAction.show builds, with one child per
        // action item in order.
        android.widget.LinearLayout track = (android.widget.LinearLayout)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        track.getChildAt(pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks template pos in the SMS template dialog that is showing. */
    static String pickSmsTemplate(int pos) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView templates = dialog.findViewById(R.id.listViewSmsPrototypes);
        View row = templates.getAdapter().getView(pos, null, templates);
        // The row's position doubles as its id.
        templates.performItemClick(row, pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the template text shown in that row, for comparison with the sms_body extra.
        return ((TextView) row.findViewById(R.id.rowSMS_PROTOTYPE)).getText().toString();
    }

    // ---------- jobs ----------

    @Test
    public void todaysListShowsExactlyTheContactsCelebratingAndCancelsTheNotification() {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under the name-day id first, so the test can check that opening
        // the list cancels it.
        nm.notify(MainScreen.GIORTI_NOTIFICATION_REF, new Notification.Builder(ctx, "c").setSmallIcon(R.drawable.sms).build());

        HashSet<String> expected = new HashSet<>();
        ArrayList<String> fixed = GlobalMethods.getTotalNames(today, ctx);
        // One contact per source of names: the first fixed name of today, the first name of each
        // movable feast today, and an own name day.
        if (!fixed.isEmpty()) expected.add(fixed.get(0) + " Παπαδάκης");
        for (GiortiData movable : GlobalMethods.calculateKinitesEortes(today, ctx, true))
            if (movable.isSameDate(today)) expected.add(GlobalMethods.getTotalNames(movable.getBuffer()).get(0) + " Λεμονής");
        ownNameDayToday("Φιλομήλα");
        expected.add("Φιλομήλα Σταύρου");
        for (String name : expected) ContactsProviderStandIn.addContact(ctx, name, null, null, null);
        // A contact outside the expected set, which must not be shown.
        ContactsProviderStandIn.addContact(ctx, "Νεφέλη Ουρανού", "6900000009", null, null);

        ContactsListActivity_Relative_ListView_CheckBox a = startToday();

        List<String> shown = rows((ListView) a.findViewById(R.id.listEortes));
        assertEquals(expected, new HashSet<>(shown));
        // The sizes are compared too, so no contact may appear twice.
        assertEquals(expected.size(), shown.size());
        // The title ends with the count after " : ", for example " : 3" for three contacts.
        assertTrue(a.getTitle().toString().endsWith(" : " + expected.size()));
        // Opening today's list removes the name-day notification.
        assertNull(shadowOf(nm).getNotification(MainScreen.GIORTI_NOTIFICATION_REF));
    }

    @Test
    public void quickActionOfAContactSendsSmsCallsAndEmailsItsNumberAndAddress() {
        ownNameDayToday("Φιλομήλα");
        ContactsProviderStandIn.addContact(ctx, "Φιλομήλα Σταύρου", "6900000001", "filomila@example.gr", null);
        ContactsListActivity_Relative_ListView_CheckBox a = startToday();
        ListView list = a.findViewById(R.id.listEortes);

        // items: SMS and call for the mobile number, then the e-mail
        clickRow(list, 0);
        clickQuickAction(0);
        // The second template (index 1) is picked and must arrive unchanged as the SMS body.
        String template = pickSmsTemplate(1);
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:6900000001", sms.getDataString());
        assertEquals(ctx.getResources().getStringArray(R.array.smsGiortiPrototypes)[1], template);
        assertEquals(template, sms.getStringExtra("sms_body"));

        clickRow(list, 0);
        clickQuickAction(1);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:6900000001", call.getDataString());

        clickRow(list, 0);
        clickQuickAction(2);
        // The e-mail goes through a chooser; the SEND intent is its EXTRA_INTENT.
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(Arrays.asList("filomila@example.gr"), Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    }

    @Test
    public void massSmsIsEnabledFromTwoTickedContactsAndCarriesAllTheirNumbers() {
        ownNameDayToday("Φιλομήλα");
        ContactsProviderStandIn.addContact(ctx, "Φιλομήλα Άλφα", "6900000001", null, null);
        ContactsProviderStandIn.addContact(ctx, "Φιλομήλα Βήτα", "6900000002", null, null);
        ContactsProviderStandIn.addContact(ctx, "Φιλομήλα Γάμμα", "6900000003", null, null);
        ContactsListActivity_Relative_ListView_CheckBox a = startToday();
        ListView list = laidOut((ListView) a.findViewById(R.id.listEortes));
        Button massSms = a.findViewById(R.id.imageButtonMassSendSms);

        // The button stays off with one ticked contact and turns on at two.
        assertFalse(massSms.isEnabled());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBoxStar)).performClick();
        assertFalse(massSms.isEnabled());
        ((CheckBox) list.getChildAt(2).findViewById(R.id.checkBoxStar)).performClick();
        assertTrue(massSms.isEnabled());

        massSms.performClick();
        String template = pickSmsTemplate(0);
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The numbers of the ticked rows 0 and 2, in row order, joined by ';'.
        assertEquals("sms:6900000001;6900000003", sms.getDataString());
        assertEquals(template, sms.getStringExtra("sms_body"));

        // a rotation keeps the ticks and the button
        a = screen.recreate().get();
        waitForLoaders(a);
        list = laidOut((ListView) a.findViewById(R.id.listEortes));
        // After recreate, rows 0 and 2 are still ticked and row 1 is not.
        for (int i = 0; i < 3; i++)
            assertEquals(i != 1, ((CheckBox) list.getChildAt(i).findViewById(R.id.checkBoxStar)).isChecked());
        massSms = a.findViewById(R.id.imageButtonMassSendSms);
        assertTrue(massSms.isEnabled());

        // select all ticks the third one as well
        a.findViewById(R.id.checkBoxSelectAll).performClick();
        massSms.performClick();
        pickSmsTemplate(0);
        // All three numbers, once select all has ticked row 1 as well.
        assertEquals("sms:6900000001;6900000002;6900000003", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void showAllEventsFindsTheMovableNameDaysOfAChosenDateInAnotherYear() {
        // a movable feast that falls on another day in 2024 than this year, on a day whose fixed
        // names do not hold its name
        int year = today.get(Calendar.YEAR) == 2024 ? 2025 : 2024;
        // year is 2024 unless that is the current year, in which case it is 2025, so it never
        // equals this year. 1 July only places the calculation in that year.
        Calendar then = Calendar.getInstance();
        then.set(year, Calendar.JULY, 1);
        List<GiortiData> thatYear = GlobalMethods.calculateKinitesEortes(then, ctx, false);
        List<GiortiData> thisYear = GlobalMethods.calculateKinitesEortes(today, ctx, false);
        GiortiData movable = null;
        String name = null;
        Calendar thisYearsDay = null;
        // Feasts are paired by index across the two years. The chosen feast falls on a different
        // date than this year, and its first name is in neither date's fixed names, so the contact
        // can only appear through the movable feast.
        for (int i = 0; i < thatYear.size() && movable == null; i++) {
            Calendar date = thatYear.get(i).getCalendar();
            ArrayList<String> names = GlobalMethods.getTotalNames(thatYear.get(i).getBuffer());
            if (!thisYear.get(i).isSameDate(date) && !names.isEmpty() && !GlobalMethods.getTotalNames(date, ctx).contains(names.get(0))
                    && !GlobalMethods.getTotalNames(thisYear.get(i).getCalendar(), ctx).contains(names.get(0))) {
                movable = thatYear.get(i);
                name = names.get(0);
                thisYearsDay = thisYear.get(i).getCalendar();
            }
        }
        assertTrue("no movable feast in raw/kinites_eortes to test with", movable != null);
        Calendar date = movable.getCalendar();
        ContactsProviderStandIn.addContact(ctx, name + " Κωνσταντίνου", null, null, null);

        Intent intent = tile(2, R.id.rl3);
        assertEquals("com.mivivio.ShowAllEvents", intent.getAction());
        Activity a = Robolectric.buildActivity(ShowAllEvents.class, intent).setup().get();
        waitForLoaders(a);
        ListView list = a.findViewById(R.id.listSinopsis);
        TextView shownDate = a.findViewById(R.id.textViewDateSinopsis);

        // the picker: the day before
        a.findViewById(R.id.buttonShowDatePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Cloned so the feast date stays untouched; a feast on 1 June, for example, gives 31 May.
        Calendar before = (Calendar) date.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForLoaders(a);
        String dayBefore = shownDate.getText().toString();
        // The shown date ends with the day, the genitive month and the year.
        assertTrue(dayBefore, dayBefore.endsWith(before.get(Calendar.DAY_OF_MONTH) + " " + GlobalConstants.sMonthsName_GEN[before.get(Calendar.MONTH)] + " " + year));

        // next: the movable feast's day
        a.findViewById(R.id.imageViewNextDate).performClick();
        waitForLoaders(a);
        assertEquals(Arrays.asList(name + " Κωνσταντίνου"), rows(list));

        // a swipe to the right goes back a day
        swipe(list, 100, 400);
        waitForLoaders(a);
        // The swipe from x 100 to 400 brings back the date recorded from the picker, one day
        // before the feast.
        assertEquals(dayBefore, shownDate.getText().toString());
        assertFalse(rows(list).contains(name + " Κωνσταντίνου"));

        // in that year, the day the feast falls on this year shows no one
        a.findViewById(R.id.buttonShowDatePicker).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // This year's date of the feast, set in the other year, where the feast falls elsewhere.
        picker.updateDate(year, thisYearsDay.get(Calendar.MONTH), thisYearsDay.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForLoaders(a);
        assertFalse(rows(list).contains(name + " Κωνσταντίνου"));
    }

    static void swipe(View v, float fromX, float toX) {
        // All events share the down time t. The four moves each step a fifth of the way, 10 ms
        // apart, and the up comes at t + 50 ms: 300 px in 50 ms, fast and long enough to count as
        // a swipe.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        for (int i = 1; i <= 4; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 50, 0));
    }
}
