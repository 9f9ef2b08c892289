package com.mivivio.eortologio.utilities;

import com.mivivio.eortologio.dataTypes.GiortiData;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Orders GiortiData entries by their date (year, then day of the year); the time of day is not
 * compared.
 */
public class MyGiortiDataSortClass implements Comparator<GiortiData> {

    @Override
    public int compare(GiortiData g1, GiortiData g2) {
        Calendar c1 = g1.getCalendar();
        Calendar c2 = g2.getCalendar();
        if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR))
            return c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        return c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR);
    }
}
