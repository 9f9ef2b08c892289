/*
 * Shows the world days of each month as a list, using a month spinner on devices below API 14 and
 * a swipeable ViewPager with one ListFragment per month on newer ones. For a month, the fixed
 * entries from GlobalMethods.getWorldDays are followed by the current year's movable world days
 * that fall in that month, each formatted as title-with-date, "* ", then info. Tapping a row
 * starts FlipWorldDays with the whole month list and the tapped position. The activity also shows
 * a one-time swipe hint stored in default SharedPreferences, loads a banner ad unless the
 * launching intent says ads are removed, and passes resume and pause to the AdView and
 * MyApplication.
 */
package com.mivivio.eortologio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.MySpinnerAdapter;
import com.mivivio.eortologio.CursorAdapters.MyWorldDaysSimpleAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class WorldDaysList extends FragmentActivity{
	
	/**
	 * Tag under which the info dialog fragment is shown through the support FragmentManager.
	 */
	private static String DIALOG_TAG = "DIALOG_TAG";
    /**
     * Set only in showAdds when Play services is available and stays null otherwise, which is why
     * each lifecycle method checks it before use.
     */
    private AdView adView;
	
	/**
	 * Only assigned on the pager path (API 14 and up) and stays null on the spinner path.
	 */
	ViewPager viewPager;
	MyWorldDaysSimpleAdapter adapterList;
	MySpinnerAdapter adapterSpinner;
	MyWorldDaysPagerAdapter worldDaysPagerAdapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalMethods.loadActionBar(this);
		
		// Runs only on a fresh launch, so recreating the activity after rotation doesn't replay
		// the slide-in animation.
		if (savedInstanceState == null) overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WorldDaysList.this.getBaseContext());

		// The two layouts differ: older devices get lv_world_days with a spinner, newer ones get
		// lv_argies_pager with a pager and tab strip.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setContentView(R.layout.lv_world_days);
			initSpinner();
		}
		else{
			setContentView(R.layout.lv_argies_pager);
			viewPager = (ViewPager) findViewById(R.id.pager);
			worldDaysPagerAdapter = new MyWorldDaysPagerAdapter(getSupportFragmentManager(), GlobalConstants.sMonthsName_ON);
	        viewPager.setAdapter(worldDaysPagerAdapter);
	        // Calendar.MONTH is zero based, like pager positions, so in March it returns 2 and the
	        // third page opens.
	        viewPager.setCurrentItem(new GregorianCalendar().get(Calendar.MONTH), true);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {                	
                }
            });
	        PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
	        pagerTabStrip.setDrawFullUnderline(true);
	        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
	        pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));  
	        // The flag key is shared with XorisEortiListActivity, and committing true right after
	        // the dialog means the hint appears only while the stored flag is still false.
	        if (!settings.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)){
        		makeAlertDialog();
        		SharedPreferences.Editor editor = settings.edit();
        		editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);   
        		editor.commit();
        	}
		}
		
		// The extra defaults to false, so ads load unless the caller explicitly passed true.
		if (!this.getIntent().getBooleanExtra("sAddsAreRemoved", false))showAdds();
	}
	
	private void initSpinner(){
		Spinner spinner = (Spinner) findViewById(R.id.spinnerWorldDays);
		adapterSpinner = new MySpinnerAdapter(this, android.R.layout.simple_spinner_item, GlobalConstants.sMonthsName_ON);
		spinner.setAdapter(adapterSpinner);
		

        // Zero-based month from Calendar, used directly as the spinner position.
        spinner.setSelection(new GregorianCalendar().get(Calendar.MONTH));
        spinner.setOnItemSelectedListener(listener);
	}
	
	/** Loads the world days of the month selected in the spinner. */
	private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	    	getWorldDays(pos);
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> parent) {
	        //do nothing
	    }
	};
	
	/**
	 * Builds the chosen month's list and binds a fresh adapter to the pipes ListView on each call.
	 * monthNumber is zero based: it is sent as 1 to 12 to getWorldDays but passed unchanged to
	 * isSameMonth.
	 */
	private void getWorldDays(final int monthNumber) {
		// For example, monthNumber 0 requests the entries for "1".
		final ArrayList<String> theWorldDays = GlobalMethods.getWorldDays(String.valueOf(monthNumber+1),getBaseContext());
		// Movable days are computed for the current calendar year only.
		final ArrayList<GiortiData> kinitesWorldDays = GlobalMethods.getKinitesWorldDays(new GregorianCalendar().get(Calendar.YEAR), WorldDaysList.this);
		for (int i=0; i<kinitesWorldDays.size(); i++){
			if (kinitesWorldDays.get(i).isSameMonth(monthNumber)){
				// Movable entries are appended after the fixed ones, so they end the list in the
				// order getKinitesWorldDays returned them.
				theWorldDays.add( kinitesWorldDays.get(i).getKinitiWorldDayTitleWithDate() + "* " +  kinitesWorldDays.get(i).getKinitiWorldDayInfo());				
			}
		}
		adapterList = new MyWorldDaysSimpleAdapter(WorldDaysList.this, R.id.textView_row_worldDaysList, theWorldDays);		
		ListView mListView = (ListView)findViewById(R.id.pipes);
		mListView.setAdapter(adapterList);
		// The listener captures this call's theWorldDays, so FlipWorldDays receives exactly the
		// list on screen and the position indexes into it.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
                  Intent intent = new Intent(WorldDaysList.this, FlipWorldDays.class);
                  intent.putStringArrayListExtra(FlipWorldDays.sWORLD_DAYS_INTENT, theWorldDays);
                  intent.putExtra(FlipWorldDays.sWORLD_DAY_SELECTION, position);
                  startActivity(intent);
			}
        });
	}
	

	/**
	 * One pager page: it keeps a month index from its arguments, builds the same combined list as
	 * getWorldDays, and opens FlipWorldDays when a row is tapped.
	 */
	public static class ArrayListFragment extends ListFragment {

		ArrayList<String> theWorldDays;
    	int iMonth;
    	/**
    	 * Key for saving iMonth across recreation, separate from the "Month" argument key.
    	 */
    	private String MONTH_NUMBER = "sMonthNumber"; 
		
		static ArrayListFragment newInstance(int position) {
            ArrayListFragment f = new ArrayListFragment();
            // Supply index input as an argument.
            Bundle args = new Bundle();
            args.putInt("Month", position);
            f.setArguments(args);
            return f;
        }
		
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments the page falls back to month index 1.
            iMonth = getArguments() != null ? getArguments().getInt("Month") : 1;
        }   
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v;
			// If inflating the main page layout throws, a separate fallback layout is inflated so
			// the page still gets a view.
			try{
				v = inflater.inflate(R.layout.argies_fragment_pager, container, false);
			}
			catch (Exception e){
				v = inflater.inflate(R.layout.argies_fragment_pager_exception, container, false);
			}
			return v;
		}
		
		@Override
		public void onSaveInstanceState(Bundle outState) {
			outState.putInt(MONTH_NUMBER, iMonth);
		    super.onSaveInstanceState(outState);
		}
		
		@Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // A saved month index, when present, replaces the one read from arguments in onCreate.
            if (savedInstanceState != null) iMonth = savedInstanceState.getInt(MONTH_NUMBER);
            // The list is built here because it needs the activity's context, which is attached by
            // this point; iMonth+1 turns the zero-based index into 1 to 12.
            theWorldDays = GlobalMethods.getWorldDays(String.valueOf(iMonth+1),getActivity().getBaseContext());
            final ArrayList<GiortiData> kinitesWorldDays = GlobalMethods.getKinitesWorldDays(new GregorianCalendar().get(Calendar.YEAR), getActivity().getBaseContext());
    		for (int i=0; i<kinitesWorldDays.size(); i++){
    			if (kinitesWorldDays.get(i).isSameMonth(iMonth)){
    				theWorldDays.add( kinitesWorldDays.get(i).getKinitiWorldDayTitleWithDate() + "* " +  kinitesWorldDays.get(i).getKinitiWorldDayInfo());				
    			}
    		}
    		setListAdapter(new MyWorldDaysSimpleAdapter(getActivity().getBaseContext(), R.id.textView_row_worldDaysList, theWorldDays));
        }
		
		@Override
        public void onListItemClick(ListView lv, View v, int position, long id) {
	          Intent intent = new Intent(getActivity().getBaseContext(), FlipWorldDays.class);
	          intent.putStringArrayListExtra(FlipWorldDays.sWORLD_DAYS_INTENT, theWorldDays);
	          intent.putExtra(FlipWorldDays.sWORLD_DAY_SELECTION, position);
	          startActivity(intent);
        }
	};
	
	/**
	 * Gives one page per entry in the months array, with page titles from the same array for the
	 * tab strip and the page position passed to the fragment as its month index. Because it is a
	 * FragmentStatePagerAdapter, pages away from the current one can be destroyed with their state
	 * saved, so each page rebuilds its list when it comes back.
	 */
	private static class MyWorldDaysPagerAdapter extends FragmentStatePagerAdapter{
		String[] _months;
		
	    public MyWorldDaysPagerAdapter(FragmentManager fm, String[] months) {
	        super(fm);
	        this._months = months;
	    }

	    @Override
	    public int getCount() {
	        return _months.length;
	    }
	    
	    @Override
	    public CharSequence getPageTitle(int position) {
	        return _months[position];
	    }
	    
	    @Override
	    public Fragment getItem(int position) {
	        return ArrayListFragment.newInstance(position);
	    }
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// The home button closes the activity, and the finish override plays the slide-out
    	// animation.
    	if (item.getItemId()==android.R.id.home){
    		this.finish();
    		return true;
    	}
        if (item.getItemId() == R.id.menu_info) {
        	// The info dialog is built from a title, a details text and the world days app name,
        	// all from string resources.
        	InfoMenuDialog infoMenuDialog = InfoMenuDialog.newInstance(this.getString(R.string.dialogInfo), this.getString(R.string.dialogInfoWorldDaysDetails), this.getString(R.string.app_name_WorldDays));
			infoMenuDialog.show(this.getSupportFragmentManager(), DIALOG_TAG);
			return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    	// Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    	// Tells MyApplication this activity is in the foreground, paired with activityPaused in
    	// onPause.
    	MyApplication.activityResumed();
    }
    
    @Override
    public void onPause() {
        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        MyApplication.activityPaused();
    }
    
    private void showAdds(){
        // If Google Play services is available.
    	if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getBaseContext()) == ConnectionResult.SUCCESS){
	    	// Create the adView.
	        adView = (AdView) findViewById(R.id.adView);
	
	        // Initiate a generic request to load it with an ad.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        
	        try{
	        	adView.loadAd(adRequest);
	        	adView.setAdListener(new AdListener() {
	        		@Override
	        		public void onAdLoaded() {
	        			// The ad view becomes visible only once an ad has actually loaded.
	        			adView.setVisibility(View.VISIBLE);
	        			try{
	        				// Tries a transparent background and falls back to black if the
	        				// resource lookup throws.
	        				adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	        			}
	        			catch (Exception exc){
	        				adView.setBackgroundColor(Color.BLACK);
	        			}
	        		}
	
	        		@Override
	        		public void onAdFailedToLoad(LoadAdError errorCode) {
	        			// Hide the ad view if it was never shown.
	        			super.onAdFailedToLoad(errorCode);
	        			// The view is hidden with GONE, which frees its layout space, only if it
	        			// was never shown, so an ad that loaded earlier stays visible after a
	        			// later failed load.
	        			if (adView.getVisibility() != View.VISIBLE) adView.setVisibility(View.GONE);
	        		}
	  		 });
	        }
	        catch (Exception e){};
    	}
    }
	
    private void makeAlertDialog(){
        // Built with type 4 and the info_big image; the back key can cancel it, but a tap outside
        // cannot.
        SweetAlertDialog pDialog = new SweetAlertDialog(WorldDaysList.this, 4);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ",0).setCustomImage(R.drawable.info_big);
        pDialog.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΠΑΓΚΟΣΜΙΕΣ ΗΜΕΡΕΣ ΕΠΟΜΕΝΟΥ - ΠΡΟΗΓΟΥΜΕΝΟΥ ΜΗΝΑ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.", 0);
        pDialog.show();
    }
    
    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish so the closing screen slides out to the right, with no enter
        // animation for the screen beneath.
        overridePendingTransition(0,R.anim.anim_slide_out_right);
    }
}
