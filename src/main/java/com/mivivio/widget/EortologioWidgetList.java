/*
 * Drives a home-screen list widget that shows one chosen day: a header with the date, a line of
 * names, and a scrolling list fed by MyRemoteViewsService. A static Calendar holds that day.
 * Refresh resets it to today, and the previous and next buttons shift it by one day; each of these
 * broadcasts redraws every instance of this provider through upDateTheWidget. For each widget,
 * upDateTheWidget reads colour, size and transparency from the "myPreferences" store and wires the
 * click intents. It fills the header and names line, refills the service's static lists for the
 * day, asks the list to reload, then pushes the views again. The service reads those static lists
 * when its data changes, so they must be filled before the reload request.
 */
package com.mivivio.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dataTypes.GiortiType;

import java.util.ArrayList;
import java.util.Calendar;

public class EortologioWidgetList extends AppWidgetProvider {

	/**
	 * Each button broadcast targets this class explicitly, and onReceive tells the three apart
	 * only by these action strings.
	 */
	private static final String REFRESH_BUTTON_CLICKED_WIDGET_LIST = "test.SAMPLE_EORTOLOGIO_REFRESH_WIDGET_LIST";
	private static final String PREV_BUTTON_CLICKED_WIDGET_LIST = "test.SAMPLE_EORTOLOGIO_PREV_WIDGET_LIST";
	private static final String NEXT_BUTTON_CLICKED_WIDGET_LIST = "test.SAMPLE_EORTOLOGIO_NEXT_WIDGET_LIST";
	private static final String GIORTAZONTAI = "\u0393\u0399\u039f\u03a1\u03a4\u0391\u0396\u039f\u03a5\u039d: ";
	private static final String THE_DAY_NO_NAMES_WIDGET = "\u039a\u0391\u039c\u039c\u0399\u0391 \u0395\u039f\u03a1\u03a4\u0397";
	private static final String PROBLEM_MESSAGE = "\u03a0\u03b1\u03c1\u03bf\u03c5\u03c3\u03b9\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 ... ";

	/**
	 * Day currently shown by every instance; as a static it lasts between broadcasts for the life
	 * of the process, and it is null until onEnabled, a refresh or a button click creates it.
	 */
	static Calendar widgetCalList;
	Context _context;
	/**
	 * Views built for the current widget id; reassigned on every loop pass.
	 */
	static RemoteViews views;

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		// Placing the first instance starts the widget at today.
		widgetCalList = Calendar.getInstance();
		_context = context;
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		_context = context;
		// This path redraws the given ids for whatever day the static calendar already holds.
		upDateTheWidget(context, appWidgetManager, appWidgetIds, false);

		super.onUpdate(context, appWidgetManager, appWidgetIds);

	}

	/**
	 * Lets callers outside the provider redraw the given ids without sending a broadcast.
	 */
	public static void updateAppWidget(Context context,
			AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		upDateTheWidget(context, appWidgetManager, appWidgetIds, false);
	}

	private static void upDateTheWidget(Context context,
			AppWidgetManager appWidgetManager, int[] appWidgetIds,
			boolean bOnReceive) {
		// With no ids, N is zero and nothing is drawn.
		int N = appWidgetIds.length;
		int iColor;
		int iTextColor;
		int iTrans;
		SharedPreferences settings = context.getSharedPreferences(
				"myPreferences", Context.MODE_PRIVATE);
		iColor = settings.getInt("widgetBackground", context.getResources()
				.getColor(R.color.widgetDefaultBackGroundColor));
		iTextColor = settings.getInt("widgetTextColor", context.getResources()
				.getColor(R.color.widgetDefaultTextColor));
		int widgetSize = settings.getInt("widgetTextSize", 10);
		// Transparency defaults to 50; only the values 0, 33, 50, 66 and 100 change the background
		// below, and any other value leaves the layout's own background.
		iTrans = settings.getInt("widgetTransparent", 50);

		for (int i = 0; i < N; ++i) {
			int appWidgetId = appWidgetIds[i];
			views = new RemoteViews(context.getPackageName(),
					R.layout.widget_list_layout);

			PendingIntent pendingIntent;
			Intent launchIntent = new Intent(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Explicit component, so tapping the widget body opens the app's main screen.
			launchIntent.setComponent(new ComponentName(
					"com.mivivio.eortologio", "com.mivivio.eortologio"
							+ ".MainScreen"));

			// From M on, FLAG_IMMUTABLE is added, which Android 12 and later require a
			// PendingIntent to declare one way or the other.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				pendingIntent = PendingIntent.getActivity(context, 0,
						launchIntent, PendingIntent.FLAG_UPDATE_CURRENT
								| PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntent = PendingIntent.getActivity(context, 0,
						launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			// refresh button
			PendingIntent pendingIntentRefresh;
			// All three broadcast PendingIntents use request code 0; they stay distinct because
			// their actions differ, and the action is part of Intent equality.
			Intent refreshIntent = new Intent(context, EortologioWidgetList.class);
			refreshIntent
					.setAction(REFRESH_BUTTON_CLICKED_WIDGET_LIST);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				pendingIntentRefresh = PendingIntent.getBroadcast(context, 0,
						refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT
								| PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntentRefresh = PendingIntent.getBroadcast(context, 0,
						refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			// previous button
			PendingIntent pendingIntentPrevious;
			Intent previousIntent = new Intent(context, EortologioWidgetList.class);
			previousIntent
					.setAction(PREV_BUTTON_CLICKED_WIDGET_LIST);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				pendingIntentPrevious = PendingIntent.getBroadcast(context, 0,
						previousIntent, PendingIntent.FLAG_UPDATE_CURRENT
								| PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntentPrevious = PendingIntent.getBroadcast(context, 0,
						previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			// next button
			PendingIntent pendingIntentNext;
			Intent nextIntent = new Intent(context, EortologioWidgetList.class);
			nextIntent.setAction(NEXT_BUTTON_CLICKED_WIDGET_LIST);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				pendingIntentNext = PendingIntent.getBroadcast(context, 0,
						nextIntent, PendingIntent.FLAG_UPDATE_CURRENT
								| PendingIntent.FLAG_IMMUTABLE);
			} else {
				pendingIntentNext = PendingIntent.getBroadcast(context, 0,
						nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			// Binds the list view to MyRemoteViewsService; the widget id travels as an extra.
			Intent intentList = new Intent(context, MyRemoteViewsService.class);
			intentList.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					appWidgetId);
			intentList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			views.setOnClickPendingIntent(R.id.widgetListLayout, pendingIntent);
			views.setOnClickPendingIntent(R.id.refreshButtonList,
					pendingIntentRefresh);
			views.setOnClickPendingIntent(R.id.prevDayImg,
					pendingIntentPrevious);
			views.setOnClickPendingIntent(R.id.nextDayImg, pendingIntentNext);

			// The static starts null, so a process in which onEnabled never ran still gets today.
			if (widgetCalList == null)
				widgetCalList = Calendar.getInstance();

			// Hands the displayed day to the service through its static field.
			MyRemoteViewsService.calendarList = widgetCalList;
			views.setTextViewText(
					R.id.tvTitleDateListWidget,
					"   " + GlobalMethods.setDateWidgetList(context,
							widgetCalList));
			views.setFloat(R.id.tvTitleDateListWidget, "setTextSize",
					widgetSize);
			views.setInt(R.id.tvTitleDateListWidget, "setTextColor", iTextColor);

			// background depends on the transparency setting
			if (iTrans == 0)
				views.setInt(R.id.widgetListLayout, "setBackgroundColor",
						iColor);
			else if (iTrans == 100)
				views.setInt(R.id.widgetListLayout, "setBackgroundResource",
						R.drawable.widget_cornered100);
			else if (iTrans == 33)
				views.setInt(R.id.widgetListLayout, "setBackgroundResource",
						R.drawable.widget_cornered66);
			else if (iTrans == 50)
				views.setInt(R.id.widgetListLayout, "setBackgroundResource",
						R.drawable.widget_cornered50);
			else if (iTrans == 66)
				views.setInt(R.id.widgetListLayout, "setBackgroundResource",
						R.drawable.widget_cornered33);

			// set the first TextView
			String mainNamesGlobal = GlobalMethods.getMainNamesGlobal(context,
					widgetCalList);

			// An empty main-names string means no fixed name day; in both branches the user's own
			// names for that day are appended.
			if (!mainNamesGlobal.equals("")) {
				ArrayList<String> theCustomNamesForDay = GlobalMethods
						.getCustomNameDaysForDay(context,
								widgetCalList.get(Calendar.DAY_OF_MONTH),
								widgetCalList.get(Calendar.MONTH));

				if (!theCustomNamesForDay.isEmpty()) {

					try {
						// Only the first of every three custom entries is a name; for example, six
						// entries yield items 0 and 3, and ii stays below size, so a short last
						// group causes no read past the end.
						for (int ii = 0; ii < theCustomNamesForDay.size(); ii += 3) {
							mainNamesGlobal += " "
									+ theCustomNamesForDay.get(ii).toString();
						}
					} catch (IndexOutOfBoundsException exception) {
					}
					theCustomNamesForDay.clear();
				}
				views.setTextViewText(R.id.tvGiortesListWidget,
						GIORTAZONTAI + mainNamesGlobal);

			} else {

				ArrayList<String> theCustomNamesForDay = GlobalMethods
						.getCustomNameDaysForDay(context,
								widgetCalList.get(Calendar.DAY_OF_MONTH),
								widgetCalList.get(Calendar.MONTH));

				// With neither fixed nor custom names, the label for a day with no names is shown
				// instead.
				if (!theCustomNamesForDay.isEmpty()) {
					String mainNamesGlobal1 = "";
					try {
						for (int ii = 0; ii < theCustomNamesForDay.size(); ii += 3) {
							mainNamesGlobal1 += " "
									+ theCustomNamesForDay.get(ii).toString();
						}
					} catch (IndexOutOfBoundsException exception) {
					}
					theCustomNamesForDay.clear();
					views.setTextViewText(
							R.id.tvGiortesListWidget,
							GIORTAZONTAI
									+ mainNamesGlobal1);
				} else {
					views.setTextViewText(R.id.tvGiortesListWidget,
							THE_DAY_NO_NAMES_WIDGET);
				}
			}

			// The list rows come from the service, not from these views.
			views.setRemoteAdapter(appWidgetId, R.id.widgetListView, intentList);
			views.setFloat(R.id.tvGiortesListWidget, "setTextSize", widgetSize);
			views.setInt(R.id.tvGiortesListWidget, "setTextColor", iTextColor);

			// The first push hides the buttons and shows frameLayout while the lists are refilled;
			// the calls after the try block reverse this.
			views.setViewVisibility(R.id.prevDayImg, View.INVISIBLE);
			views.setViewVisibility(R.id.nextDayImg, View.INVISIBLE);
			views.setViewVisibility(R.id.refreshButtonList, View.GONE);
			views.setViewVisibility(R.id.frameLayout, View.VISIBLE);

			// Makes the intermediate state visible before the slower data work starts.
			appWidgetManager.updateAppWidget(appWidgetId, views);

			// The old contents are cleared; NamesEortes and NamesGenethlia are then replaced by
			// new lists, while WorldDays and KinitesWorldDays are refilled in place, so all four
			// end up holding only the shown day's items.
			try {
				if (!MyRemoteViewsService.NamesEortes.isEmpty())
					MyRemoteViewsService.NamesEortes.clear();
				if (!MyRemoteViewsService.NamesGenethlia.isEmpty())
					MyRemoteViewsService.NamesGenethlia.clear();
				if (!MyRemoteViewsService.WorldDays.isEmpty())
					MyRemoteViewsService.WorldDays.clear();
				if (!MyRemoteViewsService.KinitesWorldDays.isEmpty())
					MyRemoteViewsService.KinitesWorldDays.clear();

				/* refill the remote service lists */
				MyRemoteViewsService.NamesEortes = GlobalMethods
						.getNamesOfEortesForWidgetList(context, widgetCalList);
				MyRemoteViewsService.NamesGenethlia = GlobalMethods
						.getNamesOfGenethliaWidgetList(context, widgetCalList);
				ArrayList<String> theWorldDays = GlobalMethods
						.getWorldDays(widgetCalList, context);
				// Each world-day string becomes a type-3 entry, the type the row factory draws
				// with the world-days icon.
				for (int iii = 0; iii < theWorldDays.size(); iii++) {
					MyRemoteViewsService.WorldDays.add(new GiortiType(
							theWorldDays.get(iii), 3));
				}
				ArrayList<GiortiData> theKinitesWorldDays = GlobalMethods
						.getKinitesWorldDays(widgetCalList.get(Calendar.YEAR),
								context);
				// The movable world days come for the whole year; only those whose day of month
				// and month match the shown day are kept.
				for (int iiii = 0; iiii < theKinitesWorldDays.size(); iiii++) {
					if (widgetCalList.get(Calendar.DAY_OF_MONTH) == theKinitesWorldDays
							.get(iiii).getCalendar().get(Calendar.DAY_OF_MONTH)
							&& widgetCalList.get(Calendar.MONTH) == theKinitesWorldDays
									.get(iiii).getCalendar()
									.get(Calendar.MONTH))
						MyRemoteViewsService.KinitesWorldDays
								.add(new GiortiType(theKinitesWorldDays
										.get(iiii).getWorldDayTitle(), 3));
				}

				// Add counter text
				String KinitesCounter = "";
				// The header gets a count of name-day entries, e.g. four entries add " (4*)"; with
				// none, no suffix is added.
				if (MyRemoteViewsService.NamesEortes.size() > 0) {
					KinitesCounter += " ("
							+ MyRemoteViewsService.NamesEortes.size() + "*)";

				}

				// The new header reaches the screen only with the second updateAppWidget call. The
				// reload request that follows makes the factory run onDataSetChanged over the
				// lists just filled.
				views.setTextViewText(
						R.id.tvTitleDateListWidget,
						"   " + GlobalMethods.setDateWidgetList(context,
								widgetCalList) + KinitesCounter);
				// update the widget list view
				appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,
						R.id.widgetListView);

			} catch (Exception e) {
				// A failure anywhere in the refill shows a short toast; the buttons are still
				// restored below.
				Toast.makeText(
						context,
						PROBLEM_MESSAGE,
						Toast.LENGTH_SHORT).show();
			}

			// The second push always runs, whether or not the refill failed, so the buttons come
			// back and frameLayout is hidden.
			views.setViewVisibility(R.id.prevDayImg, View.VISIBLE);
			views.setViewVisibility(R.id.nextDayImg, View.VISIBLE);
			views.setViewVisibility(R.id.refreshButtonList, View.VISIBLE);
			views.setViewVisibility(R.id.frameLayout, View.GONE);
			appWidgetManager.updateAppWidget(appWidgetId, views);

		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		_context = context;

		if (intent.getAction().equals(REFRESH_BUTTON_CLICKED_WIDGET_LIST)) {
			// back to today, update the appwidget
			widgetCalList = Calendar.getInstance();

			// Redraws every placed instance of this provider, not only the one that was tapped.
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			ComponentName thisWidget = new ComponentName(
					context.getPackageName(), EortologioWidgetList.class.getName());
			int[] appWidgetIds = appWidgetManager
					.getAppWidgetIds(thisWidget);
			upDateTheWidget(context, appWidgetManager, appWidgetIds, true);

		} else if (intent.getAction().equals(PREV_BUTTON_CLICKED_WIDGET_LIST)) {
			// go one day back, update the appwidget
			if (widgetCalList == null)
				widgetCalList = Calendar.getInstance();
			else
				widgetCalList.add(Calendar.DAY_OF_YEAR, -1);
			// A null day falls back to today rather than moving. Otherwise Calendar.add on
			// DAY_OF_YEAR carries into month and year, e.g. going back from 1 January gives 31
			// December of the year before.
			MyRemoteViewsService.bOnDataSetUpdate = true;

			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			ComponentName thisWidget = new ComponentName(
					context.getPackageName(), EortologioWidgetList.class.getName());
			int[] appWidgetIds = appWidgetManager
					.getAppWidgetIds(thisWidget);
			upDateTheWidget(context, appWidgetManager, appWidgetIds, true);

		} else if (intent.getAction().equals(NEXT_BUTTON_CLICKED_WIDGET_LIST)) {
			// go one day forward, update the appwidget
			if (widgetCalList == null)
				widgetCalList = Calendar.getInstance();
			else
				widgetCalList.add(Calendar.DAY_OF_YEAR, 1);
			MyRemoteViewsService.bOnDataSetUpdate = true;

			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			ComponentName thisWidget = new ComponentName(
					context.getPackageName(), EortologioWidgetList.class.getName());
			int[] appWidgetIds = appWidgetManager
					.getAppWidgetIds(thisWidget);
			upDateTheWidget(context, appWidgetManager, appWidgetIds, true);


	    } else if (intent.getAction().equals( 
				AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			// reset the date to today
			widgetCalList = Calendar.getInstance();

		}
		// The base class still dispatches the broadcast, so ACTION_APPWIDGET_UPDATE reaches
		// onUpdate after the day was reset to today above.
		super.onReceive(context, intent);
	}

}
