/*
 * Shows, for one year between 2000 and 2039, the list returned by GlobalMethods.getArgiesDays,
 * sorted with MyGiortiDataSortClass. onCreate fills the static year array and date, then takes one
 * of two paths by API level: below 14, a Spinner picks the year and getArgies refills a single
 * ListView; from 14 up, a ViewPager holds one ArrayListFragment per year, and each fragment builds
 * its own list. The fragments and the pager adapter read the static calendar and spinnerYears, so
 * onCreate must set them before any page is built. Ads load unless the intent asks otherwise, and
 * a swipe hint dialog appears once per install.
 */
package com.mivivio.eortologio;

import android.content.Context;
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
import com.mivivio.eortologio.CursorAdapters.MyArgiesDaysSimpleAdapter;
import com.mivivio.eortologio.CursorAdapters.MySpinnerAdapterRB;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;
import com.mivivio.eortologio.utilities.MyGiortiDataSortClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

public class ArgiesListActivity extends FragmentActivity {

    MySpinnerAdapterRB adapterSpinner;
    MyArgiesDaysSimpleAdapter adapterList;
    ListView list;
    ViewPager viewPager;
    MyArgiesPagerAdapter argiesPagerAdapter;
    /**
     * Holds the current date from onCreate. Only its year, month and day of month are read, and
     * every list built here uses today's month and day.
     */
    static Calendar calendar;
    /**
     * Forty year labels, "2000" to "2039". Position i means year 2000 + i for the spinner, the
     * pager titles and the fragments.
     */
    static String[] spinnerYears;
    private static String DIALOG_TAG = "DIALOG_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The enter animation plays only on a fresh start, so a recreated activity does not slide
        // in again.
        if (savedInstanceState == null)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

        GlobalMethods.loadActionBar(this);

        calendar = new GregorianCalendar();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Example: index 25 holds "2025".
        spinnerYears = new String[40];

        for (int i = 0; i < spinnerYears.length; i++)
        {
            spinnerYears[i] = String.valueOf(2000+i);
        }

        // Below API 14 the spinner layout is used and list is set. Only this path attaches the
        // spinner listener, so getArgies never runs with a null list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) // < 14
        {
            setContentView(R.layout.lv_argies);
            list = findViewById(R.id.listArgies);
            initSpinner();
        }
        else //14+
        {
            setContentView(R.layout.lv_argies_pager);
            setTitle("\u0395\u03a4\u0397\u03a3\u0399\u0395\u03a3 \u0391\u03a1\u0393\u0399\u0395\u03a3");

            viewPager = findViewById(R.id.pager);

            argiesPagerAdapter = new MyArgiesPagerAdapter(getSupportFragmentManager(), spinnerYears, getBaseContext());

            viewPager.setAdapter(argiesPagerAdapter);
            final int FIRST_YEAR = 2000;
            // Example: in 2025 this is 25, the page titled "2025".
            final int DIFFERENCE_FOR_CURRENT_YEAR = calendar.get(Calendar.YEAR) - FIRST_YEAR;

            viewPager.setCurrentItem(DIFFERENCE_FOR_CURRENT_YEAR, true); //set current year

            // All three callbacks do nothing. Each page loads its own year, so a page change needs
            // no extra work.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

            });

            PagerTabStrip pgStrip;
            pgStrip =  findViewById(R.id.pagerTabStrip);

            pgStrip.setDrawFullUnderline(true);
            pgStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
            pgStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));

            // The hint dialog appears only while this flag is false. The flag is set right after,
            // under a key defined in XorisEortiListActivity, and commit writes it at once.
            if (!prefs.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false))
            {
                makeAlertDialog();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
                editor.commit(); // αποθήκευση των αλλαγών
            }

        }

        //αν έρθει flag να μην εμφανιστούν διαφημίσεις
        //μην εκτελέσεις το παρακάτω
        if (!getIntent().getBooleanExtra("sAddsAreRemoved", false))
            showAdds();

    } //end of oncreate

    private void initSpinner()
    {
        Spinner spinnerArgies = findViewById(R.id.spinnerArgies);
        adapterSpinner = new MySpinnerAdapterRB(this,
                android.R.layout.simple_spinner_item, spinnerYears);

        spinnerArgies.setAdapter(adapterSpinner);

        // The offset from the first label ("2000") gives the spinner position of the current year.
        final int DIFFERENCE_FOR_CURRENT_YEAR = calendar.get(Calendar.YEAR) - Integer.valueOf(spinnerYears[0]);
        spinnerArgies.setSelection(DIFFERENCE_FOR_CURRENT_YEAR);
        // The listener is attached after setSelection. getArgies is reached only through this
        // listener.
        spinnerArgies.setOnItemSelectedListener(listener);
    }

    /**
     * Sets the title to the chosen year and replaces the ListView adapter with a new sorted list
     * for that year.
     */
    private void getArgies(int iYear)
    {
        setTitle("ΑΡΓΙΕΣ ΕΤΟΥΣ " +String.valueOf(iYear));

        ArrayList arrGiortiNames;

        arrGiortiNames = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // Combines the chosen year with today's month and day, and getArgiesDays gets this date.
        // Calendar.set leaves the current time of day in place.
        cal.set(iYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The empty list made just above is replaced by the result of this call.
        arrGiortiNames = GlobalMethods.getArgiesDays(cal, this);
        Collections.sort(arrGiortiNames, new MyGiortiDataSortClass());

         adapterList = new MyArgiesDaysSimpleAdapter(this, R.layout.row_argieslist,
                                                arrGiortiNames);

        list.setAdapter(adapterList);
    }

    public static class ArrayListFragment extends ListFragment
    {
        /**
         * Year shown by this page, first taken from the arguments and later from saved state.
         */
        int iYear;

        private String YEAR_NUMBER = "sYearNumber";

        /**
         * Stores the year in the arguments under "Year", so the year survives when the fragment
         * manager recreates the fragment.
         */
        static ArrayListFragment newInstance(int iYear)
        {
            ArrayListFragment f = new ArrayListFragment();

            Bundle args = new Bundle();
            args.putInt("Year", iYear);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Falls back to year 1 if no arguments were set. newInstance always sets them.
            iYear = getArguments() != null ? getArguments().getInt("Year") : 1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState)
        {
            View v;

            try
            {
                // If inflating the usual layout throws, the alternative layout is used, as the
                // existing comment says.
                v = inflater.inflate(R.layout.argies_fragment_pager, container, false);
            }
            catch (Exception ex)
            {   //εναλλακτικό layout αν αποτύχει το κανονικό
                v = inflater.inflate(R.layout.argies_fragment_pager_exception, container, false);
            }

            return v;
        }

        @Override
        public void onSaveInstanceState(Bundle outState )
        {
            outState.putInt(YEAR_NUMBER, iYear);
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);

            // After recreation the saved year replaces the argument year. Both hold the same value
            // because onSaveInstanceState writes iYear.
            if (savedInstanceState != null)
                iYear = savedInstanceState.getInt(YEAR_NUMBER);

            ArrayList arrGiortiNames;

            arrGiortiNames = new ArrayList<>();

            Calendar cal = Calendar.getInstance();
            // The list is built here, not in onCreateView, so getActivity() is already attached.
            // It reads the activity's static calendar for month and day.
            cal.set(iYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            arrGiortiNames = GlobalMethods.getArgiesDays(cal, getActivity().getBaseContext());
            Collections.sort(arrGiortiNames, new MyGiortiDataSortClass());

            setListAdapter(new MyArgiesDaysSimpleAdapter(getActivity().getBaseContext(),
                    R.layout.row_argieslist, arrGiortiNames));
        }

        /**
         * Left empty so that tapping a row does nothing.
         */
        @Override
        public void onListItemClick(ListView listvw, View node, int position, long id)
        {
            //να μην ανοίγει κάτι με το πάτημα ένα εορτασματος μεσα απο τη λιστα
        }
    }

    /**
     * FragmentStatePagerAdapter builds pages on demand and keeps only the saved state of pages
     * that are off screen. So each ArrayListFragment must rebuild its list from its year.
     */
    private static class MyArgiesPagerAdapter extends FragmentStatePagerAdapter
    {
        String[] _years;

        public MyArgiesPagerAdapter(FragmentManager fm, String[] years, Context context)
        {
            super(fm);
            _years = years;
        }

        @Override
        public int getCount() {
            // Forty pages, one per year label.
            return _years.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _years[position];
        }

        @Override
        public Fragment getItem(int position)
        {
            // Reads the static spinnerYears, the same array passed in as _years from onCreate, and
            // turns the label back into an int.
            return ArrayListFragment.newInstance(Integer.valueOf(spinnerYears[position]));
        }
    }

    private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Maps the selected position to its year, e.g. position 3 gives 2003.
            getArgies(Integer.parseInt(spinnerYears[position]));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home button closes the activity through finish, so the exit animation plays.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }

        if (item.getItemId() == R.id.menu_info)
        {
            // Shows the info dialog built from three string resources. DIALOG_TAG lets the
            // fragment manager find it.
            InfoMenuDialog infoDialog = InfoMenuDialog.newInstance(getString(R.string.dialogInfo),getString(R.string.dialogInfoArgiesDetails),
                    getString(R.string.app_name_ArgiesList));
            infoDialog.show(getSupportFragmentManager(), DIALOG_TAG);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stays null unless showAdds found Play Services, so each lifecycle method checks for null
     * first.
     */
    private AdView adView;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
            adView.resume();

        MyApplication.activityResumed();
    }

    @Override
    public void onPause()
    {
        // The ad is paused before super.onPause, mirroring onResume, which resumes it after super.
        if (adView != null)
            adView.pause();

        super.onPause();

        MyApplication.activityPaused();
    }

    private void showAdds()
    {
        // Ads load only when Play Services report SUCCESS. Otherwise adView stays null.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS)
        {
            this.adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            try
            {
                // Any exception from the ad library is swallowed, and the screen stays without an
                // ad.
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // The view is made visible only once an ad has loaded. The transparent
                        // background falls back to black if reading the colour throws.
                        adView.setVisibility(View.VISIBLE);

                        try
                        {
                            adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        }
                        catch (Exception e)
                        {
                            adView.setBackgroundColor(Color.BLACK);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode)
                    {
                        super.onAdFailedToLoad(errorCode);
                        // A failed request hides the view only if no ad has been shown yet, so an
                        // earlier ad stays in place.
                        if (adView.getVisibility() != View.VISIBLE)
                            adView.setVisibility(View.GONE);
                    }
                });

            }
            catch (Exception ex) {
                //google εξαίρεση
            }
        }
    }

    private void makeAlertDialog()
    {
        // Builds the one-time hint dialog with a custom info image. Back can close it, but a touch
        // outside cannot.
        SweetAlertDialog dialog = new SweetAlertDialog(this,
                4);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("\u03a3\u0397\u039c\u0391\u039d\u03a4\u0399\u039a\u0397 \u0395\u03a0\u0399\u03a3\u0397\u039c\u0391\u039d\u03a3\u0397",0).setCustomImage(R.drawable.info_big);

        dialog.setContentText("\u0393\u0399\u0391 \u039d\u0391 \u039c\u0395\u03a4\u0391\u0392\u0395\u0399\u03a4\u0395 \u03a3\u03a4\u0399\u03a3 \u0391\u03a1\u0393\u0399\u0395\u03a3 \u0395\u03a0\u039f\u039c\u0395\u039d\u039f\u03a5 - \u03a0\u03a1\u039f\u0397\u0393\u039f\u03a5\u039c\u0395\u039d\u039f\u03a5 \u0395\u03a4\u039f\u03a5\u03a3, \u03a3\u03a5\u03a1\u0395\u03a4\u0395 \u03a4\u0397\u039d \u039f\u0398\u039f\u039d\u0397 \u03a0\u03a1\u039f\u03a3 \u03a4\u0391 \u0391\u03a1\u0399\u03a3\u03a4\u0395\u03a1\u0391 - \u0394\u0395\u039e\u0399\u0391.",0);

        dialog.show();
    }

    /**
     * Every way of closing the activity goes through finish, so the slide-out-right animation
     * always plays.
     */
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

}
