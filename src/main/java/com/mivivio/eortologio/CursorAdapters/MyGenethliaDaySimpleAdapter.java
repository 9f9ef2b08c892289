/*
 * Lists birthday entries, each row showing the person's name and, under it, the item's date
 * followed in parentheses by a difference from GlobalMethods.getGenethliaDaysDifference. The list
 * and the dropdown both go through getCustomView, which reuses a recycled row's ViewHolder when
 * one is given. The reference Calendar is created once in the constructor. Every difference is
 * therefore measured against the moment the adapter was built, not the moment a row is drawn.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GenethliaData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MyGenethliaDaySimpleAdapter extends ArrayAdapter<GenethliaData> {
    ArrayList<GenethliaData> _items;
    Context _con;
    LayoutInflater inflater;
    /**
     * Reference date for the differences, fixed at construction and shared by every row.
     */
    Calendar calendar;

    public MyGenethliaDaySimpleAdapter(Context context, int resource, ArrayList<GenethliaData> items) {
        super(context, resource,items);
        _items = items;
        _con = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        calendar = new GregorianCalendar();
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
            convertView = inflater.inflate(R.layout.row_sinopsisrowlist, parent, false);
            holder = new ViewHolder();
            holder.textViewName = (TextView) convertView.findViewById(R.id.textView_row_sinopsisDate);
            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textView_row_sinopsisDateTitle);
            holder.imageView = (ImageView)convertView.findViewById(R.id.imageViewReminder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Builds this year's occurrence of the entry: year from the reference calendar, month and
        // day from the item, and the remaining fields left at the current time from getInstance.
        Calendar genethliaCal = Calendar.getInstance();
        genethliaCal.set(calendar.get(Calendar.YEAR),_items.get(position).getMonth(),_items.get(position).getDay());
        holder.textViewName.setText(_items.get(position).getName());
        // If computing the text throws ArrayIndexOutOfBoundsException, the stack trace is printed
        // and the title is not set in this call, so a recycled row still shows its earlier text.
        try {
            holder.textViewTitle.setText(_items.get(position).getDate() + " (" + GlobalMethods.getGenethliaDaysDifference(genethliaCal, calendar) + ")");
        }catch (ArrayIndexOutOfBoundsException e){e.printStackTrace();}
        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions use notepad_paper and odd ones the alternative; set on every call
            // because recycled rows keep their last colour.
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }


        return convertView;
    }

    static class ViewHolder {
        TextView textViewTitle;
        TextView textViewName;
        ImageView imageView;
    }


}
