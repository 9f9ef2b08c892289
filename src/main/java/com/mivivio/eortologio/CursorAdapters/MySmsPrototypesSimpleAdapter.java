/*
 * Shows an array of message texts, one per row, in the layout whose id is passed to the
 * constructor. getView and getDropDownView share getCustomView. That method caches the row's
 * TextView in a ViewHolder tag and alternates two paper background colours by position.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivivio.eortologio.R;

public class MySmsPrototypesSimpleAdapter extends ArrayAdapter<String> {
    String[] _items;
    Context _con;
    LayoutInflater inflater;
    int rowLayoutId;
    public MySmsPrototypesSimpleAdapter(Context context, int resource, String[] items) {
        super(context, resource,items);
        _items = items;
        _con = context;
        rowLayoutId = resource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(rowLayoutId, parent, false);
            holder = new ViewHolder();
            holder.textViewSms = (TextView) convertView.findViewById(R.id.rowSMS_PROTOTYPE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads from the array kept at construction by position; toString is called on the
        // element, so every entry must be non-null.
        holder.textViewSms.setText(_items[position].toString());

        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions get notepad_paper and odd ones the alternative; recycled rows need
            // the colour set again.
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView textViewSms;
    }
}
