/*
 * Pairs a Calendar date with a StringBuffer of text and cuts display strings out of that text by
 * searching for ':', '(', ')', '[' and '.' markers. Dates are written with the GlobalConstants day
 * and month name tables. getNamesInARow and getGiortiRow walk the parenthesised groups the same
 * way: the first joins them into one string and the second returns one entry per group.
 */
package com.mivivio.eortologio.dataTypes;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;

import java.util.ArrayList;
import java.util.Calendar;

public class GiortiData {
    private Calendar c;
    private StringBuffer sb;

    /**
     * c and sb are kept as given, not copied, so changes made to either object show up in every
     * later result.
     */
    public GiortiData(int pos, Calendar c, StringBuffer sb) {
        this.c = c;
        this.sb = sb;
    }

    public Calendar getCalendar() {
        return c;
    }

    public StringBuffer getBuffer() {
        return sb;
    }

    /**
     * Takes text from just after the first ':' to two characters before the first '(', so the
     * space after ':' is kept; "X: Ana (a)" gives " Ana". A '(' must follow the ':'.
     */
    public String getMainNameOutsideParenthesis() {
        return sb.substring(sb.indexOf(":") + 1, sb.indexOf("(") - 1);
    }

    public String getDateInString() {
        if (c == null)
            return "";
        return c.get(Calendar.DAY_OF_MONTH) + " " + GlobalConstants.sMonthsName_GEN[c
                .get(Calendar.MONTH)];
    }

    public String getNamesInARow() {
        String res = "";
        // Each pass handles one '(' group; the name range starts two characters after first,
        // skipping ": ", and ends before the space before '('. Only the first half of the group's
        // list is kept, so four entries give entries 0 and 1.
        int first = sb.indexOf(":", 0);
        int pos1 = sb.indexOf("(", first + 1);
        while (pos1 != -1) {
            int pos2 = sb.indexOf(")", pos1);

            ArrayList<String> theList = GlobalMethods.getTheHalfNamesInParenthesisInList(sb,
                    pos1 + 1, pos2);

            String mainName = GlobalMethods.getTheMainNameOutsideParenthesis(sb, first + 2,
                    sb.indexOf("(", first) - 1);
            if (mainName.indexOf("[") != -1)
                mainName = mainName.substring(0, mainName.indexOf("["));

            res = res + mainName + " (";
            for (int i = 0; i < theList.size() && i < theList.size() / 2; i++)
                res = res + theList.get(i) + ", ";

            res = res.substring(0, res.length() - 2) + ")  ";

            first = pos2 + 1;
            // first moves past ')', so the next group's name range begins two characters after
            // that ')'.
            pos1 = sb.indexOf("(", first - 2);

        }
        return res;
    }

    public String getArgiaDate() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a zero-based index into
        // sDaysName.
        String d = GlobalConstants.sDaysName[c.get(Calendar.DAY_OF_WEEK) - 1];

        d += ", ";

        d += c.get(Calendar.DAY_OF_MONTH) + " ";

        d += GlobalConstants.sMonthsName_GEN[c.get(Calendar.MONTH)];
        return d;
    }

    public String getArgiaFullTitle() {
        String d = GlobalConstants.sDaysName[c.get(Calendar.DAY_OF_WEEK) - 1];

        d += ", ";

        d += c.get(Calendar.DAY_OF_MONTH) + " ";

        d += GlobalConstants.sMonthsName_GEN[c.get(Calendar.MONTH)];

        d += ":" + getArgiaTitle();

        return d;
    }

    public String getWorldDayTitle() {
        return sb.substring(sb.indexOf(":") + 1, sb.indexOf("(") - 1);
    }

    public String getKinitiWorldDayInfo() {
        // Spans from the first '(' to the last ')' inclusive, so several groups come back as one
        // string; "" if either is missing.
        int pos0 = sb.indexOf("(");
        int pos1 = sb.lastIndexOf(")");

        if (pos0 == -1 || pos1 == -1)
            return "";
        else
            return sb.substring(pos0, pos1 + 1);
    }

    public String getKinitiWorldDayTitleWithDate() {
        String s = "";
        // Calendar months are zero-based, hence the +1; 5 March gives "5/3:".
        s = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + ":";

        s += getWorldDayTitle();

        return s;
    }

    public String getArgiaTitle() {
        // Text between the first ':' and the first '.', with the leading space kept.
        return sb.substring(sb.indexOf(":") + 1, sb.indexOf("."));
    }

    public ArrayList<String> getGiortiRow() {
        int first = sb.indexOf(":", 0);
        int pos1 = sb.indexOf("(", first + 1);
        ArrayList<String> res = new ArrayList<String>();

        while (pos1 != -1) {
            int pos2 = sb.indexOf(")", pos1);

            ArrayList<String> theList = GlobalMethods.getTheHalfNamesInParenthesisInList(sb,
                    pos1 + 1, pos2);

            String mainName = GlobalMethods.getTheMainNameOutsideParenthesis(sb, first + 2,
                    sb.indexOf("(", first) - 1);
            if (mainName.indexOf("[") != -1)
                mainName = mainName.substring(0, mainName.indexOf("["));

            String precut = mainName + " (";
            for (int i = 0; i < theList.size() && i < theList.size() / 2; i++)
                precut = precut + theList.get(i) + ", ";

            precut = precut.substring(0, precut.length() - 2) + ")";
            res.add(precut);
            first = pos2 + 1;
            pos1 = sb.indexOf("(", first - 2);
        }
        return res;
    }

    public boolean isSameDate(Calendar compDate) {
        return (c.get(Calendar.DAY_OF_MONTH) == compDate.get(Calendar.DAY_OF_MONTH)
                && c.get(Calendar.MONTH) == compDate.get(Calendar.MONTH)); // we dont care about the year

    }

    public boolean isSameMonth(int month) {
        return c.get(Calendar.MONTH) == month; // we dont care about the day
    }

}
