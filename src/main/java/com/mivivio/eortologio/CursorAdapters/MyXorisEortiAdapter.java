package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists the caller's own list of strings, one a row. The list is kept, not copied, so the caller
 * may sort or change it and then call notifyDataSetChanged.
 */
public class MyXorisEortiAdapter extends ArrayAdapter<String> {
    public MyXorisEortiAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
    }
}
