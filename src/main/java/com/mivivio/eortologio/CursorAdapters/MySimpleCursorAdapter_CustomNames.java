/*
 * Shows rows from a cursor of user-defined names, each with the name and a date made of a day
 * number and month name. The values come from the columns custonNamesName, customNamesDay and
 * customNamesMonth. getView does the inflation and binding itself, using the cursor and row layout
 * id kept from the constructor. It also alternates two paper background colours.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.R;

public class MySimpleCursorAdapter_CustomNames extends CursorAdapter {
    LayoutInflater inflater;
    private Context con;
    private Cursor cur;
    private int row_layout;
    FragmentActivity _activity;

    public MySimpleCursorAdapter_CustomNames(Context context, Cursor c, int resourceId, int flags, FragmentActivity activity) {
        super(context, c, flags);
        con = context;
        cur = c;
        row_layout = resourceId;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _activity = activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(row_layout, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.rowID);
            holder.textViewDate = (TextView)convertView.findViewById(R.id.textViewDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions get notepad_paper and odd ones the alternative; recycled rows need it
            // reset on each call.
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper_alternative));
        }
        // If moving throws ArrayIndexOutOfBoundsException and the cursor has rows, the reads below
        // fall back to the first row; with no rows the cursor is left where it was.
        try{
            cur.moveToPosition(position);
        }catch(ArrayIndexOutOfBoundsException e1){
            if(cur.getCount() > 0){
                cur.moveToPosition(0);
            }
        }
        // getColumnIndex gives -1 for a name the cursor does not contain, so the column names here
        // must match the query's columns exactly.
        String name = cur.getString(cur.getColumnIndex("custonNamesName"));
        holder.textView.setText(name);
        // The month column is used directly as the sMonthsName_GEN index, so it holds a zero-based
        // month: day 3 with month 0 shows "3 " followed by entry 0; the leading "" turns the int
        // into text.
        holder.textViewDate.setText("" + cur.getInt(cur.getColumnIndex("customNamesDay")) + " " + GlobalConstants.sMonthsName_GEN[cur.getInt(cur.getColumnIndex("customNamesMonth"))]);


        return convertView;
    }

    static class ViewHolder {
        TextView textView;
        TextView textViewDate;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }

}
