package com.mivivio.eortologio;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.mivivio.eortologio.CursorAdapters.MySinopsisDaySimpleAdapter1;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.database.DBAdapter;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;
import com.mivivio.eortologio.utilities.onSwipeTouchListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists one day's feasts, world days, argies, genethlia and custom name days. Below
 * ICE_CREAM_SANDWICH a single ListView is refilled whenever the date changes. From 14 up, a
 * ViewPager holds one page per day across the previous, current and next year.
 */
public class SinopsisListActivity extends FragmentActivity {

	MySinopsisDaySimpleAdapter1 adapter;
	MySinopsisPagerAdapter sinopsisPageAdapter;

	/**
	 * Selected date for the pre-14 list. The month is zero-based, as in Calendar.
	 */
	private int datePicker_Year;
	private int datePicker_Month;
	private int datePicker_Day;
	ListView list;
	//ViewPager for SDK 14 and above
	ViewPager viewPager;
	TextView txtAdapterTitle;

	private AdView adView;

	static DBAdapter db;
	/**
	 * The pre-14 adapter wraps AllGiortes itself, so the list is cleared and refilled in place.
	 * Assigning a new list here would leave the adapter showing the old rows.
	 */
	ArrayList<String> NamesInRows = new ArrayList<String>();
	ArrayList<GiortiType> AllGiortes = new ArrayList<GiortiType>();

	/**
	 * Swiping right steps back one day; swiping left steps forward one day.
	 */
	onSwipeTouchListener touchListener = new onSwipeTouchListener(
			getBaseContext()) {

		@Override
		public void onSwipeRight() {
			updateData(-1);
		}

		@Override
		public void onSwipeLeft() {
			updateData(1);
		}
	};

	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int dayOfMonth) {

			//SDK version less than 14
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Below 14: store the date, rebuild the lists, refresh the adapter in place, then
				// retitle.
				datePicker_Year = year;
				datePicker_Month = month;
				datePicker_Day = dayOfMonth;
				updateNames();
				adapter.notifyDataSetChanged();
				setTheDate();
			}
			//SDK version 14 and above
			else {
				// Maps the picked date to a pager position, where position 0 is 1 January of the
				// previous year. Example: with a 365-day previous year, 10 March of a non-leap
				// current year (day 69) gives 365 - 1 + 69 = 433. Other years leave the page
				// unchanged; the picker limits set in onCreateDialog keep the choice within
				// previous to next year.
				Calendar currentCal = Calendar.getInstance();
				Calendar calSelected = Calendar.getInstance();
				calSelected.set(Calendar.YEAR, year);
				calSelected.set(Calendar.MONTH, month);
				calSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				Calendar startCal = Calendar.getInstance();
				startCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) - 1);
				startCal.set(Calendar.DAY_OF_YEAR, 1);
				if (year == currentCal.get(Calendar.YEAR)) {
					viewPager.setCurrentItem(
							startCal.getActualMaximum(Calendar.DAY_OF_YEAR) - 1
									+ calSelected.get(Calendar.DAY_OF_YEAR),
							true);
				} else if (year == currentCal.get(Calendar.YEAR) + 1) {
					// For next year the offset adds the lengths of both the previous and the
					// current year.
					viewPager.setCurrentItem(
							startCal.getActualMaximum(Calendar.DAY_OF_YEAR) - 1
									+ currentCal
											.getActualMaximum(Calendar.DAY_OF_YEAR)
									+ calSelected.get(Calendar.DAY_OF_YEAR),
							true);
				} else if (year == currentCal.get(Calendar.YEAR) - 1) {
					// A previous-year date needs no offset: its position is its day of year minus
					// one.
					viewPager.setCurrentItem(
							calSelected.get(Calendar.DAY_OF_YEAR) - 1, true);
				}

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//call the method to load up and "design" the custom action bar
		GlobalMethods.loadActionBar(this);

		//call the method to prepare start up animation
		if (savedInstanceState == null) {
			// The slide-in animation plays only on first creation, not when the activity is
			// recreated.
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);
		}

		// The static db is also read by ArrayListFragment, so it must be opened here before any
		// page is built. onDestroy closes it.
		db = new DBAdapter(getBaseContext());
		db.open();

		Calendar cal = Calendar.getInstance();

		//SDK version less than 14
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

			setContentView(R.layout.lv_lacheckbox_pipes);

			//show/hide progress bar image
			ProgressBar progressBarNames = (ProgressBar) this
					.findViewById(R.id.progressBarNames);
			progressBarNames.setVisibility(View.GONE);

			//show/hide button image
			Button btnSinopsisDateSelect = (Button) this
					.findViewById(R.id.buttonShowDatePicker);
			btnSinopsisDateSelect.setVisibility(View.VISIBLE);

			list = (ListView) findViewById(R.id.listSinopsis);

			//get date from last bundle if it's there
			if (savedInstanceState != null) {
				// Restores the date written by onSaveInstanceState, so a rotation keeps the chosen
				// day.
				datePicker_Year = savedInstanceState.getInt("YEAR");
				datePicker_Month = savedInstanceState.getInt("MONTH");
				datePicker_Day = savedInstanceState.getInt("DAY");
			} else {
				//take current day as the sDay to show
				datePicker_Year = cal.get(Calendar.YEAR);
				datePicker_Month = cal.get(Calendar.MONTH);
				datePicker_Day = cal.get(Calendar.DAY_OF_MONTH);
			}

			// Fills AllGiortes before the adapter below is built around it.
			updateNames();

			//custom adapter
			adapter = new MySinopsisDaySimpleAdapter1(SinopsisListActivity.this,
					android.R.layout.simple_list_item_1, AllGiortes);

			setTheDate();

			list.setAdapter(adapter);

			//initiate the onTouch events to switch among dates
			initTouchEvents();
			
		}
		//SDK version 14 and above
		else {
			setContentView(R.layout.lv_sinopsis_pager);
			//get TextViewadapterTitle
			txtAdapterTitle = (TextView) findViewById(R.id.textViewDateSinopsis);

			viewPager = (ViewPager) findViewById(R.id.pager);

			sinopsisPageAdapter = new MySinopsisPagerAdapter(
					getSupportFragmentManager());
			viewPager.setAdapter(sinopsisPageAdapter);

			//update actual date, TextViewadapterTitle with the date
			updateTextTitleAdapter(cal);

			Calendar startYear = Calendar.getInstance();
			startYear.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
			// Opens on today's page: today's day of year minus one, plus the previous year's
			// length. Example: 5 January after a 366-day previous year gives 4 + 366 = 370.
			viewPager.setCurrentItem(cal.get(Calendar.DAY_OF_YEAR) - 1
					+ startYear.getActualMaximum(Calendar.DAY_OF_YEAR), true);

			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					Calendar tempCal = Calendar.getInstance();
					tempCal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
					tempCal.set(Calendar.DAY_OF_YEAR, 1);
					// Turns a position back into a date by setting a day of year past the year's
					// end, which a lenient Calendar rolls into the following year. Example:
					// position 400 with a 365-day previous year gives day 401, which becomes 5
					// February of the current year.
					tempCal.set(Calendar.DAY_OF_YEAR, position + 1);
					updateTextTitleAdapter(tempCal);
				}

				@Override
				public void onPageScrolled(int position,
						float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

			PagerTabStrip pagerTabStrip = (PagerTabStrip) this
					.findViewById(R.id.pagerTabStrip);
			pagerTabStrip.setDrawFullUnderline(true);
			pagerTabStrip.setTabIndicatorColor(getResources().getColor(
					R.color.SaddleBrownSpinnerRowTextColor));
			pagerTabStrip.setBackgroundColor(getResources().getColor(
					R.color.PeachPuffSpinnerRow2));

			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			// The swipe hint appears only once. The flag is stored right after the dialog is
			// shown, so dismissing the hint does not bring it back.
			boolean alertMessageShown = sharedPref.getBoolean(
					XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,
					false);

			if (alertMessageShown == false) {
				makeAlertDialog();

				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(
						XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,
						true);
				editor.commit();
			}
			
		}

		//no paid add-on has been done so the banner should be shown
		boolean showAdds = getIntent().getBooleanExtra("sAddsAreRemoved",
				false);
		// The banner is requested only when the "sAddsAreRemoved" extra is false or absent.
		if (!showAdds) {
			showAdds();
		}
	}

	/**
	 * show the title of the given date in the pager title view
	 * 
	 * @param cal
	 *            the date to show
	 */
	private void updateTextTitleAdapter(Calendar cal) {
		// sDaysName is indexed by DAY_OF_WEEK minus one, so Sunday (1) maps to 0. sMonthsName_GEN
		// takes the zero-based month directly.
		txtAdapterTitle.setText(GlobalConstants.sDaysName[cal
				.get(Calendar.DAY_OF_WEEK) - 1]
				+ ","
				+ cal.get(Calendar.DAY_OF_MONTH)
				+ " "
				+ GlobalConstants.sMonthsName_GEN[cal.get(Calendar.MONTH)]
				+ " "
				+ cal.get(Calendar.YEAR)
				+ " ("
				+ cal.get(Calendar.DAY_OF_YEAR)
				+ "\u03B7" + " \u03BC\u03AD\u03C1\u03B1 \u03AD\u03C4\u03BF\u03C5\u03C2)");
	}

	/**
	 * Initialize touch events for switching among sinopsis dates
	 */
	private void initTouchEvents() {

		// Both the container and the list get the listener, so a swipe is seen over the rows as
		// well as over the rest of the layout.
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout1);
		layout.setOnTouchListener(touchListener);

		list.setOnTouchListener(touchListener);
	}

	/**
	 * update names array with Giortes and sunaksaria
	 */
	private void updateNames() {
		// findGiortesStatheres clears NamesInRows and AllGiortes as a side effect, so it must run
		// first. Everything added after it belongs to the new date. Type codes used here: 1 for
		// fixed and movable feasts, 2 for argies, 3 for world days, 5 for custom name days.
		// Genethlia keep whatever type getGenethlia gives them.
		Calendar cal = Calendar.getInstance();
		cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
		NamesInRows = findGiortesStatheres(cal);

		//add entries for giortes statheres
		for (int j = 0; j < NamesInRows.size(); j++) {
			AllGiortes.add(new GiortiType(NamesInRows.get(j), 1));
		}

		//get List of giortes kinites
		ArrayList<GiortiData> giortesKinitesList = new ArrayList<GiortiData>();
		//get all giortes kinites
		giortesKinitesList = GlobalMethods.calculateKinitesEortes(cal,
				SinopsisListActivity.this, false);

		for (int i = 0; i < giortesKinitesList.size(); i++) {
			//compare only if values of the day and month are equal to the selected date item
			if (giortesKinitesList.get(i).isSameDate(cal)) {
				NamesInRows.add(giortesKinitesList.get(i).getGiortiRow().get(0)
						.toString());
				AllGiortes.add(new GiortiType(giortesKinitesList.get(i)
						.getGiortiRow().get(0).toString(), 1));
			}
		}

		//get all genethlia for the current day
		ArrayList<GiortiType> genethlia = new ArrayList<GiortiType>();
		genethlia = db.getGenethlia(datePicker_Day, datePicker_Month,
				SinopsisListActivity.this, 1);

		//add all genethlia to AllGiortes list
		if (genethlia.size() > 0) {
			AllGiortes.addAll(genethlia);
		}

		//get list of the worlddays statheres
		ArrayList<String> worldDaysStatheresList = new ArrayList<String>();
		worldDaysStatheresList = GlobalMethods.getWorldDays(cal,
				SinopsisListActivity.this);

		//add all the worldays statheres to the main list
		for (int k = 0; k < worldDaysStatheresList.size(); k++) {
			NamesInRows.add(worldDaysStatheresList.get(k).toString());
			AllGiortes.add(new GiortiType(worldDaysStatheresList.get(k)
					.toString(), 3));
		}

		//list to hold all kinites worldays
		ArrayList<GiortiData> worldDaysKinitesList = new ArrayList<GiortiData>();
		//get all kinites worldays
		worldDaysKinitesList = GlobalMethods.getKinitesWorldDays(
				datePicker_Year, SinopsisListActivity.this);

		//check if the kinites worlday is the current date and add to the main list
		for (int iK = 0; iK < worldDaysKinitesList.size(); iK++) {
			// getKinitesWorldDays takes only the year, so each result must be filtered by
			// isSameDate.
			if (worldDaysKinitesList.get(iK).isSameDate(cal)) {
				AllGiortes.add(new GiortiType(worldDaysKinitesList.get(iK)
						.getWorldDayTitle(), 3));
			}
		}

		//list to hold all argies titles
		ArrayList<GiortiData> argiesList = new ArrayList<GiortiData>();
		//get all argies titles
		argiesList = GlobalMethods.getArgiesDays(cal,
				SinopsisListActivity.this);

		//check if the field orderArgia is the current date
		for (int iA = 0; iA < argiesList.size(); iA++) {
			if (argiesList.get(iA).isSameDate(cal)) {
				AllGiortes.add(new GiortiType(argiesList.get(iA)
						.getArgiaTitle(), 2));
			}
		}

		//custom name days taken from db
		ArrayList<String> customNamesDays = GlobalMethods
				.getCustomNameDaysForDay(getBaseContext(), datePicker_Day,
						datePicker_Month);

		if (!customNamesDays.isEmpty()) {
			try {
				// Only indices 0, 3, 6, ... are read, so just the first value of each group of
				// three becomes a row.
				for (int i1 = 0; i1 < customNamesDays.size(); i1 += 3) {
					AllGiortes.add(new GiortiType(customNamesDays.get(i1)
							.toString(), 5));
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}

	}

	/**
	 * show the title of the selected date
	 */
	private void setTheDate() {
		TextView txtViewDate = (TextView) findViewById(R.id.textViewDateSinopsis);
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, datePicker_Year);
		cal.set(Calendar.MONTH, datePicker_Month);
		cal.set(Calendar.DAY_OF_MONTH, datePicker_Day);

		txtViewDate.setText(GlobalConstants.sDaysName[cal
				.get(Calendar.DAY_OF_WEEK) - 1]
				+ ","
				+ datePicker_Day
				+ " "
				+ GlobalConstants.sMonthsName_GEN[datePicker_Month]
				+ " "
				+ datePicker_Year
				+ "("
				+ cal.get(Calendar.DAY_OF_YEAR)
				+ "\u03B7" + " \u03BC\u03AD\u03C1\u03B1 \u03AD\u03C4\u03BF\u03C5\u03C2)");
	}

	/**
	 * extract Giortes Statheres list from the entire giorti list of the current
	 * day
	 * 
	 * @param cal
	 *            the current datetime
	 * @return the Giortes Statheres from the giortoKath list for the single day
	 */
	private ArrayList<String> findGiortesStatheres(Calendar cal) {

		//list that hold all giortes statheres, aplosoysymfonistikes, souboteftes, ogiakes
		ArrayList<String> statheresList = new ArrayList<String>();
		//hold the line with Kathemerines eortes from giortologio
		StringBuffer s = GlobalMethods.getDateLine(cal.get(Calendar.DATE)
				+ "/" + (cal.get(Calendar.MONTH) + 1) + ":", this.getBaseContext());

		//seperator for Giortes and Aplosoysymfonistikes Statheres
		int seperatorIndex = 0;

		seperatorIndex = s.indexOf(":", seperatorIndex);

		//check if is aplosi symfonia hmeroumia and subsequently start the loop to add the giortes
		int startIndex = s.indexOf("(", seperatorIndex + 1);
		int closeIndex = startIndex;

		//start index of giortes
		//do we have Giortes Statheres for the current cal?
		while (startIndex != -1) {
			//hold the index that indicates the closing paranthesis
			closeIndex = s.indexOf(")", startIndex);
			startIndex++;

			//list to hold the substrings that are inside parenthesis
			ArrayList<String> substringsList = new ArrayList<String>();

			//call method to extract the substrings inside parenthesis
			substringsList = GlobalMethods.getTheHalfNamesInParenthesisInList(
					s, startIndex, closeIndex);

			//string to hold the main title outside parenthesis
			String mainNameOutsideParenthesis = GlobalMethods
					.getTheMainNameOutsideParenthesis(s, seperatorIndex + 2,
							(s.indexOf("(", seperatorIndex)) - 1);

			//check if the main name contains [] and delete them
			if (mainNameOutsideParenthesis.indexOf("[") != -1) {
				mainNameOutsideParenthesis = mainNameOutsideParenthesis
						.substring(0, mainNameOutsideParenthesis.indexOf("["));
			}

			String concatenatedString = mainNameOutsideParenthesis + " (";
			//iterate the loop just until the half of the string ends
			for (int switchInt = 0; (switchInt < substringsList.size() && switchInt < (substringsList
					.size() / 2)); switchInt++) {

				concatenatedString += substringsList.get(switchInt);
				concatenatedString += ", ";
			}
			int end = concatenatedString.length();

			//make the string to display  whatever is inside parenthesis
			String displayString = concatenatedString
					.substring(0, end - 2);
			displayString += ")";

			statheresList.add(displayString);

			//set the index of Giortis strings again
			seperatorIndex = closeIndex + 1;

			// The next group's main name starts two characters past the ")", and the search for
			// the next "(" resumes just before that ")".
			startIndex = s.indexOf("(", seperatorIndex - 2);
		}

		// This clear is what empties both lists before each refill in updateNames.
		if (!NamesInRows.isEmpty()) {
			NamesInRows.clear();
		}

		if (!AllGiortes.isEmpty()) {
			AllGiortes.clear();
		}

		return statheresList;
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// use the current date as the default date in the date picker
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog;
		switch (id) {
		case 1:
			// create a new DatePickerDialog with values you want to show
			dialog = new DatePickerDialog(this, ondate, year, month, day);

			// Limits the picker to 1 January of the previous year through 31 December of the next
			// year, the same range the pager covers.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

				//get the current,next and previous year
				Calendar currYearCal = Calendar.getInstance();

				Calendar maxDate = Calendar.getInstance();
				maxDate.set(Calendar.YEAR, currYearCal.get(Calendar.YEAR) + 1);
				maxDate.set(Calendar.MONTH, Calendar.DECEMBER);
				maxDate.set(Calendar.DAY_OF_MONTH, 31);
				Calendar minDate = Calendar.getInstance();
				minDate.set(Calendar.YEAR, currYearCal.get(Calendar.YEAR) - 1);
				minDate.set(Calendar.MONTH, Calendar.JANUARY);
				minDate.set(Calendar.DAY_OF_MONTH, 1);

				dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

			}

			return dialog;

		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Event for Button showDatePicker
	 * 
	 * @param view
	 */
	public void btnSinopsisDateSelectClick(View view) {

		// Dialog id 1 is the date picker built in onCreateDialog.
		showDialog(1);

	}

	/**
	 * daysToAdd is a day offset. Calendar.add carries over months and years, e.g. 31 December + 1
	 * gives 1 January of the next year.
	 */
	private void updateData(int daysToAdd) {
		Calendar ca = Calendar.getInstance();
		ca.set(datePicker_Year, datePicker_Month, datePicker_Day);
		ca.add(Calendar.DAY_OF_MONTH, daysToAdd);
		datePicker_Year = ca.get(Calendar.YEAR);
		datePicker_Month = ca.get(Calendar.MONTH);
		datePicker_Day = ca.get(Calendar.DAY_OF_MONTH);
		updateNames();
		adapter.notifyDataSetChanged();
		setTheDate();
	}

	/**
	 * Event for Button ImageViewPreviousDate
	 * 
	 * @param view
	 */
	public void imageViewPreviousDateClicked(View view) {

		updateData(-1);
	}

	/**
	 * Event for Button ImageViewNextDate
	 * 
	 * @param view
	 */
	public void imageViewNextDateClicked(View view) {

		updateData(1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//store the date to be able to show the date again after a orientation change
		outState.putInt("YEAR", datePicker_Year);
		outState.putInt("MONTH", datePicker_Month);
		outState.putInt("DAY", datePicker_Day);

		super.onSaveInstanceState(outState);
	}

	/**
	 * One pager page: the day lies DayOfYear days after 1 January of the previous year.
	 */
	public static class ArrayListFragment extends ListFragment {

		private String DAY_OF_YEAR = "sDAYOFYEAR";

		int iDayOfYear;
		ArrayList<GiortiType> theGiortes = new ArrayList<GiortiType>();
		ArrayList<String> theNamesInRows = new ArrayList<String>();

		static ArrayListFragment newInstance(int num) {
			ArrayListFragment f = new ArrayListFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("DayOfYear", num);
			f.setArguments(args);

			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Without arguments the page falls back to offset 1.
			iDayOfYear = getArguments() != null ? getArguments().getInt(
					"DayOfYear") : 1;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View v;

			try {
				v = inflater
						.inflate(R.layout.argies_fragment_pager, container, false);
			} catch (Exception e) {
				v = inflater.inflate(R.layout.argies_fragment_pager_exception,
						container, false);
			}

			return v;
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			//store the date to be able to show the date again after a orientation change
			outState.putInt(DAY_OF_YEAR, iDayOfYear);

			super.onSaveInstanceState(outState);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			if (savedInstanceState != null) {
				//get the sDay of the saved instance
				iDayOfYear = savedInstanceState.getInt(DAY_OF_YEAR);

			}

			//current date of the calendar
			Calendar currentCal = Calendar.getInstance();
			//selected date
			Calendar calSelected = Calendar.getInstance();
			//set the calendar to the first day of last year
			calSelected.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) - 1);
			calSelected.set(Calendar.DAY_OF_YEAR, 1);
			//add to the calendar the current page count of the viewpager
			calSelected.add(Calendar.DAY_OF_YEAR, iDayOfYear);

			// Must run first, because it clears theGiortes and theNamesInRows.
			theNamesInRows = findGiortesStatheres(calSelected);

			for (int j = 0; j < theNamesInRows.size(); j++) {
				theGiortes.add(new GiortiType(theNamesInRows.get(j), 1));
			}

			//get List of giortes kinites
			ArrayList<GiortiData> giortesKinitesList = new ArrayList<GiortiData>();
			//get all giortes kinites
			giortesKinitesList = GlobalMethods.calculateKinitesEortes(
					calSelected, getActivity().getBaseContext(), false);

			//add all eortes kinites only of the current day
			for (int i = 0; i < giortesKinitesList.size(); i++) {
				if (giortesKinitesList.get(i).isSameDate(calSelected)) {

					theNamesInRows.add(giortesKinitesList.get(i).getGiortiRow()
							.get(0).toString());
					theGiortes.add(new GiortiType(giortesKinitesList.get(i)
							.getGiortiRow().get(0).toString(), 1));
				}
			}

			//get all genethlia for the current day
			ArrayList<GiortiType> genethlia = new ArrayList<GiortiType>();
			// Uses the activity's static db, which the activity's onCreate opens.
			genethlia = db.getGenethlia(calSelected.get(Calendar.DAY_OF_MONTH),
					calSelected.get(Calendar.MONTH), getActivity(), 1);

			//add all genethlia to AllGiortes list
			if (genethlia.size() > 0) {
				theGiortes.addAll(genethlia);
			}

			//get list of the worlddays statheres
			ArrayList<String> worldDaysStatheresList = new ArrayList<String>();
			worldDaysStatheresList = GlobalMethods.getWorldDays(calSelected,
					getActivity().getBaseContext());

			//add all the worldays statheres to the main list
			for (int k = 0; k < worldDaysStatheresList.size(); k++) {
				theNamesInRows.add(worldDaysStatheresList.get(k).toString());
				theGiortes.add(new GiortiType(worldDaysStatheresList.get(k)
						.toString(), 3));
			}

			//list to hold all kinites worldays
			ArrayList<GiortiData> worldDaysKinitesList = new ArrayList<GiortiData>();
			//get all kinites worldays
			worldDaysKinitesList = GlobalMethods.getKinitesWorldDays(
					calSelected.get(Calendar.YEAR), getActivity()
							.getBaseContext());

			//check if the kinites worlday is the current date and add to the main list
			for (int iK = 0; iK < worldDaysKinitesList.size(); iK++) {
				if (worldDaysKinitesList.get(iK).isSameDate(calSelected)) {
					theGiortes.add(new GiortiType(worldDaysKinitesList.get(iK)
							.getWorldDayTitle(), 3));
				}
			}

			//list to hold all argies titles
			ArrayList<GiortiData> argiesList = new ArrayList<GiortiData>();
			//get all argies titles
			argiesList = GlobalMethods.getArgiesDays(calSelected,
					getActivity().getBaseContext());

			//check if the field orderArgia is the current date
			for (int iA = 0; iA < argiesList.size(); iA++) {
				if (argiesList.get(iA).isSameDate(calSelected)) {
					theGiortes.add(new GiortiType(argiesList.get(iA)
							.getArgiaTitle(), 2));
				}
			}

			//custom name days taken from db
			ArrayList<String> customNamesDays = GlobalMethods
					.getCustomNameDaysForDay(getActivity().getBaseContext(),
							calSelected.get(Calendar.DAY_OF_MONTH),
							calSelected.get(Calendar.MONTH));

			if (!customNamesDays.isEmpty()) {
				try {
					for (int i1 = 0; i1 < customNamesDays.size(); i1 += 3) {
						theGiortes.add(new GiortiType(customNamesDays.get(i1)
								.toString(), 5));
					}
				} catch (IndexOutOfBoundsException e) {
				}
			}

			setListAdapter(new MySinopsisDaySimpleAdapter1(getActivity()
					.getBaseContext(), android.R.layout.simple_list_item_1,
					theGiortes));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
		}

		/**
		 * extract Giortes Statheres list from the entire giorti list of the
		 * current day
		 * 
		 * @param cal
		 *            the current datetime
		 * @return the Giortes Statheres from the giortoKath list for the single
		 *         day
		 */
		private ArrayList<String> findGiortesStatheres(Calendar cal) {

			//list that hold all giortes statheres, aplosoysymfonistikes, souboteftes, ogiakes
			ArrayList<String> statheresList = new ArrayList<String>();
			//hold the line with Kathemerines eortes from giortologio
			StringBuffer s = GlobalMethods.getDateLine(cal
					.get(Calendar.DATE) + "/" + (cal.get(Calendar.MONTH) + 1) + ":", getActivity()
							.getBaseContext());

			//seperator for Giortes and Aplosoysymfonistikes Statheres
			int seperatorIndex = 0;

			// Same parsing as the activity's findGiortesStatheres: "day/month:" key, one group per
			// "(", first half of each group's substrings.
			seperatorIndex = s.indexOf(":", seperatorIndex);

			//check if is aplosi symfonia hmeroumia and subsequently start the loop to add the giortes
			int startIndex = s.indexOf("(", seperatorIndex + 1);
			int closeIndex = startIndex;

			//start index of giortes
			//do we have Giortes Statheres for the current cal?
			while (startIndex != -1) {
				//hold the index that indicates the closing paranthesis
				closeIndex = s.indexOf(")", startIndex);
				startIndex++;

				//list to hold the substrings that are inside parenthesis
				ArrayList<String> substringsList = new ArrayList<String>();

				//call method to extract the substrings inside parenthesis
				substringsList = GlobalMethods
						.getTheHalfNamesInParenthesisInList(s, startIndex,
								closeIndex);

				//string to hold the main title outside parenthesis
				String mainNameOutsideParenthesis = GlobalMethods
						.getTheMainNameOutsideParenthesis(s, seperatorIndex
								+ 2, (s.indexOf("(", seperatorIndex)) - 1);

				//check if the main name contains [] and delete them
				if (mainNameOutsideParenthesis.indexOf("[") != -1) {
					mainNameOutsideParenthesis = mainNameOutsideParenthesis
							.substring(0, mainNameOutsideParenthesis
									.indexOf("["));
				}

				String concatenatedString = mainNameOutsideParenthesis + " (";
				//iterate the loop just until the half of the string ends
				for (int switchInt = 0; (switchInt < substringsList.size() && switchInt < (substringsList
						.size() / 2)); switchInt++) {

					concatenatedString += substringsList.get(switchInt);
					concatenatedString += ", ";
				}
				int end = concatenatedString.length();

				//make the string to display  whatever is inside parenthesis
				String displayString = concatenatedString.substring(
						0, end - 2);
				displayString += ")";

				statheresList.add(displayString);

				//set the index of Giortis strings again
				seperatorIndex = closeIndex + 1;

				startIndex = s.indexOf("(", seperatorIndex - 2);
			}

			//clear arrays for reuse
			theNamesInRows.clear();
			theGiortes.clear();

			return statheresList;
		}

		/**
		 * remove the listItems in order to get cleaned up
		 */
		public void clearItems() {

			if (theGiortes != null) {
				if (!theGiortes.isEmpty()) {
					theGiortes.clear();
				}
			}

			if (theNamesInRows != null) {
				if (!theNamesInRows.isEmpty()) {
					theNamesInRows.clear();
				}
			}
		}
	}

	/**
	 * The page count is the sum of the previous, current and next year lengths, e.g. 365 + 365 +
	 * 366 = 1096. Since days[i] == i, a position is simply the day offset from 1 January of the
	 * previous year.
	 */
	private class MySinopsisPagerAdapter extends FragmentStatePagerAdapter {

		int[] days;
		Calendar calendar = Calendar.getInstance();
		Calendar initCalendar;

		public MySinopsisPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);

			//set the initial cal to start from
			initCalendar = Calendar.getInstance();
			//current date of the calendar
			Calendar currentCal = Calendar.getInstance();
			//set the calendar to the first day of last year
			initCalendar.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) - 1);
			initCalendar.set(Calendar.DAY_OF_YEAR, 1);

			Calendar nextYear = Calendar.getInstance();
			Calendar previousYear = Calendar.getInstance();
			nextYear.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) + 1);
			previousYear
					.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) - 1);

			days = new int[currentCal.getActualMaximum(Calendar.DAY_OF_YEAR)
					+ nextYear.getActualMaximum(Calendar.DAY_OF_YEAR)
					+ previousYear.getActualMaximum(Calendar.DAY_OF_YEAR)];

			for (int i = 0; i < days.length; i++) {
				days[i] = i;
			}

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Empties the page's row lists before the state adapter drops the fragment.
			ArrayListFragment f = (ArrayListFragment) object;

			f.clearItems();
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount() {
			return days.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// the name for the tab pager
			calendar.set(Calendar.YEAR, initCalendar.get(Calendar.YEAR));
			// The calendar field is shared by every call, so its year and day are reset each time
			// before the offset is added.
			calendar.set(Calendar.DAY_OF_YEAR,
					initCalendar.get(Calendar.DAY_OF_YEAR));
			calendar.add(Calendar.DAY_OF_YEAR, days[position]);

			return GlobalConstants.sDaysName[calendar
					.get(Calendar.DAY_OF_WEEK) - 1]
					+ ","
					+ calendar.get(Calendar.DAY_OF_MONTH)
					+ "/"
					+ (calendar.get(Calendar.MONTH) + 1)
					+ "/"
					+ calendar.get(Calendar.YEAR);
		}

		@Override
		public Fragment getItem(int position) {
			return ArrayListFragment.newInstance(position);
		}

	}

	private static String DIALOG_TAG = "DIALOG_TAG";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.info_menu, menu);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		//show the calendar item only on SDK version 14 and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			MenuItem itemCalendar = menu.findItem(R.id.menu_open_calendar);
			//show the item calendar in the menu
			itemCalendar.setVisible(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// handle item selection

		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		if (item.getItemId() == R.id.menu_info) {
			//open Information Dialog
			InfoMenuDialog infoDialog = InfoMenuDialog
					.newInstance(getString(R.string.dialogInfo),
							getString(R.string.dialogInfoSinopsisDetails),
							getString(R.string.app_name_Sinopsis));
			infoDialog.show(getSupportFragmentManager(), DIALOG_TAG);

			return true;
		}

		if (item.getItemId() == R.id.menu_open_calendar) {
			showDialog(1);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		if (SinopsisListActivity.db != null) {
			SinopsisListActivity.db.close();
		}
		//Destroy AdView in case Adds Free has not be bought
		if (adView != null) {
			adView.destroy();
		}
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}

		//let the application know that the activity is resumed
		MyApplication.activityResumed();
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {

		// The ad is paused before super.onPause and resumed after super.onResume.
		if (adView != null) {
			adView.pause();
		}

		super.onPause();

		//let the application know that the activity is paused
		MyApplication.activityPaused();
	}

	@Override
	public void finish() {
		super.finish();
		//do the finish animation
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	/**
	 * show the AdMob add
	 */
	private void showAdds() {

		//only if they are available
		if (GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
			// Look up the AdView as a resource and load a request.
			adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					//set the background of the AdView
					try {
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));
					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError e) {
					super.onAdFailedToLoad(e);
					// A failure after an earlier successful load leaves the visible banner in
					// place; only a banner that never showed is hidden.
					if (adView.getVisibility() != View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * The one-time swipe hint dialog called from onCreate.
	 */
	private void makeAlertDialog() {

		SweetAlertDialog pDialog = new SweetAlertDialog(this, 4);

		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);

		pDialog.setTitleText(
				"\u03A3\u0397\u039C\u0391\u039D\u03A4\u0399\u039A\u0397 \u0395\u03A0\u0399\u03A3\u0397\u039C\u0391\u039D\u03A3\u0397",
				0).setCustomImage(R.drawable.info_big);

		pDialog.setContentText(
				"\u0393\u0399\u0391 \u039D\u0391 \u039C\u0395\u03A4\u0391\u0392\u0395\u0399\u03A4\u0395 \u03A3\u03A4\u0391 \u03A3\u03A5\u039D\u039F\u03A0\u03A4\u0399\u039A\u0391 \u03A3\u03A4\u039F\u0399\u03A7\u0395\u0399\u0391 \u0395\u03A0\u039F\u039C\u0395\u039D\u0397\u03A3 - \u03A0\u03A1\u039F\u0397\u0393\u039F\u03A5\u039C\u0395\u039D\u0397\u03A3 \u0397\u039C\u0395\u03A1\u0391\u03A3, \u03A3\u03A5\u03A1\u0395\u03A4\u0395 \u03A4\u0397\u039D \u039F\u0398\u039F\u039D\u0397 \u03A0\u03A1\u039F\u03A3 \u03A4\u0391 \u0391\u03A1\u0399\u03A3\u03A4\u0395\u03A1\u0391 - \u0394\u0395\u039E\u0399\u0391.",
				0);

		pDialog.show();
	}

}
