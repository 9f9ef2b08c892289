/*
 * Builds the main menu list, where each MainActivityDataItemsLarge row holds three buttons (rl1,
 * rl2, rl3), each with a title, icon, intent action and description. getView colours the row by
 * _iTheme and wires each button so that a click starts an activity from the item's action, passing
 * _bIsAddFree as "sAddsAreRemoved", and a long press opens a description dialog. Rows at positions
 * 0 to 4 have special cases: row 0's first button and row 2's third button check the contacts
 * permission first. Rows after position 4 hide an untitled middle button and route its click to
 * callback.startPurchase(0), so setCallback and setCallbackPermision must be called before those
 * buttons are tapped.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.ContactsListActivity_Relative_ListView_CheckBox;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.MyInterface;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsLarge;
import com.mivivio.eortologio.database.DBAdapter;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainListAdapter extends BaseAdapter{



    /**
     * Receives startPurchase(0) from the middle button of every row after position 4.
     */
    private MyInterface callback;
    /**
     * Receives permission request codes 1002 (row 0, first button) and 1004 (row 2, third button).
     */
    private TestPermission testPermission;
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1001;


    Context _con;
	/**
	 * Read only when row 0's first button is clicked, to look up today's custom namedays.
	 */
	DBAdapter _db;
	ArrayList<MainActivityDataItemsLarge> _items;
	/**
	 * Used as the context for the contacts-list intent, the crouton alert and the long-press
	 * dialog.
	 */
	FragmentActivity _fa;
	/**
	 * 0 gives white text on navy with blue buttons, 2 gives white text on dark pink with pink
	 * buttons, and any other value gives black text on grey with grey buttons.
	 */
	int _iTheme;
	/**
	 * The click listeners read this field when tapped, not when bound, so every activity started
	 * from a button carries the current value as "sAddsAreRemoved".
	 */
	boolean _bIsAddFree;
	
	//to check for custom namedays
	ArrayList<String> _totalNames;
	
	LayoutInflater inflater;

	/**
	 * Hands a request code to the host, which performs the permission request; the adapter itself
	 * only checks whether READ_CONTACTS is granted.
	 */
	public interface TestPermission {
		void checkPermision(int requestCode);
	}

	public MainListAdapter(Context con, ArrayList<MainActivityDataItemsLarge> items, ArrayList<String> totalnames, DBAdapter db, FragmentActivity fa, int iTheme, boolean isAddFree){
		
		_items = items;
		_con = con;
		inflater = (LayoutInflater)_con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_totalNames = totalnames;
		_db = db;
		_fa = fa;
		_iTheme = iTheme;
		_bIsAddFree = isAddFree;
	}

    public void setCallbackPermision(TestPermission callbackPermision)
    {
        this.testPermission = callbackPermision;
    }

    public void setCallback(MyInterface callback)
	{
		this.callback = callback;
	}
	
	/**
	 * Because clicks read _bIsAddFree at tap time, the new value applies to the next tap without
	 * rebinding any row.
	 */
	public void updateAddStatus(boolean isAddFree){
		_bIsAddFree = isAddFree;
	}
	
	/**
	 * Theme colours are applied only inside getView, so visible rows change only after they are
	 * bound again.
	 */
	public void updateTheme(int iTheme){
		_iTheme = iTheme;
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the row's data item.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View rowView = convertView;
		final ViewHolder holder;
		
		if (convertView == null){
			rowView = inflater.inflate(R.layout.main_list_row_wide, null);
			holder = new ViewHolder();
			holder.title1 = (TextView)rowView.findViewById(R.id.title1);
			holder.title2 = (TextView)rowView.findViewById(R.id.title2);
			holder.title3 = (TextView)rowView.findViewById(R.id.title3);
			holder.icon1 = (ImageView)rowView.findViewById(R.id.list_image1);
			holder.icon2 = (ImageView)rowView.findViewById(R.id.list_image2);
			holder.icon3 = (ImageView)rowView.findViewById(R.id.list_image3);
			holder.rl1 = (RelativeLayout)rowView.findViewById(R.id.rl1);
			holder.rl2 = (RelativeLayout)rowView.findViewById(R.id.rl2);
			holder.rl3 = (RelativeLayout)rowView.findViewById(R.id.rl3);
			holder.ll = (LinearLayout)rowView.findViewById(R.id.mainLayout);
			rowView.setTag(holder);
		}else{
			holder = (ViewHolder) rowView.getTag();
		}
		
		// Positions 0 to 4 take the else branch with their per-position special cases, and
		// position 5 onward take this branch; for example, position 5 lands here and position 4
		// does not.
		if (position > 4) {
			
			// the middle item is hidden when it has no title
			if (_items.get(position).getTitle2().equals("")) {
				holder.rl2.setVisibility(View.GONE);
			}else{
				holder.rl2.setVisibility(View.VISIBLE);
			}

			
			// These two are re-shown because the list may hand back a row whose buttons were set
			// up for another position.
			holder.rl1.setVisibility(View.VISIBLE);
			holder.rl3.setVisibility(View.VISIBLE);
					
			holder.title2.setText(_items.get(position).getTitle2());
			
			holder.title3.setText(_items.get(position).getTitle3());
			
			holder.title1.setText(_items.get(position).getTitle1());
			
			// The theme is read at bind time, and the same three-way choice is repeated in the
			// else branch for the first five rows.
			if (_iTheme == 0) {
				holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.navy));

				// View.setBackground exists from API 16 (JELLY_BEAN), so older devices take the
				// setBackgroundDrawable path.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
				}else{
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
				}
				
			} else if (_iTheme == 2) {
				holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title1.setTextColor(_con.getResources().getColor(R.color.white));

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
				}else{
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
				}

				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.darkPink));
				
			}else{
				holder.title2.setTextColor(_con.getResources().getColor(R.color.black));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.black));
				holder.title1.setTextColor(_con.getResources().getColor(R.color.black));
				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.grey));

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
				}else{
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
				}
				
			}
			
			
			// Each icon is a drawable resource id stored in the item.
			holder.icon2.setImageResource(_items.get(position).getImage2());
			
			holder.icon3.setImageResource(_items.get(position).getImage3());
			
			holder.icon1.setImageResource(_items.get(position).getImage1());
			
			// The listeners are recreated on every bind and capture the final position, so a
			// recycled row acts for its new position.
			holder.rl1.setOnClickListener(new View.OnClickListener() {
				
		          @Override
		          public void onClick(View v) {

		            	  // The item supplies an action string; FLAG_ACTIVITY_NEW_TASK is added
		            	  // because _con is only known as a Context, and starting an activity from
		            	  // a non-Activity context requires that flag.
		            	  Intent intent = new Intent(_items.get(position).getIntent1());
		            	  intent.putExtra("sAddsAreRemoved", _bIsAddFree);
		            	  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                  _con.startActivity(intent);
		   
		          }
		        });
			
			holder.rl2.setOnClickListener(new View.OnClickListener() {
				
		          @Override
		          public void onClick(View v) {
		        	  
					  // In these rows the middle button starts a purchase through the callback,
					  // and getIntent2 is not used.
					  callback.startPurchase(0);

		          }
		        });
			
			
			holder.rl3.setOnClickListener(new View.OnClickListener() {
				
		          @Override
		          public void onClick(View v) {

		            	  Intent intent = new Intent(_items.get(position).getIntent3());
		            	  intent.putExtra("sAddsAreRemoved", _bIsAddFree);
		            	  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                  _con.startActivity(intent);
		          }
		        });
			
			// Each long-press listener keeps the description and title as they were at bind time,
			// and rebinding replaces it.
			holder.rl1.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc1(),_items.get(position).getTitle1()));
			holder.rl2.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc2(),_items.get(position).getTitle2()));
			holder.rl3.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc3(),_items.get(position).getTitle3()));
		    
		}else{
			// All three buttons are forced visible, since this row view may have come from a later
			// row whose middle button was hidden.
			holder.rl1.setVisibility(View.VISIBLE);
			holder.rl2.setVisibility(View.VISIBLE);
			holder.rl3.setVisibility(View.VISIBLE);
			holder.title1.setText(_items.get(position).getTitle1());
			holder.title2.setText(_items.get(position).getTitle2());
			holder.title3.setText(_items.get(position).getTitle3());
			if (_iTheme == 0) {
				holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.navy));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
				}else{
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
				}
				
			} else if (_iTheme == 2) {
				holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
				}else{
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
				}
				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.darkPink));
				
			}else{
				holder.title1.setTextColor(_con.getResources().getColor(R.color.black));
				holder.title2.setTextColor(_con.getResources().getColor(R.color.black));
				holder.title3.setTextColor(_con.getResources().getColor(R.color.black));
				holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.grey));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
					holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
				}else{
					holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
					holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
				}
				
			}

			holder.icon1.setImageResource(_items.get(position).getImage1());
			holder.icon2.setImageResource(_items.get(position).getImage2());
			holder.icon3.setImageResource(_items.get(position).getImage3());
			

		
			holder.rl1.setOnClickListener(new View.OnClickListener() {

	          @Override
	          public void onClick(View v) {

	        	  // Only the first button of row 0 runs the nameday check; the first button of
	        	  // rows 1 to 4 starts getIntent1.
	        	  if (position == 0) {

	      		// today's namedays, including the custom ones
	      		Calendar today = new GregorianCalendar();

	      		// Calendar.MONTH is zero-based (January is 0) and is passed on unchanged together
	      		// with the day of the month.
	      		ArrayList<String> todaysCustomNames = GlobalMethods.getCustomNameDaysForDay(_con, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), _db);

	      		// The alert is shown only when both lists are empty; one name in either list moves
	      		// on to the permission check.
	      		if (_totalNames.isEmpty() && todaysCustomNames.isEmpty()) {
					GlobalMethods.showTheCrouton(_fa, "\u0394\u0395\u039d \u03a5\u03a0\u0391\u03a1\u03a7\u039f\u03a5\u039d \u039f\u039d\u039f\u039c\u0391\u03a3\u03a4\u0399\u039a\u0395\u03a3 \u0395\u039f\u03a1\u03a4\u0395\u03a3 \u03a3\u0397\u039c\u0395\u03a1\u0391", Style.ALERT);
				}else if (ContextCompat.checkSelfPermission(_con, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
					// Without READ_CONTACTS nothing opens here, and the host receives code 1002 to
					// request the permission.
					testPermission.checkPermision(1002);
				}else{
			      	  // Only _totalNames goes to the contacts list under "NAMES";
			      	  // todaysCustomNames takes part only in the empty check above.
			      	  Intent intent = new Intent(_fa, ContactsListActivity_Relative_ListView_CheckBox.class);
			      	  intent.putExtra("sAddsAreRemoved", _bIsAddFree);
      				  Bundle bundle = new Bundle();
      				  bundle.putStringArrayList("NAMES", _totalNames);
      				  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      				  intent.putExtras(bundle);
      				  _con.startActivity(intent);
				}

		      }else{
			  	Intent intent = new Intent(_items.get(position).getIntent1());
			  	intent.putExtra("sAddsAreRemoved", _bIsAddFree);
			  	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			  	_con.startActivity(intent);
		      }
	   
	          }
	        });
		
			holder.rl2.setOnClickListener(new View.OnClickListener() {
			
	          @Override
	          public void onClick(View v) {
	        	  
				  // For positions 0 to 4 the middle button always starts getIntent2 and is never
				  // hidden.
				  Intent intent = new Intent(_items.get(position).getIntent2());
				  intent.putExtra("sAddsAreRemoved", _bIsAddFree);
				  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  _con.startActivity(intent);

		          }
		        });
		
		
			holder.rl3.setOnClickListener(new View.OnClickListener() {
			
	          @Override
	          public void onClick(View v) {

	        	  // Only row 2's third button needs the contacts permission; when it is missing,
	        	  // code 1004 goes to the host instead of starting getIntent3.
	        	  if (position == 2 && ContextCompat.checkSelfPermission(_con, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
	        		  testPermission.checkPermision(1004);
	        	  }else{
					  Intent intent = new Intent(_items.get(position).getIntent3());
					  intent.putExtra("sAddsAreRemoved", _bIsAddFree);
					  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					  _con.startActivity(intent);
	        	  }

		          }
		        });
		
		
			holder.rl1.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc1(),_items.get(position).getTitle1()));
			holder.rl2.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc2(),_items.get(position).getTitle2()));
			holder.rl3.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc3(),_items.get(position).getTitle3()));
		
			
		}
	

		
		return rowView;
	}
	
	  /**
	   * Holds the description and title captured at bind time and shows them in a dialog on long
	   * press.
	   */
	  private class TheLongClickListener implements View.OnLongClickListener{

			String _sMsg;
			String _sTitle;
			
			public TheLongClickListener(String msg, String title){
				
				_sTitle = title;
				_sMsg = msg;
				
			}
			
		@Override
		public boolean onLongClick(View view) {
			
            //make alert dialog
			makeAlertDialog(_sMsg, _sTitle);
            
			// Returning true marks the long press as consumed, so the button's ordinary click does
			// not also fire.
			return true;
		}
		  
	  }
	  
	// Dialog popup
		private void makeAlertDialog(String msg, String title){

			SweetAlertDialog sDialog = new SweetAlertDialog(_fa, 4);
			// With these settings, the back button can dismiss the dialog but a tap outside it
			// cannot.
			sDialog.setCancelable(true);
			sDialog.setCanceledOnTouchOutside(false);
			
	    	sDialog.setTitleText(title, 0).setCustomImage(R.drawable.info_big);
			sDialog.setContentText(msg, 0);
			
			sDialog.show();

		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position.
			return position;
		}

	
	/**
	 * Caches the three buttons' layouts, titles and icons plus the row's outer layout, looked up
	 * once per inflated row.
	 */
	static class ViewHolder{
		TextView title1;
		TextView title2;
		TextView title3;
		ImageView icon1;
		ImageView icon2;
		ImageView icon3;
		RelativeLayout rl1;
		RelativeLayout rl2;
		RelativeLayout rl3;
		LinearLayout ll;

	}
	

	
}
