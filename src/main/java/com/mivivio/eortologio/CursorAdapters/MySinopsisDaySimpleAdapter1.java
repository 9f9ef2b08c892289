/*
 * Lists GiortiType entries, showing each title with a Greek category label chosen from its numeric
 * type. List and dropdown views both go through getCustomView. It inflates row_sinopsisrowlist
 * when no recycled row is given and keeps the two TextViews in a ViewHolder tag. Rows are striped
 * with two paper colours by position.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortiType;

import java.util.ArrayList;

public class MySinopsisDaySimpleAdapter1 extends ArrayAdapter<GiortiType> {
    ArrayList<GiortiType> _items;
    Context _con;
    LayoutInflater inflater;

    public MySinopsisDaySimpleAdapter1(Context context, int resource, ArrayList<GiortiType> items) {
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
            convertView = inflater.inflate(R.layout.row_sinopsisrowlist, parent, false);
            holder = new ViewHolder();
            holder.textViewName = (TextView) convertView.findViewById(R.id.textView_row_sinopsisDate);
            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textView_row_sinopsisDateTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item's title goes in the name view; the title view below receives the category label
        // instead.
        holder.textViewName.setText(_items.get(position).getTitle());

        // Types 1 to 5 each pick one fixed label, e.g. type 3 gives "ΠΑΓΚΟΣΜΙΑ ΗΜΕΡΑ"; any other
        // value sets nothing, so a recycled row keeps the label it had.
        if(_items.get(position).getType() == 3)
            holder.textViewTitle.setText("ΠΑΓΚΟΣΜΙΑ ΗΜΕΡΑ");
        else if(_items.get(position).getType() == 1)
            holder.textViewTitle.setText("ΟΝΟΜΑΣΤΙΚΗ ΕΟΡΤΗ");
        else if(_items.get(position).getType() == 2)
            holder.textViewTitle.setText("ΑΡΓΙΑ - ΕΘΝΙΚΗ ΕΟΡΤΗ");
        else if(_items.get(position).getType() == 4)
            holder.textViewTitle.setText("ΓΕΝΕΘΛΙΑ");
        else if(_items.get(position).getType() == 5)
            holder.textViewTitle.setText("ΕΟΡΤΕΣ ΧΡΗΣΤΗ");

        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions get notepad_paper and odd ones the alternative, set on every call
            // because recycled rows keep their colour.
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }


        return convertView;
    }

    static class ViewHolder {
        TextView textViewTitle;
        TextView textViewName;

    }
}
