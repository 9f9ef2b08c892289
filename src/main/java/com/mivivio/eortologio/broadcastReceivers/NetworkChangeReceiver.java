/*
 * On a network-change broadcast, re-arms the daily reminder alarm at most once per day of year. A
 * random draw lets only about half of these broadcasts go on at all. The last rescheduling day is
 * kept as a day-of-year number in the default shared preferences. The reminder switch and time
 * come from the private "myPreferences" file, which RescheduleAlarms reads.
 */
package com.mivivio.eortologio.broadcastReceivers;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class NetworkChangeReceiver extends BroadcastReceiver{
    SharedPreferences prefsSettings;
    SharedPreferences preferences;
    private static final String LAST_ALARM_RESCHEDULING = "sLastAlarmRescheduling";
    Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {

        Random random = new Random();
        // nextInt(2) yields 0 or 1, and only a draw of 1 goes on.
        int myRandomNo = random.nextInt(2);

        if(myRandomNo==1){
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.calendar = new GregorianCalendar();

            SharedPreferences.Editor mEditor = preferences.edit();

            // On the first run, today is recorded and the alarm is rescheduled at once.
            if(!preferences.contains(LAST_ALARM_RESCHEDULING)){
                mEditor.putInt(LAST_ALARM_RESCHEDULING, this.calendar.get(Calendar.DAY_OF_YEAR));
                mEditor.apply();
                RescheduleAlarms(context);
            } else{
                int lastReschedulingDay = preferences.getInt(LAST_ALARM_RESCHEDULING, this.calendar.get(Calendar.DAY_OF_YEAR));
                // Reschedules only when the stored day differs from today's day of year. The new
                // day is saved before the reschedule.
                if(lastReschedulingDay!=this.calendar.get(Calendar.DAY_OF_YEAR)){
                    mEditor.putInt(LAST_ALARM_RESCHEDULING, this.calendar.get(Calendar.DAY_OF_YEAR));
                    mEditor.apply();
                    RescheduleAlarms(context);
                }
            }
        }
    }
    private void RescheduleAlarms(Context context) {
        try {
            prefsSettings = context
                    .getSharedPreferences("myPreferences",
                            Context.MODE_PRIVATE);

            boolean reminder = prefsSettings.getBoolean(
                    "autoReminderCheckBox", false);

            // Nothing is scheduled when the reminder is off. When it is on, the old alarm is
            // cancelled before a new one is set for the saved time, which defaults to 12:00.
            if (reminder) {
                AlarmManager mgr = (AlarmManager) context
                        .getSystemService(Context.ALARM_SERVICE);

                // Cancelling all previous alarms
                GlobalMethods.cancelTheTimeAlarm(context, mgr);

                int hour = prefsSettings.getInt(
                        "reminderTimePreferenceHour", 12);
                int minute = prefsSettings.getInt(
                        "reminderTimePreferenceMinute", 0);
                // Setting the new alarm depending on the android verison
                GlobalMethods.setTheTimeAlarmDependingOnSDK(context, hour, minute, mgr);
            }
        } catch (Exception e) {

        }
    }
}
