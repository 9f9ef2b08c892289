package com.mivivio.eortologio.GLOBAL;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract;
import com.mivivio.eortologio.ActionItems.ActionItem;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortiData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class GlobalMethods {
    public static ArrayList<GiortiData> searchForGiorti(String searchQuery, Context context){
        ArrayList<GiortiData> giortiList = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.file);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while (line != null) {
                // A line matches only when the query starts a word after a space or an opening
                // bracket, ignoring case, so a query in the middle of a word is not found. Both
                // the line and the query are lowercased again for every line.
                if(line.toLowerCase().contains(" " + searchQuery.toLowerCase()) || line.toLowerCase().contains("(" + searchQuery.toLowerCase())){
                    Calendar date = Calendar.getInstance();
                    // Expects the line to begin with "day/month:". Months are 1-based in the file,
                    // hence the -1 below. The date always takes the current year.
                    int dayOfMonth = Integer.parseInt(line.substring(0, line.indexOf("/")));
                    int month = Integer.parseInt(line.substring(line.indexOf("/") + 1, line.indexOf(":"))) -1;
                    GregorianCalendar gC = new GregorianCalendar();
                    date.set(gC.get(gC.YEAR), month, dayOfMonth);
                    giortiList.add(new GiortiData(1, date, new StringBuffer(line)));
                }
                line = reader.readLine();
            }
        }
        catch (Exception e){}

        // Any read or parse error stops the scan without notice. The list then holds the matches
        // found up to that point, and it is empty if there were none.
        return giortiList;
    }
    public static ArrayList<GiortiData> getArgiesDays(Calendar calendar, Context context){
        ArrayList<GiortiData> argiesDays = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.ethnikes_eortes_argies);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while(line != null){
                if(line.startsWith("[*")){ //eortes pou exartontai apo to Pasxa
                    Integer daysPlus = getDaysDiffFromPasxa(line);
                    // Easter is recomputed for every such line, from the year of calendar.
                    Calendar cal = (Calendar) GlobalMethods.calculatePasxa(calendar.get(Calendar.YEAR)).clone();
                    cal.add(Calendar.DAY_OF_YEAR, daysPlus);
                    GiortiData giorti = new GiortiData(2, cal, new StringBuffer(line));
                    argiesDays.add(giorti);
                }
                else {
                    try {
                        // A fixed-date line without "/" or ":" throws
                        // StringIndexOutOfBoundsException here and is skipped. A non-numeric day
                        // or month throws NumberFormatException instead, which reaches the outer
                        // catch and ends the read with the entries found so far.
                        int day = Integer.parseInt(line.substring(0, line.indexOf("/")));
                        int month = Integer.parseInt(line.substring(line.indexOf("/") + 1, line.indexOf(":")));
                        Calendar cal = Calendar.getInstance();
                        // Months in the file are 1-based and Calendar months are 0-based. The year
                        // comes from calendar, not from the current date.
                        cal.set(calendar.get(Calendar.YEAR), month - 1, day);
                        GiortiData giorti = new GiortiData(2, cal, new StringBuffer(line));
                        argiesDays.add(giorti);
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                line = reader.readLine();
            }
        } catch (Exception e) {e.printStackTrace();}
        return argiesDays;
    }
    // Each tagged line is a movable day: a start date, usually moved forward to a given weekday
    public static ArrayList<GiortiData> getKinitesWorldDays(int year, Context context){
        ArrayList<GiortiData> kinitesList = new ArrayList<GiortiData>();
        InputStream stream = context.getResources().openRawResource(R.raw.international_days_kinites);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            while(line != null) {
                Calendar cal = Calendar.getInstance();
                // Tags are matched by prefix including the closing bracket, so the order of the
                // branches does not matter. A line matching no tag is dropped below.
                if (line.startsWith("[200]") ) {
                    cal.set(year, 0, 24);
                    // Moves forward to the first Sunday on or after January 24, looping at most
                    // six times. For 2024, January 24 is a Wednesday, giving January 28. The other
                    // tags follow the same pattern with their own start date and weekday; months
                    // are zero-based here.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[201]") ) {
                    cal.set(year, 1, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[202]")) {
                    // Gives February 29 when the year has one and February 28 otherwise. Adding a
                    // day to February 28 lands in March in a common year, and that is undone
                    // below. For 2024 this is February 29, for 2023 February 28.
                    cal.set(year, 1, 28);
                    cal.add(Calendar.DATE, 1);
                    if (cal.get(Calendar.MONTH) != 1)
                        cal.set(year, 1, 28);
                }
                else if (line.startsWith("[203]") ) {
                    cal.set(year, 2, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[204]")) {
                    cal.set(year, 2, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[205]")) {
                    cal.set(year, 3, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[206]") ) {
                    cal.set(year, 3, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[207]") ) {
                    cal.set(year, 4, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[208]") ) {
                    cal.set(year, 4, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[209]")) {
                    cal.set(year, 4, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[210]")) {
                    cal.set(year, 5, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[211]")) {
                    cal.set(year, 6, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[212]")) {
                    cal.set(year, 6, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[213]")) {
                    cal.set(year, 7, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[214]")) {
                    cal.set(year, 8, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[215]")) {
                    cal.set(year, 8, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[216]")) {
                    cal.set(year, 8, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[217]")) {
                    // Tags [217] to [223] are fixed dates, September 24 to 30, with no weekday
                    // shift.
                    cal.set(year, 8, 24);
                }
                else if (line.startsWith("[218]")) {
                    cal.set(year, 8, 25);
                }
                else if (line.startsWith("[219]")) {
                    cal.set(year, 8, 26);
                }
                else if (line.startsWith("[220]")) {
                    cal.set(year, 8, 27);
                }
                else if (line.startsWith("[221]")) {
                    cal.set(year, 8, 28);
                }
                else if (line.startsWith("[222]")) {
                    cal.set(year, 8, 29);
                }
                else if (line.startsWith("[223]")) {
                    cal.set(year, 8, 30);
                }
                else if (line.startsWith("[224]")) {
                    cal.set(year, 9, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[225]")) {
                    cal.set(year, 9, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[226]")) {
                    cal.set(year, 9, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[227]")) {
                    cal.set(year, 9, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[228]")) {
                    cal.set(year, 9, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[229]")) {
                    cal.set(year, 9, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[230]")) {
                    cal.set(year, 9, 8);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[231]")) {
                    cal.set(year, 9, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[237]")) {
                    cal.set(year, 8, 12);
                    // This is day 256 of the year. In a leap year September 12 already is day 256
                    // and is kept; otherwise the day moves to September 13. For 2024 this yields
                    // September 12, for 2023 September 13.
                    if (cal.get(Calendar.DAY_OF_YEAR) == 256)
                        cal.add(Calendar.DATE, 0);
                    else
                        cal.add(Calendar.DATE, 1);
                }
                else if (line.startsWith("[232]") ) {
                    cal.set(year, 10, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[233]") ) {
                    cal.set(year, 10, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[234]") ) {
                    cal.set(year, 10, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[235]") ) {
                    cal.set(year, 10, 15);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[236]")) {
                    cal.set(year, 8, 24);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[238]")) {
                    cal.set(year, 4, 25);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else if (line.startsWith("[239]")) {
                    cal.set(year, 4, 1);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                }
                else
                    cal.set(1000,1,1);

                // year 1000 marks a line without a known tag
                if (cal.get(Calendar.YEAR) != 1000){
                    // Type 3 is used for these entries; the name-day lists use 1 and the holiday
                    // list 2.
                    kinitesList.add(new GiortiData(3, cal, new StringBuffer(line)));
                }
                line = reader.readLine();
            }

        } catch (Exception e) {e.printStackTrace();}

        return kinitesList;
    }
    public static ArrayList<GiortiData> calculateKinitesEortes(Calendar calendar, Context context, boolean greekNameDays){
        ArrayList<GiortiData> giortesList = new ArrayList<GiortiData>();
        InputStream stream;
        Resources res = context.getResources();
        // greekNameDays picks which of the two raw lists is read; both are parsed with the same
        // tags.
        if (!greekNameDays)
            stream = res.openRawResource(R.raw.kinites_eortes);
        else
            stream = res.openRawResource(R.raw.kinites_eortes_greeklist);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "windows-1253"));
            String line = reader.readLine();
            // Computed once per call; only the year field of calendar is used.
            Calendar pasxa = calculatePasxa(calendar.get(Calendar.YEAR));
            while(line != null){
                if(line.startsWith("[200]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // First Sunday on or after February 13 of the given year.
                    cal.set(year, 1, 13);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[201]")){
                    Calendar cal = Calendar.getInstance();
                    // Easter is always in April or May, so this test means Easter falls on or
                    // before April 23. In that case the day stays on April 23; otherwise it moves
                    // to the day after Easter, e.g. Easter on May 5, 2024 gives May 6. If Easter
                    // is April 23 itself, both fall on the same day.
                    if(pasxa.get(Calendar.MONTH) < Calendar.MAY && pasxa.get(Calendar.DAY_OF_MONTH) < 24){
                        cal.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 23);
                    }
                    else{
                        cal = (Calendar) pasxa.clone();
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[202]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Same rule as the [201] case: April 25 when Easter is on or before April 23,
                    // otherwise two days after Easter, e.g. May 7 in 2024.
                    if(pasxa.get(Calendar.MONTH) < Calendar.MAY && pasxa.get(Calendar.DAY_OF_MONTH) < 24){
                        cal.set(year, Calendar.APRIL, 25);
                    }
                    else{
                        cal = (Calendar) pasxa.clone();
                        cal.add(Calendar.DATE, 2);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[203]")){
                    Calendar cal = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // First Sunday on or after December 11 of the given year.
                    cal.set(year, 11, 11);
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        cal.add(Calendar.DATE, 1);
                    }
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                else if (line.startsWith("[*")){
                    Integer daysPlus = getDaysDiffFromPasxa(line);
                    // Clone first. pasxa is computed once before the loop and shared by every
                    // line, so adding to it directly would shift every later Easter-based date.
                    Calendar cal = (Calendar) pasxa.clone();
                    cal.add(Calendar.DAY_OF_YEAR, daysPlus);
                    GiortiData giorti = new GiortiData(1, cal, new StringBuffer(line));
                    giortesList.add(giorti);
                }
                line = reader.readLine();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    // Only encoding and I/O errors are caught; a runtime exception, such as one from reading an
    // Easter offset, reaches the caller. Lines without a known tag are ignored.
    return giortesList;
    }
    public static String getTheNamesInParenthesis(StringBuffer line, int start,  int end){
        return (line.substring(start, end));
    }
    public static ArrayList<String> getTheNamesInParenthesisInList(StringBuffer line, int start, int end){
        ArrayList<String> list = new ArrayList<String>();
        // Names are separated by a comma and one space, since start moves to comma + 2. If the
        // text from start has no comma, the loop never runs and the list is empty, even when one
        // name is present.
        int comma = line.indexOf(",", start);
        int dot = line.indexOf(".", start);
        while(comma != -1){
            try {
                // Each name is added three times: as written, in upper case and in lower case.
                String s = line.substring(start, comma);
                list.add(s);
                list.add(s.toUpperCase());
                list.add(s.toLowerCase());
                start = comma + 2;
                comma = line.indexOf(",", start);
                dot = line.indexOf(".", start);
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }
            try {
                // the last name ends before the dot
                if (comma > dot || comma == -1){
                    // The last name ends two characters before the dot, so the one character right
                    // before the dot is left out. For "A, B)." read from index 0, "A" comes first;
                    // then start is 3, there is no comma, and dot is 5, giving "B".
                    String s = line.substring(start, dot-1);
                    list.add(s);
                    list.add(s.toUpperCase());
                    list.add(s.toLowerCase());
                    comma = -1;
                }
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                // If there is no dot after start, or the dot comes too soon, the substring throws
                // and the list gathered so far is returned.
                break;
            }
        }
        return list;
    }
    public static ArrayList<String> getTheHalfNamesInParenthesisInList(StringBuffer line, int start, int end){
        ArrayList<String> list = new ArrayList<String>();
        int comma = line.indexOf(",", start);
        int dot = line.indexOf(".", start);
        while(comma != -1){
            try {
                // Same parsing as getTheNamesInParenthesisInList, but each name is added only
                // once, in its own case.
                String s = line.substring(start, comma);
                list.add(s);
                start = comma + 2;
                comma = line.indexOf(",", start);
                dot = line.indexOf(".", start);
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }
            try {
                // the last name ends before the dot
                if (comma > dot){
                    String s = line.substring(start, dot-1);
                    list.add(s);
                    comma = -1;
                }
                else if (comma == -1){
                    String s = line.substring(start, dot-1);
                    list.add(s);
                }
            }catch (StringIndexOutOfBoundsException e){
                e.printStackTrace();
                break;
            }
        }
        return list;
    }

    // Orthodox Easter date in the Gregorian calendar
    public static Calendar calculatePasxa(int year2000){
        // Only year, month and day are set, so the returned Calendar keeps the hour, minute and
        // millisecond of the current moment. Each call builds a new instance.
        Calendar easter = Calendar.getInstance();
        int a = year2000 % 4;
        int b = year2000 % 7;
        int c = year2000 % 19;
        int d = (19 * c + 16) % 30;
        int e = (2 * a + 4 * b + 6 * d) % 7;
        // Worked example: for 2024, a=0, b=1, c=10, d=26 and e=6, so 3+26+6=35, which is past 30
        // and gives May 5; for 2023, d=7 and e=6, giving April 16. Because d runs 0 to 29 and e 0
        // to 6, the result always falls between April 3 and May 8.
        int daysFromMar21 = 3 + d +e;
        if (daysFromMar21 <= 30){
            easter.set(year2000, Calendar.APRIL, daysFromMar21);
        }
        else{
            int daysFromApril1 = daysFromMar21 -30;
            easter.set(year2000, Calendar.MAY, daysFromApril1);
        }
        return easter;
    }
    public static String getTheMainNameOutsideParenthesis(StringBuffer line, int start, int end){
        String mainName = "";
        try {
            mainName = line.substring(start, end);
        }catch (StringIndexOutOfBoundsException e){
        }
        // Returns an empty string when start and end do not fit the buffer.
        return mainName;
    }
    /**
     * Each check excludes both bounds through before and after, so every range is set one day
     * wider on each side than the sign's own days. Returns an empty string if no range matches.
     */
    public static String getTheZodio(Calendar calendar, Context context){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(calendar.get(Calendar.YEAR), Calendar.FEBRUARY, 19);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 21);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioIxtheis);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 21);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioKrios);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.APRIL, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.MAY, 21);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioTavros);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.MAY, 20);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JUNE, 22);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioDidimoi);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.JUNE, 21);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JULY, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioKarkinos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.JULY, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.AUGUST, 24);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioLeon);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.AUGUST, 23);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.SEPTEMBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioParthenos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.SEPTEMBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioZigos);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.NOVEMBER, 23);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioSkorpios);
        startDate.set(calendar.get(Calendar.YEAR), Calendar.NOVEMBER, 22);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 22);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioToksotis);

        // Capricorn spans the new year, so it is checked twice: from December of the previous year
        // to January of this one, and from December of this year to January of the next.
        startDate.set(calendar.get(Calendar.YEAR)-1, Calendar.DECEMBER, 21);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioAigokeros);

        startDate.set(calendar.get(Calendar.YEAR), Calendar.DECEMBER, 21);
        endDate.set(calendar.get(Calendar.YEAR)+1, Calendar.JANUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioAigokeros);

        startDate.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 19);
        endDate.set(calendar.get(Calendar.YEAR), Calendar.FEBRUARY, 20);
        if (calendar.before(endDate) && calendar.after(startDate))
            return context.getResources().getString(R.string.zodioYdroxoos);

        return "";
    }
    public static ArrayList<ActionItem> getActionItemsFromCursor(Cursor cur, Context context){
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        // cur must already be positioned on a contact row that holds _ID and HAS_PHONE_NUMBER; it
        // is only read, never moved or closed here.
        final int contactId = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts._ID));
        final String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (hasPhone.equals("1")) {
            Cursor pCur = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            while (pCur.moveToNext()) {
                final String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // 3 = SMS, 4 = call
                if (pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)) == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    list.add(new ActionItem(3, phone, context.getResources().getDrawable(R.drawable.sms)));
                }
                list.add(new ActionItem(4, phone, context.getResources().getDrawable(R.drawable.phone)));
            }
            pCur.close();
        }
        // The e-mail lookup runs whether or not the contact has a phone.
        Cursor eCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId,
                null, null);
        Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
        while (eCur.moveToNext()) {
            final String email = eCur.getString(eCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            if (emailPattern.matcher(email).matches()) {
                // 5 = e-mail
                list.add(new ActionItem(5, email, context.getResources().getDrawable(R.drawable.email)));
            }
        }
        eCur.close();
        return list;
    }
}
