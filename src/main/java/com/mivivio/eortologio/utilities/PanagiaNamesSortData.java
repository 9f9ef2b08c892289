package com.mivivio.eortologio.utilities;

import com.mivivio.eortologio.dataTypes.PanagiaNameNew;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders the names of the Virgin Mary by getPanagiaName() in Greek alphabetical order (accents
 * left aside); true gives Z-A (Ω-Α).
 */
public class PanagiaNamesSortData implements Comparator<PanagiaNameNew> {
    private final boolean _bDescending;
    private final Collator collator = Collator.getInstance(new Locale("el", "GR"));

    public PanagiaNamesSortData(boolean bDescending) {
        _bDescending = bDescending;
    }

    @Override
    public int compare(PanagiaNameNew first, PanagiaNameNew second) {
        int result = collator.compare(first.getPanagiaName(), second.getPanagiaName());
        return _bDescending ? -result : result;
    }
}
