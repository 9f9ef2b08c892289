/*
 * Binds a list of RestAppsData to rows of more_apps_row, filling in the title, description and
 * logo for each position. Rows are recycled through a ViewHolder kept in the row's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.RestAppsData;

import java.util.ArrayList;

/**
 * Shows the other apps, one per row, with title, description and logo. The row layout is its own
 * (more_apps_row); the resource passed to the constructor is handed to the superclass only.
 */
public class MoreAppsAdapter extends ArrayAdapter<RestAppsData> {
    /**
     * The same list that is handed to the superclass. getView reads from it by position, so it
     * must hold at least as many entries as the adapter counts.
     */
    ArrayList<RestAppsData> _items;
    LayoutInflater inflater;

    public MoreAppsAdapter(Context context, int resource, ArrayList<RestAppsData> items) {
        super(context, resource, items);
        _items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. One is inflated with parent for its
        // layout params but not attached, and its three views are cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.more_apps_row, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.moreAppsTitle);
            holder.desc = (TextView) convertView.findViewById(R.id.moreAppsDesc);
            holder.logo = (ImageView) convertView.findViewById(R.id.moreAppsLogo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(_items.get(position).getTitle());
        holder.desc.setText(_items.get(position).getDesc());
        // getLogo is used as a drawable resource id.
        holder.logo.setImageResource(_items.get(position).getLogo());

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView desc;
        ImageView logo;
    }
}
