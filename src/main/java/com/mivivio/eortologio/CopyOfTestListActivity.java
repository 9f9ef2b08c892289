/*
 * Shows the daily synaxarion entry for a chosen date, using one of two modes picked by Android
 * version. Below API 14, one screen keeps the date in three int fields. Swipes, previous/next taps
 * and the date picker change those fields, and then updateNames and setTheDate redraw the entry
 * and the header. From API 14 on, a ViewPager holds one page per day from 1 January of the
 * previous year to 31 December of the next year, and a page index is the day offset from that
 * start. The adapter, its fragments, the page listener and the date picker all convert between
 * dates and indexes from that same base. Banner ads load unless the launching intent marks them
 * removed, and the ad view follows the activity lifecycle.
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
import android.widget.Button;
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

/**
 * onCreate picks the layout once, and later callbacks depend on that choice: the pager fields are
 * set only on API 14+, and the single-day text views only below it.
 */
public class CopyOfTestListActivity extends FragmentActivity {

    /**
     * Fragment-manager tag for the info dialog opened from the options menu.
     */
    private static String DIALOG_TAG = "DIALOG_TAG";
    ActionBar actionBar;
    /**
     * Header above the pager, rewritten by updateTextTitleAdapter at start and whenever a page is
     * selected.
     */
    TextView txtAdapterTitle;
    // VARIABLES FOR API < 14 ONLY
    private int datePicker_Day;
    /**
     * Month follows Calendar.MONTH and is zero-based (January = 0); the entry lookup adds 1 to it.
     */
    private int datePicker_Month;
    private int datePicker_Year;
    /**
     * Title and body of the single-day layout, assigned only on the pre-14 path.
     */
    private TextView tvTitle;
    private TextView tvInfo;
    // END VARIABLES FOR API < 14 ONLY
    MySinaxaristisPagerAdapter sinaxariPageAdapter;
    /**
     * Assigned only on API 14+; the date picker callback moves it to a computed page.
     */
    ViewPager viewPager;

    /**
     * Stays null when ads are skipped or Play Services is unavailable, which is why the lifecycle
     * methods test it first.
     */
    private AdView adView;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalMethods.loadActionBar(this);

        // animate only on a fresh start, not on re-creation
        if (savedInstanceState == null) {
            // Slides the screen in from the left; this pairs with the slide-out in finish.
            overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        }

        // Today's date. On API 14+ the page listener also captures it as the base year, so it must
        // not be changed afterwards.
        Calendar cal = Calendar.getInstance();

        // Below ICE_CREAM_SANDWICH the single-day layout is used; otherwise the swipe pager is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setContentView(R.layout.layout_sinaxari);

            // show the date picker button on older Android versions
            Button btnShow = (Button) findViewById(R.id.buttonShowDatePicker);
            // Made visible here because the calendar menu item is shown only from API 14.
            btnShow.setVisibility(View.VISIBLE);
            tvTitle = (TextView) findViewById(R.id.SinaxariDayTitle);
            tvInfo = (TextView) findViewById(R.id.SinaxariInfo);

            // Lets long entries scroll inside the TextView.
            tvInfo.setMovementMethod(new ScrollingMovementMethod());

            // After a rotation, the date saved in onSaveInstanceState is restored instead of
            // resetting to today.
            if (savedInstanceState != null) {
                datePicker_Year = savedInstanceState.getInt("YEAR");
                datePicker_Month = savedInstanceState.getInt("MONTH");
                datePicker_Day = savedInstanceState.getInt("DAY");

            } else {
                datePicker_Year = cal.get(Calendar.YEAR);
                datePicker_Month = cal.get(Calendar.MONTH);
                datePicker_Day = cal.get(Calendar.DAY_OF_MONTH);
            }

            // Redraws the entry text and then the header; both read the three date fields.
            updateNames();
            setTheDate();

            // INIT LISTENER FOR SWITCHING DAY ON SWIPE
            initTouchEvents();

        } else {

            // Pager path: each page is one day, titled by the adapter's getPageTitle.
            setContentView(R.layout.lv_sinopsis_pager);
            txtAdapterTitle = (TextView) findViewById(R.id.textViewDateSinopsis);
            // The adapter returns a fragment for each day of the previous,
            // current and next year.

            viewPager = (ViewPager) findViewById(R.id.pager);
            sinaxariPageAdapter = new MySinaxaristisPagerAdapter(
                    getSupportFragmentManager());

            viewPager.setAdapter(sinaxariPageAdapter);
            // Shows today's header before any page event arrives.
            updateTextTitleAdapter(cal);

            // pages start at the first day of the previous year
            Calendar previousYearCalendar = Calendar.getInstance();
            previousYearCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
            // Opens on today's page. The index is today's day of year minus 1, plus the length of
            // the previous year. Example: on 1 March 2025 (day 60), with 2024 having 366 days, the
            // index is 59 + 366 = 425. The adapter maps 425 back to 1 January 2024 + 425 days = 1
            // March 2025.
            viewPager.setCurrentItem(
                    cal.get(Calendar.DAY_OF_YEAR) - 1
                            + previousYearCalendar
                                    .getActualMaximum(Calendar.DAY_OF_YEAR),
                    true);

            viewPager
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position,
                                float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Rebuilds the page's date from the adapter's base. Setting
                            // DAY_OF_YEAR to position + 1 within the previous year relies on the
                            // lenient Calendar rolling past year end: index 425 becomes day 426 of
                            // 2024, which is day 60 of 2025.
                            Calendar tempCalendar = Calendar.getInstance();
                            tempCalendar
                                    .set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
                            tempCalendar.set(Calendar.DAY_OF_YEAR, 1);
                            tempCalendar.set(Calendar.DAY_OF_YEAR, position + 1);

                            updateTextTitleAdapter(tempCalendar);

                        }
                    });

            // The tab strip colours come from the app's colour resources.
            PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
            pagerTabStrip.setDrawFullUnderline(true);
            pagerTabStrip.setTabIndicatorColor(getResources().getColor(
                    R.color.SaddleBrownSpinnerRowTextColor));
            pagerTabStrip.setBackgroundColor(getResources().getColor(
                    R.color.PeachPuffSpinnerRow2));

            // display message in the first time..
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(getBaseContext());
            // The swipe hint is shown once; the flag lives in the default shared preferences under
            // a key defined in XorisEortiListActivity.
            boolean prefShown = preferences.getBoolean(
                    XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false);
            if (!prefShown) {
                // The SweetDialog
                makeAlertDialog();

                // The flag is written right after the dialog is shown, so the hint does not return
                // even if it is dismissed at once; commit writes synchronously.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
                editor.commit();
            }

        }

        // A missing extra counts as false, so ads load unless the caller passes true.
        if (!getIntent().getBooleanExtra("sAddsAreRemoved", false)) {
            showAdds();
        }

    }

    /**
     * Builds the header as weekday, day, genitive month and year, then the day of year in
     * parentheses. sDaysName is indexed by DAY_OF_WEEK - 1, so Sunday (1) gives index 0, and
     * sMonthsName_GEN is indexed by the zero-based MONTH.
     */
    private void updateTextTitleAdapter(Calendar tempCal) {
        String sTitle = GlobalConstants.sDaysName[tempCal.get(Calendar.DAY_OF_WEEK) - 1] + ","
                + tempCal.get(Calendar.DAY_OF_MONTH) + " "
                + GlobalConstants.sMonthsName_GEN[tempCal.get(Calendar.MONTH)] + " "
                + tempCal.get(Calendar.YEAR) + " ("
                + tempCal.get(Calendar.DAY_OF_YEAR) + "η μέρα έτους)";
        txtAdapterTitle.setText(sTitle);
    }

    // Initialize
    private void initTouchEvents() {
        // The container and the title share one swipe listener, so a swipe on either changes the
        // day.
        LinearLayout ll = (LinearLayout) findViewById(R.id.LinearLayout1);
        ll.setOnTouchListener(touchListener);

        tvTitle.setOnTouchListener(touchListener);

    }

    // swipe actions
    onSwipeTouchListener touchListener = new onSwipeTouchListener(
            getBaseContext()) {
        // A right swipe moves one day forward and a left swipe one day back, both through
        // updateData.
        @Override
        public void onSwipeRight() {
            updateData(1);
        }

        @Override
        public void onSwipeLeft() {
            updateData(-1);
        }
    };

    /**
     * Looks up the entry for the fields' day and month, with the month converted to 1-based, and
     * fills the title and body. The year plays no part in the lookup.
     */
    private void updateNames() {
        Calendar cal = Calendar.getInstance();
        cal.set(datePicker_Year, datePicker_Month, datePicker_Day);

        SinaxariDayData sinaxari = GlobalMethods.getSinaxariDay(datePicker_Day,
                datePicker_Month + 1, getBaseContext());
        tvTitle.setText(sinaxari.getTitle());

        tvInfo.setText(sinaxari.getDetails());
        // Resets scrolling so a new day's text starts at the top rather than at the previous
        // offset.
        tvInfo.scrollTo(0, 0);

    }

    /**
     * Writes the pre-14 header in the same form as updateTextTitleAdapter, but from the three date
     * fields.
     */
    private void setTheDate() {
        TextView textView = (TextView) findViewById(R.id.textViewDateSinopsis);
        Calendar cal = Calendar.getInstance();
        // A Calendar is needed only to derive the weekday and day of year of the chosen date.
        cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
        String sTitle = GlobalConstants.sDaysName[cal.get(Calendar.DAY_OF_WEEK) - 1] + ","
                + datePicker_Day + " " + GlobalConstants.sMonthsName_GEN[datePicker_Month]
                + " " + datePicker_Year + "("
                + cal.get(Calendar.DAY_OF_YEAR) + "η μέρα έτους)";

        textView.setText(sTitle);

    }

    // create an action listener on the date picker field
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        // Handles the date picker result; the branch taken matches the layout chosen in onCreate.
        @Override
        public void onDateSet(DatePicker view, int year,
                int monthOfYear, int dayOfMonth) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                // Pre-14 path: stores the picked date, then redraws from the fields.
                datePicker_Year = year;
                datePicker_Month = monthOfYear;
                datePicker_Day = dayOfMonth;

                updateNames();
                setTheDate();
            } else { // For API 14 support

                // Converts the picked date into a page index counted from 1 January of the
                // previous year.
                Calendar currentCal = Calendar.getInstance();

                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(Calendar.YEAR, year);
                selectedCalendar.set(Calendar.MONTH, monthOfYear);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                Calendar previousYearCalendar = Calendar.getInstance();
                previousYearCalendar.set(Calendar.YEAR,
                        currentCal.get(Calendar.YEAR) - 1);
                previousYearCalendar.set(Calendar.DAY_OF_YEAR, 1);

                // Current year: the index is the previous year's length minus 1, plus the picked
                // day of year. For example, 10 January 2025 with 2024 at 366 days gives 365 + 10 =
                // 375.
                if (year == currentCal.get(Calendar.YEAR)) {
                    viewPager.setCurrentItem(
                            previousYearCalendar
                                    .getActualMaximum(Calendar.DAY_OF_YEAR)
                                    - 1
                                    + selectedCalendar.get(Calendar.DAY_OF_YEAR),
                            true);

                } else if (year == currentCal.get(Calendar.YEAR) + 1) {

                    // Next year: the current year's length is added as well. For example, 1
                    // January 2026 gives 365 + 365 + 1 = 731, which the adapter maps back to 1
                    // January 2026.
                    viewPager.setCurrentItem(
                            previousYearCalendar
                                    .getActualMaximum(Calendar.DAY_OF_YEAR)
                                    - 1
                                    + currentCal
                                            .getActualMaximum(Calendar.DAY_OF_YEAR)
                                    + selectedCalendar.get(Calendar.DAY_OF_YEAR),
                            true);

                } else if (year == currentCal.get(Calendar.YEAR) - 1) {
                    // Previous year: the index is the day of year minus 1. Years outside these
                    // three leave the pager where it is, and the picker's min and max dates keep
                    // choices inside them.
                    viewPager.setCurrentItem(
                            selectedCalendar.get(Calendar.DAY_OF_YEAR) - 1, true);
                }

            }
        }
    };

    // Method automatically gets called every time when showDialog(ID) gets
    // called
    @Override
    @SuppressLint("NewApi")
    protected Dialog onCreateDialog(int id) {
        // Dialog id 1 is the date picker, opened by the date button and by the calendar menu item.
        Dialog dialog = null;

        Calendar calendar = Calendar.getInstance();
        switch (id) {
        case 1:
            // The picker starts at today, not at the date currently shown.
            DatePickerDialog datepicker = new DatePickerDialog(this, ondate,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            dialog = datepicker;

            // These bounds match the pager's range: 1 January of the previous year to 31 December
            // of the next.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // api version 14 or higher

                Calendar currentCal = Calendar.getInstance();
                Calendar nextYearCal = Calendar.getInstance();
                nextYearCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) + 1);
                nextYearCal.set(Calendar.MONTH, Calendar.DECEMBER);
                nextYearCal.set(Calendar.DAY_OF_MONTH, 31);

                Calendar previousYearCal = Calendar.getInstance();
                previousYearCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR) - 1);
                previousYearCal.set(Calendar.MONTH, Calendar.JANUARY);
                previousYearCal.set(Calendar.DAY_OF_MONTH, 1);

                datepicker.getDatePicker().setMaxDate(
                        nextYearCal.getTimeInMillis());

                datepicker.getDatePicker().setMinDate(
                        previousYearCal.getTimeInMillis());

            }

            break;

        default:
            // Other ids fall back to the Activity default, which returns null.
            dialog = super.onCreateDialog(id);
            break;

        }

        return dialog;
    }

    // called from the layout's onClick attribute of the date button
    public void btnSinopsisDateSelectClick(View view) {
        // Opens dialog id 1 through the managed-dialog API, which calls onCreateDialog.
        showDialog(1);
    }

    // VALUE PASSED CAN BE MINUS 1 OR 1
    private void updateData(int iDaysToAdd) {
        // Calendar.add carries over month and year; for example, 31 December 2024 plus 1 becomes 1
        // January 2025 (month 0).
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker_Year, datePicker_Month, datePicker_Day);

        // move by iDaysToAdd days
        calendar.add(Calendar.DAY_OF_MONTH, iDaysToAdd);

        // The normalized date is written back before redrawing, because updateNames and setTheDate
        // read only the fields.
        datePicker_Year = calendar.get(Calendar.YEAR);
        datePicker_Month = calendar.get(Calendar.MONTH);
        datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);

        updateNames();
        setTheDate();

    }

    // previous date event listener
    public void imageViewPreviousDateClicked(View view) {
        updateData(-1);
    }

    // next date event listener
    public void imageViewNextDateClicked(View view) {
        updateData(1);
    }

    // save the selected date on rotation
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read back in onCreate on the pre-14 path.
        outState.putInt("YEAR", datePicker_Year);
        outState.putInt("MONTH", datePicker_Month);
        outState.putInt("DAY", datePicker_Day);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The calendar item is made visible only from API 14; below that, its visibility is
        // whatever the info_menu resource sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // api version 14 or higher
            menu.findItem(R.id.menu_open_calendar).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the info menu; onPrepareOptionsMenu adjusts it afterwards.
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == (android.R.id.home)) {
            // Up navigation closes the screen, and the overridden finish adds the slide-out.
            finish();

            return true;

        } else if (item.getItemId() == (R.id.menu_info)) {
            // Builds the info dialog from the title, details and app-name strings and shows it as
            // a fragment under DIALOG_TAG.
            DialogFragment myFragment = InfoMenuDialog.newInstance(
                    getString(R.string.dialogInfo),
                    getString(R.string.dialogInfoSinaxariDetails),
                    getString(R.string.app_name_Sinaxari));

            myFragment.show(getSupportFragmentManager(), DIALOG_TAG);

            return true;

        } else if (item.getItemId() == (R.id.menu_open_calendar)) {
            // Opens the same date picker as the pre-14 date button.
            showDialog(1);

            return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            // Releases the ad view once the activity is gone.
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
        if (adView != null) {
            // Pauses the ad before the superclass pause runs.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        // The exit transition is set right after finish so that it applies to this exit.
        super.finish();
        // animation: slide out to the right
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

    private void showAdds() {

        // Ads are requested only when Play Services reports SUCCESS; otherwise adView stays null.
        int connectionStatus = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getBaseContext());

        if (connectionStatus == ConnectionResult.SUCCESS) {
            // set the layout for internal activity with google play services.

            adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The listener is attached after loadAd, and its callbacks change only visibility and
            // background.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // Reveals the view once an ad arrives.
                    adView.setVisibility(View.VISIBLE);

                    // set transparent Background
                    try {
                        // Falls back to black if reading the transparent colour throws.
                        adView.setBackgroundColor(getResources().getColor(
                                android.R.color.transparent));
                    } catch (Exception e) {
                        adView.setBackgroundColor(Color.BLACK);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Hides the view only if it is not already visible, so a failed refresh leaves
                    // an ad already on screen in place.
                    if (adView.getVisibility() != View.VISIBLE) {
                        adView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void makeAlertDialog() {
        // 4: custom image type
        SweetAlertDialog sd = new SweetAlertDialog(this, 4);
        // Back dismisses the hint, but a touch outside does not.
        sd.setCancelable(true);
        sd.setCanceledOnTouchOutside(false);
        // Custom-image dialog whose content tells the user to swipe left or right to reach the
        // previous or next day.
        sd.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0).setCustomImage(R.drawable.info_big);
        sd.setContentText(
                "ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΣΥΝΑΞΑΡΙΣΤΗ ΕΠΟΜΕΝΗΣ - ΠΡΟΗΓΟΥΜΕΝΗΣ ΗΜΕΡΑΣ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.",
                0);
        sd.show();
    }

    /**
     * One pager page. The position passed to newInstance is treated as a day offset from 1 January
     * of the previous year and resolved to a date in onActivityCreated.
     */
    @SuppressLint("NewApi")
    public static class ArrayListFragment extends Fragment {
        int iDayOfYear;
        ArrayList<GiortiType> theGiortes = new ArrayList<GiortiType>();
        ArrayList<String> theNamesInRows = new ArrayList<String>();
        private String DAY_OF_YEAR = "sDAYOFYEAR";

        @SuppressLint("NewApi")
        static ArrayListFragment newInstance(int iDayOfYear) {
            ArrayListFragment f = new ArrayListFragment();

            // Supply num input as an argument.
            Bundle args = new Bundle();
            // Argument key read back in onCreate.
            args.putInt("DayOfYear", iDayOfYear);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Falls back to 1 when there are no arguments.
            iDayOfYear = getArguments() != null ? getArguments().getInt(
                    "DayOfYear") : 1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View view = null;

            try {

                // If inflating the main page layout throws, a separate fallback layout is used so
                // the page still has a view.
                view = inflater.inflate(R.layout.sinaxari_fragment_pager,
                        container, false);

            } catch (Exception e) {
                view = inflater.inflate(
                        R.layout.sinaxari_fragment_pager_exception, container,
                        false);
            }

            return view;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saved under a different key from the argument; onActivityCreated reads this key when
            // restoring.
            outState.putInt(DAY_OF_YEAR, iDayOfYear);
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            if (savedInstanceState != null) {
                iDayOfYear = savedInstanceState.getInt(DAY_OF_YEAR);
            }

            // Uses the adapter's base: 1 January of the previous year plus iDayOfYear days. For
            // example, offset 366 with 2024 as the previous year gives 1 January 2025.
            Calendar cal = Calendar.getInstance();
            Calendar previousYearCalendar = Calendar.getInstance();
            previousYearCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
            previousYearCalendar.set(Calendar.DAY_OF_YEAR, 1);
            previousYearCalendar.add(Calendar.DAY_OF_YEAR, iDayOfYear);

            // The entry lookup needs only the day and the 1-based month.
            SinaxariDayData sinaxari = GlobalMethods.getSinaxariDay(
                    previousYearCalendar.get(Calendar.DAY_OF_MONTH),
                    previousYearCalendar.get(Calendar.MONTH) + 1, getActivity()
                            .getBaseContext());

            TextView txtTitle = (TextView) getView().findViewById(
                    R.id.SinaxariDayTitle);
            TextView txtInfo = (TextView) getView().findViewById(
                    R.id.SinaxariInfo);

            txtTitle.setText(sinaxari.getTitle());

            Log.d("TEST STRIGNG : ", GlobalMethods.getAkathistosPolytonicString(getActivity().getBaseContext(), 1).toString());
            
            // The body uses the bundled font, loaded from assets each time a page is created.
            Typeface typeFace = Typeface.createFromAsset(getActivity()
                    .getBaseContext().getAssets(),
                    "fonts/oldstandardbold.ttf");
            txtInfo.setTypeface(typeFace);

            // The body comes from getAkathistosPolytonicString with argument 1, independent of
            // iDayOfYear; only the title varies with the page.
            txtInfo.setText(GlobalMethods.getAkathistosPolytonicString(getActivity().getBaseContext(), 1));
            txtInfo.setMovementMethod(new ScrollingMovementMethod());

            // SCROLL TO TOP
            txtInfo.scrollTo(0, 0);

        }

        /**
         * Empties both lists; the adapter calls this when it destroys the page.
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

    /**
     * Maps each index to one day across three years; getPageTitle and the fragment both count from
     * initCalendar.
     */
    private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts as today but is reused as scratch by getPageTitle, so after any title request it
         * no longer holds today.
         */
        Calendar calendar = Calendar.getInstance(); // today
        Calendar initCalendar = Calendar.getInstance();

        /**
         * Index-to-offset table holding days[i] = i.
         */
        int[] days;

        public MySinaxaristisPagerAdapter(FragmentManager fm) {
            super(fm);

            // start at the first day of the previous year.
            initCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
            initCalendar.set(Calendar.DAY_OF_YEAR, 1);

            Calendar nextYearCalendar = Calendar.getInstance();
            Calendar previousYearCalendar = Calendar.getInstance();

            nextYearCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            previousYearCalendar.set(Calendar.YEAR,
                    calendar.get(Calendar.YEAR) - 1);

            // The length is the sum of the three years' lengths, e.g. 366 + 365 + 365 = 1096 for
            // 2024 to 2026. Only the year affects getActualMaximum(DAY_OF_YEAR).
            days = new int[calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                    + nextYearCalendar
                            .getActualMaximum(Calendar.DAY_OF_YEAR)
                    + previousYearCalendar
                            .getActualMaximum(Calendar.DAY_OF_YEAR)];

            for (int i = 0; i < days.length; i++) {
                days[i] = i;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clears the fragment's lists before the state adapter removes it.
            ArrayListFragment fragment = (ArrayListFragment) object;
            fragment.clearItems();
            super.destroyItem(container, position, object);

        }

        @Override
        public int getCount() {
            return days.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Resets the shared calendar to the start before adding the offset, since it still
            // holds the previous call's date.
            calendar.set(Calendar.YEAR, initCalendar.get(Calendar.YEAR));
            calendar.set(Calendar.DAY_OF_YEAR,
                    initCalendar.get(Calendar.DAY_OF_YEAR));
            calendar.add(Calendar.DAY_OF_YEAR, days[position]);

            // Tab title in the form weekday,d/m/yyyy, with the month shown 1-based.
            String sTitle = GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK) - 1]
                    + "," + calendar.get(Calendar.DAY_OF_MONTH) + "/"
                    + (calendar.get(Calendar.MONTH) + 1) + "/"
                    + calendar.get(Calendar.YEAR);

            return sTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment per request; FragmentStatePagerAdapter keeps only nearby
            // pages alive.
            return ArrayListFragment.newInstance(position);
        }
    }

}
