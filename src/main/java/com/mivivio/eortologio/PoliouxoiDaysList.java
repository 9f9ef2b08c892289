/*
 * Shows a month's list of PoliouxiData entries, made by joining two GlobalMethods lookups for the
 * same one-based month string, and opens a WorldListInfoDialog with an entry's name and info when
 * a row is tapped. Below Ice Cream Sandwich the activity fills one ListView from a month Spinner.
 * From that level up it uses a ViewPager whose adapter makes one ArrayListFragment per month name,
 * and each fragment loads its own list. Both paths open on the current month and turn the
 * zero-based index into a one-based month before the lookup. The first pager launch shows a
 * one-time hint dialog, and an ad banner loads unless the intent's "sAddsAreRemoved" extra is
 * true.
 */
package com.mivivio.eortologio;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.mivivio.eortologio.CursorAdapters.MyPoliouxoiSimpleAdapter;
import com.mivivio.eortologio.CursorAdapters.MySpinnerAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.PoliouxiData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.dialogs.WorldListInfoDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class PoliouxoiDaysList extends FragmentActivity {

	private static String DIALOG_TAG = "DIALOG_TAG";
	/**
	 * Application context, set only on the spinner path; the ListView click handler reads a string
	 * through it, so it must be set in onCreate before any row can be tapped.
	 */
	private static Context _instance;
	private AdView adView;
	MyPoliouxoiSimpleAdapter adapterList;
	MySpinnerAdapter adapterSpinner;
	MyPoliouxoiPagerAdapter poliouxoiPagerAdapter;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // The enter animation runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        }

		GlobalMethods.loadActionBar(this);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		
		// API level picks the layout and the whole navigation path; the Spinner path never creates
		// the pager adapter, and the pager path never sets _instance.
		if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setContentView(R.layout.lv_world_days);
			_instance = getApplicationContext();
			initSpinner();
		}else{
			setContentView(R.layout.lv_argies_pager);
			viewPager = (ViewPager) findViewById(R.id.pager);
			// One page per entry of sMonthsName_ON; GregorianCalendar.MONTH is zero-based (January
			// is 0), so it maps straight to a page index.
			viewPager.setAdapter(poliouxoiPagerAdapter = new MyPoliouxoiPagerAdapter(this.getSupportFragmentManager(), GlobalConstants.sMonthsName_ON));
			viewPager.setCurrentItem((new GregorianCalendar()).get(GregorianCalendar.MONTH) , true);  
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
				@Override
				public void onPageScrollStateChanged(int state) {					
				}
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}
				@Override
				public void onPageSelected(int position) {
				}
			});
			    // Bind the title indicator to the adapter
			PagerTabStrip pagerTabStrip = (PagerTabStrip)findViewById(R.id.pagerTabStrip);
			pagerTabStrip.setDrawFullUnderline(true);
			pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
			pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));  
			// The key is shared with XorisEortiListActivity; commit writes it synchronously, so
			// after the first pager launch the hint is not shown again.
			if(!prefs.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)) {    //first time run
				makeAlertDialog();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
				editor.commit();                       
			}
	
		}
		// A missing extra counts as false, so ads are requested unless the caller explicitly set
		// it to true.
		if (!getIntent().getBooleanExtra("sAddsAreRemoved", false))
			showAdds();
	}

	private void initSpinner(){
		final Spinner spinner = (Spinner) findViewById(R.id.spinnerWorldDays);
		adapterSpinner = new MySpinnerAdapter(this, android.R.layout.simple_spinner_item, GlobalConstants.sMonthsName_ON);
		spinner.setAdapter(adapterSpinner);
		// The spinner index is zero-based like Calendar.MONTH, so the current month is selected
		// without any conversion.
		spinner.setSelection((new GregorianCalendar()).get(GregorianCalendar.MONTH));
		spinner.setOnItemSelectedListener(listener);
	}

	private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener () {
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			// Turns the zero-based spinner position into a one-based month, e.g. March at position
			// 2 becomes 3.
			getPoliouxous(position + 1);
		}
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Fixed entries come first and the GlobalMethods Kinites entries are appended after them. The
	 * list is final so the click handler indexes the same list the adapter shows, and row
	 * positions match list indices.
	 */
	private void getPoliouxous(int iMonth)
	{
		final ArrayList<PoliouxiData> poliouxoi = GlobalMethods.getPoliouxi(String.valueOf(iMonth), getBaseContext());
		poliouxoi.addAll(GlobalMethods.getPoliouxiKinites(String.valueOf(iMonth), getBaseContext()));
		adapterList = new MyPoliouxoiSimpleAdapter(this, R.id.textView_row_worldDaysList, poliouxoi); 
		ListView listV = (ListView) findViewById(R.id.pipes);
		listV.setAdapter(adapterList);
		listV.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id)
            {
        	    final String sScreenName = _instance.getResources().getString(R.string.app_name_PoliouxoiDays);
        	    WorldListInfoDialog.newInstance(poliouxoi.get(position).getName() , poliouxoi.get(position).getInfo(), sScreenName).show(PoliouxoiDaysList.this.getSupportFragmentManager(), DIALOG_TAG);
            }
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.info_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen through the overridden finish, so it gets the slide-out
		// animation.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else if (item.getItemId() == R.id.menu_info) {
    	    final String sTitle = getString(R.string.dialogInfo);
    	    final String sText = getString(R.string.dialogInfoPoliouxoiDetails);
    	    final String sScreenName = getString(R.string.app_name_PoliouxoiDays);
    	    InfoMenuDialog.newInstance(sTitle, sText, sScreenName).show(this.getSupportFragmentManager(), DIALOG_TAG);		
			return true;
		} 
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView is null when ads were skipped or Play services were unavailable, so each
		// lifecycle forward is guarded.
		if (adView !=null) adView.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView !=null) adView.resume();
		MyApplication.activityResumed();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause, and MyApplication is told after it; onResume
		// mirrors this by resuming the ad after super.onResume.
		if (adView !=null) adView.pause();
		super.onPause();
		MyApplication.activityPaused();
	}

	private void showAdds() {
		// Ads load only when Play services reports SUCCESS; otherwise adView stays null.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
			adView = (AdView) this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
			// Any exception while loading or attaching the listener is caught and ignored, and the
			// banner keeps whatever visibility its layout gave it.
			try{
	        adView.loadAd(adRequest);
	        adView.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					try{
						// If resolving the transparent color throws, the catch sets a black
						// background instead.
						adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					}catch(Exception e){
						adView.setBackgroundColor(Color.BLACK);
					}
				}
				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					super.onAdFailedToLoad(errorCode);
					// On failure the banner is hidden only if it is not already visible, so an ad
					// shown earlier stays on screen.
					if (adView.getVisibility()!=View.VISIBLE){
						adView.setVisibility(View.GONE);
					}
				}
			});
		} catch (Exception e) {
		}}
	}

	/**
	 * Being a state pager adapter, it can destroy off-screen month fragments and rebuild them
	 * later from their arguments. Its count and titles come from the month-name array, and the
	 * page index is passed on unchanged.
	 */
	private class MyPoliouxoiPagerAdapter extends FragmentStatePagerAdapter {
		String[] _months;

		public MyPoliouxoiPagerAdapter(FragmentManager mgr, String[] months) {
			super(mgr);
			_months = months;
		}

		@Override
		public int getCount() {
			return (_months.length);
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

	public static class ArrayListFragment extends ListFragment {
		
		/**
		 * Stores the zero-based page index under "Month" in the arguments so it survives when the
		 * fragment is recreated.
		 */
		static ArrayListFragment newInstance(int position) {
			ArrayListFragment f = new ArrayListFragment();
			Bundle args = new Bundle();
			args.putInt("Month", position);
			f.setArguments(args);
			return f;
		}
		
		int iMonth;
		ArrayList<PoliouxiData> poliouxoi;
		private String MONTH_NUMBER = "sMonthNumber";
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// With no arguments, the index defaults to 1, which the lookup later turns into month
			// 2.
			iMonth = getArguments() != null ? getArguments().getInt("Month") : 1;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v;
			try{
				// If the main page layout fails to inflate, an alternate layout is inflated
				// instead.
				v = inflater.inflate(R.layout.argies_fragment_pager, container, false);
			} catch(Exception e){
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
	        // A saved index, when present, overrides the one read from the arguments in onCreate.
	        if (savedInstanceState != null) {
	        	iMonth = savedInstanceState.getInt(MONTH_NUMBER);
	        }

			// The same one-based conversion as the spinner path, e.g. page 0 loads month "1". The
			// list is kept in a field for onListItemClick.
			poliouxoi = GlobalMethods.getPoliouxi(String.valueOf(iMonth+1), getActivity().getBaseContext());
			poliouxoi.addAll(GlobalMethods.getPoliouxiKinites(String.valueOf(iMonth+1), getActivity().getBaseContext()));
	
			MyPoliouxoiSimpleAdapter adapter = new MyPoliouxoiSimpleAdapter(getActivity().getBaseContext(),R.id.textView_row_worldDaysList, poliouxoi);
			setListAdapter(adapter);
		}
		
		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
   		    final String sScreenName = getActivity().getBaseContext().getResources().getString(R.string.app_name_PoliouxoiDays);
    	    // Uses the fragment's own list, filled in onActivityCreated, so the position matches
    	    // the adapter's rows.
    	    WorldListInfoDialog.newInstance(poliouxoi.get(position).getName() , poliouxoi.get(position).getInfo(), sScreenName).show(this.getFragmentManager(), DIALOG_TAG);	
		}
	}



	/**
	 * Back can cancel the dialog, but a touch outside it does not.
	 */
	private void makeAlertDialog() {
		SweetAlertDialog alertDialog = new SweetAlertDialog (PoliouxoiDaysList.this, 4); 
		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setTitleText("\u03a3\u0397\u039c\u0391\u039d\u03a4\u0399\u039a\u0397 \u0395\u03a0\u0399\u03a3\u0397\u039c\u0391\u039d\u03a3\u0397", 0).
		setCustomImage(R.drawable.info_big);
		alertDialog.setContentText("\u0393\u0399\u0391 \u039d\u0391 \u039c\u0395\u03a4\u0391\u0392\u0395\u0399\u03a4\u0395 \u03a3\u03a4\u039f\u03a5\u03a3 \u03a0\u039f\u039b\u0399\u039f\u03a5\u03a7\u039f\u03a5\u03a3 \u0395\u03a0\u039f\u039c\u0395\u039d\u039f\u03a5 - " +
				"\u03a0\u03a1\u039f\u0397\u0393\u039f\u03a5\u039c\u0395\u039d\u039f\u03a5 " +
				"\u039c\u0397\u039d\u0391, \u03a3\u03a5\u03a1\u0395\u03a4\u0395 \u03a4\u0397\u039d \u039f\u0398\u039f\u039d\u0397 \u03a0\u03a1\u039f\u03a3 \u03a4\u0391 \u0391\u03a1\u0399\u03a3\u03a4\u0395\u03a1\u0391 - \u0394\u0395\u039e\u0399\u0391." , 0);
		alertDialog.show();	
	}
	
	
	
	@Override
	public void finish() {
	    super.finish();
	    // Runs on every finish call, including the home button, and applies the slide-out-right
	    // exit with no enter animation.
	    overridePendingTransition(0, R.anim.anim_slide_out_right);
	}


	
}
