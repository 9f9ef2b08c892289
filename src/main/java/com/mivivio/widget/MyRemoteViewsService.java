/*
 * Supplies the rows of the widget's list view. The provider fills the four static lists for the
 * displayed day and then requests a data refresh. onDataSetChanged then merges the lists in the
 * order name days, birthdays, world days, movable world days, and packs them into double rows.
 * getViewAt draws each row's two items with icons picked by type code and the saved text size and
 * colour. State passes only through these statics, so the factory sees whatever the provider last
 * wrote.
 */
package com.mivivio.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortesWidgetDoubleRow;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.database.DBAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class MyRemoteViewsService extends RemoteViewsService {
	
	/**
	 * Plain strings from the provider; they become type-1 items when merged.
	 */
	public static ArrayList<String> NamesEortes = new ArrayList<String>();
	public static ArrayList<GiortiType> NamesGenethlia = new ArrayList<GiortiType>();
	public static ArrayList<GiortiType> WorldDays = new ArrayList<GiortiType>();
	public static ArrayList<GiortiType> KinitesWorldDays = new ArrayList<GiortiType>();
	/**
	 * Written by the provider before each refresh and reset to today whenever a factory is built.
	 */
	public static Calendar calendarList;
	public static boolean bOnDataSetUpdate = false;
	private static ArrayList<GiortesWidgetDoubleRow> theGiortesDouble = new ArrayList<GiortesWidgetDoubleRow>();

    	/**
    	 * Read from preferences on each data change and applied to every row.
    	 */
    	private int iColor;
    	private int iSize;

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {

		return new MyRemoteViewsFactory(this.getApplicationContext(), intent);
	}
	
	
	class MyRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
		
		private Context context = null;
    	DBAdapter db;
		
		public MyRemoteViewsFactory(Context context, Intent intent) {
			
			this.context = context;
			// Resets the shared day to today; the provider overwrites it on its next update.
			calendarList = Calendar.getInstance();
			
			// Opened for the factory's lifetime and closed in onDestroy.
			db = new DBAdapter(context);
			db.open();

		}

		@Override
		public void onCreate() {

		}


		public void onDataSetChanged() {
			SharedPreferences settings = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
			iColor = settings.getInt("widgetTextColor",
					context.getResources().getColor(R.color.widgetDefaultTextColor));
			iSize  = settings.getInt("widgetTextSize", 10);

			
			if (calendarList== null)
				calendarList = Calendar.getInstance();
			

			ArrayList<GiortiType> sourceMain = new ArrayList<GiortiType>();

			
			// Name days are wrapped as type 1, the code getViewAt maps to the name-day icon.
			for (int y = 0; y < NamesEortes.size(); y++) {
			    
			    sourceMain.add(new GiortiType(MyRemoteViewsService.NamesEortes.get(y), 1));
			}
			
			sourceMain.addAll(MyRemoteViewsService.NamesGenethlia);
			sourceMain.addAll(MyRemoteViewsService.WorldDays);
			sourceMain.addAll(MyRemoteViewsService.KinitesWorldDays);

			
			if (!theGiortesDouble.isEmpty()) 
				theGiortesDouble.clear();
			// getCount and getViewAt read this list, so its size is the number of rows shown.
			theGiortesDouble = GlobalMethods.convertSingleToDoubleRowItems(sourceMain);

	    }

		public void onDestroy() {
			theGiortesDouble.clear();
			
	        if (db != null) db.close();
		}

		public int getCount() {

			return theGiortesDouble.size();
		}

		public RemoteViews getViewAt(int position) {
			
			RemoteViews row = null;
			
			row = new RemoteViews(context.getPackageName(),
					R.layout.widget_list_layout_row);
			
			
			
		    try {
			row.setTextViewText(R.id.widget_row_Title, theGiortesDouble.get(position).getTitle1());
			// Type codes 1, 4, 6 and 3 select an icon; any other code leaves the layout's default
			// image.
			if (theGiortesDouble.get(position).getType1() == 1)// giortes type
				row.setImageViewResource(R.id.list_image, R.drawable.giortes_list_widget);
			else if (theGiortesDouble.get(position).getType1() == 4)// genethlia
				row.setImageViewResource(R.id.list_image, R.drawable.genethlia_list_widget);
			else if (theGiortesDouble.get(position).getType1() == 6)// facebook
				row.setImageViewResource(R.id.list_image, R.drawable.facebook_list_widget);
			else if (theGiortesDouble.get(position).getType1() == 3)// world days
				row.setImageViewResource(R.id.list_image, R.drawable.world_days_list_widget);
			
			row.setTextViewText(R.id.widget_row_Title2, theGiortesDouble.get(position).getTitle2());
			if (theGiortesDouble.get(position).getType2() == 1)// giortes type
				row.setImageViewResource(R.id.list_image2, R.drawable.giortes_list_widget);
			else if (theGiortesDouble.get(position).getType2() == 4)// genethlia
				row.setImageViewResource(R.id.list_image2, R.drawable.genethlia_list_widget);
			else if (theGiortesDouble.get(position).getType2() == 6)// facebook
				row.setImageViewResource(R.id.list_image2, R.drawable.facebook_list_widget);
			else if (theGiortesDouble.get(position).getType2() == 3)// world days
				row.setImageViewResource(R.id.list_image2, R.drawable.world_days_list_widget);
			
			row.setFloat(R.id.widget_row_Title, "setTextSize", iSize);
			row.setFloat(R.id.widget_row_Title2, "setTextSize", iSize);
			row.setInt(R.id.widget_row_Title, "setTextColor", iColor);
			row.setInt(R.id.widget_row_Title2, "setTextColor", iColor);
			
		    } catch ( Exception e) {
		    	// Any exception, such as a position outside the current list, yields null instead
		    	// of a row.
		    	return null;
		    }

			return row;
		}

		public RemoteViews getLoadingView() {
			// You can create a custom loading view (for instance when
			// getViewAt() is slow.) If you
			// return null here, you will get the default loading view.
			return null;
		}

		public int getViewTypeCount() {
			return 1;
		}

		/**
		 * Ids are plain positions and hasStableIds is false, so the host cannot match rows across
		 * data changes.
		 */
		public long getItemId(int position) {
			return position;
		}

		public boolean hasStableIds() {
			return false;
		}

	}

}
