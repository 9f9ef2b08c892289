/*
 * Lists PoliouxiData entries in cards, each showing its day and month name, its name, and a fixed
 * label followed by its cities. It is a BaseAdapter over the list given at construction: getCount
 * reports the list size, and getView and getDropDownView share getCustomView. That method inflates
 * row_pol_list when no recycled row is given and caches its views in a ViewHolder tag. The
 * alternating colour goes on the CardView rather than on the row itself.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.PoliouxiData;

import java.util.ArrayList;
import java.util.Calendar;

public class MyPoliouxoiSimpleAdapter extends BaseAdapter {
    ArrayList<PoliouxiData> _items;
    Context _con;
    LayoutInflater inflater;
    public MyPoliouxoiSimpleAdapter(Context context, int resource, ArrayList<PoliouxiData> items) {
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
        return getCustomView(position,convertView,parent);
    }
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_pol_list, parent, false);
            holder = new ViewHolder();
            holder.textViewDate = (TextView) convertView.findViewById(R.id.textView_row_worldDaysList_Date);
            holder.textViewWorldDay = (TextView) convertView.findViewById(R.id.textView_row_worldDaysList);
            holder.textViewCities = (TextView) convertView.findViewById(R.id.textView_row_PoliouxoiCities);
            holder.cardView = (CardView)convertView.findViewById(R.id.card_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Day comes from DAY_OF_MONTH and the month name from sMonthsName_GEN indexed by
        // Calendar.MONTH, which is zero-based: an item on 15 August has MONTH 7, giving " 15 "
        // followed by entry 7; the leading space is part of the text.
        holder.textViewDate.setText(" " + _items.get(position).getCalendar().get(Calendar.DAY_OF_MONTH) + " " + GlobalConstants.sMonthsName_GEN[_items.get(position).getCalendar().get(Calendar.MONTH)]);
        // Cities are appended after a fixed Greek label, so getCities supplies only the list
        // itself.
        holder.textViewCities.setText("ΠΟΛΗ ΠΟΛΙΟΥΧΟΥ : "+_items.get(position).getCities());
        holder.textViewWorldDay.setText(_items.get(position).getName());

        // Set the background color alternately
        if (position % 2 == 0) {
            // Recolours the card through setCardBackgroundColor rather than the row behind it;
            // even positions get notepad_paper and odd ones the alternative.
            holder.cardView.setCardBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            holder.cardView.setCardBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }


        return convertView;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the PoliouxiData; callers wanting the item must
        // index _items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they only identify an entry while the list order stays the
        // same.
        return position;
    }

    static class ViewHolder {
        TextView textViewDate;
        TextView textViewWorldDay;
        TextView textViewCities;
        CardView cardView;

    }
}
