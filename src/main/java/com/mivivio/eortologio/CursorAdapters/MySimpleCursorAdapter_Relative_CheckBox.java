/*
 * Lists contacts by display name with a checkbox per row and tracks which rows are ticked. Tick
 * state lives in checkBoxState, indexed by list position, so it outlives row recycling. Each
 * getView restores the box from that array and installs a click listener that updates the array
 * and selectedCounter. The counter drives the host activity's buttons through updateButtons, so
 * the activity passed in must be a ContactsListActivity_Relative_ListView_CheckBox.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.ContactsListActivity_Relative_ListView_CheckBox;
import com.mivivio.eortologio.R;

public class MySimpleCursorAdapter_Relative_CheckBox extends CursorAdapter {
    LayoutInflater inflater;
    private Context con;
    private Cursor cur;
    private int row_layout;
    FragmentActivity _activity;
    /**
     * One flag per cursor row, sized from the cursor's count at construction; left null when the
     * cursor is null or empty.
     */
    public boolean[] checkBoxState;
    /**
     * Count of ticked rows, changed only by the click listener in step with checkBoxState.
     */
    public int selectedCounter = 0;

    public MySimpleCursorAdapter_Relative_CheckBox(Context context, Cursor c, int resourceId, int flags, FragmentActivity activity) {
        super(context, c, flags);
        con = context;
        cur = c;
        row_layout = resourceId;
        if(c != null && c.getCount() > 0) {
            checkBoxState = new boolean[c.getCount()];
        }
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _activity = activity;
    }

    static class ViewHolder {
        TextView textView;
        CheckBox checkBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(row_layout, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.rowID);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBoxStar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set the background color alternately
        if (position % 2 == 0) {
            // Even positions get notepad_paper and odd ones the alternative colour, reset each
            // call for recycled rows.
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper));
        } else {
            convertView.setBackgroundColor(con.getResources().getColor(R.color.notepad_paper_alternative));
        }
        // Restores this position's stored tick, because a recycled CheckBox still shows the state
        // of the row it last displayed.
        holder.checkBox.setChecked(checkBoxState[position]);

        // Replaces the listener from the view's previous position, so clicks write to this
        // position's flag.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the first box moves the counter from 0 to 1 with no call; ticking a
                // second moves it to 2 and calls updateButtons(true). Unticking back to 1 or 0
                // calls updateButtons(false).
                if (holder.checkBox.isChecked() == true) {
                    checkBoxState[position] = true;
                    selectedCounter++;
                    if(selectedCounter > 1){((ContactsListActivity_Relative_ListView_CheckBox)_activity).updateButtons(true);}
                } else {
                    checkBoxState[position] = false;
                    selectedCounter--;
                    if(selectedCounter <=1){((ContactsListActivity_Relative_ListView_CheckBox)_activity).updateButtons(false);}
                }

            }

        });

        // Moves the constructor's cursor to this row before reading DISPLAY_NAME from it.
        cur.moveToPosition(position);
        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        holder.textView.setText(name);
        return convertView;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }

}
