/*
 * Renders the compact variant of the name-day widget: a date header plus a single text line that
 * joins the day's name days, birthdays and other entries, with buttons that step the shown day or
 * reset it to today. The day lives in the static widgetCalSmall, which is separate from the larger
 * widget's calendar, so the two sizes navigate independently while every small instance moves
 * together. Taps come back as broadcasts with _SMALL actions to onReceive, which shifts or resets
 * widgetCalSmall and calls onUpdate for all small ids. onUpdate and updateAppWidget both run
 * upDateTheWidget to rebuild each view.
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
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TheWidget_Small extends AppWidgetProvider {

    /**
     * Day shown by every small instance. It is static, so it is lost with the process, and each
     * reader re-creates it with today's date when it is null.
     */
    static Calendar widgetCalSmall;

    /**
     * Called when the first small instance is placed, so it starts on today regardless of earlier
     * navigation.
     */
    @Override
    public void onEnabled(Context context) {

        super.onEnabled(context);

        widgetCalSmall = Calendar.getInstance();

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Button broadcasts from onReceive and system update requests both reach this method,
        // making it the one place where small widgets are redrawn.
        upDateTheWidget(context, appWidgetManager, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Static entry for redrawing given ids without a provider instance. It follows the onUpdate
     * path but skips the base call.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        upDateTheWidget(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Builds one RemoteViews per id, each showing the same day from widgetCalSmall. An empty id
     * array draws nothing.
     */
    private static void upDateTheWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        Intent launchAppActivity;
        PendingIntent pendMainApp;
        RemoteViews views;

        int N = appWidgetIds.length;
        String mainTitle;
        String tempStr;

        // Needed when the process restarted and neither onEnabled nor onReceive has set the
        // calendar yet.
        if (widgetCalSmall == null) widgetCalSmall = Calendar.getInstance();


        //Customizable values, pick them from sharedPreferences
        SharedPreferences sharP, defaultSharP;
        int widgetBackgroundColor;
        int widgetTextColor;
        int widgetTextSize;
        int widgetTransparent;

        // Uses the same preference file and keys as the larger widget, so both sizes share one
        // style setting. Missing keys fall back to the colour resources, size 10 and transparency
        // 50.
        sharP = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        defaultSharP = PreferenceManager.getDefaultSharedPreferences(context);

        widgetBackgroundColor = sharP.getInt("widgetBackground", context.getResources().getColor(R.color.widgetDefaultBackGroundColor));
        widgetTextColor = sharP.getInt("widgetTextColor", context.getResources().getColor(R.color.widgetDefaultTextColor));
        widgetTextSize = sharP.getInt("widgetTextSize", 10);
        widgetTransparent = sharP.getInt("widgetTransparent", 50);




        for (int i = 0; i < N; i++) {

            int appWidgetId = appWidgetIds[i];

            try {

                // Explicit launcher intent for the main screen. It needs FLAG_ACTIVITY_NEW_TASK
                // because it is started from the widget host, outside any task.
                launchAppActivity = new Intent(Intent.ACTION_MAIN);
                launchAppActivity.addCategory (Intent.CATEGORY_LAUNCHER);
                launchAppActivity.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                launchAppActivity.setComponent (new ComponentName ("com.mivivio.eortologio", "com.mivivio.eortologio.MainScreen"));


                // FLAG_IMMUTABLE is only available from API 23, so older versions fall back to
                // FLAG_UPDATE_CURRENT alone.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendMainApp = PendingIntent.getActivity(context, 0, launchAppActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendMainApp = PendingIntent.getActivity(context, 0, launchAppActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // A new RemoteViews per pass, so all handlers, colours and texts are set again
                // below.
                views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_small);
                views.setOnClickPendingIntent(R.id.layoutWidget, pendMainApp);
                //END layout TAP

                Intent previousDayActivity = new Intent(context, TheWidget_Small.class);
                // The _SMALL actions are the strings this class's onReceive tests for. They differ
                // from each other, so the three PendingIntents with request code 0 do not replace
                // one another.
                previousDayActivity.setAction("test.CLICK_PREV_DAY_SMALL");

                PendingIntent pendPrevDay;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendPrevDay = PendingIntent.getBroadcast(context, 0, previousDayActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendPrevDay = PendingIntent.getBroadcast(context, 0, previousDayActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Intent nextDayActivity = new Intent(context, TheWidget_Small.class);
                nextDayActivity.setAction("test.CLICK_NEXT_DAY_SMALL");

                PendingIntent pendingIntentNextDay;
                PendingIntent pendRef;

                // The refresh intent is built inside each branch so it gets the same flag choice
                // as the next-day button.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    //Marshmallow = Android 6.0 and above = API 23
                    pendingIntentNextDay = PendingIntent.getBroadcast(context, 0, nextDayActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Intent refreshActivity = new Intent(context, TheWidget_Small.class);
                    refreshActivity.setAction("test.CLICK_REFRESH_SMALL");
                    pendRef = PendingIntent.getBroadcast(context, 0, refreshActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentNextDay = PendingIntent.getBroadcast(context, 0, nextDayActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                    Intent refreshActivity = new Intent(context, TheWidget_Small.class);
                    refreshActivity.setAction("test.CLICK_REFRESH_SMALL");
                    pendRef = PendingIntent.getBroadcast(context, 0, refreshActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }



                views.setOnClickPendingIntent(R.id.imageViewPrevious, pendPrevDay);
                views.setOnClickPendingIntent(R.id.imageViewNext, pendingIntentNextDay);
                views.setOnClickPendingIntent(R.id.imageViewRefresh, pendRef);


                // The background is applied to both the header layout and the text line. Only 0,
                // 33, 50, 66 and 100 change it, with 33 using the drawable named 66 and 66 the one
                // named 33. Other values keep the layout's background.
                if (widgetTransparent == 0) {
                    views.setInt(R.id.layoutTitle, "setBackgroundColor", widgetBackgroundColor);
                    views.setInt(R.id.textViewWidgetEortes, "setBackgroundColor", widgetBackgroundColor);
                } else if (widgetTransparent == 100) {
                    views.setInt(R.id.layoutTitle, "setBackgroundResource", R.drawable.widget_cornered100);
                    views.setInt(R.id.textViewWidgetEortes, "setBackgroundResource", R.drawable.widget_cornered100);
                } else if (widgetTransparent == 66) {
                    views.setInt(R.id.layoutTitle, "setBackgroundResource", R.drawable.widget_cornered33);
                    views.setInt(R.id.textViewWidgetEortes, "setBackgroundResource", R.drawable.widget_cornered33);
                } else if (widgetTransparent == 50) {
                    views.setInt(R.id.layoutTitle, "setBackgroundResource", R.drawable.widget_cornered50);
                    views.setInt(R.id.textViewWidgetEortes, "setBackgroundResource", R.drawable.widget_cornered50);
                } else if (widgetTransparent == 33) {
                    views.setInt(R.id.layoutTitle, "setBackgroundResource", R.drawable.widget_cornered66);
                    views.setInt(R.id.textViewWidgetEortes, "setBackgroundResource", R.drawable.widget_cornered66);
                }


                // tempTitle starts empty, so the line stays empty when there are no name days,
                // birthdays or other entries.
                String tempTitle = "";
                tempStr = "";
                mainTitle = GlobalMethods.getMainNamesGlobal(context, widgetCalSmall);

                if (!mainTitle.equals("")) {

                    // Calendar.MONTH is zero-based and passed unchanged, so January arrives as 0.
                    ArrayList<String> cTitles = GlobalMethods.getCustomNameDaysForDay(context, widgetCalSmall.get(Calendar.DAY_OF_MONTH), widgetCalSmall.get(Calendar.MONTH));
                    // Only indices 0, 3, 6 and so on are appended, each after a space. Main names
                    // "X" plus a six-entry list with "A" at 0 and "D" at 3 give "X A D".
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
                    // The label carries five leading spaces, so the example becomes "     ΓΙΟΡΤΗ:
                    // X A D".
                    tempTitle = "     ΓΙΟΡΤΗ: " + mainTitle;
                } else {
                    ArrayList<String> cTitles = GlobalMethods.getCustomNameDaysForDay(context, widgetCalSmall.get(Calendar.DAY_OF_MONTH), widgetCalSmall.get(Calendar.MONTH));
                    if (!cTitles.isEmpty()) {
                        tempStr = "";//we have a custom title which will be appended to "ΓΙΟΡΤΗ:"
                        try {

                            // every third entry holds a name
                            for (int i1 = 0; i1 < cTitles.size(); i1 += 3) {
                                String customTitle = cTitles.get(i1);
                                tempStr += " " + customTitle.toString();
                            }

                        } catch (IndexOutOfBoundsException outOfB) {
                        }
                        cTitles.clear();
                        // tempStr starts with a space, so the label is followed by two spaces, as
                        // in "     ΓΙΟΡΤΗ:  A D".
                        tempTitle = "     ΓΙΟΡΤΗ: " + tempStr;
                    }
                }


                // Birthdays are appended with their own label only when present. With no name day,
                // the line therefore begins with " - ΓΕΝΕΘΛΙΑ: ".
                mainTitle = GlobalMethods.getGenethliaNamesGlobal(context, widgetCalSmall);
                if (!mainTitle.equals("")) {
                    tempTitle = tempTitle + " - ΓΕΝΕΘΛΙΑ: " + mainTitle;
                }

                // Other entries are added last in the same way, so the order is always name days,
                // birthdays, then other entries.
                mainTitle = GlobalMethods.getLoipaGlobal(context, widgetCalSmall);
                if (!mainTitle.equals("")) {
                    tempTitle = tempTitle + " - ΛΟΙΠΑ: " + mainTitle;
                }
                // The header joins the formatted date with the count from GlobalMethods.
                mainTitle = GlobalMethods.setDateWidget(context, widgetCalSmall) + GlobalMethods.getNumOfEortesForWidget(context, widgetCalSmall);
                views.setTextViewText(R.id.textViewWidgetTitle, mainTitle);
                views.setInt(R.id.textViewWidgetTitle, "setTextColor", widgetTextColor);
                // Text size is applied only to the combined line; the header gets the colour but
                // keeps the layout's size.
                views.setTextViewText(R.id.textViewWidgetEortes, tempTitle);
                views.setInt(R.id.textViewWidgetEortes, "setTextColor", widgetTextColor);
                views.setFloat(R.id.textViewWidgetEortes, "setTextSize", widgetTextSize);
                // Pushes the complete view for this id, replacing its previous content.
                appWidgetManager.updateAppWidget(appWidgetId, views);

            } catch (ActivityNotFoundException e) {
                // On ActivityNotFoundException a short toast appears and this id is left as it
                // was; the loop continues with the next id.
                Context applicationContext = context.getApplicationContext();
                String error = "There was a problem loading the application: ";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(applicationContext, error, duration);
                toast.show();
            }
        }
    }

    /**
     * Each branch tests the action string. The three _SMALL actions change widgetCalSmall and
     * redraw every small id, and every intent then goes to super.onReceive, which dispatches
     * standard widget broadcasts such as updates to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("test.CLICK_REFRESH_SMALL")) {
            widgetCalSmall = Calendar.getInstance();

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // The lookup is limited to this provider's component, so the larger widget keeps its
            // own day and content.
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget_Small.class.getName());
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }

        if (intent.getAction().equals("test.CLICK_PREV_DAY_SMALL")) {

            // A lost calendar is only restored to today, without a step. Otherwise add moves
            // across month and year edges, so 1 March becomes the last day of February.
            if (widgetCalSmall == null) widgetCalSmall = Calendar.getInstance();
            else widgetCalSmall.add(Calendar.DAY_OF_YEAR, -1);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget_Small.class.getName());
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }

        if (intent.getAction().equals("test.CLICK_NEXT_DAY_SMALL")) {

            if (widgetCalSmall == null) widgetCalSmall = Calendar.getInstance();
            else widgetCalSmall.add(Calendar.DAY_OF_YEAR, 1);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName widgetProvider = new ComponentName(context.getPackageName(), TheWidget_Small.class.getName());
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
            this.onUpdate(context, appWidgetManager, allWidgetIds);
        }
        // Resetting before super.onReceive means the onUpdate it triggers draws today, dropping
        // any arrow navigation.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            widgetCalSmall = Calendar.getInstance();
        }
        super.onReceive(context, intent);
    }//onReceive

}
