/*
 * Shows a pager of daily synaxarion pages covering the previous, current and next calendar year.
 * Page 0 is 1 January of the previous year, and each later page is one day further on. The adapter
 * creates one ArrayListFragment per page index, and each fragment turns its index back into a date
 * by adding it to that same 1 January. On start the pager jumps to today's index, and the date
 * picker moves it to the picked date's index using the same count. Separately, the datePicker_*
 * fields hold a tracked date that swipes, the arrow buttons and the pre-Ice Cream Sandwich picker
 * path step forward or back and write into the title views.
 */
package com.mivivio.eortologio;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TestListActivity extends FragmentActivity {

	TextView txtAdapterTitle;
	ActionBar actionBar;

	private TextView tvTitle, tvInfo;

	ViewPager viewPager;

	/**
	 * Supplies the pager's pages; its index-to-date mapping has to match the one used in onCreate,
	 * ondate and ArrayListFragment.
	 */
	MySinaxaristisPagerAdapter sinaxariPageAdapter;
	/**
	 * Tag under which the info dialog fragment is added to the support fragment manager.
	 */
	private static String DIALOG_TAG = "DIALOG_TAG";
	/**
	 * Stays null unless showAdds found Play services available, so every lifecycle callback checks
	 * it before use.
	 */
	private AdView adView;

	/**
	 * A right swipe moves the tracked date forward one day and a left swipe moves it back one,
	 * both through updateData.
	 */
	onSwipeTouchListener touchListener = new onSwipeTouchListener(
			getBaseContext()) {

		public void onSwipeRight() {
			updateData(+1);
		}

		public void onSwipeLeft() {
			updateData(-1);
		}

	};

	/**
	 * Tracked date in Calendar conventions: the month is 0-based, so 0 is January.
	 */
	private int datePicker_Day, datePicker_Month, datePicker_Year;

	/**
	 * Below Ice Cream Sandwich the picked date is stored and the text views are refreshed; from
	 * that level on, only the pager is moved.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				datePicker_Year = year;
				datePicker_Month = monthOfYear;
				datePicker_Day = dayOfMonth;

				updateNames();
				setTheDate();
			} else {
				Calendar currentCalendar = Calendar.getInstance();

				Calendar selectedCalendar = Calendar.getInstance();
				selectedCalendar.set(Calendar.YEAR, year);
				selectedCalendar.set(Calendar.MONTH, monthOfYear);
				selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				// Set to the previous year; only its year length is read below.
				Calendar previousYearCalendar = Calendar.getInstance();
				previousYearCalendar.set(Calendar.YEAR,
						currentCalendar.get(Calendar.YEAR) - 1);
				previousYearCalendar.set(Calendar.DAY_OF_YEAR, 1);

				// A current-year date's index is the previous year's length minus one plus its day
				// of year, e.g. 365 - 1 + 1 = 365 for 1 January after a 365-day year.
				if (year == currentCalendar.get(Calendar.YEAR)) {
					viewPager
							.setCurrentItem(previousYearCalendar
									.getActualMaximum(Calendar.DAY_OF_YEAR)
									- 1
									+ selectedCalendar.get(Calendar.DAY_OF_YEAR),
									true);
				} else if (year == currentCalendar.get(Calendar.YEAR) + 1) {
					// A next-year date also skips the current year's length, e.g. 365 - 1 + 366 +
					// 1 = 731 for 1 January.
					viewPager.setCurrentItem(
							previousYearCalendar
									.getActualMaximum(Calendar.DAY_OF_YEAR)
									- 1
									+ currentCalendar
											.getActualMaximum(Calendar.DAY_OF_YEAR)
									+ selectedCalendar
											.get(Calendar.DAY_OF_YEAR), true);

				} else if (year == currentCalendar.get(Calendar.YEAR) - 1) {
					// A previous-year date's index is its day of year minus one, so 1 January maps
					// to page 0. A year outside these three matches no branch, and the pager stays
					// where it is.
					viewPager.setCurrentItem(
							selectedCalendar.get(Calendar.DAY_OF_YEAR) - 1, true);
				}

			}

		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalMethods.loadActionBar(TestListActivity.this);
		// The slide-in animation runs only on a fresh start, not when the activity is re-created
		// from saved state.
		if (savedInstanceState != null) {

		} else {
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);
		}

		final Calendar cal = Calendar.getInstance();

		actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// Must run before the findViewById calls below, which need the inflated layout.
		setContentView(R.layout.bible_layout);

		txtAdapterTitle = (TextView) findViewById(R.id.textViewDateSinopsis);

		viewPager = (ViewPager) findViewById(R.id.pager);
		sinaxariPageAdapter = new MySinaxaristisPagerAdapter(
				getSupportFragmentManager());
		viewPager.setAdapter(sinaxariPageAdapter);

		// The header shows today's date; page changes do not update it.
		updateTextTitleAdapter(cal);
		// Today's page is its day of year minus one plus the previous year's length, e.g. day 10
		// after a 365-day year gives 10 - 1 + 365 = 374. Only the year is set here, because the
		// length depends only on the year.
		final Calendar previousYearCalendar = Calendar.getInstance();
		previousYearCalendar.set(Calendar.YEAR,
				cal.get(Calendar.YEAR) - 1);
		viewPager.setCurrentItem(
				cal.get(Calendar.DAY_OF_YEAR) - 1
						+ previousYearCalendar
								.getActualMaximum(Calendar.DAY_OF_YEAR), true);
		// Every callback is empty, so page changes update neither the datePicker_* fields nor
		// txtAdapterTitle.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
			
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

		});
		final PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(getResources().getColor(
				R.color.SaddleBrownSpinnerRowTextColor));
		pagerTabStrip.setBackgroundColor(getResources().getColor(
				R.color.PeachPuffSpinnerRow2));

		// this is used to show, only once, to the user that he can swipe the
		// layout to change the date
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// The flag lives in the default preferences under a key constant of
		// XorisEortiListActivity. Once it is written true, the hint dialog is skipped.
		if (!preferences.getBoolean(
				XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)) {
			makeAlertDialog();
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(
					XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,
					true);
			// commit writes synchronously before onCreate goes on.
			editor.commit(); // Don't forget to commit your edits!!!
		}

	
		// A missing extra counts as false, so ads load unless the intent explicitly marks them as
		// removed.
		if (!(getIntent().getBooleanExtra("sAddsAreRemoved", false))) {
			showAdds();
		}
	}

	/**
	 * sDaysName is indexed by DAY_OF_WEEK - 1 (Sunday, value 1, is index 0) and sMonthsName_GEN by
	 * the 0-based MONTH. A fixed Greek suffix follows the day-of-year number.
	 */
	private void updateTextTitleAdapter(Calendar tempCal) {
		String sTitle = GlobalConstants.sDaysName[tempCal.get(Calendar.DAY_OF_WEEK) - 1] + ","
				+ tempCal.get(Calendar.DAY_OF_MONTH) + " "
				+ GlobalConstants.sMonthsName_GEN[tempCal.get(Calendar.MONTH)] + " "
				+ tempCal.get(Calendar.YEAR) + " ("
				+ tempCal.get(Calendar.DAY_OF_YEAR) + "η μέρα έτους)";
		txtAdapterTitle.setText(sTitle);
	}

	private void initTouchEvents() {
		// Swipes on either the root layout or the title view step the tracked date.
		final LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayout1);

		ll.setOnTouchListener(touchListener);
		tvTitle.setOnTouchListener(touchListener);
	}

	// updates the names of the giortes of the day
	private void updateNames() {
		// getSinaxariDay receives the day and a 1-based month, hence datePicker_Month + 1.
		final Calendar cal = Calendar.getInstance();
		cal.set(datePicker_Year, datePicker_Month, datePicker_Day);

		// titlos
		final SinaxariDayData sinaxari = GlobalMethods.getSinaxariDay(
				datePicker_Day, datePicker_Month + 1, getBaseContext());
		tvTitle.setText(sinaxari.getTitle());

		// perigraafi
		tvInfo.setText(sinaxari.getDetails());
		// Resets the scroll so a new day's text does not open at the previous text's offset.
		tvInfo.scrollTo(0, 0);
	}

	private void setTheDate() {
		// Uses the same format as updateTextTitleAdapter, except there is no space before the
		// parenthesis; the Calendar only supplies the weekday and day of year.
		final TextView textView = (TextView) findViewById(R.id.textViewDateSinopsis);
		final Calendar cal = Calendar.getInstance();
		cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
		final String sTitle = GlobalConstants.sDaysName[cal
				.get(Calendar.DAY_OF_WEEK) - 1]
				+ ","
				+ datePicker_Day
				+ " "
				+ GlobalConstants.sMonthsName_GEN[datePicker_Month]
				+ " "
				+ datePicker_Year + "("
				+ cal.get(Calendar.DAY_OF_YEAR) + "η μέρα έτους)";
		textView.setText(sTitle);

	}

	@SuppressLint("NewApi")
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		final Calendar calendar = Calendar.getInstance();

		// Id 1 builds a date picker opened at today's date; other ids go to the superclass.
		switch (id) {
		case 1: // this is the date picker dialog
			final DatePickerDialog datePickerDialog = new DatePickerDialog(TestListActivity.this,
					ondate, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog = datePickerDialog;
			// The picker's range, 1 January of the previous year to 31 December of the next year,
			// is the pager's full span, so every date that can be picked has a page.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				final Calendar currentCal = Calendar.getInstance();
				final Calendar nextYearCal = Calendar.getInstance();
				nextYearCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) + 1);
				nextYearCal.set(Calendar.MONTH, Calendar.DECEMBER);
				nextYearCal.set(Calendar.DAY_OF_MONTH, 31);

				final Calendar previousYearCal = Calendar.getInstance();
				previousYearCal.set(Calendar.YEAR,
						currentCal.get(Calendar.YEAR) - 1);
				previousYearCal.set(Calendar.MONTH, Calendar.JANUARY);
				previousYearCal.set(Calendar.DAY_OF_MONTH, 1);

				// the end of the next year is the latest date you can pick
				datePickerDialog.getDatePicker().setMaxDate(nextYearCal.getTimeInMillis());
				// the start of the previous year is the earliest date you can
				// pick
				datePickerDialog.getDatePicker().setMinDate(
						previousYearCal.getTimeInMillis());

			}

			break;

		default:
			dialog = super.onCreateDialog(id);
			break;

		}

		return dialog;
	}

	public void btnSinopsisDateSelectClick(View view) {
		// Opens the dialog built by onCreateDialog under id 1.
		showDialog(1);
	}

	// moves the selected date by the given number of days
	private void updateData(int iDaysToAdd) {
		final Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker_Year, datePicker_Month, datePicker_Day);
		// Calendar.add rolls over the month and year, e.g. 31 December plus one gives 1 January of
		// the next year; the result is stored back before the views are refreshed.
		calendar.add(Calendar.DAY_OF_MONTH, iDaysToAdd); // add/subtract one/-1
															// days to the date
		datePicker_Year = calendar.get(Calendar.YEAR);
		datePicker_Month = calendar.get(Calendar.MONTH);
		datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);
		updateNames();
		setTheDate();
	}

	public void imageViewPreviousDateClicked(View view) {
		updateData(-1);
	}

	public void imageViewNextDateClicked(View view) {

		updateData(+1);

	}

	protected void onSaveInstanceState(Bundle outState) {
		// The tracked date is saved under YEAR, MONTH and DAY before the superclass saves the view
		// state.
		outState.putInt("YEAR", datePicker_Year);
		outState.putInt("MONTH", datePicker_Month);
		outState.putInt("DAY", datePicker_Day);
		// Always call the superclass so it can save the view hierarchy state
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// The calendar item is made visible only from Ice Cream Sandwich on, the levels where
			// the picker is bounded and ondate moves the pager.
			menu.findItem(R.id.menu_open_calendar).setVisible(true);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	// this is used to inflate the contents to the top right
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.info_menu, menu);
		return true;
	}

	// handling the actions of the buttons in the overflow menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the three handled items; any other item goes to the superclass.
		boolean returnValue = true;
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.menu_info) {
			final DialogFragment myFragment = InfoMenuDialog.newInstance(
					getString(R.string.dialogInfo),
					getString(R.string.dialogInfoSinaxariDetails),
					getString(R.string.app_name_Sinaxari));
			myFragment.show(getSupportFragmentManager(), DIALOG_TAG);
		} else if (item.getItemId() == R.id.menu_open_calendar) {
			showDialog(1);
		} else {
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad view is null when no ad was set up.
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	public void onPause() {

		// The ad is paused before the superclass pauses, and onResume resumes it after the
		// superclass resumes.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	// plays the exit transition when this activity finishes
	@Override
	public void finish() {
		// Called after super.finish so the slide-out-right exit replaces the default; 0 means no
		// enter animation for the activity underneath.
		super.finish();
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	// loads the ad banner when Google Play services are available
	private void showAdds() {

		final int connectionStatus = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		// The banner is looked up and loaded only on SUCCESS; otherwise adView stays null.
		if (connectionStatus == ConnectionResult.SUCCESS) {
			adView = (AdView) findViewById(R.id.adView);
			final AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					// Sets a transparent background, falling back to black if the color lookup
					// throws.
					try {
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));
					} catch (Exception ex) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					// A failed load hides the banner only if it is not already visible, so an ad
					// shown earlier stays on screen.
					if (adView.getVisibility() != View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}

				}

			});
		}

	}

	private void makeAlertDialog() {

		final SweetAlertDialog sd = new SweetAlertDialog(this, 4);
		// Back can dismiss the hint, but a touch outside it cannot.
		sd.setCancelable(true);
		sd.setCanceledOnTouchOutside(false);
		sd.setTitleText(
				"ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ",
				0)
				.setCustomImage(R.drawable.info_big);
		sd.setContentText(
				"ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΣΥΝΑΞΑΡΙΣΤΗ ΕΠΟΜΕΝΗΣ - ΠΡΟΗΓΟΥΜΕΝΗΣ ΗΜΕΡΑΣ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.",
				0);
		sd.show();
	}

	/**
	 * A fragment showing the synaxarion of one day of the pager.
	 */
	@SuppressLint("NewApi")
	public static class ArrayListFragment extends Fragment {
		/**
		 * Emptied by clearItems when the adapter destroys this page.
		 */
		ArrayList<GiortiType> theGiortes;
		ArrayList<String> theNamesInRows;
		int iDayOfYear;
		/**
		 * Bundle key under which onSaveInstanceState stores the page index.
		 */
		private String DAY_OF_YEAR = "sDAYOFYEAR";

		public ArrayListFragment() {
			theGiortes = new ArrayList<GiortiType>();
			theNamesInRows = new ArrayList<String>();
		}

		@SuppressLint("NewApi")
		static ArrayListFragment newInstance(int iDayOfYear) {
			// The page index goes into the arguments bundle under "DayOfYear", which onCreate
			// reads back.
			final ArrayListFragment f = new ArrayListFragment();
			// Supply num input as an argument.
			final Bundle args = new Bundle();
			args.putInt("DayOfYear", iDayOfYear);
			f.setArguments(args);
			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Falls back to 1 when no arguments were set.
			iDayOfYear = getArguments() != null ? getArguments().getInt(
					"DayOfYear") : 1;

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v;
			// If inflating the main layout throws, the fallback layout is inflated instead.
			try {

				v = inflater.inflate(R.layout.sinaxari_fragment_pager,
						container, false);
			} catch (Exception e) {
				v = inflater.inflate(R.layout.sinaxari_fragment_pager_exception,
						container, false);
			}
			return v;
		}

		public void onSaveInstanceState(Bundle outState) {
			// while the app is in the background, this stores the day of year
			outState.putInt(DAY_OF_YEAR, iDayOfYear);
			// Always call the superclass so it can save the view hierarchy
			// state
			super.onSaveInstanceState(outState);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			if (savedInstanceState != null) { // this comes as the activity goes
												// from minimized to full and
												// calls the onSaveInstance
												// method.
				iDayOfYear = savedInstanceState.getInt(DAY_OF_YEAR);
			}

			
			// The page's date is 1 January of the previous year plus iDayOfYear days, e.g. index 0
			// is that 1 January and index 365 after a 365-day year is 1 January of the current
			// year. This matches getPageTitle.
			Calendar cal = Calendar.getInstance();

			Calendar previousYearCalendar = Calendar.getInstance();
			previousYearCalendar.set(Calendar.YEAR,
					cal.get(Calendar.YEAR) - 1);
			previousYearCalendar.set(Calendar.DAY_OF_YEAR, 1);
			
			previousYearCalendar.add(Calendar.DAY_OF_YEAR, iDayOfYear);

			// Calendar months are 0-based, so one is added for the lookup.
			final SinaxariDayData sinaxari = GlobalMethods.getSinaxariDay(
					previousYearCalendar.get(Calendar.DAY_OF_MONTH), previousYearCalendar
							.get(Calendar.MONTH) + 1, getActivity().getBaseContext());

			// getView is available here because onActivityCreated runs after onCreateView has
			// returned the view.
			TextView txtTitle = (TextView) getView().findViewById(
					R.id.SinaxariDayTitle);
			TextView txtInfo = (TextView) getView().findViewById(
					R.id.SinaxariInfo);

			txtTitle.setText(sinaxari.getTitle());

			Log.d("TEST STRIGNG : ", GlobalMethods.getAkathistosPolytonicString(getActivity().getBaseContext(), 1).toString());
			// The font is loaded from assets each time a page's activity is created.
			Typeface typeFace = Typeface.createFromAsset(getActivity()
					.getBaseContext().getAssets(), "fonts/oldstandardbold.ttf");
			txtInfo.setTypeface(typeFace);
			// The body text comes from getAkathistosPolytonicString with argument 1, the same for
			// every page, rather than from the day's SinaxariDayData.
			txtInfo.setText(GlobalMethods.getAkathistosPolytonicString(getActivity().getBaseContext(), 1));
			// The movement method lets the TextView scroll its own text; scrollTo then starts it
			// at the top.
			txtInfo.setMovementMethod(new ScrollingMovementMethod());
			txtInfo.scrollTo(0, 0);
		}

		/**
		 * Each list is cleared only when it is non-null and non-empty.
		 */
		public void clearItems() {
			if (theGiortes != null && !theGiortes.isEmpty()) {
				theGiortes.clear();
			}
			if (theNamesInRows != null && !theNamesInRows.isEmpty()) {
				theNamesInRows.clear();
			}
		}
	}

	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {

		// one page per day of the previous, the current and the next year,
		// counted from the 1st of January of the previous year
		int[] days;
		/**
		 * Holds the current date while the constructor runs, then serves as scratch space in
		 * getPageTitle.
		 */
		Calendar calendar = Calendar.getInstance();
		/**
		 * Set to 1 January of the previous year, the origin that page titles count from.
		 */
		Calendar initCalendar = Calendar.getInstance();

		public MySinaxaristisPagerAdapter(FragmentManager fm) {
			super(fm);

			
			initCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
			initCalendar.set(Calendar.DAY_OF_YEAR, 1);

			final Calendar nextYearCalendar = Calendar.getInstance();
			final Calendar previousYearCalendar = Calendar.getInstance();
			nextYearCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);

			previousYearCalendar.set(Calendar.YEAR,
					calendar.get(Calendar.YEAR) - 1);
			

			// The page count is the sum of the three year lengths, e.g. 365 + 366 + 365 = 1096.
			days = new int[calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
					+ nextYearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
					+ previousYearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)];

			for (int i = 0; i < days.length; i++) {
				// Each entry equals its index, so days[position] is the day offset from
				// initCalendar.
				days[i] = i;
			}

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast holds because getItem creates only ArrayListFragment pages.
			ArrayListFragment ftr = (ArrayListFragment) object;
			ftr.clearItems();
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount() {
			return days.length;
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is created for each position the pager requests.
			return ArrayListFragment.newInstance(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// calendar is reset to the origin before adding, because it is shared between calls
			// and offsets would otherwise pile up. For example, position 31 gives 1 February of
			// the previous year, shown as weekday,1/2/year.
			calendar.set(Calendar.YEAR, initCalendar.get(Calendar.YEAR));
			calendar.set(Calendar.DAY_OF_YEAR,initCalendar.get(Calendar.DAY_OF_YEAR));
			calendar.add(Calendar.DAY_OF_YEAR, days[position]);

			String sTitle = GlobalConstants.sDaysName[calendar
					.get(Calendar.DAY_OF_WEEK) - 1]
					+ ","
					+ calendar.get(Calendar.DAY_OF_MONTH) + "/"
					+ (calendar.get(Calendar.MONTH) + 1) + "/"
					+ calendar.get(Calendar.YEAR);

			return sTitle;
		}

	}
}
