package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows an array of filter names in a spinner, with the layout passed to the constructor for both
 * the spinner and its drop-down.
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {
    public MySpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        setDropDownViewResource(resource);
    }
}
