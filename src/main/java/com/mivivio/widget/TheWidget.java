/*
 * Renders a home-screen widget showing the name days, birthdays, other entries and a date header
 * for one selected day, with buttons that step that day back or forward or reset it to today. The
 * day is held in the static widgetCal, which every instance of this provider shares, so all placed
 * widgets move together. Button taps come back as broadcasts to onReceive, which adjusts widgetCal
 * and then calls onUpdate for every id of this provider. onUpdate and the static updateAppWidget
 * both lead into upDateTheWidget, which rebuilds each widget's RemoteViews from the preferences
 * and the GlobalMethods lookups for that day.
 */
package com.mivivio.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TheWidget extends AppWidgetProvider {

    /**
     * Day shown by every instance of this widget. Being static, it lives only as long as the app
     * process, so each path that reads it first re-creates it with the current date when it is
     * null.
     */
    static Calendar widgetCal;

    /**
     * Runs when the first instance is placed, so a new widget opens on today even if an earlier
     * session left the shared day shifted.
     */
    @Override
    public void onEnabled(Context context) {

        super.onEnabled(context);

        widgetCal = Calendar.getInstance();

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // System update requests and the button broadcasts handled in onReceive both arrive here,
        // so this is the single place where the given ids are redrawn.
        upDateTheWidget(context, appWidgetManager, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Static entry that redraws the given ids without a provider instance, taking the same path as
     * onUpdate but skipping the base call.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        upDateTheWidget(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Builds and pushes one RemoteViews per id, all showing the same day from widgetCal. An empty
     * id array draws nothing.
     */
    private static void upDateTheWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int N = appWidgetIds.length;
        String mainTitle;
        String tempStr;

        // Covers the case where the process was restarted and widgetCal was never set by onEnabled
        // or onReceive.
        if (widgetCal == null) widgetCal = Calendar.getInstance();

        //Customizable values, pick them from sharedPreferences
        SharedPreferences sharP;
        int widgetBackgroundColor;
        int widgetTextColor;
        int widgetTextSize;
        int widgetTransparent;

        // Style settings are read once per call and applied to every id. When a key is missing,
        // the colours fall back to the app's colour resources, the text size to 10 and the
        // transparency to 50.
        sharP = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);

        widgetBackgroundColor = sharP.getInt("widgetBackground", context.getResources().getColor(R.color.widgetDefaultBackGroundColor));
        widgetTextColor = sharP.getInt("widgetTextColor", context.getResources().getColor(R.color.widgetDefaultTextColor));
        widgetTextSize = sharP.getInt("widgetTextSize", 10);
        widgetTransparent = sharP.getInt("widgetTransparent", 50);


        for (int i = 0; i < N; i++) {

            int appWidgetId = appWidgetIds[i];

            Intent launchAppActivity;
            PendingIntent pendMainApp;
            RemoteViews views;
            //START layout TAP
            try {
                // Explicit launcher intent for the main screen. FLAG_ACTIVITY_NEW_TASK is needed
                // because the widget starts the activity from outside any existing task.
                launchAppActivity = new Intent(Intent.ACTION_MAIN);
                launchAppActivity.addCategory (Intent.CATEGORY_LAUNCHER);
                launchAppActivity.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                launchAppActivity.setComponent (new ComponentName ("com.mivivio.eortologio", "com.mivivio.eortologio.MainScreen"));

                // FLAG_IMMUTABLE exists only from API 23, so older versions get the same
                // PendingIntent with FLAG_UPDATE_CURRENT alone.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendMainApp = PendingIntent.getActivity(context, 0, launchAppActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendMainApp = PendingIntent.getActivity(context, 0, launchAppActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // A fresh RemoteViews is built on each pass, so every click handler, colour and
                // text must be set again below.
                views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_img);
                views.setOnClickPendingIntent(R.id.layoutWidget, pendMainApp);
                //END layout TAP

                Intent previousDayActivity = new Intent(context, TheWidget.class);
                // The action string is what onReceive matches. The three buttons share request
                // code 0 but carry different actions, so they remain separate PendingIntents
                // instead of replacing one another under FLAG_UPDATE_CURRENT.
                previousDayActivity.setAction("test.CLICK_PREV_DAY");
                PendingIntent pendPrevDay;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendPrevDay = PendingIntent.getBroadcast(context, 0, previousDayActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendPrevDay = PendingIntent.getBroadcast(context, 0, previousDayActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent nextDayActivity = new Intent(context, TheWidget.class);
                nextDayActivity.setAction("test.CLICK_NEXT_DAY");

                PendingIntent pendingIntentNextDay;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendingIntentNextDay = PendingIntent.getBroadcast(context, 0, nextDayActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentNextDay = PendingIntent.getBroadcast(context, 0, nextDayActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent refreshActivity = new Intent(context, TheWidget.class);
                refreshActivity.setAction("test.CLICK_REFRESH");
                PendingIntent pendRef;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendRef = PendingIntent.getBroadcast(context, 0, refreshActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendRef = PendingIntent.getBroadcast(context, 0, refreshActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Every instance gets the same three broadcasts, and onReceive redraws all ids, so
                // pressing an arrow on one widget moves every instance.
                views.setOnClickPendingIntent(R.id.imageViewPrevious, pendPrevDay);
                views.setOnClickPendingIntent(R.id.imageViewNext, pendingIntentNextDay);
                views.setOnClickPendingIntent(R.id.imageViewRefresh, pendRef);


                // Only the values 0, 33, 50, 66 and 100 change the background. 0 paints the solid
                // colour from the preferences, while the others pick a rounded drawable, with 33
                // taking the drawable named 66 and 66 the one named 33. Any other value leaves the
                // layout's own background.
                if (widgetTransparent == 0) {
                    views.setInt(R.id.layoutWidget, "setBackgroundColor", widgetBackgroundColor);
                } else if (widgetTransparent == 100) {
                    views.setInt(R.id.layoutWidget, "setBackgroundResource", R.drawable.widget_cornered100);
                } else if (widgetTransparent == 33) {
                    views.setInt(R.id.layoutWidget, "setBackgroundResource", R.drawable.widget_cornered66);
                } else if (widgetTransparent == 50) {
                    views.setInt(R.id.layoutWidget, "setBackgroundResource", R.drawable.widget_cornered50);
                } else if (widgetTransparent == 66) {
                    views.setInt(R.id.layoutWidget, "setBackgroundResource", R.drawable.widget_cornered33);
                }


                // The main names for the day come first, and custom name days stored for the same
                // day and month are appended after them.
                mainTitle = GlobalMethods.getMainNamesGlobal(context, widgetCal);

                if (!mainTitle.equals("")) {

                    // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
                    ArrayList<String> cTitles = GlobalMethods.getCustomNameDaysForDay(context, widgetCal.get(Calendar.DAY_OF_MONTH), widgetCal.get(Calendar.MONTH));
                    // Only indices 0, 3, 6 and so on are read, each added after a space. For
                    // example, main names "X" and a six-entry list with "A" at 0 and "D" at 3 give
                    // "X A D".
                    if (!cTitles.isEmpty()) {
                        try {

                            // every third entry holds a name
                            for (int i1 = 0; i1 < cTitles.size(); i1 += 3) {
                                tempStr = cTitles.get(i1);
                                mainTitle += " " + tempStr.toString();
                            }

                        } catch (IndexOutOfBoundsException outOfB) {
                        }
                        cTitles.clear();
                    }
                    views.setTextViewText(R.id.textViewEortesTitle, mainTitle);
                } else {
                    ArrayList<String> cTitles = GlobalMethods.getCustomNameDaysForDay(context, widgetCal.get(Calendar.DAY_OF_MONTH), widgetCal.get(Calendar.MONTH));
                    if (!cTitles.isEmpty()) {
                        // Starting from an empty string makes the result begin with a space; the
                        // same list as above gives " A D".
                        mainTitle = "";
                        try {

                            // every third entry holds a name
                            for (int i1 = 0; i1 < cTitles.size(); i1 += 3) {
                                tempStr = cTitles.get(i1);
                                mainTitle += " " + tempStr.toString();
                            }

                        } catch (IndexOutOfBoundsException outOfB) {
                        }
                        cTitles.clear();

                        views.setTextViewText(R.id.textViewEortesTitle, mainTitle);
                    } else {
                        // Placeholder shown only when neither main nor custom names exist for the
                        // day.
                        views.setTextViewText(R.id.textViewEortesTitle, "ΚΑΜΜΙΑ ΕΟΡΤΗ");
                    }
                }




            // Colour and size must be applied on every update because the new RemoteViews starts
            // from the layout defaults.
            views.setInt(R.id.textViewEortesTitle, "setTextColor", widgetTextColor);
            views.setFloat(R.id.textViewEortesTitle, "setTextSize", widgetTextSize);

            // mainTitle is reused for each row. The birthday row falls back to a fixed
            // placeholder, while the remaining-entries row below is simply blanked.
            mainTitle = GlobalMethods.getGenethliaNamesGlobal(context, widgetCal);
            if (!mainTitle.equals("")) {
                views.setTextViewText(R.id.textViewHappyTitle, mainTitle);
            } else {
                views.setTextViewText(R.id.textViewHappyTitle, "ΧΩΡΙΣ ΓΕΝΕΘΛΙΑ");
            }
            views.setInt(R.id.textViewHappyTitle, "setTextColor", widgetTextColor);
            views.setFloat(R.id.textViewHappyTitle, "setTextSize", widgetTextSize);

            mainTitle = GlobalMethods.getLoipaGlobal(context, widgetCal);
            if (!mainTitle.equals("")) {
                views.setTextViewText(R.id.textViewRestTitle, mainTitle);
            } else {
                views.setTextViewText(R.id.textViewRestTitle, "");
            }
            views.setInt(R.id.textViewRestTitle, "setTextColor", widgetTextColor);
            views.setFloat(R.id.textViewRestTitle, "setTextSize", widgetTextSize);

            // The header joins the formatted date with the count from GlobalMethods. It receives
            // the text colour but keeps the layout's text size.
            mainTitle = GlobalMethods.setDateWidget(context, widgetCal) + GlobalMethods.getNumOfEortesForWidget(context, widgetCal);
            views.setTextViewText(R.id.textViewWidgetTitle, mainTitle);
            views.setInt(R.id.textViewWidgetTitle, "setTextColor", widgetTextColor);
            // Replaces whatever this id showed before with the fully built view.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (ActivityNotFoundException e) {
                // If ActivityNotFoundException is thrown while building, a short toast appears and
                // updateAppWidget is skipped for this id only, and the loop goes on with the next
                // id.
                Context applicationContext = context.getApplicationContext();
                String error = "There was a problem loading the application: ";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, error, duration);
                toast.show();
            }
        }
    }



    /**
     * Each branch compares the action string. The three button actions change widgetCal and redraw
     * all ids of this provider directly, and every intent is still passed to super.onReceive at
     * the end, which dispatches standard widget broadcasts such as updates to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("test.CLICK_REFRESH")) {
            // Refresh discards any navigation and returns to the current day and time.
            widgetCal = Calendar.getInstance();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget.class.getName());
            // Ids are looked up for this provider's component only, so widgets of the small
            // provider are not redrawn.
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }

        if (intent.getAction().equals("test.CLICK_PREV_DAY")) {

            // When widgetCal was lost, the press only restores today instead of moving a day.
            // Otherwise add carries across month and year boundaries, so 1 January becomes 31
            // December of the previous year.
            if (widgetCal == null) widgetCal = Calendar.getInstance();
            else widgetCal.add(Calendar.DAY_OF_YEAR, -1);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget.class.getName());
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }

        if (intent.getAction().equals("test.CLICK_NEXT_DAY")) {

            // Same rule as the previous-day branch, moving forward, so 31 December becomes 1
            // January.
            if (widgetCal == null) widgetCal = Calendar.getInstance();
            else widgetCal.add(Calendar.DAY_OF_YEAR, 1);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget.class.getName());
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }
        // A system update resets to today before super.onReceive forwards it to onUpdate, so a
        // periodic update shows the current day and drops any arrow navigation.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            widgetCal = Calendar.getInstance();
        }
        super.onReceive(context, intent);
    }//onReceive

}
