/*
 * Exercises the birthdays screen against a registered contacts provider and the app's DBAdapter
 * database. Each test stores contacts and birthdays, starts the screen with the intent that
 * MainScreen's tile sends, and then works the spinner filter, date picker, next and previous
 * arrows, swipe, quick-action popup and menu items. Results are read back from the list rows, from
 * the count of stored rows and from the last view added to the content frame. ContactsNameDaysTest
 * supplies the tile intent, list layout, swipe and SMS template helpers. The adapter opened in
 * setUp stays open for the whole test and is closed in tearDown.
 */
package com.mivivio.eortologio;

import static org.junit.Assert.assertEquals;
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
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GelethliaListTest {

    private Context ctx;
    private DBAdapter db;
    /**
     * This is captured when the test instance is built and gives the day and month of the
     * birthday-today test.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // The provider is registered before the adapter opens, so contacts added later by tests
        // and the screen's lookups share it.
        ContactsProviderStandIn.register();
        db = new DBAdapter(ctx).open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /** A contact with a stored birthday (month 0-based, as the screen stores it). */
    private long person(String name, int day, int month, String mobile, String email) {
        // The last argument is a birthday text on the contact itself, left null here because the
        // birthday is stored in the database instead.
        long id = ContactsProviderStandIn.addContact(ctx, name, mobile, email, null);
        // The provider's id is stored as a string key, with birth year 1990 and the given 0-based
        // month.
        db.insertContact(String.valueOf(id), 1990, month, day, 1);
        return id;
    }

    /** The birthdays screen, started from MainScreen's tile. */
    private GelethliaList start() {
        // This is the intent MainScreen's tile starts; the assertion fails if that tile sends a
        // different action.
        Intent intent = ContactsNameDaysTest.tile(0, R.id.rl2);
        assertEquals("com.mivivio.GelethliaList", intent.getAction());
        // The activity is built with the tile's intent, so it sees the same action and extras as a
        // real launch.
        GelethliaList a = Robolectric.buildActivity(GelethliaList.class, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Spinner: 0 the viewed day, 1 all, 2 + month one month. */
    private static void filter(Activity a, int position) {
        Spinner spinner = a.findViewById(R.id.spinnerGenethlia);
        spinner.setSelection(position);
        // The listener is also called directly, so the filter applies now rather than whenever the
        // spinner reports the selection; for example, 2 + Calendar.MARCH is 4, the March entry.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        idle();
    }

    private static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.listGenethlia);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_row_sinopsisDate)).getText().toString());
        return rows;
    }

    private static String title(Activity a, int pos) {
        ListView list = a.findViewById(R.id.listGenethlia);
        // The title view holds the birthday date, for example one starting "25 Μαρτίου (".
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.textView_row_sinopsisDateTitle)).getText().toString();
    }

    private static void pickDate(Dialog dialog, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog;
        picker.updateDate(year, month, day);
        // The positive button delivers the picked date to the screen's listener, and the idle lets
        // the list refresh.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps row pos and then item item of its QuickAction (edit, delete, then SMS, call, e-mail). */
    private static void quickAction(Activity a, int pos, int item) {
        // The list is laid out first so getChildAt(pos) returns a real row view for
        // performItemClick.
        ListView list = ContactsNameDaysTest.laidOut((ListView) a.findViewById(R.id.listGenethlia));
        list.performItemClick(list.getChildAt(pos), pos, pos);
        // The newest popup's content is a LinearLayout whose children are the actions, in the
        // order listed above.
        LinearLayout track = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        track.getChildAt(item).performClick();
        idle();
    }

    private int stored() {
        // The cursor is closed after counting so that it stays open no longer than needed.
        Cursor c = db.getAllContacts();
        int n = c.getCount();
        c.close();
        return n;
    }

    private static String crouton(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The crouton is taken to be the last child added to the content frame; the cast throws if
        // that child is not a TextView.
        return ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void allAndMonthFiltersShowTheirPeopleWithZodiacAndOpeningCancelsTheNotification() {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under the screen's own id so that the test can show that
        // opening the screen cancels it.
        nm.notify(MainScreen.GENETHLIA_NOTIFICATION_REF, new Notification.Builder(ctx, "c").setSmallIcon(R.drawable.sms).build());
        person("Άρης Αλεξίου", 25, Calendar.MARCH, null, null);
        person("Βάσω Βλάχου", 2, Calendar.MARCH, null, null);
        person("Γιώτα Γεωργίου", 10, Calendar.JULY, null, null);
        Activity a = start();
        // A null result means the notification was cancelled while the screen was being set up.
        assertNull(shadowOf(nm).getNotification(MainScreen.GENETHLIA_NOTIFICATION_REF));

        filter(a, 1);
        // Position 1 shows every stored birthday, each followed by its zodiac sign in brackets,
        // for example 2 March giving Ιχθύες.
        assertEquals(Arrays.asList("Άρης Αλεξίου (Κριός)", "Βάσω Βλάχου (Ιχθύες)", "Γιώτα Γεωργίου (Καρκίνος)"), rows(a));
        assertTrue(title(a, 0), title(a, 0).startsWith("25 Μαρτίου ("));

        // The March entry keeps only the two March birthdays and drops the July one.
        filter(a, 2 + Calendar.MARCH);
        assertEquals(Arrays.asList("Άρης Αλεξίου (Κριός)", "Βάσω Βλάχου (Ιχθύες)"), rows(a));
    }

    @Test
    public void theViewedDayChangesWithThePickerNextPreviousAndASwipe() {
        person("Άρης Αλεξίου", 25, Calendar.MARCH, null, null);
        person("Δανάη Δήμου", 26, Calendar.MARCH, null, null);
        Activity a = start();
        TextView date = a.findViewById(R.id.textViewDateGenthlia);

        // Tapping the date header opens the date picker for the viewed day.
        date.performClick();
        pickDate(ShadowDialog.getLatestDialog(), 2025, Calendar.MARCH, 25);
        // The header reads weekday, day, month name and year.
        assertEquals("Τρίτη, 25 Μαρτίου 2025", date.getText().toString());
        assertEquals(Arrays.asList("Άρης Αλεξίου (Κριός)"), rows(a));

        // The next arrow moves to 26 March, so only that day's birthday is listed.
        a.findViewById(R.id.imageViewNextDate).performClick();
        idle();
        assertEquals(Arrays.asList("Δανάη Δήμου (Κριός)"), rows(a));

        a.findViewById(R.id.imageViewPreviousDate).performClick();
        idle();
        assertEquals(Arrays.asList("Άρης Αλεξίου (Κριός)"), rows(a));

        // The swipe moves the view forward one day, as the header then shows.
        ContactsNameDaysTest.swipe(a.findViewById(R.id.listGenethlia), 400, 100);
        idle();
        assertEquals("Τετάρτη, 26 Μαρτίου 2025", date.getText().toString());
        assertEquals(Arrays.asList("Δανάη Δήμου (Κριός)"), rows(a));
    }

    @Test
    public void addingStoresThePickedContactOnThePickedDateAndNothingWhenThePickerIsCancelled() {
        long id = ContactsProviderStandIn.addContact(ctx, "Ελένη Ευθυμίου", null, null, null);
        Activity a = start();
        ShadowActivity shadow = shadowOf(a);

        // Adding asks for the date first; confirming it then launches the system contact picker
        // for a result.
        shadow.clickMenuItem(R.id.action_add_genethlia);
        pickDate(ShadowDialog.getLatestDialog(), 2025, Calendar.FEBRUARY, 14);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // A cancelled pick stores nothing, even though a date was already chosen.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, stored());

        shadow.clickMenuItem(R.id.action_add_genethlia);
        pickDate(ShadowDialog.getLatestDialog(), 2025, Calendar.FEBRUARY, 14);
        // pickResult builds the result data that names the added contact.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, ContactsProviderStandIn.pickResult(id));
        idle();
        assertEquals(1, stored());
        // 14 February gives Υδροχόος, and the row appears because the screen has moved to the
        // picked date.
        assertEquals(Arrays.asList("Ελένη Ευθυμίου (Υδροχόος)"), rows(a));
        assertTrue(title(a, 0), title(a, 0).startsWith("14 Φεβρουαρίου ("));
    }

    @Test
    public void editChangesTheDateAndDeleteRemovesTheBirthday() {
        person("Άρης Αλεξίου", 25, Calendar.MARCH, null, null);
        Activity a = start();
        // Viewing 25 March puts the seeded person at row 0 for the quick action.
        a.findViewById(R.id.textViewDateGenthlia).performClick();
        pickDate(ShadowDialog.getLatestDialog(), 2025, Calendar.MARCH, 25);

        quickAction(a, 0, 0);
        // Edit opens a picker; confirming 30 April rewrites the stored day and month, and the sign
        // becomes Ταύρος.
        pickDate(ShadowDialog.getLatestDialog(), 2025, Calendar.APRIL, 30);
        assertEquals(Arrays.asList("Άρης Αλεξίου (Ταύρος)"), rows(a));
        Cursor c = db.getAllContacts();
        c.moveToFirst();
        assertEquals(30, c.getInt(c.getColumnIndex("day")));
        // The month column keeps the 0-based value, so April is stored as 3.
        assertEquals(Calendar.APRIL, c.getInt(c.getColumnIndex("month")));
        c.close();

        // Delete removes the row from the database and the list without a confirmation dialog.
        quickAction(a, 0, 1);
        assertEquals(0, rows(a).size());
        assertEquals(0, stored());
    }

    @Test
    public void importTakesTheContactsBirthdaysDropsThoseOfGoneContactsAndSurvivesAReturn() throws Exception {
        // The full date and the yearless "--11-30" form are both imported; the contact with no
        // birthday is skipped.
        ContactsProviderStandIn.addContact(ctx, "Ζωή Ζαχαρίου", null, null, "1985-06-14");
        ContactsProviderStandIn.addContact(ctx, "Ηλίας Ηλιού", null, null, "--11-30");
        ContactsProviderStandIn.addContact(ctx, "Θέμης Θεοδώρου", null, null, null);
        // This birthday is stored and its contact is then removed, so the import has to drop it.
        long gone = person("Ιάσονας Ιωάννου", 1, Calendar.MAY, null, null);
        ContactsProviderStandIn.removeContact(ctx, gone);
        Activity a = start();
        filter(a, 1);

        shadowOf(a).clickMenuItem(R.id.syncGenethlia);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits up to 500 × 10 ms, about 5 seconds, idling each time so the work posted back to
        // the main thread runs and closes the dialog.
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The count of 2 covers the two contacts that have birthdays.
        assertEquals("Γενέθλια που μεταφέρθηκαν: 2", crouton(a));
        // 14 June gives Δίδυμοι and 30 November gives Τοξότης, and the removed contact's birthday
        // is gone.
        assertEquals(Arrays.asList("Ζωή Ζαχαρίου (Δίδυμοι)", "Ηλίας Ηλιού (Τοξότης)"), rows(a));
        assertEquals(2, stored());

        // coming back to the app requeries the screen's managed cursors (Activity.performRestart)
        assertEquals(1, shadowOf(a).getManagedCursors().size());
        // The screen holds exactly one managed cursor, and it must requery without error, as
        // happens when the activity restarts.
        assertTrue(shadowOf(a).getManagedCursors().get(0).requery());

        shadowOf(a).clickMenuItem(R.id.syncGenethlia);
        progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        // A second import finds nothing new, so the crouton shows the no-new-birthdays message
        // instead of a count.
        assertEquals("Δεν βρέθηκαν νέα γενέθλια στις επαφές", crouton(a));
    }

    @Test
    public void aBirthdayTodayCanBeGreetedBySmsCallAndEmail() {
        // The birthday is set for today, so the viewed-day filter at position 0 lists it on the
        // screen's starting day.
        person("Κική Κωστοπούλου", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), "6900000007", "kiki@example.gr");
        Activity a = start();
        filter(a, 0);

        quickAction(a, 0, 2);
        // Quick-action item 2 shows the SMS template choice, and the helper picks the template at
        // index 2.
        String template = ContactsNameDaysTest.pickSmsTemplate(2);
        assertEquals(ctx.getResources().getStringArray(R.array.smsGenethliaPrototypes)[2], template);
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The SMS intent targets the contact's mobile number and carries the chosen template as
        // its body.
        assertEquals("sms:6900000007", sms.getDataString());
        assertEquals(template, sms.getStringExtra("sms_body"));

        quickAction(a, 0, 3);
        assertEquals("tel:6900000007", shadowOf(a).getNextStartedActivity().getDataString());

        quickAction(a, 0, 4);
        // The e-mail intent is wrapped in the started intent's EXTRA_INTENT, so the address and
        // subject are read from the inner intent.
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList("kiki@example.gr"), Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals(ctx.getString(R.string.EmailSubjectGenethlia), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
