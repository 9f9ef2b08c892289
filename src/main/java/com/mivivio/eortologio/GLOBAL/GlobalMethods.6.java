package com.mivivio.eortologio.GLOBAL;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.provider.ContactsContract;
import androidx.loader.content.CursorLoader;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.PoliouxiData;
import com.mivivio.eortologio.dataTypes.SinaxariDayData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

public class GlobalMethods {
    /**
     * With an empty whereClause, only the custom name days for the calendar's date are queried,
     * and null is returned when there are none. Otherwise the main query, the names without
     * surname and the custom names are merged in that order.
     */
    public static Cursor getMergedCursorNames(Cursor c, Context context, String whereClause, ArrayList<String> namesWithoutSurname, Calendar calendar){

        if (whereClause.equals("")) {

            // Calendar.MONTH is passed as is, so the month here is zero-based.
            ArrayList<String> customNames = getCustomNameDaysForDay(context, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));
            whereClause = getWhereClauseForCustomNames(customNames);
            if (!whereClause.equals(""))
                return new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC").loadInBackground();

            else return  null;

        }
        else {

            CursorLoader c1 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                    whereClause, null, "display_name ASC");


            // On a SecurityException, c keeps the value passed in by the caller, and that value
            // goes into the merge.
            try { c = c1.loadInBackground();
            }catch(SecurityException e){}

            whereClause = getWhereClauseForNamesWithOutSurname(namesWithoutSurname);

            if (!whereClause.equals("")) {

                CursorLoader c2 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC");
                Cursor cursor = null;
                try{ cursor = c2.loadInBackground();}
                catch (Exception e){}

               MergeCursor mergeCursor = new MergeCursor(new Cursor[] {c, cursor});

                c = mergeCursor;
            }
            ArrayList<String> customNames = getCustomNameDaysForDay(context, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));
            whereClause = getWhereClauseForCustomNames(customNames);

            if (!whereClause.equals("")) {
                CursorLoader c3 = new CursorLoader(context, ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                        whereClause, null, "display_name ASC");

                MergeCursor mergeCursor = new MergeCursor(new Cursor[] {c, c3.loadInBackground()});

                c = mergeCursor;
            }


            return c;
        }

    }


    public static String[] getArrayFromArrayList(ArrayList<String> l){

        String[] array = new String[l.size()];

        for(int i=0;i<l.size();i++)
            array[i] = l.get(i);


        return array;
    }

    public static ArrayList<String> getTotalNames(StringBuffer allLine){
        ArrayList<String> all = new ArrayList<>();
        ArrayList<String> before = new ArrayList<>();
        ArrayList<String> parenthesis = new ArrayList<>();

        int startIndex = allLine.indexOf(":", 0);

        // the next "(" is searched from just before the previous closing parenthesis
        for (int openIndex = allLine.indexOf("(", startIndex +1); openIndex != -1; openIndex = allLine.indexOf("(", startIndex - 2)){

            int endIndex = allLine.indexOf(")", openIndex);
            parenthesis.addAll(getTheNamesInParenthesisInList(allLine, openIndex + 1, endIndex));

            // The start skips two characters after the colon or the previous ")". The end stops
            // one character before "(", leaving out the separator in front of the parenthesis.
            String  s = getTheMainNameOutsideParenthesis(allLine, startIndex + 2, allLine.indexOf("(", startIndex)-1);
            before.add(s);
            startIndex = endIndex + 1;
        }
        all.addAll(parenthesis);
        all.addAll(before);
        return all;
    }

    public static SinaxariDayData getSinaxariDay(int day, int month, Context context){

        String sinaxari = "";
        SinaxariDayData data = new SinaxariDayData("", "");

        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.sinaxaristis);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null) {
                // The key uses the month exactly as the caller passes it. Every matching line is
                // read, so the last match in the file wins.
                if (thisLine.startsWith(day + "/" + month + ":")) {
                    // A matching line without "[" and "]" throws here. The outer catch returns
                    // whatever was set before.
                    String title = thisLine.substring(thisLine.indexOf("[") + 1, thisLine.indexOf("]"));

                    int start = thisLine.indexOf("{");
                    int end = thisLine.indexOf("}");
                    // Without both braces, the details keep their previous value: "" or the text
                    // of an earlier matching line.
                    if (start != -1 && end != -1 && start != end)
                        try {
                            sinaxari= thisLine.substring(start + 1, end);
                        }catch (Exception e){
                        }
                    data.setTitle(title);
                    data.setDetails(sinaxari);
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
        }
return data;
    }

    public static ArrayList<String> getWorldDays(Calendar calendar, Context context){

        Resources resources = context.getResources();
        ArrayList<String > list = new ArrayList<String>();
        InputStream inputStream = resources.openRawResource(R.raw.international_days);

        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null) {
                if (thisLine.indexOf("/") != -1) {
                    int day = Integer.parseInt(thisLine.substring(0, thisLine.indexOf("/")));
                    // A line with "/" but no ":" makes this substring throw. The outer catch then
                    // ends the whole read and returns only the days collected so far.
                    int month = Integer.parseInt(thisLine.substring(thisLine.indexOf("/") + 1, thisLine.indexOf(":")));

                    // Calendar.MONTH is zero-based while the file's months start at 1, hence the
                    // +1.
                    if (day == calendar.get(Calendar.DAY_OF_MONTH) && month == calendar.get(Calendar.MONTH) + 1) {
                        if (thisLine.indexOf("(") == -1) {
                            try {
                                list.add(thisLine.substring(thisLine.indexOf(":") + 2));
                            }catch (StringIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                list.add(thisLine.substring(thisLine.indexOf(":") + 2, thisLine.indexOf("(")));
                            }catch (StringIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
        }


        return list;
    }

    public static ArrayList<PoliouxiData> getPoliouxiKinites(String sMonth, Context context){

        Resources res = context.getResources();
        ArrayList<PoliouxiData> polioux = new ArrayList<PoliouxiData>();
        InputStream inputStream = res.openRawResource(R.raw.poliouxi_kinites);

        String thisLine = "";
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();
            // Easter is always taken for the current year, whatever month is requested.
            Calendar pasxa = calculatePasxa(Calendar.getInstance().get(Calendar.YEAR));
            // throws IOExeption
            while (thisLine != null){
                Integer daysDiff;
                if (thisLine.startsWith("[*")){
                    // Lines starting "[*" hold a feast at a fixed offset in days from Easter. See
                    // getDaysDiffFromPasxa.
                    daysDiff = getDaysDiffFromPasxa(thisLine);
                    Calendar date = (Calendar) pasxa.clone();
                    date.add(Calendar.DAY_OF_YEAR, daysDiff);
                    String name = thisLine.substring(thisLine.indexOf("(") +1,thisLine.indexOf(")")) + " *";
                    String text = thisLine.substring(thisLine.lastIndexOf("[") + 1, thisLine.lastIndexOf("]"));
                    String stofos = thisLine.substring(thisLine.indexOf("{{") + 1, thisLine.indexOf("}}"));
                    date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    // sMonth is one-based, so it is shifted to compare with Calendar.MONTH.
                    if (Integer.parseInt(sMonth) - 1 == date.get(Calendar.MONTH))
                        polioux.add(new PoliouxiData(name, text, stofos, date));
                }else if (thisLine.startsWith("[201]")){
                    // Calendar.getInstance keeps the current time of day in the stored date.
                    Calendar date = Calendar.getInstance();
                    // Easter in March or April on a day of the month below 24 puts this entry on
                    // 23 April of the current year. Otherwise it falls on the day after Easter.
                    if (pasxa.get(Calendar.MONTH) < Calendar.MAY && pasxa.get(Calendar.DAY_OF_MONTH) < 24)
                        date.set(date.get(Calendar.YEAR), Calendar.APRIL, 23);
                    else  {
                        date = (Calendar) pasxa.clone();
                        date.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    String name = thisLine.substring(thisLine.indexOf("(") +1,thisLine.indexOf(")")) + " *";
                    String text = thisLine.substring(thisLine.lastIndexOf("[") + 1, thisLine.lastIndexOf("]"));
                    String stofos = thisLine.substring(thisLine.indexOf("{{") + 1, thisLine.indexOf("}}"));
                    date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    if (Integer.parseInt(sMonth) - 1 == date.get(Calendar.MONTH))
                        polioux.add(new PoliouxiData(name, text, stofos, date));
                }
                thisLine = reader.readLine();

            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
return polioux;

    }

    public static ArrayList<PoliouxiData> getPoliouxi(String month, Context context) {


        Resources resources = context.getResources();
        ArrayList<PoliouxiData> polioux = new ArrayList<PoliouxiData>();
        InputStream inputStream = resources.openRawResource(R.raw.poliouxoi);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));

            thisLine = reader.readLine();

            while (thisLine != null){
                int indexOfSlash = thisLine.indexOf("/");
                int indexOfColon = thisLine.indexOf(":");
                if (indexOfSlash != -1 && indexOfColon != -1 ) {
                    String sMonth = thisLine.substring(indexOfSlash + 1, indexOfColon);
                    String sDay = thisLine.substring(0, indexOfSlash);
                    // The file must be sorted by month. Earlier months are skipped and reading
                    // stops at the first later month. Months are compared as numbers, so "3" and
                    // "03" count as the same month.
                    if (Integer.parseInt(sMonth) < Integer.parseInt(month)) {
                        thisLine = reader.readLine();
                        continue;
                    }
                    if (Integer.parseInt(sMonth) > Integer.parseInt(month)) break;

                    String name = thisLine.substring(thisLine.indexOf("(") + 1, thisLine.indexOf(")"));
                    String text = thisLine.substring(thisLine.indexOf("[") + 1, thisLine.indexOf("]"));
                    String stofos = thisLine.substring(thisLine.indexOf("{") + 1, thisLine.indexOf("}"));
                    Calendar calendar = Calendar.getInstance();
                    // The day is placed in the current year, and the time of day stays at the
                    // current time.
                    calendar.set(calendar.get(Calendar.YEAR), Integer.parseInt(sMonth) - 1, Integer.parseInt(sDay));
                    polioux.add(new PoliouxiData(name, text, stofos, calendar));
                }
                thisLine = reader.readLine();

            }
            reader.close();
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }


        return polioux;
    }

    public static ArrayList<String> getWorldDays(String month, Context context){
        Resources resources = context.getResources();
        ArrayList<String> worldDays = new ArrayList<String>();
        InputStream inputStream = resources.openRawResource(R.raw.international_days);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while (thisLine != null){
                int indexOfSlash = thisLine.indexOf("/");
                int indexOfColon = thisLine.indexOf(":");
                if (indexOfSlash != -1 && indexOfColon != -1) {
                    String sMonth = thisLine.substring(indexOfSlash + 1, indexOfColon);
                    if (Integer.parseInt(sMonth) > Integer.parseInt(month)) break;
                    // Matching here is textual while the stop test above is numeric. The month
                    // must therefore be written exactly as in the file for its lines to be
                    // returned. Whole raw lines are returned.
                    if (sMonth.equals(month))
                        worldDays.add(thisLine);
                }
                thisLine = reader.readLine();
            }
            reader.close();
            inputStream.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return worldDays;
    }
    /**
     * Returns the first line starting with the given date, or null if no line does or reading
     * fails.
     */
    public static StringBuffer getDateLine(String date, Context context){

        StringBuffer allLine = null;
        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.file);


        String thisLine;
        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while(thisLine != null && !thisLine.startsWith(date))
                thisLine = reader.readLine();
            if (thisLine != null)
                allLine = new StringBuffer(thisLine);
            reader.close();
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

                   return allLine;
    }

    public static int getDaysDiffFromPasxa(String thisLine){

        String stringDiff = thisLine.substring(2, thisLine.indexOf("]"));
        Integer result = 0;
        if (stringDiff.startsWith("-")) {
            // The offset is read from index 3 on, past "[*" and the sign. For "[*-49]" the
            // substring is "49" and the result is -49. An offset written without a sign gives 0.
            result = Integer.parseInt(thisLine.substring(3, thisLine.indexOf("]"))) * -1;
        } else if (stringDiff.startsWith("+")) {
            result = Integer.parseInt((thisLine.substring(3, thisLine.indexOf("]"))));
        }

        return result;
    }

    public static ArrayList<String> getXorisErotiNames(Context context ){

        ArrayList<String> xorisErotiNamesList = new ArrayList<>();
        Resources resources = context.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.xoris_eorti);
        String thisLine;

        try {
            // throws UnsupportedEncodingException
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "windows-1253"));
            thisLine = reader.readLine();

            // throws IOExeption
            while(thisLine != null) {
                // Every line is kept as read, including empty ones.
                xorisErotiNamesList.add(thisLine);
                thisLine = reader.readLine();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return xorisErotiNamesList;
    }
}
