package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivivio.eortologio.dataTypes.SaintImages;

import java.util.ArrayList;

/**
 * Shows each saint's name with the thumbnail beside it, in the one-TextView row layout passed to
 * the constructor. It holds the caller's own list, so sorting that list and notifying refreshes it.
 */
public class SaintImagesAdapter extends ArrayAdapter<SaintImages> {
    public SaintImagesAdapter(Context context, int textViewResourceId, ArrayList<SaintImages> items) {
        super(context, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getSaintName());
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getThumbImage(), 0, 0, 0);
        row.setCompoundDrawablePadding((int) (12 * getContext().getResources().getDisplayMetrics().density));
        return row;
    }
}
