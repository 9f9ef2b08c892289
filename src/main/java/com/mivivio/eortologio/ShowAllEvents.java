/*
 * Shows the entries that match the names celebrated on one selected date, using a chain of cursor
 * loaders whose results are stacked into one list. The date lives in the datePicker_Year/Month/Day
 * fields. The date dialog, swipes, arrow buttons and onCreate change those fields and then call
 * findGiortes, which gathers names from several GlobalMethods sources and starts loader 1, or
 * loader 5 when only custom names exist. In MyCursorLoader, loader 1 then starts loader 2 or 3,
 * and loader 2 starts loader 3. Each later result is appended through a MergeCursor, and the
 * progress bar is hidden when the chain ends. An ad is requested unless the starting intent says
 * ads are removed.
 */
package com.mivivio.eortologio;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.MyCursorAdapterAllEvents;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.utilities.onSwipeTouchListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Activity behind the all-events screen; the selected date and the names list are shared between
 * findGiortes, the loader callbacks and the date-changing handlers.
 */
public class ShowAllEvents extends FragmentActivity {
    private static String DIALOG_TAG = "DIALOG_TAG";
    ListView list;
    private MyCursorAdapterAllEvents adapter;
    Cursor c;
    Calendar calendar;
    ProgressBar pb;
    /**
     * Tells findGiortes whether to call initLoader or restartLoader; it is cleared only once
     * findGiortes gets past its empty-names return and reaches the loader branch.
     */
    boolean bInitLoader;

    /**
     * Selected date; the month is zero-based, as from Calendar.MONTH, so 0 is January.
     */
    private int datePicker_Year;
    private int datePicker_Month;
    private int datePicker_Day;

    /**
     * Refilled on every findGiortes call and sometimes replaced by a new list; each MyCursorLoader
     * keeps the list object it was given.
     */
    private ArrayList<String> totalNames = new ArrayList<>();

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide-in animation runs only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        setContentView(R.layout.lv_lacheckbox_pipes);

        GlobalMethods.loadActionBar(this);

        calendar = new GregorianCalendar();
        pb = (ProgressBar) findViewById(R.id.progressBarNames);
        pb.setVisibility(View.VISIBLE);

        Button btn = (Button) findViewById(R.id.buttonShowDatePicker);
        btn.setVisibility(View.VISIBLE);

        list = (ListView) findViewById(R.id.listSinopsis);

        // Restores the day that was being viewed, so recreating the activity keeps the same date
        // instead of jumping back to today.
        if (savedInstanceState != null) {
            datePicker_Year = savedInstanceState.getInt("YEAR");
            datePicker_Month = savedInstanceState.getInt("MONTH");
            datePicker_Day = savedInstanceState.getInt("DAY");
        } else {
            datePicker_Year = calendar.get(Calendar.YEAR);
            datePicker_Month = calendar.get(Calendar.MONTH);
            datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Makes the first findGiortes call use initLoader.
        bInitLoader = true;
        findGiortes(datePicker_Year, datePicker_Month, datePicker_Day);

        setTheDate();
        initTouchEvents();

        // The extra defaults to false, so ads are requested unless the caller passes true.
        if (!this.getIntent().getBooleanExtra("sAddsAreRemoved", false)) {
            showAdds();
        }
    }

    private void initTouchEvents() {
        LinearLayout linear = (LinearLayout) findViewById(R.id.LinearLayout1);
        linear.setOnTouchListener(touchListener);
        list.setOnTouchListener(touchListener);
    }

    /**
     * Swiping right moves back one day and swiping left moves forward one day, both through
     * updateData.
     */
    onSwipeTouchListener touchListener = new onSwipeTouchListener(getBaseContext()) {
        @Override
        public void onSwipeRight() {
            updateData(-1);
        }

        @Override
        public void onSwipeLeft() {
            updateData(1);
        }
    };


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the three keys that onCreate reads back.
        outState.putInt("YEAR", datePicker_Year);
        outState.putInt("MONTH", datePicker_Month);
        outState.putInt("DAY", datePicker_Day);
        super.onSaveInstanceState(outState);
    }


    /**
     * Applies a date chosen in the dialog and reloads the list in the same way updateData does,
     * but with an absolute date instead of a day offset.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            datePicker_Year = year;
            datePicker_Month = month;
            datePicker_Day = day;

            pb.setVisibility(View.VISIBLE);
            // Every loader id is destroyed first. Otherwise the initLoader calls in onLoadFinished
            // would reuse an old loader and its old query instead of building one from the new
            // bundle.
            getSupportLoaderManager().destroyLoader(1);
            getSupportLoaderManager().destroyLoader(2);
            getSupportLoaderManager().destroyLoader(3);
            getSupportLoaderManager().destroyLoader(5);
            ShowAllEvents.this.list.setAdapter(null);

            findGiortes(datePicker_Year, datePicker_Month, datePicker_Day);
            setTheDate();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // The dialog opens with values from a fresh Calendar, which is today, not the date
        // currently shown.
        final Calendar calendar = Calendar.getInstance();
        switch (id) {
            case 1:
                return new DatePickerDialog(this, ondate,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        }
        return super.onCreateDialog(id);
    }

    private void findGiortes(int datePicker_Year, int datePicker_Month, int datePicker_Day) {
        // Builds the lookup key as day, slash, one-based month, colon; for example, day 5 with
        // month index 2 gives "5/3:".
        String dateKey = Integer.toString(datePicker_Day) + "/" + Integer.toString(datePicker_Month + 1) + ":";

        if (totalNames != null) {
            totalNames.clear();
        }

        // free up some memory
        if (c != null)
            c.close();
        c = null;

        Calendar cal = Calendar.getInstance();
        // Only the date fields are set; the time of day stays as it was when getInstance was
        // called.
        cal.set(datePicker_Year, datePicker_Month, datePicker_Day);

        StringBuffer buffer = GlobalMethods.getDateLine(dateKey, getBaseContext());
        // Names are extracted only when the returned line is longer than 12 characters; otherwise
        // totalNames stays as cleared above.
        if (buffer.length() > 12)
            totalNames = GlobalMethods.getTotalNames(buffer);

        ArrayList<GiortiData> arKinites = new ArrayList<GiortiData>();
        // Movable feasts are worked out for the selected date's year. Only those falling on the
        // selected date contribute names.
        arKinites = GlobalMethods.calculateKinitesEortes(cal, ShowAllEvents.this, false);
        // Each entry is checked against the selected date, and only matching entries add names.
        // Names are appended with no duplicate check.
        for (int icnt = 0; icnt < arKinites.size(); icnt++) {
            if (arKinites.get(icnt).isSameDate(cal)) {
                buffer = arKinites.get(icnt).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(buffer));
            }
        }


        totalNames.addAll(GlobalMethods.getGreekLishNames(cal, this, false));


        arKinites = new ArrayList<GiortiData>();
        // Second pass with the flag set to true, filtered the same way as the first.
        arKinites = GlobalMethods.calculateKinitesEortes(cal, ShowAllEvents.this, true);
        for (int icnt = 0; icnt < arKinites.size(); icnt++) {
            if (arKinites.get(icnt).isSameDate(cal)) {
                buffer = arKinites.get(icnt).getBuffer();
                totalNames.addAll(GlobalMethods.getTotalNames(buffer));
            }
        }

        // Custom names are looked up separately; they only drive a loader here when the main where
        // clause turns out empty.
        ArrayList<String> customNames = GlobalMethods.getCustomNameDaysForDay(getBaseContext(), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH));

        // With no names from any source, the list is left as the caller set it, no loader starts,
        // and bInitLoader keeps its value.
        if (totalNames.size() < 1 && customNames.size() < 1) {
            pb.setVisibility(View.INVISIBLE);
            return;
        }

        //now I have the real names to match with the data
        String whereNames = GlobalMethods.getWhereClauseForNames(totalNames);
        // On the first run initLoader creates the loader. Later runs use restartLoader so that the
        // new query replaces any loader still registered under that id.
        if (bInitLoader) {
            /* first init look for first names or full names*/
            if (!whereNames.equals("")) {
                // Loader 1 queries by the full names and later chains to loaders 2 and 3. When
                // that clause is empty, loader 5 shows the custom names on their own.
                getSupportLoaderManager().initLoader(1, null, new MyCursorLoader(whereNames, totalNames));
            } else {
                String whereCustomNames = GlobalMethods.getWhereClauseForCustomNames(customNames);
                if (!whereCustomNames.equals("")) {
                    Bundle b = new Bundle();
                    b.putString("CUSTOM_NAMES_ONLY", whereCustomNames);
                    getSupportLoaderManager().initLoader(5, b, new MyCursorLoader(whereNames, totalNames));
                }
            }
            bInitLoader = false;
        } else {
            if (!whereNames.equals("")) {
                getSupportLoaderManager().restartLoader(1, null, new MyCursorLoader(whereNames, totalNames));
            } else {
                String whereCustomNames = GlobalMethods.getWhereClauseForCustomNames(customNames);
                if (!whereCustomNames.equals("")) {
                    Bundle b = new Bundle();
                    b.putString("CUSTOM_NAMES_ONLY", whereCustomNames);
                    getSupportLoaderManager().restartLoader(5, b, new MyCursorLoader(whereNames, totalNames));
                }
            }
        }

        setTheDate();
    }

    /**
     * One callbacks class serves all four loader ids; the where clause and names list it holds are
     * read only for loader 1 and for building the loader 2 clause.
     */
    private class MyCursorLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        String whereNames;
        ArrayList<String> totalNames;

        public MyCursorLoader(String whereNames, ArrayList<String> totalNames) {
            this.whereNames = whereNames;
            this.totalNames = totalNames;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (id == 1) {
                return GlobalMethods.initTheCursorLoader(whereNames, getBaseContext());
            } else if (id == 2) {
                return GlobalMethods.initTheCursorLoader(args.getString("NAMES_WITHOUT_SURNAME"), getBaseContext());
            } else if (id == 3) {
                return GlobalMethods.initTheCursorLoader(args.getString("CUSTOM_NAMES"), getBaseContext());
            } else if (id == 5) {
                return GlobalMethods.initTheCursorLoader(args.getString("CUSTOM_NAMES_ONLY"), getBaseContext());
            } else {
                return null;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // First stage: its cursor becomes the base adapter, which the later stages extend.
            if (loader.getId() == 1) {
                // The asynchronous load is complete and the data
                // is now available for use. Only now can we associate
                // the queried Cursor with the adapter.
                adapter = new MyCursorAdapterAllEvents(getBaseContext(), data, R.layout.all_eortes_row, 2);

                // Bind the adapter to the list view
                list.setAdapter(adapter);

                /* first names without surname*/
                String whereNamesWithoutSurname = GlobalMethods.getWhereClauseForNamesWithOutSurname(totalNames);
                if (!whereNamesWithoutSurname.equals("")) {
                    Bundle b = new Bundle();
                    b.putString("NAMES_WITHOUT_SURNAME", whereNamesWithoutSurname);
                    getSupportLoaderManager().initLoader(2, b, new MyCursorLoader(whereNames, totalNames));
                } else {
                    whereNamesWithoutSurname = GlobalMethods.getWhereClauseForCustomNames(GlobalMethods.getCustomNameDaysForDay(
                            getBaseContext(),
                            datePicker_Day,
                            datePicker_Month));
                    if (!whereNamesWithoutSurname.equals("")) {
                        Bundle b = new Bundle();
                        b.putString("CUSTOM_NAMES", whereNamesWithoutSurname);
                        getSupportLoaderManager().initLoader(3, b, new MyCursorLoader(whereNames, totalNames));
                    } else {
                        pb.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (loader.getId() == 2) {  // names without surname
                // Rows are merged only when this query returned some. The adapter's existing
                // cursor comes first, so the new rows appear below the loader 1 rows.
                if ((loader != null) && (data.getCount() > 0)) {
                    // The asynchronous load is complete and the data
                    // is now available for use. Only now can we associate
                    // the queried Cursor with the adapter.
                    Cursor[] asyncCursors = {adapter.getCursor(), data};
                    Cursor allCursors = new MergeCursor(asyncCursors);
                    adapter = new MyCursorAdapterAllEvents(getBaseContext(), allCursors, R.layout.all_eortes_row, 2);

                    // Bind the adapter to the list view
                    list.setAdapter(adapter);
                }

                // The custom-name clause is rebuilt from the current date fields rather than from
                // anything stored in the callbacks.
                String whereCustomNames = GlobalMethods.getWhereClauseForCustomNames(GlobalMethods.getCustomNameDaysForDay(
                        getBaseContext(),
                        datePicker_Day,
                        datePicker_Month));

                if (!whereCustomNames.equals("")) {
                    Bundle b = new Bundle();
                    b.putString("CUSTOM_NAMES", whereCustomNames);
                    getSupportLoaderManager().initLoader(3, b, new MyCursorLoader(whereNames, totalNames));
                } else {
                    pb.setVisibility(View.INVISIBLE);
                }
            } else if (loader.getId() == 3) {  // read the custom names
                // Final stage: custom-name rows are appended to whatever the adapter already
                // shows, then the progress bar is hidden whether or not rows came back.
                if ((loader != null) && (data.getCount() > 0)) {
                    // The asynchronous load is complete and the data
                    // is now available for use. Only now can we associate
                    // the queried Cursor with the adapter.
                    Cursor[] asyncCursors = {adapter.getCursor(), data};
                    Cursor allCursors = new MergeCursor(asyncCursors);
                    adapter = new MyCursorAdapterAllEvents(getBaseContext(), allCursors, R.layout.all_eortes_row, 2);

                    // Bind the adapter to the list view
                    list.setAdapter(adapter);
                }

                pb.setVisibility(View.INVISIBLE);
            } else if (loader.getId() == 5) {  // read the custom names ONLY
                // Loader 5 is used only when there was no name clause, so its cursor replaces the
                // adapter instead of being merged.
                if (loader != null) {
                    adapter = new MyCursorAdapterAllEvents(getBaseContext(), data, R.layout.all_eortes_row, 2);

                    // Bind the adapter to the list view
                    list.setAdapter(adapter);
                }

                pb.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Clears the list so that it no longer shows rows from a loader that has been reset.
            list.setAdapter(null);
        }
    }

    /**
     * Moves the selected date by decPos days and restarts the whole loading chain for the new
     * date.
     */
    private void updateData(int decPos) {

        pb.setVisibility(View.VISIBLE);
        // Destroying all ids means the chained initLoader calls in onLoadFinished create new
        // loaders with the new date's clauses.
        getSupportLoaderManager().destroyLoader(1);
        getSupportLoaderManager().destroyLoader(2);
        getSupportLoaderManager().destroyLoader(3);
        getSupportLoaderManager().destroyLoader(5);

        ShowAllEvents.this.list.setAdapter(null);


        final Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker_Year, datePicker_Month, datePicker_Day);
        // Calendar.add carries over month and year boundaries; for example, day 31 of month 11
        // plus 1 gives day 1 of month 0 in the next year.
        calendar.add(Calendar.DAY_OF_MONTH, decPos);
        datePicker_Year = calendar.get(Calendar.YEAR);
        datePicker_Month = calendar.get(Calendar.MONTH);
        datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);

        findGiortes(datePicker_Year, datePicker_Month, datePicker_Day);
        setTheDate();
    }


    public void imageViewPreviousDateClicked(View v) {
        updateData(-1);
    }

    public void imageViewNextDateClicked(View v) {
        updateData(1);
    }

    /**
     * Writes the heading as weekday name, comma, day, genitive month name and year.
     */
    private void setTheDate() {
        TextView sTheDate = (TextView) this.findViewById(R.id.textViewDateSinopsis);
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker_Year, datePicker_Month, datePicker_Day);

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives indexes 0 to 6 into
        // sDaysName; the zero-based month indexes sMonthsName_GEN directly.
        sTheDate.setText(GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "," +
                datePicker_Day + " " +
                GlobalConstants.sMonthsName_GEN[datePicker_Month] + " " +
                datePicker_Year);
    }


    /**
     * Id 1 is the only id that onCreateDialog turns into the date picker.
     */
    public void btnSinopsisDateSelectClick(View v) {
        showDialog(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c != null)
            c.close();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The home action closes the screen, so the overridden finish plays the slide-out
        // animation.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Shows the help dialog for this screen, tagged with DIALOG_TAG.
        if (id == R.id.menu_info) {
            InfoMenuDialog.newInstance(this.getString(R.string.dialogInfo),
                    this.getString(R.string.dialogInfoShowAllEvents),
                    this.getString(R.string.app_name_ShowAllEvents)).show(getSupportFragmentManager(), DIALOG_TAG);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view exists only if showAdds found Play services, hence the null check here and
        // in onPause and onDestroy.
        if (adView != null) {
            adView.resume();
        }
        // Reports that this screen is in the foreground; onPause reports the opposite.
        MyApplication.activityResumed();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        MyApplication.activityPaused();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after finishing so that leaving the screen slides out to the right.
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

    /**
     * Requests a banner ad only when Play services reports SUCCESS.
     */
    private void showAdds() {
        // SUCCESS means Play services are available. Otherwise no ad is requested and adView
        // stays null, which the lifecycle methods check.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {

            adView = (AdView) this.findViewById(R.id.adView);
            // Request an ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    try {
                        // Makes the ad background transparent once an ad has loaded, falling back
                        // to black if the color lookup throws.
                        adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    } catch (Exception e) {
                        adView.setBackgroundColor(Color.BLACK);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // An ad view that is not visible is removed from the layout after a failed
                    // load, while one that is already showing stays as it is.
                    if (adView.getVisibility() != View.VISIBLE) {
                        adView.setVisibility(View.GONE);
                    }
                }


            });
        }
    }
}
