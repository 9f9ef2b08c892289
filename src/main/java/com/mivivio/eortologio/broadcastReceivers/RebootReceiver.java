package com.mivivio.eortologio.broadcastReceivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortiData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This class is used after a device reboot to restore the reminder alarm and,
 * if enabled, to show the notifications for the greek-orthodox/catholic
 * names and birthdays of the current day
 * 
 */
public class RebootReceiver extends BroadcastReceiver {

    // An ARrayList of type String which stores only the names for calculation
    // and reminder in the notification area
    private ArrayList<String> totalNames = new ArrayList<String>();
    /**
     * These ids match those used by AlarmReceiver, so a notification posted here replaces the
     * alarm's one of the same kind.
     */
    public static final int NOTIFICATION_GENETHLIA_REMINDER = 100;
    public static final int NOTIFICATION_GIORTES_REMINDER = 200;
    Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Getting preferences
        final SharedPreferences prefs = context.getSharedPreferences(
                "myPreferences", android.content.Context.MODE_PRIVATE);

        // The two settings are independent. One decides whether notifications are shown after
        // reboot, the other whether the daily alarm is set again.
        boolean reminderOnReboot = prefs.getBoolean("onDeviceRebootReminder",
                false);
        boolean autoReminderTime = prefs.getBoolean("autoReminderCheckBox",
                false);

        //Setting the intent for opening the application when the notification is pressed
        PendingIntent contentIntent;

        //Recreating MainScreen-Allocating the package nam and the class so we can call the application
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setComponent(new ComponentName("com.mivivio.eortologio","com.mivivio.eortologio.MainScreen"));
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            contentIntent = PendingIntent.getActivity(context, 0,
                    mainIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        }else{

            contentIntent = PendingIntent.getActivity(context, 0,
                    mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        //Getting calendar
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());

        //Creating the notification
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Unlike the alarm path, no exception is caught while posting here. One thrown stops the
        // rest of onReceive, including the alarm setup below.
        if (reminderOnReboot) {

            String notificationChannelAppId;

            int numOfEortes = getNumOfEortes(calendar,context);
            if(numOfEortes > 0) {

                String ticker = context.getString(R.string.notificationEortesTicker);
                CharSequence contentTitle = context.getString(R.string.notificationEortesContent) + " (" + numOfEortes + ")";
                CharSequence contentText = context.getString(R.string.notificationEortesContentText);
                long when = System.currentTimeMillis();

                String notifSelectedUri = prefs.getString(
                        "notifSoundSelected", "");
                Uri soundUri;
                if (notifSelectedUri == "") {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                } else {
                    soundUri = Uri.parse(notifSelectedUri);
                }

                long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                notificationChannelAppId = "my_channel_id_01";
                // The chosen sound applies only when this code creates the channel first.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            notificationChannelAppId, "\u0395\u03bf\u03c1\u03c4\u03bf\u03bb\u03cc\u03b3\u03b9\u03bf", NotificationManager.IMPORTANCE_DEFAULT);

                    notificationChannel.setDescription("\u0393\u03b9\u03bf\u03c1\u03c4\u03ad\u03c2");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(vibrationPattern);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }

                // Sets the unique id of this specific notification.
                int notificationId = NOTIFICATION_GIORTES_REMINDER;

                // Creating the notification
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationChannelAppId);

                // Creating the pending intent which will start the
                // new activity
                mBuilder.setContentIntent(contentIntent);
                // Now we create the notification
                mBuilder.setSmallIcon(R.drawable.main_list_1);
                mBuilder.setTicker(ticker);
                mBuilder.setWhen(when);
                // The sound, ticker and similar builder settings only take effect below API 26;
                // from 26 the channel decides.
                mBuilder.setSound(soundUri);
                mBuilder.setAutoCancel(true);
                mBuilder.setContentTitle(contentTitle);
                mBuilder.setContentText(contentText);

                // Building the notification
                Notification notification = mBuilder.build();
                // Send the notification to the system.
                mNotificationManager.notify(notificationId,
                        notification);
            }

            //Genethlia
            String genethliaNames = GlobalMethods.getGenethliaNamesGlobal(context, calendar);

            if(!genethliaNames.equals("")){

                String notifSelectedUri = prefs.getString(
                        "notifSoundSelected", "");
                Uri soundUri;
                if (notifSelectedUri == "") {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                } else {
                    soundUri = Uri.parse(notifSelectedUri);
                }
                //Channel Id
                notificationChannelAppId = "my_channel_id_02";
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            notificationChannelAppId, "\u0395\u03bf\u03c1\u03c4\u03bf\u03bb\u03cc\u03b3\u03b9\u03bf", NotificationManager.IMPORTANCE_DEFAULT);

                    // Configure the notification channel.
                    notificationChannel.setDescription("\u0393\u03b5\u03bd\u03ad\u03b8\u03bb\u03b9\u03b1");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    long[] vibrationPatterng = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                    notificationChannel.setVibrationPattern(vibrationPatterng);
                    notificationChannel.setShowBadge(false);
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();

                    notificationChannel.setSound(soundUri, audioAttributes);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationChannelAppId);

                // Creating the pending intent which will start the
                // new activity
                mBuilder.setContentIntent(contentIntent);
                // Now we create the notification
                mBuilder.setSmallIcon(R.drawable.main_list_2);
                mBuilder.setTicker(context.getResources().getString(R.string.notificationGenethliaTicker));
                mBuilder.setWhen(System.currentTimeMillis());
                mBuilder.setSound(soundUri);
                mBuilder.setAutoCancel(true);
                // Setting the notification title
                mBuilder.setContentTitle(context.getResources().getString(R.string.notificationGenethliaTicker));

                // The small text string... (hidden)
                mBuilder.setContentText(genethliaNames);

                // Building the notification
                Notification notification2 = mBuilder.build();
                mNotificationManager.notify(
                        NOTIFICATION_GENETHLIA_REMINDER, notification2);


            }

        }
        // AlarmManager alarms do not survive a reboot, so the reminder is set again from the
        // stored time, with 12:00 as the default.
        if (autoReminderTime) {
            int hour = prefs.getInt("reminderTimePreferenceHour", 12);
            int minute = prefs.getInt("reminderTimePreferenceMinute", 0);

            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Setting the new alarm depending on the android verison
            GlobalMethods
                    .setTheTimeAlarmDependingOnSDK(context,hour, minute, mgr);
        }

    }

    /**
     * Same collection order as in AlarmReceiver: fixed-date names, movable feasts, GreekLish
     * names, then combined movable feasts matched against the current time. No duplicates are
     * removed.
     */
    private int getNumOfEortes(Calendar cal_Global, Context context) {
        checkForEortesTotal(cal_Global, context);
        checkForKinitesGiortes(cal_Global, context);
        totalNames.addAll(GlobalMethods.getGreekLishNames(cal_Global,context,false));
        // The current date
        this.calendar = new GregorianCalendar();
        // An ArrayList that stores the next kinites giortes
        ArrayList<GiortiData> giortesNext = new ArrayList<GiortiData>();

        // Getting all kinites giortes
        // Passing true to the calculateKinites will return all the combined
        // giortes between Greek-Orthodox and Catholic
        giortesNext = GlobalMethods.calculateKinitesEortes(cal_Global, context,
                true);

        for (int u = 0; u < giortesNext.size(); ++u) {
            if (giortesNext.get(u).isSameDate(this.calendar)) {
                // Finding the current loop's day string which should be in the
                // format of day, month and eortes in

                // format of 26/2: Xorisamen Maria... Alkisti.......
                StringBuffer strBuf2 = giortesNext.get(u).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(strBuf2));
            }
        }

        // Nothing catches an exception from building the clause here, so one thrown ends
        // onReceive.
        String whereClause = GlobalMethods.getWhereClauseForNames(this.totalNames);

        // The custom name days for the given day
        ArrayList<String> customNames = GlobalMethods.getCustomNameDaysForDay(
                context, cal_Global.get(Calendar.DAY_OF_MONTH),
                cal_Global.get(Calendar.MONTH));

        // The cursor count is taken only when there is a clause or a custom name. Otherwise 0 is
        // returned.
        if (!whereClause.equalsIgnoreCase("") || !customNames.isEmpty())
            return populateCursor(whereClause, context);
        else
            return 0;
    }


    private int populateCursor(String whereClause, Context context) {
        Cursor merged = GlobalMethods.getMergedCursorNames(null, context,
                whereClause, totalNames, this.calendar);
        int count = merged.getCount();
        merged.close();
        return count;
    }

    /**
     * The key has no leading zeros: 5 March becomes "5/3:" because parseInt removes the padding
     * again.
     */
    private void checkForEortesTotal(Calendar cal_Global, Context context) {
        // Getting the month and day of the given date
        String viewedMonth = Integer.toString(cal_Global.get(Calendar.MONTH) + 1);
        StringBuffer bufor;
        if (viewedMonth.length() == 1) {
            viewedMonth = "0" + viewedMonth;
        }

        String viewedDay = Integer.toString(cal_Global.get(Calendar.DAY_OF_MONTH));
        String date = viewedDay + "/" + Integer.parseInt(viewedMonth) + ":";
        bufor = GlobalMethods.getDateLine(date, context);
        checkForGiortes(bufor);

    }

    private void checkForKinitesGiortes(Calendar cal_Global, Context context) {

        // An ArrayList that stores the next kinites giortes
        ArrayList<GiortiData> giortesNext = new ArrayList<GiortiData>();

        // Getting all kinites giortes
        // Passing false to the calculateKinites will return orthodox first and
        // then the catholic
        giortesNext.addAll(GlobalMethods.calculateKinitesEortes(cal_Global,
                context, false));
        for (int u = 0; u < giortesNext.size(); ++u) {
            if (giortesNext.get(u).isSameDate(cal_Global)) {
                StringBuffer bufor = giortesNext.get(u).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(bufor));
            }
        }
    }

    /**
     * For each "(...)" group, its inner names go to temp and the text after the colon goes to out.
     * A line with no "(" adds nothing.
     */
    private void checkForGiortes(StringBuffer dateLine) {

        ArrayList<String> temp = new ArrayList<String>();
        ArrayList<String> out = new ArrayList<String>();
        int next = 2;
        String mainName = "";
        int startIndex = dateLine.indexOf(":", 0);

        int start = dateLine.indexOf("(", startIndex + 1);
        while (start != -1) {
            int end = dateLine.indexOf(")", start);

            // Getting the names in parentheses
            temp.addAll(GlobalMethods.getTheNamesInParenthesisInList(
                    dateLine, start + 1, end));
            GlobalMethods.getTheHalfNamesInParenthesisInList(
                    dateLine, start + 1, end);

            // We get the names for the date e.g. Xorisamen Didimon...
            mainName = GlobalMethods.getTheMainNameOutsideParenthesis(dateLine,
                    startIndex + 2,
                    dateLine.indexOf("(", startIndex) - 1);
            int indexOperator =mainName.indexOf("[");
            if(indexOperator!=-1)try
            {
                mainName= mainName.substring(0,mainName.indexOf("["));
            }
            catch(StringIndexOutOfBoundsException ex)
            {
                ex.printStackTrace();
                continue;
            }
            out.add(mainName);

            startIndex = end + 1;

            // The search restarts one character before the ")" just found, which is enough to
            // reach the next "(".
            start = dateLine.indexOf("(", startIndex - next);

        }

        if (!temp.isEmpty())
            this.totalNames.addAll(temp);

        if (!out.isEmpty()) {
            this.totalNames.addAll(out);
        }

    }
}
