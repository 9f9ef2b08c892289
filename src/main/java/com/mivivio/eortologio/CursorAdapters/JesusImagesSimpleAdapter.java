/*
 * Binds JesusImageNew entries to rows that show a title, a description and a preview icon, where
 * the icon is visible only when the entry's image link is non-empty. getView and getDropDownView
 * both go through getCustomView. That method reuses a recycled row through its ViewHolder tag,
 * refills every view and alternates the background of the whole row by position parity.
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
import com.mivivio.eortologio.dataTypes.JesusImageNew;

import java.util.ArrayList;

public class JesusImagesSimpleAdapter extends BaseAdapter{

	Context _con;	
	ArrayList<JesusImageNew> _items;

	LayoutInflater inflater;

	
	public JesusImagesSimpleAdapter(Context con, ArrayList<JesusImageNew> items){
		
		_items = items;
		_con = con;
		inflater = (LayoutInflater)_con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	// This funtion called for each row ( Called data.size() times )
	public View getCustomView(int position, View convertView, ViewGroup parent) {

		// Holder pattern to increase performance
		ViewHolder holder;

		if (convertView == null) {
			// This adapter inflates the row_panagianames_list layout, and the ids looked up below
			// belong to that layout.
			convertView = inflater.inflate(R.layout.row_panagianames_list, parent, false);
			holder = new ViewHolder();
			holder.txtPanagiaName = (TextView) convertView.findViewById(R.id.textView_row_panagiaName);
			holder.txtPanagiaDesc = (TextView) convertView.findViewById(R.id.textView_row_panagiaDesc);
			holder.imgPreview = (ImageView)convertView.findViewById(R.id.showPanagiaImage);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
				
		// Title and description are rewritten on every bind, so a recycled row never keeps the
		// previous entry's text.
		holder.txtPanagiaName.setText(_items.get(position).getTitle());
		
		holder.txtPanagiaDesc.setText(_items.get(position).getDesc());
		
		// show the preview icon only when the item has an image link
		if (_items.get(position).getImgLink().equals("")) {
			// Visibility is set in both branches, because a reused row may have had its icon
			// hidden or shown by another entry.
			holder.imgPreview.setVisibility(View.GONE);
		}else{
			holder.imgPreview.setVisibility(View.VISIBLE);
		}	
				

		// The colour goes on the row view itself, not a card: positions 0, 2, 4 get notepad_paper,
		// and positions 1, 3, 5 get the alternative.
		if ((position %2)==0) {
			convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));				
		}else{
			convertView.setBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));				
		}
		
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return _items.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the JesusImageNew entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	static class ViewHolder{
				TextView txtPanagiaName;
		TextView txtPanagiaDesc;
		ImageView imgPreview;


	}

}
