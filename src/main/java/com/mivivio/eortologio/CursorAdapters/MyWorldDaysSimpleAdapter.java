/*
 * Shows world-day entries stored as strings, splitting each into a date line and a title line.
 * getCustomView serves both list and dropdown and parses the item again on every call. It turns
 * the day and one-based month code into a day plus month name, and drops any parenthesised suffix
 * from the title. Rows alternate two paper background colours.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.R;

import java.util.ArrayList;

public class MyWorldDaysSimpleAdapter extends ArrayAdapter<String> {
    ArrayList<String> _items;
    Context _con;
    LayoutInflater inflater;
    public MyWorldDaysSimpleAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource,items);
        _items = items;
        _con = context;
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
            convertView = inflater.inflate(R.layout.row_worlddayslist, parent, false);
            holder = new ViewHolder();
            holder.textViewDate = (TextView) convertView.findViewById(R.id.textView_row_worldDaysList_Date);
            holder.textViewWorldDay = (TextView) convertView.findViewById(R.id.textView_row_worldDaysList);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items have the form "day/month:title"
        int slashIndex = _items.get(position).indexOf("/");
        // indexOf finds the first "/" and ":", so the date must precede any such character in the
        // title; for "5/6:World Environment Day (UN)" slash is 1, colon 3, day "5" and month code
        // "6".
        int colonIndex = _items.get(position).indexOf(":");
        String monthCode = _items.get(position).substring(slashIndex+1,colonIndex);
        String day = _items.get(position).substring(0,slashIndex);
        // The month code is one-based and sMonthsName_GEN zero-based, so "6" reads entry 5;
        // parseInt throws NumberFormatException if the code is not a number.
        holder.textViewDate.setText(day + " " + GlobalConstants.sMonthsName_GEN[Integer.parseInt(monthCode) - 1]);
        if(_items.get(position).indexOf("(") != -1){
            // The title stops one character before the first "(", dropping the space: in the
            // example "(" is at 26, so substring(4, 25) gives "World Environment Day".
            holder.textViewWorldDay.setText(_items.get(position).substring(colonIndex+1,_items.get(position).indexOf("(") - 1));
        }else{
            holder.textViewWorldDay.setText(_items.get(position).substring(colonIndex+1));
        }



        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions get notepad_paper and odd ones the alternative, reset each call for
            // recycled rows.
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }


        return convertView;
    }

    static class ViewHolder {
        TextView textViewDate;
        TextView textViewWorldDay;

    }
}
