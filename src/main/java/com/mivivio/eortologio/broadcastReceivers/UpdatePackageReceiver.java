/*
 * After the app package is updated, re-arms the daily reminder alarm from the saved settings and
 * subscribes the device to the "eortes" push topic until that succeeds once. RescheduleAlarms
 * shares the prefsSettings field with the asynchronous completion listener, which writes the
 * subscribed flag into the same private preference file.
 */
package com.mivivio.eortologio.broadcastReceivers;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;

/**
 * This class is used when the app receives an update so the alarm can be set
 * up.
 * 
 */
public class UpdatePackageReceiver extends BroadcastReceiver {
    /**
     * Assigned in RescheduleAlarms and read later by the completion listener, so it must be set
     * before the subscription block runs.
     */
    SharedPreferences prefsSettings;
    /**
     * Key in "myPreferences" that records a successful topic subscription.
     */
    private static final String PUSH_HAS_BEEN_SUBSCRIBED = "hasBeenSubscribedForFirstTime";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All the work, including the topic subscription, happens in RescheduleAlarms.
        RescheduleAlarms(context);
    }

    private void RescheduleAlarms(Context context) {
        try {
            prefsSettings = context
                    .getSharedPreferences("myPreferences",
                            Context.MODE_PRIVATE);

            boolean reminder = prefsSettings.getBoolean(
                    "autoReminderCheckBox", false);

            // When the reminder is on, the existing alarm is cancelled and a new one is set for
            // the saved hour and minute, 12:00 if none was saved.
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

        // The flag is written only when the subscription succeeds, so a later update tries again.
        if(!prefsSettings.getBoolean(PUSH_HAS_BEEN_SUBSCRIBED, false)){
            // subscribeToTopic runs asynchronously, so the listener may fire after onReceive has
            // returned.
            FirebaseMessaging.getInstance().subscribeToTopic("eortes")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            boolean successful = task.isSuccessful();
                            if (successful) {
                                SharedPreferences.Editor editor = prefsSettings.edit();
                                editor.putBoolean(PUSH_HAS_BEEN_SUBSCRIBED, true);
                                editor.apply();
                            }
                        }
                    });
        }

    }
}
