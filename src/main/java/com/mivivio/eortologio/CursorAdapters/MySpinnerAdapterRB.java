package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows an array of strings in a spinner whose drop-down rows carry a radio button.
 */
public class MySpinnerAdapterRB extends ArrayAdapter<String> {
    public MySpinnerAdapterRB(Context context, int resource, String[] items) {
        super(context, resource, items);
        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
    }
}
