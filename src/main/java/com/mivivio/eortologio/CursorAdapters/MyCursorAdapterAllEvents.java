/*
 * Shows a cursor of contacts as a list, one row per contact with its display name, striping rows
 * with two paper colours. getView does all the work itself. It inflates the row layout id given at
 * construction and caches the TextView in a ViewHolder tag. It then moves the cursor kept from the
 * constructor to the requested position and reads the DISPLAY_NAME column. That cursor must stay
 * open while the list draws.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.mivivio.eortologio.R;

public class MyCursorAdapterAllEvents extends CursorAdapter {
    public int selectedCounter = 0;
    LayoutInflater inflater;
    private Context con;
    /**
     * Cursor passed to the constructor; getView reads its rows from this reference.
     */
    private Cursor cur;
    private int row_layout;

    public MyCursorAdapterAllEvents(Context context, Cursor c, int resourceId, int flags) {
        super(context, c, flags);
        con = context;
        cur = c;
        row_layout = resourceId;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates only when the list offers no recycled row; passing false leaves attaching the
        // row to the ListView itself.
        if (convertView == null) {
            convertView = inflater.inflate(row_layout, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.rowID);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions (0, 2, 4) get notepad_paper and odd ones the alternative colour, so
            // neighbours differ; every call sets it because a recycled row keeps its last colour.
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper_alternative));
        }
        // Positions the cursor first, since the column read below comes from its current row.
        cur.moveToPosition(position);
        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        holder.textView.setText(name);
        return convertView;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    public void clear() {
        // Empties the list without closing the cursor, which belongs to its loader.
        swapCursor(null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }


    static class ViewHolder {
        TextView textView;
    }
}
