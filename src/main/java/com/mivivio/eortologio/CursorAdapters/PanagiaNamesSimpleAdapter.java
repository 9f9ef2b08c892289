/*
 * Supplies the rows for a list or drop-down of PanagiaNameNew entries held in the caller's
 * ArrayList. Both getView and getDropDownView go through getCustomView. It inflates
 * row_panagianames_list only when no view is offered for reuse, and caches the child views in a
 * ViewHolder stored as the row tag. It then fills in the title, the description, the visibility of
 * the image and an alternating background for the position.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.PanagiaNameNew;

import java.util.ArrayList;

public class PanagiaNamesSimpleAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as it is, not copied, so getCount and each bound row read its
     * current contents.
     */
    ArrayList<PanagiaNameNew> _items;
    Context _con;

    public PanagiaNamesSimpleAdapter(Context context, ArrayList<PanagiaNameNew> items)
    {
        _items = items;
        _con = context;
        // The inflater is fetched once here, and getCustomView needs it to be set before the first
        // row is built.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    static class ViewHolder {
        TextView txtPanagiaName, txtPanagiaDesc;
        ImageView imgPreview;
    }



    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    LayoutInflater inflater;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        PanagiaNamesSimpleAdapter.ViewHolder holder = null;

        // A null convertView means there is no row to reuse, so the row is inflated and its
        // lookups are cached. Otherwise the holder comes back from the tag, so every field below
        // must be set again for this position.
        if(row == null)
        {
            row = inflater.inflate(R.layout.row_panagianames_list, parent, false);
            holder = new ViewHolder();

            holder.txtPanagiaName = row.findViewById(R.id.textView_row_panagiaName);
            holder.txtPanagiaDesc = row.findViewById(R.id.textView_row_panagiaDesc);
            holder.imgPreview = row.findViewById(R.id.showPanagiaImage);

            row.setTag(holder);
        }
        else
        {
            holder = (PanagiaNamesSimpleAdapter.ViewHolder)row.getTag();
        }

        holder.txtPanagiaName.setText("Παναγία " + _items.get(position).getPanagiaName());
        holder.txtPanagiaDesc.setText(_items.get(position).getPanagiaDesc());
        // The link only switches visibility: an empty link hides the preview and any other value
        // shows it. No image content is set here.
        if (_items.get(position).getImageLink().equals("")) {
            holder.imgPreview.setVisibility(View.GONE);
        }
        else {
            holder.imgPreview.setVisibility(View.VISIBLE);
        }



        // Even positions get notepad_paper and odd ones get notepad_paper_alternative, so rows 0,
        // 2 and 4 share a colour. The colour is set on every bind because a reused row keeps its
        // old one.
        if (position % 2 == 0) {
            row.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));
        } else {
            row.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));
        }
        return row;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the PanagiaNameNew stored at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
