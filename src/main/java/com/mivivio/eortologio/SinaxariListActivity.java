/*
 * Shows the synaxarion text for a chosen day. Its layout depends on the Android version. Below Ice
 * Cream Sandwich, one page holds a date that arrows, swipes and a date picker move, and each move
 * reloads the title and details. On newer versions, a ViewPager spans every day of the previous,
 * current and next years, and each page is an ArrayListFragment that loads its own day. In both
 * modes the header text and the picker's onDateSet keep the displayed date in step with the page.
 * Ads load only when the launching intent allows them.
 */
package com.mivivio.eortologio;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.dataTypes.SinaxariDayData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;
import com.mivivio.eortologio.utilities.onSwipeTouchListener;

import java.util.ArrayList;
import java.util.Calendar;

public class SinaxariListActivity extends FragmentActivity {
	/**
	 * The adapter, header and pager are set only in the pager (Ice Cream Sandwich and later)
	 * branch of onCreate, so single-page code must not touch them.
	 */
	MySinaxaristisPagerAdapter sinaxariPageAdapter;
	TextView txtAdapterTitle;
	ViewPager viewPager;
	
	/**
	 * The date shown in single-page mode, with a zero-based month as Calendar uses. These fields
	 * are written to the saved state but read back only in the single-page branch.
	 */
	private int datePicker_Day;
	private int datePicker_Month;
	private int datePicker_Year;

	/**
	 * The title and details views, found only in single-page mode. The pager mode gets them per
	 * fragment.
	 */
	private TextView tvTitle;
	private TextView tvInfo;

	private AdView adView;
	private static String DIALOG_TAG="DIALOG_TAG";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalMethods.loadActionBar(this);
		
		// The slide-in animation plays only on a fresh start, not when the activity is recreated
		// from saved state, for example after rotation.
		if (savedInstanceState == null) {
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

		}
	
		Calendar cal = Calendar.getInstance();		
		// Older platforms get the single-page layout with a visible date button. Newer ones get
		// the pager, and onPrepareOptionsMenu shows a calendar menu item instead.
		if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			setContentView(R.layout.layout_sinaxari);
			((Button)findViewById(R.id.buttonShowDatePicker)).setVisibility(View.VISIBLE);
			tvTitle = (TextView)findViewById(R.id.SinaxariDayTitle);
			tvInfo = (TextView)findViewById(R.id.SinaxariInfo);
			// Lets the long details text scroll inside the TextView itself. updateNames resets it
			// to the top on each date change.
			tvInfo.setMovementMethod(new ScrollingMovementMethod());
		
			// Restores the date the user had moved to, otherwise starts on today.
			if (savedInstanceState != null) {
				this.datePicker_Year=savedInstanceState.getInt("YEAR");
				this.datePicker_Month=savedInstanceState.getInt("MONTH");
				this.datePicker_Day=savedInstanceState.getInt("DAY");
			}
			else {
				this.datePicker_Year=cal.get(Calendar.YEAR);
				this.datePicker_Month=cal.get(Calendar.MONTH);
				this.datePicker_Day=cal.get(Calendar.DAY_OF_MONTH);
			}
			// The date fields must be filled before these calls, because both read them. The touch
			// listeners are attached only after tvTitle has been found.
			updateNames();
			setTheDate();
			
			initTouchEvents();
		}
		else {
			setContentView(R.layout.lv_sinopsis_pager);
			this.txtAdapterTitle = (TextView)findViewById(R.id.textViewDateSinopsis);
			
			this.viewPager=(ViewPager)findViewById(R.id.pager);
			this.sinaxariPageAdapter=new  MySinaxaristisPagerAdapter(getSupportFragmentManager());
			this.viewPager.setAdapter(this.sinaxariPageAdapter);
			
			updateTextTitleAdapter(cal);
		
			Calendar initCalendar = Calendar.getInstance();
			// Page 0 is 1 January of the previous year, so today's page is its day of year minus
			// one plus the previous year's length. For example, 1 February (day 32) after a
			// 365-day year gives page 31 + 365 = 396.
			initCalendar.set(Calendar.YEAR,cal.get(Calendar.YEAR)-1);
			this.viewPager.setCurrentItem(cal.get(Calendar.DAY_OF_YEAR)-1 +initCalendar.getActualMaximum(Calendar.DAY_OF_YEAR), true);
			
			this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}
				@Override
				public void onPageSelected(int page) {
					// Turns a page back into a date: 1 January of the previous year, then day of
					// year page+1. The lenient Calendar carries overflow into later years, so page
					// 400 after a 365-day year becomes day 36 of the current year, 5 February.
					Calendar currentDate =Calendar.getInstance(); 
					currentDate.set(Calendar.YEAR,cal.get(Calendar.YEAR)-1);
					currentDate.set(Calendar.DAY_OF_YEAR, 1);
					currentDate.set(Calendar.DAY_OF_YEAR, page+1);
					updateTextTitleAdapter(currentDate);
				}});
			
			PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
			pagerTabStrip.setDrawFullUnderline(true);
			pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
			pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));	
			//----------
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			// Shows the swipe hint dialog only until the flag is stored. The key comes from
			// XorisEortiListActivity, and commit() writes it synchronously before onCreate goes
			// on.
			boolean bWasShownTheAlertMessage = prefs.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false);
			if(bWasShownTheAlertMessage==false) {
	       	 	makeAlertDialog();
	       	 	SharedPreferences.Editor editor = prefs.edit();
	       	 	editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,true);
	       	 	editor.commit();
			}
			//----------
		}	

		// Skips ads when the launching intent passes sAddsAreRemoved as true. adView then stays
		// null, which the lifecycle methods check.
		if(!getIntent().getBooleanExtra("sAddsAreRemoved", false))
			showAdds();
	}

	/**
	 * Builds the pager header: a weekday name indexed by DAY_OF_WEEK-1 (Sunday, 1, maps to index
	 * 0), the day, the genitive month name indexed by the zero-based MONTH, the year, and the day
	 * of the year in parentheses.
	 */
	private void updateTextTitleAdapter(Calendar currentDate) {
		this.txtAdapterTitle.setText(GlobalConstants.sDaysName[currentDate.get(Calendar.DAY_OF_WEEK)-1]+","
				 						   +currentDate.get(Calendar.DAY_OF_MONTH)+" "
				                           +GlobalConstants.sMonthsName_GEN[currentDate.get(Calendar.MONTH)]+" "
				                           +currentDate.get(Calendar.YEAR)+" ("
				                           +currentDate.get(Calendar.DAY_OF_YEAR)+"η μέρα έτους)");		
	}
	
	/**
	 * A swipe right moves to the next day and a swipe left to the previous one, both through
	 * updateData. It is attached only in single-page mode.
	 */
	onSwipeTouchListener touchListener = new onSwipeTouchListener(getBaseContext()) {

		@Override
		public void onSwipeRight() {
			updateData(+1);
		}
		@Override 
		public void onSwipeLeft() {
			updateData(-1);
		}
	};
	
	
	private void initTouchEvents() {
		LinearLayout theBackGroundContainer = (LinearLayout)findViewById(R.id.LinearLayout1);
		theBackGroundContainer.setOnTouchListener(touchListener);
		tvTitle.setOnTouchListener(touchListener);
	}
	
	/**
	 * Loads the title and details for the stored day and month from GlobalMethods.getSinaxariDay.
	 */
	private void updateNames() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker_Year,datePicker_Month,datePicker_Day);
		
		// Adds one because the stored month is zero-based while getSinaxariDay is given the month
		// as the caller passes it here (1 to 12).
		SinaxariDayData data = GlobalMethods.getSinaxariDay(datePicker_Day,datePicker_Month+1,getBaseContext());
		tvTitle.setText(data.getTitle());
		tvInfo.setText(data.getDetails());		
		// Without this, a new day's text would open at the scroll offset of the previous one.
		tvInfo.scrollTo(0, 0);
	}
	
	private void setTheDate() {
		TextView dateTV =(TextView)findViewById(R.id.textViewDateSinopsis);
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker_Year,datePicker_Month,datePicker_Day);
		// Calendar weekdays run from 1 (Sunday) to 7, so subtracting one gives an index from 0 to
		// 6 into sDaysName.
		int iDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)-1;
		dateTV.setText(GlobalConstants.sDaysName[iDayOfWeek]+","
				 +datePicker_Day+" "
		          +GlobalConstants.sMonthsName_GEN[datePicker_Month]+" "
		          +datePicker_Year+"("+calendar.get(Calendar.DAY_OF_YEAR)+"η μέρα έτους)");
	}
	
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year,	int month, int monthDay) {
			if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				datePicker_Year = year;
				datePicker_Month = month;
				datePicker_Day = monthDay;
				updateNames();
				setTheDate();
			}
			else				
			{
				Calendar currentDate = Calendar.getInstance();
				Calendar selectedDate = Calendar.getInstance();
				selectedDate.set(Calendar.YEAR,year);
				selectedDate.set(Calendar.MONTH,month);
				selectedDate.set(Calendar.DAY_OF_MONTH,monthDay);
				
				Calendar initCalendar = Calendar.getInstance();
				initCalendar.set(Calendar.YEAR,currentDate.get(Calendar.YEAR)-1);
				initCalendar.set(Calendar.DAY_OF_YEAR, 1);

				// For a current-year date, the page is the previous year's length minus one plus
				// its day of year. For example, 10 March (day 69) after a 365-day year gives page
				// 433.
				if (year==currentDate.get(Calendar.YEAR)) {
					viewPager.setCurrentItem(initCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)-1+selectedDate.get(Calendar.DAY_OF_YEAR),true);
				}
				else if (year==currentDate.get(Calendar.YEAR)+1) {
					viewPager.setCurrentItem(initCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)-1+currentDate.getActualMaximum(Calendar.DAY_OF_YEAR)+selectedDate.get(Calendar.DAY_OF_YEAR),true);
				}
				else if (year==currentDate.get(Calendar.YEAR)-1) {
					viewPager.setCurrentItem(selectedDate.get(Calendar.DAY_OF_YEAR)-1,true);
				}
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar c = Calendar.getInstance();
		switch(id) {
		case 1 :
			// Dialog id 1 opens on today's date whichever day is currently shown. Android caches
			// this dialog after its first creation.
			DatePickerDialog datePickerDialog = new DatePickerDialog(this,ondate,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Restrict the picker to the pager's range: start of previous year to end of next year
				Calendar currentDate = Calendar.getInstance();
				Calendar maxDate = Calendar.getInstance();
				maxDate.set(Calendar.YEAR,currentDate.get(Calendar.YEAR)+1);
				maxDate.set(Calendar.MONTH,Calendar.DECEMBER);
				maxDate.set(Calendar.DAY_OF_MONTH,31);
				Calendar minDate = Calendar.getInstance();
				minDate.set(Calendar.YEAR,currentDate.get(Calendar.YEAR)-1);
				minDate.set(Calendar.MONTH,Calendar.JANUARY);
				minDate.set(Calendar.DAY_OF_MONTH,1);
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
			}
			return datePickerDialog;
		default: return super.onCreateDialog(id);
		}
	}
	
	
	/**
	 * Opens the date picker built by onCreateDialog for id 1.
	 */
	public void btnSinopsisDateSelectClick(View v){
		showDialog(1);
	}

	private void updateData(int addDays) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker_Year,datePicker_Month,datePicker_Day);
		// Calendar.add carries across month and year ends. For example, 31 December plus one
		// becomes 1 January of the next year with the month reset to 0.
		calendar.add(Calendar.DAY_OF_MONTH, addDays);
		datePicker_Year = calendar.get(Calendar.YEAR);
		datePicker_Month = calendar.get(Calendar.MONTH);
		datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);
		updateNames();
		setTheDate();		
	}
	
	public void imageViewPreviousDateClicked(View v){
		updateData(-1);
	}
	
	public void imageViewNextDateClicked(View v) {
		updateData(+1);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the single-page date is saved. In pager mode the ViewPager keeps its own position.
		outState.putInt("YEAR", this.datePicker_Year);
		outState.putInt("MONTH",this.datePicker_Month);
		outState.putInt("DAY",this.datePicker_Day);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The calendar menu item is revealed only where the pager is used.
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			MenuItem menuItem = menu.findItem(R.id.menu_open_calendar);
			menuItem.setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.info_menu, menu);
		return true;
	}
	
	@Override 
	public boolean onOptionsItemSelected (MenuItem menuItemSelected) {
		// Home closes the activity through the overridden finish, so the slide-out animation
		// plays.
		if (menuItemSelected.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		else if(menuItemSelected.getItemId() == R.id.menu_info) {
			final FragmentManager fm = getSupportFragmentManager();
			InfoMenuDialog dialog = InfoMenuDialog.newInstance(this.getString(R.string.dialogInfo),
															   this.getString(R.string.dialogInfoSinaxariDetails),
															   this.getString(R.string.app_name_Sinaxari)); 
			dialog.show(fm,DIALOG_TAG);
			return true;
		}
		else if(menuItemSelected.getItemId()==R.id.menu_open_calendar) {
			showDialog(1);
			return true;
		}
		else
			return super.onOptionsItemSelected(menuItemSelected);
	}

	/**
	 * One pager page. It receives the page index (0 = 1 January of the previous year) and shows
	 * that date's synaxarion title and details.
	 */
	public static class ArrayListFragment extends Fragment {
		int iDayOfYear;
		ArrayList<GiortiType> theGiortes=new ArrayList<GiortiType>();
		ArrayList<String> theNamesInRows=new ArrayList<String>();

		private String DAY_OF_YEAR ="sDAYOFYEAR"; 
		//-----------------------------------------------------------------------------------------------------------------
		static ArrayListFragment newInstance(int iDayOfYear) {
			ArrayListFragment alf = new ArrayListFragment();
			Bundle args = new Bundle();
			args.putInt("DayOfYear", iDayOfYear);
			
			alf.setArguments(args);
			return alf;		
		}
		//-----------------------------------------------------------------------------------------------------------------
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// With no arguments the page index falls back to 1.
			this.iDayOfYear=(getArguments()!=null)?getArguments().getInt("DayOfYear"):1;
		}
		//-----------------------------------------------------------------------------------------------------------------
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			View v;
			
			// If the normal page layout fails to inflate, a separate fallback layout is used so
			// the fragment still returns a view.
			try {
				v = inflater.inflate(R.layout.sinaxari_fragment_pager, container, false);
			}
			catch (Exception e){
				v = inflater.inflate(R.layout.sinaxari_fragment_pager_exception, container, false);
			}
			return v;
		}
		//-----------------------------------------------------------------------------------------------------------------
		@Override
		public void onSaveInstanceState(Bundle outState) {
			outState.putInt(this.DAY_OF_YEAR,this.iDayOfYear);
			super.onSaveInstanceState(outState);
		}
		//-----------------------------------------------------------------------------------------------------------------
		@Override
		public void onActivityCreated(Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);
			// A saved index, stored under a different key from the argument, takes precedence over
			// the argument.
			if(savedInstanceState!=null)
				this.iDayOfYear=savedInstanceState.getInt(this.DAY_OF_YEAR);	
			
			Calendar currentDate=Calendar.getInstance();
			Calendar date4Sinaxari=Calendar.getInstance();
			// Rebuilds the page's date as 1 January of the previous year plus the index in days.
			// Index 0 gives 1 January and index 365 after a 365-day year gives 1 January of the
			// current year.
			date4Sinaxari.set(Calendar.YEAR,currentDate.get(Calendar.YEAR)-1);
			date4Sinaxari.set(Calendar.DAY_OF_YEAR,1);	
			date4Sinaxari.add(Calendar.DAY_OF_YEAR, this.iDayOfYear);
			// Passes the month as 1 to 12 because Calendar months are zero-based.
			SinaxariDayData sd = GlobalMethods.getSinaxariDay(date4Sinaxari.get(Calendar.DAY_OF_MONTH),date4Sinaxari.get(Calendar.MONTH)+1,getActivity().getBaseContext());
			TextView tvTitle = (TextView)getView().findViewById(R.id.SinaxariDayTitle);
			TextView tvInfo = (TextView)getView().findViewById(R.id.SinaxariInfo);
			
			tvTitle.setText(sd.getTitle());
			tvInfo.setText(sd.getDetails());
			tvInfo.setMovementMethod(new ScrollingMovementMethod());
			tvInfo.scrollTo(0, 0);
		}
		//-----------------------------------------------------------------------------------------------------------------
		public void clearItems() {
			if(this.theGiortes!=null && !this.theGiortes.isEmpty())
				this.theGiortes.clear();
			if(this.theNamesInRows !=null && !this.theNamesInRows.isEmpty())
				this.theNamesInRows.clear();
		}
	}
	//-----------------------------------------------------------------------------------------------------------------
	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Holds one entry per page whose value equals its index, so days[page] in getPageTitle is
		 * the day offset from initCalendar.
		 */
		int[] days;
		Calendar initCalendar;
		/**
		 * One Calendar reused by every getPageTitle call, which resets it each time before
		 * computing a title.
		 */
		Calendar calendar=Calendar.getInstance();

		public MySinaxaristisPagerAdapter(FragmentManager fm) {
			super(fm);
			this.initCalendar= Calendar.getInstance();
			this.initCalendar.set(Calendar.YEAR,this.calendar.get(Calendar.YEAR)-1);
			this.initCalendar.set(Calendar.DAY_OF_YEAR, 1);
			
			Calendar nextYear = Calendar.getInstance();
			Calendar prevYear = Calendar.getInstance();
			nextYear.set(Calendar.YEAR,calendar.get(Calendar.YEAR)+1);
			prevYear.set(Calendar.YEAR,calendar.get(Calendar.YEAR)-1);
			
			// The page count is the sum of the three years' lengths, for example 365 + 366 + 365 =
			// 1096. That keeps the last page on 31 December of the next year.
			this.days = new int[this.calendar.getActualMaximum(Calendar.DAY_OF_YEAR) + nextYear.getActualMaximum(Calendar.DAY_OF_YEAR) + prevYear.getActualMaximum(Calendar.DAY_OF_YEAR)];
			for(int i=0;i<this.days.length;i++)
				this.days[i]=i;
		}

		/**
		 * Clears the fragment's lists before the state adapter removes it.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ArrayListFragment)object).clearItems();
			super.destroyItem(container, position, object);
		}		
		
		@Override
		public int getCount() {
			return days.length;
		}
		@Override
		public CharSequence getPageTitle(int page) {
			// Resets the shared calendar to 1 January of the previous year and then adds the
			// offset. A page title is short: weekday, then day/month/year with a 1-based month.
			this.calendar.set(Calendar.YEAR,this.initCalendar.get(Calendar.YEAR));			
			this.calendar.set(Calendar.DAY_OF_YEAR, this.initCalendar.get(Calendar.DAY_OF_YEAR));
			this.calendar.add(Calendar.DAY_OF_YEAR, this.days[page]);
			return GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1]+","
				   +calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR);
		}
		@Override
		public Fragment getItem(int page) {
			// Each page gets a new fragment built from its index. FragmentStatePagerAdapter
			// restores saved fragments on its own.
			return ArrayListFragment.newInstance(page);
		}
	}
	//-----------------------------------
	@Override
	public void onDestroy() {
		// adView is null when ads were skipped or Play Services were unavailable.
		super.onDestroy();
		if (this.adView != null)
			this.adView.destroy();
	}
	//----------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (this.adView != null)
			this.adView.resume();
        // Resumes the ad after the activity resumes, then notifies MyApplication.
        MyApplication.activityResumed();
    }
    //----------------------------------------------------------------------------------
    @Override
    public void onPause() {
        // Pause the AdView.
        if (this.adView != null)
			this.adView.pause();
        // The ad is paused before the activity pauses, and MyApplication is told afterwards.
        super.onPause();
        MyApplication.activityPaused();
    }
	//-----------------------------------------------------------------------------------
	@Override
	public void finish() {
		super.finish();
		  // The transition is overridden after super.finish() so the closing activity slides out
		  // to the right with no enter animation.
		  overridePendingTransition(0,R.anim.anim_slide_out_right);
	}
	//----------------------------------------------------------------------------------
	private void showAdds() {
		// Ads are requested only when Google Play Services reports SUCCESS. Otherwise adView stays
		// null.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getBaseContext()) == ConnectionResult.SUCCESS) {		
			this.adView = (AdView) findViewById(R.id.adView);
	        // Initiate a generic request to load it with an ad
	        AdRequest adRequest = new AdRequest.Builder().build();
	        this.adView.loadAd(adRequest);
		    this.adView.setAdListener(new AdListener() { 
		    	@Override
		    	public void onAdLoaded() { 
		    		// The ad view becomes visible only once an ad has loaded.
		    		adView.setVisibility(View.VISIBLE);
		    		try {
		    			adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		    		}
		    		catch (Exception e) {
		    			// Falls back to black if the transparent colour lookup throws.
		    			adView.setBackgroundColor(Color.BLACK);
		    		}
		    	} 
	    		@Override 
	    		public void onAdFailedToLoad(LoadAdError e) { 
	    			super.onAdFailedToLoad(e); 
	    			// A failed refresh leaves an already visible ad in place and hides the view
	    			// only if nothing was shown yet.
	    			if (adView.getVisibility() != View.VISIBLE)
	    				adView.setVisibility(View.GONE); 
	    		} 
		    });		
		}
	}
	
	private void makeAlertDialog() {
		// Builds the one-time hint dialog. It can be cancelled with Back but not by touching
		// outside, so a stray tap does not dismiss it.
		SweetAlertDialog sweetAlert = new SweetAlertDialog(SinaxariListActivity.this,4);
		sweetAlert.setCancelable(true);
		sweetAlert.setCanceledOnTouchOutside(false);
		sweetAlert.setTitleText("\u03A3\u0397\u039C\u0391\u039D\u03A4\u0399\u039A\u0397 \u0395\u03A0\u0399\u03A3\u0397\u039C\u0391\u039D\u03A3\u0397",0).setCustomImage(R.drawable.info_big);
		sweetAlert.setContentText("\u0393\u0399\u0391 \u039D\u0391 \u039C\u0395\u03A4\u0391\u0392\u0395\u0399\u03A4\u0395 \u03A3\u0395 \u03A3\u03A5\u039D\u0391\u039E\u0391\u03A1\u0399\u03A3\u03A4\u0397 \u0395\u03A0\u039F\u039C\u0395\u039D\u0397\u03A3 - \u03A0\u03A1\u039F\u0397\u0393\u039F\u03A5\u039C\u0395\u039D\u0397\u03A3 \u0397\u039C\u0395\u03A1\u0391\u03A3, \u03A3\u03A5\u03A1\u0395\u03A4\u0395 \u03A4\u0397\u039D \u039F\u0398\u039F\u039D\u0397 \u03A0\u03A1\u039F\u03A3 \u03A4\u0391 \u0391\u03A1\u0399\u03A3\u03A4\u0395\u03A1\u0391 - \u0394\u0395\u039E\u0399\u0391.",0);  
		sweetAlert.show();
	
	}
}
