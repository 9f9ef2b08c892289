package com.mivivio.eortologio.utilities;

import com.mivivio.eortologio.dataTypes.SaintImages;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders the saints by getSortingName() in Greek alphabetical order (accents left aside); true
 * gives Z-A (Ω-Α).
 */
public class SaintImagesSortData implements Comparator<SaintImages> {
    private final boolean _bDescending;
    private final Collator collator = Collator.getInstance(new Locale("el", "GR"));

    public SaintImagesSortData(boolean bDescending) {
        _bDescending = bDescending;
    }

    @Override
    public int compare(SaintImages first, SaintImages second) {
        int result = collator.compare(first.getSortingName(), second.getSortingName());
        return _bDescending ? -result : result;
    }
}
