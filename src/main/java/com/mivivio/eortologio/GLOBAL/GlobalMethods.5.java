package com.mivivio.eortologio.GLOBAL;

import android.app.ActionBar;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;
import com.mivivio.eortologio.broadcastReceivers.AlarmReceiver;
import com.mivivio.eortologio.dataTypes.GiortesWidgetDoubleRow;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.database.DBAdapter;
import java.util.ArrayList;
import java.util.Calendar;

public class GlobalMethods {



//Search for a day and month and returns the display names of the contacts that celebrate
	public static ArrayList<String> getNamesOfEortesForWidgetList(Context context, Calendar cal)
	{
		// Custom name days are consulted only when the name-day line for the date yields no names.
		// Otherwise the contact search uses those names, the alternate-script names and any
		// kinites entries on the same date. Returns the display names of matching contacts, or an
		// empty list.
		ArrayList<String> stringNames = new ArrayList<>();

        ArrayList<String> namesFromDBEortilogio = new ArrayList<>();


		//		Geting all names for the special day

        namesFromDBEortilogio.addAll(getTotalNames(cal, context));

		//Names from eortologio
		if (!namesFromDBEortilogio.isEmpty())
		{

            //		This are Greek Lish names for Gr, 0 en and for En are only Greek
            ArrayList<String> newGreekLishNames = getGreekLishNames(cal, context, false);

            namesFromDBEortilogio.addAll(newGreekLishNames);


			//New from the kinites
            ArrayList<GiortiData> newKinitesDays = new ArrayList<>();
			// Each returned entry is checked with isSameDate, so only those falling on cal add
			// names.
			newKinitesDays = calculateKinitesEortes(cal, context, false);

			for(int i=0; i<newKinitesDays.size(); i++)
			{
				if (newKinitesDays.get(i).isSameDate(cal))
				{
					//Adding the new k names to the namesDB
					namesFromDBEortilogio.addAll( getTotalNames(newKinitesDays.get(i).getBuffer()));
				}
			}

            Cursor phoneCursor = null;
            // Each name adds two LIKE tests, one for a display name ending in it and one for a
            // display name starting with it, so the clause grows with the list.
            String whereClauseForNames = getWhereClauseForNames(namesFromDBEortilogio);

            //!!!Have to check for custom names xriston ktl
            phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForNames, namesFromDBEortilogio, cal);

			//		Search the GreekLish rising list for names greek and en
			for (int j=0; j<phoneCursor.getCount(); j++)
		    {
			 	phoneCursor.moveToPosition(j);
			 	stringNames.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
		    }

			if (phoneCursor != null)
				phoneCursor.close();





		}
		else
        {
            // The month is passed zero-based here (0 = January), while the name-day line key built
            // in getTotalNames uses month + 1.
            ArrayList<String> nameDaysOfCustomNamesForDate = getCustomNameDaysForDay(context, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH));
            if (!nameDaysOfCustomNamesForDate.isEmpty())
            {
                Cursor phoneCursor = null;


                String whereClauseForCustomNames = "";


                // On this path getMergedCursorNames gets an empty where clause and a null name
                // list.
                phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForCustomNames, null, cal);
                //		Search the GreekLish rising list for names greek and en

                for (int j=0; j<phoneCursor.getCount(); j++)
                {
                    phoneCursor.moveToPosition(j);
                    stringNames.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                }

                if (phoneCursor != null)
                    phoneCursor.close();

            }

        }







		if (!namesFromDBEortilogio.isEmpty())
		    namesFromDBEortilogio.clear();

		return stringNames;

	}

    /**
     * Builds a loader over display name, id and phone-number flag, sorted by display name
     * ascending. whereClause is used as given, so any quoting must already be done.
     */
    public static CursorLoader initTheCursorLoader(String whereClause, Context context){


        CursorLoader cursorLoader = new CursorLoader(
                context,
                ContactsContract.Contacts.CONTENT_URI, // URI
                new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER},
                whereClause,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        return  cursorLoader;
    }


    /**
     * Returns each custom name for the date three times: as stored, lower-case and upper-case.
     * SQLite's LIKE folds case only for ASCII letters, so only the extra forms let other scripts
     * match in more than one case. A name already all lower-case appears twice. Any exception
     * returns whatever was gathered so far, possibly nothing.
     */
    public static ArrayList<String> getCustomNameDaysForDay(Context context, int day, int month)
    {
        Cursor contactsCursor;
        ArrayList<String> customNameDays = new ArrayList<>();
        DBAdapter db = new DBAdapter(context);

        try{
            db.open();
            contactsCursor =db.getCustomNamesForDate(day, month);
            for (int i=0; i<contactsCursor.getCount(); i++){
                contactsCursor.moveToPosition(i);
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")));
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toLowerCase());
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toUpperCase());
            }

            if (contactsCursor != null)
                contactsCursor.close();
            db.close();
        }catch(Exception e){}


       return customNameDays;

    }


    // Same as above, but uses an already opened adapter and leaves it open
    public static ArrayList<String> getCustomNameDaysForDay(Context context, int day, int month, DBAdapter db)
    {
        Cursor contactsCursor;
        ArrayList<String> customNameDays = new ArrayList<>();

        // Exceptions are swallowed here too. db belongs to the caller and stays open either way.
        try{
            contactsCursor =db.getCustomNamesForDate(day, month);
            for (int i=0; i<contactsCursor.getCount(); i++){
                contactsCursor.moveToPosition(i);
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")));
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toLowerCase());
                customNameDays.add(contactsCursor.getString(contactsCursor.getColumnIndex("custonNamesName")).toUpperCase());
            }

            if (contactsCursor != null)
                contactsCursor.close();
        }catch(Exception e){}


       return customNameDays;

    }



    /**
     * Packs single items two per row, in order. With 5 items, i=0 gives (0,1) and i=1 gives (2,3).
     * At i=2, (i+1)*2 equals size+1, so item 4 goes alone with a " " second title and type -1.
     * Later values of i add nothing. An empty list gives an empty result.
     */
    public static ArrayList<GiortesWidgetDoubleRow> convertSingleToDoubleRowItems(ArrayList<GiortiType> mGiortesSingleRow){
        ArrayList<GiortesWidgetDoubleRow> myGiortesDoubleRow = new ArrayList<>();

        // If the size of mGiortesSingleRow is not even, will create a double row with the last single item
        for (int i =0; i<mGiortesSingleRow.size(); i++){ //take create positions by 2, if the end return odd, its a single. else is double.
            if (((i+1)*2)<=mGiortesSingleRow.size()){
                //Double row
                myGiortesDoubleRow.add(new GiortesWidgetDoubleRow(mGiortesSingleRow.get(i*2).getTitle(), mGiortesSingleRow.get((i*2)+1).getTitle(), mGiortesSingleRow.get(i*2).getType(), mGiortesSingleRow.get((i*2)+1).getType()));
            } else {
                //Single row
                if (((i+1)*2)==mGiortesSingleRow.size()+1)
                    myGiortesDoubleRow.add(new GiortesWidgetDoubleRow(mGiortesSingleRow.get(i*2).getTitle(), " " , mGiortesSingleRow.get(i*2).getType(), -1));

            }
        }
        return myGiortesDoubleRow;
    }




    /**
     * Returns source-2 entries (type 6) first, then phone contacts with a birthday on cal (type
     * 4), sorted by display name.
     */
    public static ArrayList<GiortiType> getNamesOfGenethliaWidgetList(Context context, Calendar cal )
	{
        String strContactIDs   = "";
        String[] indContactIDs = null;
        String whereContacts   = "";
        Cursor phoneCursor     = null;

        ArrayList<GiortiType> namesAndTitles = new ArrayList<>();

        DBAdapter db = new DBAdapter(context);

        db.open();
        // Facebook

        phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1, 2);

        for (int j=0; j<phoneCursor.getCount(); j++)
        {
            phoneCursor.moveToPosition(j);
            // For source 2 the contact_ID value is used directly as the title, not looked up in
            // Contacts.
            namesAndTitles.add(new GiortiType(phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID")), 6));
        }

        //Phone contact


        phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), 1);


        if (phoneCursor != null)
        {
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);

                strContactIDs = strContactIDs + phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID"));
                strContactIDs = strContactIDs +  ",";
            }
        }


        if (strContactIDs.length()!=0)
        {
            // Drops the trailing comma. For example, "12,40," becomes "12,40" and splits into two
            // ids.
            strContactIDs = strContactIDs.substring(0, strContactIDs.length()-1);

            indContactIDs = strContactIDs.split(",");

        /*
         * here adding wherecaluse to get the name of this contact
         */




            for(int i=0; i<indContactIDs.length; i++)
                whereContacts = whereContacts + ContactsContract.Contacts._ID + "=" + indContactIDs[i] + " OR ";



            // Cutting three characters removes "OR " from the last " OR ". This leaves "_ID=12 OR
            // _ID=40 " with a trailing space that SQL ignores.
            whereContacts = whereContacts.substring(0, whereContacts.length()-3);


            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    ContactsContract.Contacts.CONTENT_URI, // URI
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID},
                    (whereContacts),
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            // loadInBackground runs the contacts query on the calling thread.
            phoneCursor = cursorLoader.loadInBackground();



            //               Adding names to a list of items
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);
                namesAndTitles.add(new GiortiType(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)), 4));
            }
        }
            if (phoneCursor!=null)
            phoneCursor.close();

        db.close();

		return namesAndTitles;

	}



    /**
     * Returns " (N*)" for N matching contacts, e.g. " (3*)". Returns "" when the date has no names
     * and no custom names, or when nothing matches. Names are gathered the same way as in
     * getNamesOfEortesForWidgetList.
     */
    public static String getNumOfEortesForWidget(Context context, Calendar cal){
        Cursor phoneCursor = null;

        String result =  "";
        ArrayList<String> namesFromDBEortilogio = new ArrayList<String>();

//		Geting all names for the special day

        namesFromDBEortilogio.addAll(getTotalNames(cal, context));

        //Names from eortologio
        if (!namesFromDBEortilogio.isEmpty())
        {
            //		This are Greek Lish names for Gr, 0 en and for En are only Greek
            ArrayList<String> newGreekLishNames = getGreekLishNames(cal, context, false);

            namesFromDBEortilogio.addAll(newGreekLishNames);


            //New from the kinites
            ArrayList<GiortiData> newKinitesDays = new ArrayList<>();
            newKinitesDays = calculateKinitesEortes(cal, context, false);

            for(int i=0; i<newKinitesDays.size(); i++)
            {
                if (newKinitesDays.get(i).isSameDate(cal))
                {
                    //Adding the new k names to the namesDB
                    namesFromDBEortilogio.addAll( getTotalNames(newKinitesDays.get(i).getBuffer()));
                }
            }


            phoneCursor = null;
            String whereClauseForNames = getWhereClauseForNames(namesFromDBEortilogio);

            phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForNames, namesFromDBEortilogio, cal);


            String resultSurname = "";
            if (phoneCursor.getCount()>0){
                resultSurname = (" (" + phoneCursor.getCount() + "*)");
            }

            if (phoneCursor != null)
                phoneCursor.close();
            result = resultSurname;
        }
        else
        {
            ArrayList<String> nameDaysOfCustomNamesForDate = getCustomNameDaysForDay(context, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH));
            if (!nameDaysOfCustomNamesForDate.isEmpty())
            {
                phoneCursor = null;

                String whereClauseForCustomNames = "";
                phoneCursor = getMergedCursorNames(phoneCursor, context, whereClauseForCustomNames, null, cal);

                String resultSurname = "";
                if (phoneCursor.getCount()>0){
                    resultSurname = (" (" + phoneCursor.getCount() + "*)");
                }

                if (phoneCursor != null)
                    phoneCursor.close();
                result = resultSurname;
            }

        }

        return result;

    }










	/**
	 * Schedules a single wake-up at hour:minute tomorrow. The time is first set for today, then 24
	 * hours in milliseconds (86,400,000) are added. Uses request code 400 with an action-only
	 * intent.
	 */
	public static void ResetTheTimeAlarmDependingOnSDKForNextDay(Context context, int hour, int minute, AlarmManager mSetTime)
	{
		Calendar mTime = Calendar.getInstance();

		mTime.set(Calendar.HOUR_OF_DAY, hour);
		mTime.set(Calendar.MINUTE, minute);
		mTime.set(Calendar.SECOND, 00);
		mTime.set(Calendar.MILLISECOND, 00);
        mTime.add(Calendar.MILLISECOND, 24*60*60*1000);


		Intent newAlarm = new Intent("com.mivivio.eortologio.alarmSetReminder");

		PendingIntent newPendingIntent = createPendingIntent(context, 400);



		// A further day is added only if the computed time is already past.
		if(System.currentTimeMillis()>mTime.getTimeInMillis())
			mTime.add(Calendar.DAY_OF_YEAR, 1);


		mSetTime.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mTime.getTimeInMillis(), newPendingIntent); //SetWindow fails on Oreo

	}



	/**
	 * Builds a broadcast PendingIntent for the reminder action with no explicit receiver. id is
	 * the request code, and together with the intent it decides which existing PendingIntent is
	 * reused.
	 */
	static PendingIntent createPendingIntent(Context context, int id)
	{
        Intent newAlarm = new Intent("com.mivivio.eortologio.alarmSetReminder");

        PendingIntent newPendingIntent = PendingIntent.getBroadcast(context, id, newAlarm, 0);
		return newPendingIntent;
	}


	/**
	 * Delegates to setTheTimeAlarm at every SDK level.
	 */
	public static void setTheTimeAlarmDependingOnSDK(Context context, int hour, int minute, AlarmManager mSetTime)
	{
		setTheTimeAlarm(context, hour, minute, mSetTime);

	}


	/**
	 * One-shot alarm that may fire while the device is idle. Its request code 400 differs from the
	 * 0 used by setTheTimeAlarm and cancelTheTimeAlarm, so cancelTheTimeAlarm does not cancel an
	 * alarm set here.
	 */
	private static void setTheTimeAlarmDozeMode(Context context, int hour, int minute, AlarmManager mSetTime)
	{
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);


        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");

        PendingIntent dailyServicePedingIntent = PendingIntent.getBroadcast(context, 400, dailyServiceIntent, 0);

        // If hour:minute has already passed today, the trigger moves to tomorrow so the alarm does
        // not fire at once.
        if(System.currentTimeMillis()>calendar.getTimeInMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);


        mSetTime.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), dailyServicePedingIntent); //SetWindow fails on Oreo

	}

    /**
     * Sets a daily repeating alarm at hour:minute. Delivery is inexact, so the system may shift
     * it. The component, action and request code 0 must stay identical to cancelTheTimeAlarm so
     * that both resolve to the same PendingIntent.
     */
    private static void setTheTimeAlarm(Context context, int hour, int minute, AlarmManager mSetTime)
    {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);


        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");


        PendingIntent dailyServicePedingIntent;

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone. Flags do not affect which PendingIntent is matched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }



        // A past trigger time would make setInexactRepeating fire immediately, so a time already
        // passed today starts tomorrow.
        if(System.currentTimeMillis()>calendar.getTimeInMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);


        mSetTime.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, dailyServicePedingIntent);

    }


    /**
     * Must build the same component, action and request code as setTheTimeAlarm to match its
     * PendingIntent.
     */
    public static void cancelTheTimeAlarm(Context context, AlarmManager mSetTime){

        Intent dailyServiceIntent = new Intent(context, AlarmReceiver.class);

        dailyServiceIntent.setAction("com.mivivio.eortologio.alarmSetReminder");


        PendingIntent dailyServicePedingIntent;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            dailyServicePedingIntent = PendingIntent.getBroadcast(context, 0, dailyServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        mSetTime.cancel(dailyServicePedingIntent);
        // Also cancels the PendingIntent itself, so the old token stops working and the next
        // getBroadcast creates a new one.
        dailyServicePedingIntent.cancel();
    }



    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 for sDaysName, while MONTH is already
     * zero-based. For example, a Tuesday the 5th of March gives sDaysName[2] + ", 5 " +
     * sMonthsName_GEN[2] + " " + year.
     */
    public static String setDateWidget(Context mContext, Calendar calendar)
	{
        String dateLineStr;
		/************************* Set the Date line *********************************************/
		dateLineStr =  GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1] + 
						", " + calendar.get(Calendar.DAY_OF_MONTH)+
						" " + GlobalConstants.sMonthsName_GEN[calendar.get(Calendar.MONTH)] + 
						" "+ calendar.get(Calendar.YEAR);

		/*****************************************************************************************/
		return dateLineStr;
	}


    /**
     * Same line as setDateWidget, without the year.
     */
    public static String setDateWidgetList(Context mContext, Calendar calendar)
    {
        String dateLineStr;
        /************************* Set the Date line *********************************************/
        dateLineStr =  GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1] +
                ", " + calendar.get(Calendar.DAY_OF_MONTH)+
                " " + GlobalConstants.sMonthsName_GEN[calendar.get(Calendar.MONTH)];

        /*****************************************************************************************/
        return dateLineStr;
    }



    /**
     * Reads the name-day line keyed "d/m:" with a 1-based month, e.g. "5/3:" for 5 March. Only
     * names followed by a "(...)" group are taken, and each is cut before any "[". For "5/3: A
     * (x), B (y)" the first pass passes bounds 5 and 6 for A, skipping ": " and the space before
     * "(". The next pass starts at 10, just after ")", and its +2 skips ", " to reach B.
     */
    public static String getMainNamesGlobal(Context context, Calendar cal)
    {

        int startNames, endNames;
        ArrayList<String> finalArray = new ArrayList<>();
        StringBuffer nameDaysWithHigLi = getDateLine(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + ":", context);

        startNames = nameDaysWithHigLi.indexOf(":", 0);
        endNames = nameDaysWithHigLi.indexOf("(", startNames+1);


        while(endNames !=-1)
        {
            String names = "";

            int end = nameDaysWithHigLi.indexOf(")", endNames);


            names = getTheMainNameOutsideParenthesis(nameDaysWithHigLi, startNames+2, nameDaysWithHigLi.indexOf("(",startNames)-1);

            if (names.contains("["))
            {
                int indexOfbrackets = names.indexOf("[");
                names = names.substring(0, indexOfbrackets);
            }
            finalArray.add(names);
            startNames = end+1;
            endNames = nameDaysWithHigLi.indexOf("(", startNames-2);


        }



        //Include kinites extra names
        ArrayList<GiortiData> namesKinites = new ArrayList<>();
        // Main names of kinites entries falling on cal are appended after those from the line.
        namesKinites = calculateKinitesEortes(cal, context, false);

        for(int i=0; i<namesKinites.size(); i++)
        {
            if (namesKinites.get(i).isSameDate(cal))
            {
                finalArray.add(namesKinites.get(i).getMainNameOutsideParenthesis());
            }

        }




        String names = "";


        // Names are joined with single spaces. The trailing space is removed only when the result
        // is longer than two characters.
        for (int i=0; i<finalArray.size(); i++)
        {
            names = names + finalArray.get(i).toString() + " ";
        }

        if (names.length() > 2)
            names = names.substring(0, names.length()-1);

        return names;
    }


    /**
     * Joins the fixed world days for the date with the getKinitesWorldDays entries for the year
     * that fall on cal. Items are separated by commas without spaces, and the trailing comma is
     * removed only when the result is longer than two characters.
     */
    public static String getLoipaGlobal(Context context, Calendar cal)
    {

        ArrayList<String> worldDays = new ArrayList<>();
        worldDays.addAll(getWorldDays(cal, context));
        ArrayList<GiortiData> tempWorldDays = new ArrayList<>();
        tempWorldDays.addAll(getKinitesWorldDays(cal.get(Calendar.YEAR),context));

        for (int i=0; i<tempWorldDays.size();i++)
        {
            if (tempWorldDays.get(i).isSameDate(cal))
            {
                worldDays.add(tempWorldDays.get(i).getWorldDayTitle());
            }
        }
        String result = "";
        for (int i=0; i<worldDays.size(); i++)
        {
            result = result + worldDays.get(i).toString();
            result = result + ",";
        }

        if (result.length() > 2)
            result = result.substring(0, result.length()-1);
        return result;

    }


    /**
     * Each name in the result is preceded by a space. Phone contacts come first, sorted by display
     * name, then source-2 entries with "(FB)" attached directly, e.g. " Name(FB)". Returns "" when
     * there are none. Uses the same month bases as getNamesOfGenethliaWidgetList.
     */
    public static String getGenethliaNamesGlobal(Context context, Calendar cal)
    {
        String strNames        = "";
        String strContactIDs   = "";
        String[] indContactIDs = null;
        String whereContacts   = "";

        DBAdapter db = new DBAdapter(context);

        db.open();

        //Phone contact
        Cursor phoneCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), 1);

        if (phoneCursor != null)
        {
            for (int i=0; i<phoneCursor.getCount(); i++)
            {
                phoneCursor.moveToPosition(i);

                strContactIDs = strContactIDs + phoneCursor.getString(phoneCursor.getColumnIndex("contact_ID"));
                strContactIDs = strContactIDs +  ",";
            }
        }
        phoneCursor.close();


        if (strContactIDs.length()!=0)
        {
            indContactIDs = strContactIDs.substring(0, strContactIDs.length()-1).split(",");

            // where clause to get the names of these contacts
            for(int i=0; i<indContactIDs.length; i++)
                whereContacts = whereContacts + ContactsContract.Contacts._ID + "=" + indContactIDs[i] + " OR ";

            whereContacts = whereContacts.substring(0, whereContacts.length()-3);


            CursorLoader cursorLoader = new CursorLoader(
                    context,
                    ContactsContract.Contacts.CONTENT_URI, // URI
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID},
                    (whereContacts),
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            Cursor namesCursor = cursorLoader.loadInBackground();

            for (int i=0; i<namesCursor.getCount(); i++)
            {
                namesCursor.moveToPosition(i);
                strNames = strNames + " " + namesCursor.getString(namesCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            namesCursor.close();
        }

        // Facebook
        Cursor fbCursor = db.getContactsForDay(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1, 2);

        for (int i=0; i<fbCursor.getCount(); i++)
        {
            fbCursor.moveToPosition(i);
            strNames = strNames + " " + fbCursor.getString(fbCursor.getColumnIndex("contact_ID")) + "(FB)";
        }
        fbCursor.close();

        db.close();

        return strNames;
    }


    /**
     * getActionBar needs API 11. NoSuchMethodError is caught for platforms lacking these calls and
     * is only logged.
     */
    public static void loadActionBar(FragmentActivity activity)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                ActionBar actionBar = activity.getActionBar();
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        } catch (NoSuchMethodError e)
        {
            e.printStackTrace();
        }
    }




    /**
     * Adds four tests per name: a display name ending in " name", starting with "name ",
     * containing " name ", or equal to the name. For "X" this matches "Y X", "X Y", "Y X Z" and
     * "X". Cutting three characters leaves a trailing space, and an empty list gives "".
     */
    public static String getWhereClauseForCustomNames(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";

        for (int j=0; j<namesFromDBEortilogio.size(); j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + (((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + "'"));
            contactsWhereClause = contactsWhereClause + " OR ";
        }

        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

        return contactsWhereClause;
    }

    /**
     * Adds two tests per name: a display name ending in " name" or starting with "name ". For "X"
     * this matches "Y X" and "X Y", but not "X" alone or "Y X Z". An empty list gives "".
     */
    public static String getWhereClauseForNames(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";
        //First for contacts

        for (int j=0; j<namesFromDBEortilogio.size(); j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";
        }


        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

    return contactsWhereClause;
}

    /**
     * Adds two tests per name: a display name equal to the name, or containing it between spaces.
     * Only the first 999 names are used, and the rest are ignored.
     */
    public static String getWhereClauseForNamesWithOutSurname(ArrayList<String> namesFromDBEortilogio)
    {

        String contactsWhereClause    = "";
        //First for contacts

        for (int j=0; j<namesFromDBEortilogio.size() && j<999; j++)
        {
            // Single quotes are doubled so that a name cannot break the SQL literal
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '" + namesFromDBEortilogio.get(j).replace("'", "''")) + "'");
            contactsWhereClause = contactsWhereClause + " OR ";
            contactsWhereClause = contactsWhereClause + ((ContactsContract.Contacts.DISPLAY_NAME + " LIKE '% " + namesFromDBEortilogio.get(j).replace("'", "''")) + " %'");
            contactsWhereClause = contactsWhereClause + " OR ";

        }


        if (contactsWhereClause.length()>3)
        {
            try{
                contactsWhereClause = contactsWhereClause.substring(0, contactsWhereClause.length()-3);
            }catch (StringIndexOutOfBoundsException e){

            }
        }
        else
            contactsWhereClause = "";

        return contactsWhereClause;
    }



    /**
     * Returns the names inside every "(...)" group of the day's line first, then the main name
     * before each group, in line order. The lookup key uses a 1-based month.
     */
    public static ArrayList<String> getTotalNames(Calendar cal, Context context)
    {

        ArrayList<String> namesFromEortilogio = new ArrayList<>();

        ArrayList<String>  elloninoNamesParenthesisArray = new ArrayList<>();

        ArrayList<String> namesFromDB = new ArrayList<>();


        int startNames;
        int endNames;

        String outNames;
        StringBuffer nameDaysWithHigLi;
        /************************* Set the Main line *********************************************/
        nameDaysWithHigLi = getDateLine(cal.get(Calendar.DAY_OF_MONTH)+"/" + (cal.get(Calendar.MONTH)+1)+":", context);

        startNames = nameDaysWithHigLi.indexOf(":", 0);

        endNames = nameDaysWithHigLi.indexOf("(", startNames+1);

        while(endNames !=-1)
        {

            int end = nameDaysWithHigLi.indexOf(")", endNames);

            elloninoNamesParenthesisArray.addAll(getTheNamesInParenthesisInList(nameDaysWithHigLi, endNames+1, end));

            getTheHalfNamesInParenthesisInList(nameDaysWithHigLi, endNames+1, end);

            outNames = getTheMainNameOutsideParenthesis(nameDaysWithHigLi, startNames+2, nameDaysWithHigLi.indexOf("(",startNames)-1);

            namesFromEortilogio.add(outNames);

            if (outNames.indexOf("[") != -1)
            {

                try
                {
                    int indexOfbrackets = outNames.indexOf("[");
                    outNames = outNames.substring(0, indexOfbrackets);
                } catch (StringIndexOutOfBoundsException e)
                {

                    e.printStackTrace();
                    continue;

                }

            }
            startNames = end+1;
            endNames = nameDaysWithHigLi.indexOf("(", startNames-2);
        }

        if (!elloninoNamesParenthesisArray.isEmpty())
            namesFromDB.addAll(elloninoNamesParenthesisArray);

        if (!namesFromEortilogio.isEmpty())
            namesFromDB.addAll(namesFromEortilogio);

        return namesFromDB;
    }





}
