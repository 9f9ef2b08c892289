package com.mivivio.eortologio.utilities;

import com.mivivio.eortologio.dataTypes.GenethliaData;

import java.util.Comparator;

/**
 * Orders the birthdays list by the shown name (the contact's name with its zodiac sign). An entry
 * whose name was never set (null) goes last.
 */
public class MyGenethliaSortData implements Comparator<GenethliaData> {

    @Override
    public int compare(GenethliaData lhs, GenethliaData rhs) {
        if (lhs.getName() == null || rhs.getName() == null) {
            return (lhs.getName() == null ? 1 : 0) - (rhs.getName() == null ? 1 : 0);
        }
        return lhs.getName().compareTo(rhs.getName());
    }
}
