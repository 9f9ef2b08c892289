/*
 * Builds rows for a list or drop-down of text labels that belong to one stasis. Each row carries
 * an icon: a play button when the matching audio file is already present, and a download button
 * otherwise. Both view methods go through getCustomView, which reuses rows through a ViewHolder
 * tag. The stasis number and the egkomia flag are fixed at construction and decide which
 * GlobalMethods path is checked for existence.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.R;

import java.util.ArrayList;

public class SelectAudioStasisAdapter extends ArrayAdapter<String> {
    ArrayList<String> _items;
    Context _con;
    boolean _bIsEgkomia;
    int _iStasis;

    public SelectAudioStasisAdapter(Context context, int textViewResourceId, ArrayList<String> objects, int iStasis, boolean bIsEgkomia)
    {
        // The same list is handed to ArrayAdapter, so the count the base class reports follows
        // _items.
        super(context, textViewResourceId, objects);
        _items = objects;
        _con = context;
        _iStasis = iStasis;
        _bIsEgkomia = bIsEgkomia;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    static class ViewHolder {
        TextView txtAudioStasisLetter;
        ImageView imgDefineAudioAction;
        LinearLayout ll;
    }


    LayoutInflater inflater;

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        SelectAudioStasisAdapter.ViewHolder holder = null;

        // Rows are inflated only when no convertView is offered. A reused row returns its cached
        // holder, and the label, background and icon below are all set again.
        if(row == null)
        {
            row = inflater.inflate(R.layout.select_audio_stasis_row, parent, false);
            holder = new ViewHolder();

            holder.txtAudioStasisLetter = row.findViewById(R.id.stasis_letter_part);
            holder.imgDefineAudioAction = row.findViewById(R.id.define_audio_action);
            holder.ll = row.findViewById(R.id.thumbnail);

            row.setTag(holder);
        }
        else
        {
            holder = (SelectAudioStasisAdapter.ViewHolder)row.getTag();
        }

        holder.txtAudioStasisLetter.setText(_items.get(position));

        // Even rows get notepad_paper and odd rows get notepad_paper_alternative. The colour is
        // reset on each bind so a reused row does not keep the wrong shade.
        if (position % 2 == 0) {
            row.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            row.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }

        // Outside egkomia, each row has its own path built from the stasis and the row position,
        // so row 2 of stasis 1 checks getAudioWebPathForStasis(1, 2). In egkomia mode the path
        // depends only on the stasis, so every row shows the same icon. The check runs on every
        // bind, so a redrawn row reflects a file that has arrived since.
        if(!_bIsEgkomia) {
            if(GlobalMethods.isAudioFileExists(_con, GlobalMethods.getAudioWebPathForStasis(_iStasis, position)))
            {
                holder.imgDefineAudioAction.setImageDrawable(_con.getResources().getDrawable(R.drawable.audio_stasis_play_btn_selector));
            }
            else
                {
                    holder.imgDefineAudioAction.setImageDrawable(_con.getResources().getDrawable(R.drawable.audio_stasis_download_btn_selector));
                }
        }
        else {
            if(GlobalMethods.isAudioFileExists(_con, GlobalMethods.getAudioWebPathForEgkomia(_iStasis)))
            {
                holder.imgDefineAudioAction.setImageDrawable(_con.getResources().getDrawable(R.drawable.audio_stasis_play_btn_selector));
            }
            else
                {
                    holder.imgDefineAudioAction.setImageDrawable(_con.getResources().getDrawable(R.drawable.audio_stasis_download_btn_selector));
                }
        }

        return row;
    }

}
