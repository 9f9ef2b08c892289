/*
 * Shows a list of GiortiData entries, each row with a date header above a title, both as a normal
 * list and as a spinner drop-down. getView and getDropDownView both delegate to getCustomView,
 * which reuses rows through a ViewHolder tag and gives them alternating background stripes.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.GiortiData;

import java.util.ArrayList;

public class MyArgiesDaysSimpleAdapter extends ArrayAdapter<GiortiData> {

    ArrayList<GiortiData> _items;
    Context _con;
    int rowLayoutId;
    LayoutInflater inflater;

    public MyArgiesDaysSimpleAdapter(Context pCon, int rowLayout, ArrayList<GiortiData> pItems) {
        super(pCon, rowLayout, pItems);
        _items = pItems;
        _con = pCon;
        rowLayoutId = rowLayout;
        inflater = (LayoutInflater) pCon.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the row's two text views; the tag set in getCustomView links each row to its holder.
     */
    static class ViewHolder {
        TextView textViewArgiaHeader;
        TextView textViewArgia;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Shared by the list view and the drop-down, so both show the same two-line row.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // Define holder
        ViewHolder holder;
        // If view is null, then inflate the layout and set it up
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the layout params from the XML apply
            // without adding the row to the parent here.
            convertView = inflater.inflate(rowLayoutId, parent, false);
            holder = new ViewHolder();
            holder.textViewArgia = (TextView) convertView.findViewById(R.id.textView_row_ArgiesList);
            holder.textViewArgiaHeader = (TextView) convertView.findViewById(R.id.textView_row_ArgiesListTitle);
            // Save the ViewHolder to the view
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textViewArgiaHeader.setText(_items.get(position).getArgiaDate());
        holder.textViewArgia.setText(_items.get(position).getArgiaTitle());

        // Even positions use the paper colour and odd ones the alternative, so rows 0, 2 and 4
        // share one shade; the colour is set on every bind because a recycled row may carry the
        // other one.
        if (position%2 ==0){
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }

        return convertView;
    }
}
