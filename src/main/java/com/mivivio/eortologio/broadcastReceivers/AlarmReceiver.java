/*
 * Handles the daily reminder broadcast. It counts today's name days and, if there are any, posts a
 * name-day notification; it then posts a second notification listing today's birthdays, if there
 * are any. The count comes from getNumOfEortes, which fills the shared totalNames list through
 * checkForEortesTotal, checkForKinitesGiortes and a second movable-feast pass, then sizes a merged
 * cursor via populateCursor. Both notifications open the launcher activity through one
 * PendingIntent and read the same sound preference. On Android O and later, each one registers its
 * own channel before posting.
 */
package com.mivivio.eortologio.broadcastReceivers;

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

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Names collected for the current day. Each check method appends to it, and
     * getWhereClauseForNames and getMergedCursorNames read it.
     */
    private ArrayList<String> totalNames = new ArrayList<String>();
    /**
     * Set to the current time inside getNumOfEortes and passed on by populateCursor. onReceive
     * declares a local calendar of the same name, which shadows this field.
     */
    Calendar calendar;

    //Constant
    public static final String ALARM_SET = "com.mivivio.eortologio.alarmSetReminder";


    @Override
    public void onReceive(Context context, Intent intent) {

            // The list is an instance field, so it is emptied first. Otherwise names left from an
            // earlier onReceive on the same instance would add to this count.
            if (!totalNames.isEmpty())
                totalNames.clear();

            //Setting the intent for opening the application when the notification is pressed
            PendingIntent contentIntent;

            //Recreating MainScreen-Allocating the package nam and the class so we can call the application
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            // The launcher action and category plus an explicit component make a tap open the main
            // screen like a normal launch. NEW_TASK is needed because a receiver has no task of
            // its own to start an activity in.
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.setComponent(new ComponentName("com.mivivio.eortologio","com.mivivio.eortologio.MainScreen"));
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // FLAG_IMMUTABLE exists from API 23, so it is added only there. UPDATE_CURRENT reuses
            // the single PendingIntent for request code 0 and refreshes it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                contentIntent = PendingIntent.getActivity(context, 0,
                        mainIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

            }else{

                contentIntent = PendingIntent.getActivity(context, 0,
                        mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            }

            //Getting calendar
            Calendar calendar = new GregorianCalendar();
            // The name-day count and the birthday lookup both use this one snapshot of now.
            calendar.setTime(new Date());

            //Creating the notification
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The same private preference file that holds the reminder settings. Here it supplies
            // the chosen notification sound.
            final SharedPreferences prefs = context.getSharedPreferences("myPreferences",
                    android.content.Context.MODE_PRIVATE);

            String notificationChannelAppId;

            // Channel id for the name-day notification. It is overwritten with the birthday
            // channel id further down, so the name-day block must run first.
            notificationChannelAppId = "my_channel_id_01";


            // Gets the row count of the merged names cursor, or 0 when there is neither a where
            // clause nor a custom name day. For example, a count of 3 gives a title ending in "
            // (3)".
            int numOfEortes = getNumOfEortes(calendar, context);

            if(numOfEortes > 0) {

                String ticker = context.getString(R.string.notificationEortesTicker);
                CharSequence contentTitle = context.getString(R.string.notificationEortesContent) + " (" + numOfEortes + ")";
                CharSequence contentText = context.getString(R.string.notificationEortesContentText);
                long when = System.currentTimeMillis();


                // With no sound chosen, the system default notification sound is used; otherwise
                // the saved string is parsed as a URI.
                String notifSelectedUri = prefs.getString(
                        "notifSoundSelected", "");
                Uri soundUri;
                if (notifSelectedUri == "") {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                } else {
                    soundUri = Uri.parse(notifSelectedUri);
                }

                // Millisecond timings in the platform format: an initial delay, then alternating
                // on and off durations.
                long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                // Channels exist only from Android O. Creating a channel whose id already exists
                // does not change its sound or vibration, so these settings take effect only when
                // the channel is first created.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            notificationChannelAppId, "\u0395\u03bf\u03c1\u03c4\u03bf\u03bb\u03cc\u03b3\u03b9\u03bf", NotificationManager.IMPORTANCE_DEFAULT);

                    // Configure the notification channel.
                    notificationChannel.setDescription("\u0393\u03b9\u03bf\u03c1\u03c4\u03ad\u03c2");
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(vibrationPattern);
                    notificationChannel.setShowBadge(false);

                    // USAGE_ALARM plays the channel sound on the alarm stream rather than the
                    // notification stream.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();

                    notificationChannel.setSound(soundUri, audioAttributes);

                    mNotificationManager.createNotificationChannel(notificationChannel);
                }

                // Sets the unique id of this specific notification.
                int notificationId = RebootReceiver.NOTIFICATION_GIORTES_REMINDER;

                // The id comes from RebootReceiver, so its name-day notification and this one
                // replace each other instead of stacking. setSound matters only before Android O;
                // from O on, the channel's sound applies.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, notificationChannelAppId)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.main_list_1)
                        .setTicker(ticker).setWhen(when)
                        .setSound(soundUri).setAutoCancel(true)
                        .setContentTitle(contentTitle).setContentText(contentText);
                Notification notification = mBuilder.build();

                // A failure while posting is swallowed, so the birthday notification below is
                // still attempted.
                try {
                    // Send the notification to the system.
                    mNotificationManager.notify(notificationId, notification);
                } catch (NullPointerException e) {
                } catch (SecurityException s) {
                } catch (Exception p) {
                }
            }

        //Genethlia
             String genethliaNames = GlobalMethods.getGenethliaNamesGlobal(context, calendar);

                // An empty result means there are no birthdays to show, and the second
                // notification is skipped.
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
                    // A separate birthday channel with the same settings, so the system lists it
                    // apart from the name-day channel.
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

                    // The title and ticker use the same string resource; the birthday names form
                    // the body text.
                    NotificationCompat.Builder mBuilder2 = new NotificationCompat.Builder(context, notificationChannelAppId)
                            .setSmallIcon(R.drawable.main_list_2).setContentIntent(contentIntent)
                            .setTicker(context.getResources().getString(R.string.notificationGenethliaTicker)).setWhen(System.currentTimeMillis())
                            .setSound(soundUri).setAutoCancel(true)
                            .setContentTitle(context.getResources().getString(R.string.notificationGenethliaTicker))
                            .setContentText(genethliaNames);

                    Notification notification2 = mBuilder2.build();
                    try{
                        // Uses the birthday id, distinct from the name-day id, so both
                        // notifications can be shown at once.
                        mNotificationManager.notify(RebootReceiver.NOTIFICATION_GENETHLIA_REMINDER, notification2);
                    }catch(RuntimeException e){

                    }
                }
    }


    /**
     * Fills totalNames in a fixed order: the fixed-date line, movable feasts from the
     * orthodox-then-catholic list, the getGreekLishNames results, then movable feasts from the
     * combined list. It then counts the matching rows.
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
            // Compared with a fresh now rather than cal_Global; when called from onReceive, both
            // hold the current date.
            if (giortesNext.get(u).isSameDate(this.calendar)) {
                // Finding the current loop's day string which should be in the
                // format of day, month and eortes in

                // format of 26/2: Xorisamen Maria... Alkisti.......
                StringBuffer strBuf2 = giortesNext.get(u).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(strBuf2));
            }
        }


        String whereClause = "";
        // If building the clause throws StringIndexOutOfBoundsException, whereClause stays empty,
        // and only custom name days can still lead to a query.
        try{
            whereClause = GlobalMethods.getWhereClauseForNames(this.totalNames);
        } catch(StringIndexOutOfBoundsException e){
        }

        // The custom name days for the given day
        ArrayList<String> customNames = GlobalMethods.getCustomNameDaysForDay(
                context, cal_Global.get(Calendar.DAY_OF_MONTH),
                cal_Global.get(Calendar.MONTH));

        // The cursor is built when the day has names or custom name days. With neither, 0 is
        // returned and no cursor is made.
        if (!whereClause.equalsIgnoreCase("") || !customNames.isEmpty())
            return populateCursor(whereClause, context, totalNames);
        else
            return 0;

    }
    private int populateCursor(String whereClause, Context context,
                               ArrayList<String> totalNames) {
        // Reads this.calendar, so getNumOfEortes must set it before this call. The cursor is
        // closed as soon as its row count is taken.
        Cursor merged = GlobalMethods.getMergedCursorNames(null, context,
                whereClause, totalNames, this.calendar);
        int count = merged.getCount();
        merged.close();
        return count;
    }

    private void checkForEortesTotal(Calendar cal_Global, Context context) {
        // Getting the month and day of the given date
        String viewedMonth = Integer.toString(cal_Global.get(Calendar.MONTH) + 1);
        StringBuffer bufor;
        if (viewedMonth.length() == 1) {
            viewedMonth = "0" + viewedMonth;
        }

        String viewedDay = Integer.toString(cal_Global.get(Calendar.DAY_OF_MONTH));
        // The lookup key is day/month without leading zeros. For 5 March, MONTH is 2; +1 gives
        // "3", padding makes "03", and parseInt turns it back into 3, giving "5/3:".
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
            // Only movable feasts falling on cal_Global add their names.
            if (giortesNext.get(u).isSameDate(cal_Global)) {
                StringBuffer bufor = giortesNext.get(u).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(bufor));
            }
        }
    }

    /**
     * Parses a line shaped like "26/2: Name (alt, alt) Name (alt)". Each parenthesised group adds
     * its names to temp. The text before each '(' becomes a main name in out. Parenthesis names
     * are appended to totalNames before main names.
     */
    private void checkForGiortes(StringBuffer dateLine) {

        ArrayList<String> temp = new ArrayList<String>();
        ArrayList<String> out = new ArrayList<String>();
        int next = 2;
        String mainName = "";
        // startIndex is the ':' ending the date key. The main-name text starts at startIndex + 2,
        // past ": ", and stops one character before the next '('.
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
            // A bracketed suffix is cut from the main name; "Maria [x]" becomes "Maria ".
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

            // After a group, the next main name is read from end + 3.
            startIndex = end + 1;

            // The next '(' is searched from end - 1 (startIndex minus next), one character before
            // the ')' just handled.
            start = dateLine.indexOf("(", startIndex - next);

        }

        if (!temp.isEmpty())
            this.totalNames.addAll(temp);

        if (!out.isEmpty()) {
            this.totalNames.addAll(out);
        }

    }


}
