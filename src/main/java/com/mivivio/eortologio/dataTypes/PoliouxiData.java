/*
 * Holds a name, a cities string, an info string and a Calendar, each set once in the constructor.
 * getCalendar returns that same Calendar object, so changing it changes this item.
 */
package com.mivivio.eortologio.dataTypes;

import java.util.Calendar;

public class PoliouxiData {
    String _sName, _sCities, _sInfo;
    Calendar _cal;

    public PoliouxiData(String name, String citites, String info, Calendar date) {
        _sName = name;
        _sCities = citites;
        _sInfo = info;
        _cal = date;
    }

    public String getName() {
        return _sName;
    }

    public String getCities() {
        return _sCities;
    }

    public String getInfo() {
        return _sInfo;
    }

    public Calendar getCalendar() {
        return _cal;
    }
}
