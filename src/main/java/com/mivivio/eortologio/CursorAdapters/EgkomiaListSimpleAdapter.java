/*
 * Binds a list of EgkomiaStasisData verses to card rows, each showing a main text in a bold face
 * and a second text in the normal face. The second text is shown or hidden per position according
 * to shownTrans. getView and getDropDownView both hand off to getCustomView, which reuses a
 * recycled row through its ViewHolder tag, fills both texts, applies the shown state and
 * alternates the card colour between even and odd positions. setTransShown only records a
 * position's state, and the change appears the next time that row is bound.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.EgkomiaStasisData;

import java.util.ArrayList;

public class EgkomiaListSimpleAdapter extends BaseAdapter{

	Context _con;	
	ArrayList<EgkomiaStasisData> _items;
	Typeface typeFaceBold;
	Typeface typeFaceNormal;
	// Positions whose second line is shown, so that the state follows the verse and not the recycled row.
	SparseBooleanArray shownTrans = new SparseBooleanArray();

	LayoutInflater inflater;


	public EgkomiaListSimpleAdapter(Context con, ArrayList<EgkomiaStasisData> items){
		
		_items = items;
		_con = con;
		// Both typefaces are created once here, so each bind reuses the same objects instead of
		// reading the font asset for every row.
		inflater = (LayoutInflater)_con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeFaceBold = Typeface.createFromAsset(_con.getAssets(), "fonts/oldstandardbold.ttf");
		typeFaceNormal = Typeface.createFromAsset(_con.getAssets(), "fonts/oldstandard.ttf");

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
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// while leaving it to the list to add the row.
			convertView = inflater.inflate(R.layout.row_egkomia_list, parent, false);
			holder = new ViewHolder();
			holder.txtEgkomia = (TextView) convertView.findViewById(R.id.textViewEgkomia);
			holder.txtEgkomiaTrans = (TextView) convertView.findViewById(R.id.textViewEgkomiaTrans);	
					holder.cardView = (CardView) convertView.findViewById(R.id.card_view);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
				// Every text, face and visibility is set on each bind, because a recycled row
				// still carries whatever the previous position put into it.
				holder.txtEgkomia.setTypeface(typeFaceBold);
		holder.txtEgkomia.setText(_items.get(position).getText());	
					holder.txtEgkomiaTrans.setTypeface(typeFaceNormal);
		holder.txtEgkomiaTrans.setText(_items.get(position).getTransText());	
		// SparseBooleanArray.get returns false for a position never stored, so the second line
		// starts hidden; for example, position 7 stays GONE until setTransShown(7, true).
		holder.txtEgkomiaTrans.setVisibility(shownTrans.get(position) ? View.VISIBLE : View.GONE);
		
					// Even positions get notepad_paper and odd ones the alternative colour; for
					// example, position 3 gets notepad_paper_alternative.
					if ((position %2)==0) {
				holder.cardView.setCardBackgroundColor(_con.getResources().getColor(R.color.notepad_paper));				
			}else{
				holder.cardView.setCardBackgroundColor(_con.getResources().getColor(R.color.notepad_paper_alternative));				
			}

		

		return convertView;
	}
	
	/**
	 * Only stores the flag and does not redraw, so the row shows the change once getCustomView
	 * runs for that position again.
	 */
	public void setTransShown(int position, boolean shown) {
		shownTrans.put(position, shown);
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the EgkomiaStasisData at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Caches the three views found once per inflated row, so rebinding skips the findViewById
	 * lookups.
	 */
	static class ViewHolder{
				TextView txtEgkomia;
		TextView txtEgkomiaTrans;		
		CardView cardView;

	}
	


}
