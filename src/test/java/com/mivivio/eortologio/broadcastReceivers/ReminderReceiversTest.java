/*
 * Tests the reminder receivers: the daily alarm posts notifications for today's name days and
 * birthdays, and boot, package-update and connectivity broadcasts re-arm that alarm from stored
 * preferences. The @Before method seeds contacts and database rows for today. setReminder writes
 * the preferences the receivers read, and broadcast delivers an action and runs the main looper so
 * that the receivers have finished before the checks.
 */
package com.mivivio.eortologio.broadcastReceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.database.DBAdapter;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Today two contacts celebrate (by an own name day of today) and one has a birthday. */
    @Before
    public void contactsOfToday() {
        // Date fields are read from the current moment, so the seeded day is the day the test
        // runs.
        Calendar today = Calendar.getInstance();
        ContactsProviderStandIn.register();
        ContactsProviderStandIn.addContact(app, "Τζέιμς Μπράουν", null, null, null);
        ContactsProviderStandIn.addContact(app, "Τζέιμς Ντιν", null, null, null);
        long anna = ContactsProviderStandIn.addContact(app, "Άννα Κώστα", null, null, null);
        DBAdapter db = new DBAdapter(app).open();
        // A custom name for today makes both contacts with that first name celebrate, which gives
        // the count of 2.
        db.insertCustonName("Τζέιμς", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH));
        // Links Anna's contact id to a birthday on today's month and day, in 1990.
        db.insertContact(String.valueOf(anna), 1990, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 1);
        db.close();
    }

    /** Name days (id 200) with the count, birthdays (id 100) with the names; each opens MainScreen. */
    private void assertTodaysNotifications() {
        Notification nameDays = shadowOf(notifications).getNotification(200);
        Notification birthdays = shadowOf(notifications).getNotification(100);
        assertEquals("Επαφές που γιορτάζουν σήμερα (2)", nameDays.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(" Άννα Κώστα", birthdays.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Both notifications' tap intents must open MainScreen.
        for (PendingIntent tap : new PendingIntent[]{nameDays.contentIntent, birthdays.contentIntent})
            assertEquals("com.mivivio.eortologio.MainScreen", shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    private void setReminder(boolean onReboot, boolean auto, int hour, int minute) {
        // commit writes at once, so a receiver run right after sees the values.
        app.getSharedPreferences("myPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("onDeviceRebootReminder", onReboot).putBoolean("autoReminderCheckBox", auto)
                .putInt("reminderTimePreferenceHour", hour).putInt("reminderTimePreferenceMinute", minute).commit();
    }

    private void broadcast(String action) {
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one daily alarm is set at hour:minute and its broadcast goes to AlarmReceiver. */
    private void assertDailyAlarmAt(int hour, int minute) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm may be scheduled, so re-arming must replace rather than add.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theDailyAlarmPostsTodaysNameDaysAndBirthdays() throws Exception {
        // Arms the daily alarm at 9:30; sending its PendingIntent directly below runs the receiver
        // without waiting for the time.
        GlobalMethods.setTheTimeAlarmDependingOnSDK(app, 9, 30, alarms);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTodaysNotifications();
    }

    @Test
    public void bootWithTheReminderKeysPostsAndRearmsTheAlarmAtTheStoredTime() {
        setReminder(true, true, 7, 45);
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertTodaysNotifications();
        assertDailyAlarmAt(7, 45);
    }

    @Test
    public void bootWithTheReminderKeysUnsetPostsAndArmsNothing() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        // With the keys missing, boot posts no notification and schedules no alarm.
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void anUpdateAndAConnectivityChangeRearmTheAlarmAtTheStoredTime() {
        setReminder(false, true, 8, 15);
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertDailyAlarmAt(8, 15);
        // the push subscription fails (the stand-in has no push service), so the flag stays unset for the next update
        assertFalse(app.getSharedPreferences("myPreferences", Context.MODE_PRIVATE).getBoolean("hasBeenSubscribedForFirstTime", false));

        // NetworkChangeReceiver acts on about half of the changes, once a day
        setReminder(false, true, 19, 5);
        // Broadcasts repeat, at most 64 times, until the receiver records sLastAlarmRescheduling
        // in the default preferences, which are not the myPreferences file.
        for (int i = 0; i < 64 && !PreferenceManager.getDefaultSharedPreferences(app).contains("sLastAlarmRescheduling"); i++)
            broadcast("android.net.conn.CONNECTIVITY_CHANGE");
        assertDailyAlarmAt(19, 5);
    }
}
