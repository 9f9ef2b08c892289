/*
 * Holds an id, a day, a month, a settable int alarm flag and an optional name, and builds display
 * text and current-year Calendars from the day and month.
 */
package com.mivivio.eortologio.dataTypes;

import android.content.Context;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class GenethliaData {
    String id;
    int day;
    int month;
    String name;
    int hasAlarm;

    public GenethliaData(String id, int day, int month, int Alarm) {
        this.id = id;
        this.day = day;
        this.month = month;
        this.hasAlarm = Alarm;
    }

    public void setAlarm(int Alarm) {
        hasAlarm = Alarm;
    }

    public int getAlarm() {
        return hasAlarm;
    }

    public String getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Month indexes sMonthsName_GEN directly, so it must lie within that array; day 5 gives "5 "
     * plus that entry.
     */
    public String getDate() {
        return day + " " + GlobalConstants.sMonthsName_GEN[month];
    }

    /**
     * Month is zero-based as in Calendar.set and the time of day stays that of the call; the
     * calendar is lenient, so day 29 of month 1 in a non-leap year becomes 1 March.
     */
    public Calendar getCalendar() {
        Calendar tmpCal = Calendar.getInstance();

        tmpCal.set(new GregorianCalendar().get(Calendar.YEAR), month, day);

        return tmpCal;
    }

    public String getZodio(Context myc) {
        Calendar c = Calendar.getInstance();
        c.set(new GregorianCalendar().get(Calendar.YEAR), month, day);
        return GlobalMethods.getTheZodio(c, myc);
    }
}
