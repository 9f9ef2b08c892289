/*
 * Shows a list of names in a swipeable pager of seven tabs: one tab for all names and one for each
 * group of four initial capital letters. Banner and interstitial ads are added unless the
 * launching intent says ads are removed. onCreate loads the full list into a static field and
 * builds the pager. Its adapter creates one list fragment per tab and records it in the static
 * fragments array. Each fragment copies and filters the static list in onActivityCreated and sorts
 * it by the static ordering value, which the order menu item flips before re-sorting every
 * recorded fragment in place. Tapping a name that has an image link downloads the image on a
 * background task into the app cache and shows it in a full-screen dialog.
 */
package com.mivivio.eortologio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.PanagiaNamesSimpleAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.dataTypes.PanagiaNameNew;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;
import com.mivivio.eortologio.utilities.PanagiaNamesSortData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PanagiaNamesListActivity extends FragmentActivity
{

    ListView list;
    PanagiaNamesSimpleAdapter adapter;
    Button btn;

    /**
     * Static, like the next three fields, so the static nested fragment class and the activity
     * share them without holding references to each other; the array is replaced on every onCreate
     * that gets past the version check.
     */
    static ArrayListFragment[] fragments;
    /**
     * Full list, read on every onCreate; each fragment sorts and clears only its own copy, so this
     * list keeps its order and contents.
     */
    static ArrayList<PanagiaNameNew> panagiaNames;
    /**
     * Sort flag shared by all tabs: 2 sorts with PanagiaNamesSortData(true), any other value with
     * false. Being static it outlives the activity, so onCreate sets it to 1 on a fresh start and
     * restores it from the bundle after recreation.
     */
    static int ordering = 1;
    /**
     * Serves as both tab titles and filter keys: the adapter uses each entry as page title and
     * fragment argument, and the fragment matches it by exact string. ΟΛΑ lists every name; every
     * other entry lists names beginning with one of its four letters.
     */
    static String[] capitals = {"ΟΛΑ", "ΑΒΓΔ", "ΕΖΗΘ", "ΙΚΛΜ", "ΝΞΟΠ", "ΡΣΤΥ", "ΦΧΨΩ"};
    private static String DIALOG_TAG = "DIALOG_TAG";

    MyXorisEortiPagerAdapter xorisEortiPagerAdapter;
    ViewPager viewPager;

    /**
     * Written from the saved bundle in onCreate; it holds -1 when the saved activity had no pager.
     */
    static int iPagerSelected = -1;

    ArrayList<GiortiType> AllGiortes = new ArrayList<GiortiType>();

    /**
     * Bundle key for the pager page current at save time.
     */
    private String sPAGER_SELECTION = "sPagerSelection";

    private AdView adView;

    private MenuItem changeOrderMenuItem;

    /**
     * Preference key; once it is stored as true, the swipe hint dialog is not shown again.
     */
    public static String sALERT_MESSAGE_SHOWN_SWIPE_VIEWS = "sAlertSwipeViews";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The slide-in animation plays only on a fresh launch, not when the system recreates the
        // activity.
        if (savedInstanceState == null)
        {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        GlobalMethods.loadActionBar(this);
        panagiaNames = GlobalMethods.getAllPanagiaNames(this);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // True when the launching intent says ads have been removed; it gates interstitial
        // loading, the random interstitial on page change and the banner.
        boolean bHasBeenRemoved = getIntent().getBooleanExtra("sAddsAreRemoved", false);


        // After recreation the order and page come from onSaveInstanceState; a fresh start sets
        // ordering back to 1 because the static field may still hold an earlier visit's choice.
        if (savedInstanceState != null)
        {
            ordering = savedInstanceState.getInt("ORDERING");
            iPagerSelected = savedInstanceState.getInt(sPAGER_SELECTION);
        }
        else
        {
            ordering = 1;
        }

        // Below Android 4.0 the screen is refused with a toast, and the activity finishes without
        // ever setting a layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            Toast.makeText(getBaseContext(), "Η συγκεκριμένη καρτέλα δεν υποστηρίζεται από την έκδοση λογισμικού της συσκευής σας", Toast.LENGTH_LONG).show();
            finish();
        }
        else
        {
            if (!bHasBeenRemoved)
            {
                // Loading starts here; showInsertial shows something only after the load callback
                // has stored an ad.
                loadInsertial();
            }

            setContentView(R.layout.lv_argies_pager);

            // There is one slot per tab, filled when the pager adapter's instantiateItem runs for
            // that position, for a new page and for one restored after recreation alike. A slot may
            // still be null before its page is first shown, and every loop over the array checks
            // for it.
            fragments = new ArrayListFragment[capitals.length];

            viewPager = (ViewPager) findViewById(R.id.pager);
            // The adapter gets the same capitals array, so the page count equals capitals.length
            // and every position has a slot in fragments.
            xorisEortiPagerAdapter = new MyXorisEortiPagerAdapter(getSupportFragmentManager(), capitals);
            viewPager.setAdapter(xorisEortiPagerAdapter);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {

                @Override
                public void onPageScrollStateChanged(int state)
                {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {

                }

                @Override
                public void onPageSelected(int position)
                {
                    // nextInt(8) yields 0 to 7, so on average one page change in eight asks for an
                    // interstitial, and only while ads are not removed.
                    Random r = new Random();

                    int iValue = r.nextInt(8);

                    if (!bHasBeenRemoved && iValue == 1)
                    {
                        showInsertial();
                    }
                }
            });

            PagerTabStrip pagerTitleStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
            pagerTitleStrip.setDrawFullUnderline(true);
            pagerTitleStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
            pagerTitleStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));

            //set alert message
            if (!sharedPref.getBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false))
            {
                // The hint is shown once: the flag is committed right after the dialog opens, so
                // later launches skip it.
                makeAlertDialog();

                SharedPreferences.Editor ed = sharedPref.edit();
                ed.putBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
                ed.commit();
            }

        }

        if (!bHasBeenRemoved)
        {
            // The banner is requested after the layout is set, because showAdds looks up the
            // AdView in that layout.
            showAdds();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Both values are read back in onCreate; ordering must be stored because a fresh start
        // resets the static field to 1.
        outState.putInt("ORDERING", ordering);

        // viewPager stays null when onCreate stopped at the version check, and -1 is stored in
        // that case.
        if (viewPager != null)
        {
            outState.putInt(sPAGER_SELECTION, viewPager.getCurrentItem());
        }
        else
        {
            outState.putInt(sPAGER_SELECTION, -1);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.xoris_eorti_menu, menu);

        // Kept so that the order branch of onOptionsItemSelected can swap this item's icon.
        changeOrderMenuItem = menu.findItem(R.id.menu_order);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {

        // Home finishes the activity, which plays the exit animation set in finish.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        else if (item.getItemId() == R.id.menu_info)
        {
            InfoMenuDialog alertDialogFragment = InfoMenuDialog.newInstance(getString(R.string.dialogInfo),
                    getString(R.string.dialogInfoPanagiaNamesDetails),
                    getString(R.string.app_name_PanagiaNames));
            alertDialogFragment.show(this.getSupportFragmentManager(), DIALOG_TAG);

        }
        else if (item.getItemId() == R.id.menu_order)
        {

            // Toggles between 2 and 1: from 2 the download icon is set and the value becomes 1;
            // from 1 or any other value the upload icon is set and the value becomes 2.
            if (ordering == 2)
            {
                changeOrderMenuItem.setIcon(R.drawable.ic_action_download);
                ordering = 1;

            }
            else
            {
                changeOrderMenuItem.setIcon(R.drawable.ic_action_upload);
                ordering = 2;
            }

            // Only fragments that the pager has instantiated are re-sorted; empty slots are skipped.
            for (int i = 0; i < fragments.length; i++)
            {
                if (fragments[i] != null)
                {
                    // A fragment created later reads the static ordering in onActivityCreated, so
                    // it follows the new choice without this call.
                    fragments[i].updateOrder(ordering);
                }
            }

        }
        else
        {
            // Unhandled items go to the framework and its result is returned; every handled item
            // returns true.
            return super.onOptionsItemSelected(item);
        }

        return true;

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (adView != null)
        {
            adView.destroy();
        }

        // Each instantiated fragment empties its own list copy, and any exception is swallowed so
        // the teardown finishes.
        try
        {
            if (fragments != null)
            {

                for (int i = 0; i < fragments.length; i++)
                {
                    if (fragments[i] != null)
                    {
                        fragments[i].clearNames();
                    }
                }

            }
        }
        catch (Exception e)
        {
            //do nothing
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (adView != null)
        {
            adView.resume();
        }

        // Reports the resume to MyApplication, paired with activityPaused in onPause.
        MyApplication.activityResumed();
    }

    @Override
    public void onPause()
    {
        // The banner pauses before super.onPause, mirroring onResume, where it resumes after
        // super.onResume.
        if (adView != null)
        {
            adView.pause();
        }

        super.onPause();

        MyApplication.activityPaused();
    }

    /**
     * List page for one letter group: it filters the shared static list by the group's initial
     * letters, sorts it by the shared static ordering, and on a tap downloads and shows the tapped
     * name's image.
     */
    public static class ArrayListFragment extends ListFragment
    {
        /**
         * Group key taken from the arguments and also saved in this fragment's own state under
         * CAPITAL_STRING.
         */
        String _sCapital;

        /**
         * This fragment's own filtered copy; the adapter is built on this same list, so sorting it
         * in place and calling notifyDataSetChanged reorders the page.
         */
        ArrayList<PanagiaNameNew> filterNames;

        /**
         * Latest download; the progress dialog's cancel listener reads this field at the moment of
         * cancelling.
         */
        DownloadWallpaperTask task;

        PanagiaNamesSimpleAdapter adapter;

        /**
         * Rebuilt by initProgressBar on creation and before each download, so every download gets
         * a fresh dialog.
         */
        ProgressDialog downloadProgressDialog;

        private String CAPITAL_STRING = "sCapitalString";

        /**
         * Creates a fragment that lists the names starting with the given
         * group of capital letters.
         */
        static ArrayListFragment newInstance(String sCapital)
        {
            ArrayListFragment f = new ArrayListFragment();

            // Supply the letter group as an argument.
            Bundle args = new Bundle();
            args.putString("Capital", sCapital);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Falls back to ΟΛΑ, the whole list, when the fragment was created without arguments.
            _sCapital = getArguments() != null ? getArguments().getString("Capital") : "ΟΛΑ";
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View v;

            // If the main layout fails to inflate, a second layout is used, so the page still gets
            // a view.
            try
            {
                v = inflater.inflate(R.layout.argies_fragment_pager, container, false);
            }
            catch (Exception e)
            {
                v = inflater.inflate(R.layout.argies_fragment_pager_exception, container, false);
            }

            return v;
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            outState.putString(CAPITAL_STRING, _sCapital);
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);

            // The dialog is built here, before any tap, so onPreExecute always finds one.
            initProgressBar();

            if (savedInstanceState != null)
            {
                _sCapital = savedInstanceState.getString(CAPITAL_STRING);
            }

            // An empty key is treated like ΟΛΑ; the copy is a new list, so sorting it never
            // reorders the static panagiaNames.
            if (_sCapital.equals("ΟΛΑ") || _sCapital.equals(""))
            {
                //take everything
                filterNames = new ArrayList<PanagiaNameNew>();
                filterNames.addAll(panagiaNames);
            }
            else
            {
                // A name is kept when it starts with one of the group's four letters; startsWith
                // compares exact characters, so a name whose first character is none of them, such
                // as a lower-case or accented letter, appears only under ΟΛΑ. Example: under ΑΒΓΔ
                // a name starting with Γ is kept and one starting with Ε is not. A key matching no
                // branch leaves the list empty.
                filterNames = new ArrayList<PanagiaNameNew>();

                for (int i = 0; i < panagiaNames.size(); i++)
                {
                    if (_sCapital.equals("ΑΒΓΔ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Α")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Β")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Γ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Δ"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }
                    else if (_sCapital.equals("ΕΖΗΘ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Ε")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Ζ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Η")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Θ"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }
                    else if (_sCapital.equals("ΙΚΛΜ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Ι")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Κ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Λ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Μ"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }
                    else if (_sCapital.equals("ΝΞΟΠ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Ν")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Ξ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Ο")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Π"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }
                    else if (_sCapital.equals("ΡΣΤΥ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Ρ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Σ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Τ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Υ"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }
                    else if (_sCapital.equals("ΦΧΨΩ"))
                    {
                        if (panagiaNames.get(i).getPanagiaName().startsWith("Φ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Χ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Ψ")
                                || panagiaNames.get(i).getPanagiaName().startsWith("Ω"))
                        {
                            filterNames.add(panagiaNames.get(i));
                        }
                    }

                }

            }


            //Sorts accordingly
            if (ordering == 2)
            {
                // ordering 2 passes true to the comparator and any other value passes false; the
                // static value is read at creation time, which is how a page first shown after a
                // menu toggle follows it.
                Collections.sort(filterNames, new PanagiaNamesSortData(true));
            }
            else
            {
                Collections.sort(filterNames, new PanagiaNamesSortData(false));
            }

            // The adapter is given this fragment's own list, which updateOrder later re-sorts in
            // place.
            adapter = new PanagiaNamesSimpleAdapter(getActivity().getBaseContext(),
                    filterNames);

            setListAdapter(adapter);

        }

        /**
         * Empties the list in place and is called from the activity's onDestroy; a null or empty
         * list is left alone.
         */
        public void clearNames()
        {
            if (filterNames != null && !filterNames.isEmpty())
            {
                filterNames.clear();
            }
        }

        /**
         * Re-sorts in place with the same flag rule as onActivityCreated and tells the adapter to
         * redraw. It does nothing before onActivityCreated has built the list or when the group is
         * empty, so the adapter is never touched while still null.
         */
        public void updateOrder(int iOrder)
        {
            if (filterNames != null && !filterNames.isEmpty())
            {
                if (iOrder == 2)
                {
                    Collections.sort(filterNames, new PanagiaNamesSortData(true));
                }
                else
                {
                    Collections.sort(filterNames, new PanagiaNamesSortData(false));
                }

                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id)
        {

            // A name with an empty image link does nothing on tap; otherwise the download uses
            // getWebImageLink, a different getter from the one tested here.
            if (filterNames.get(position).getImageLink().equals(""))
            {
            }
            else
            {
                // Without a connection, a crouton alert is shown and no task starts.
                if (GlobalMethods.isOnline(getActivity()))
                {
                    // The new dialog is built before the task is created; its cancel listener
                    // reads the task field only when cancelled, and by then the field points at
                    // this new task.
                    initProgressBar();

                    task = new DownloadWallpaperTask(filterNames.get(position).getPanagiaName());
                    task.execute(new String[]{filterNames.get(position).getWebImageLink()});
                }
                else
                {
                    GlobalMethods.showTheCrouton(getActivity(), "ΓΙΑ ΝΑ ΠΡΟΒΛΗΘΕΙ Η ΕΙΚΟΝΑ ΣΕ ΠΛΗΡΗ ΟΘΟΝΗ, ΠΡΕΠΕΙ ΝΑ ΕΙΣΤΕ ΣΥΝΔΕΔΕΜΕΝΟΙ ΣΤΟ INTERNET. ΔΟΚΙΜΑΣΤΕ ΤΗΝ ΣΥΝΔΕΣΗ ΣΑΣ ΚΑΙ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ", Style.ALERT);
                }

            }

        }

        /**
         * Downloads one image URL to a fixed cache file on a worker thread and reports percent
         * progress to the fragment's dialog. On success, which doInBackground marks with an empty
         * string, it opens a full-screen dialog showing that file.
         */
        private class DownloadWallpaperTask extends AsyncTask<String, Integer, String>
        {
            Handler handler;
            String _sName;

            /**
             * The name becomes the image dialog's title.
             */
            public DownloadWallpaperTask(String sName)
            {
                _sName = sName;
                handler = new Handler();
            }

            @Override
            protected String doInBackground(String... aurl)
            {
                int count;
                InputStream input = null;
                OutputStream output = null;

                // Only the first argument is used; onListItemClick passes exactly one.
                String sFileLink = aurl[0];

                try
                {

                    URL url = new URL(sFileLink);
                    HttpURLConnection c = (HttpURLConnection) url
                            .openConnection();
                    c.setDoInput(true);
                    c.connect();
                    // Content length in bytes, the denominator of the published percentage.
                    int lengthOfFile = c.getContentLength();


                    // The body is read through the same connection, c, whose Content-Length scales
                    // the progress.
                    input = new BufferedInputStream(c.getInputStream(), 8192);

                    // Output stream to write file
                    File f = getActivity().getBaseContext().getCacheDir();
                    // Every download writes the same file name in the cache directory, overwriting
                    // the previous image; onPostExecute reads the same path.
                    String sFileName = f.getPath() + "/downloadedfile.jpg";

                    output = new FileOutputStream(sFileName);

                    byte data[] = new byte[128];
                    long total = 0;

                    while ((count = input.read(data)) != -1)
                    {
                        // Example: for a 51200-byte image, after 20 reads of 128 bytes total is
                        // 2560, and the published value is 2560*100/51200 = 5. The multiplication
                        // happens first, in long arithmetic.
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / lengthOfFile));

                        //writing data to file
                        output.write(data, 0, count);
                    }

                    //flushing output
                    output.flush();

                    //closing streams
                    output.close();
                    input.close();

                }
                catch (Exception e)
                {
                    // Streams are closed quietly, and an error while closing is ignored.
                    try
                    {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    }
                    catch (Exception e2)
                    {
                    }

                    // The handler was created in the constructor, on the thread that called
                    // execute (the UI thread, in onListItemClick), so the toast runs there and not
                    // on the worker thread. It is skipped once the page has left its activity.
                    handler.post(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            if (getActivity() != null)
                            {
                                Toast.makeText(getActivity(), "ΠΑΡΟΥΣΙΑΣΤΗΚΕ ΣΦΑΛΜΑ. ΠΑΡΑΚΑΛΟΥΜΕ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ.", Toast.LENGTH_LONG).show();
                            }
                        }

                    });

                    // A null result tells onPostExecute that no image arrived.
                    return null;
                }
                // An empty string marks success, as opposed to the null returned on failure.
                return "";

            }

            @Override
            public void onPreExecute()
            {
                // Runs on the UI thread before doInBackground; it resets and shows the dialog
                // built by initProgressBar.
                downloadProgressDialog.setProgress(0);
                downloadProgressDialog.show();
            }

            @Override
            protected void onPostExecute(String result)
            {
                // The page has left its activity (rotation or exit) while the image was loading.
                if (getActivity() == null)
                {
                    return;
                }

                // The dialog is dismissed before the result check, so a failed download also
                // closes it. If the user cancelled the dialog, cancel(true) makes AsyncTask call
                // onCancelled instead of this method.
                downloadProgressDialog.dismiss();
                downloadProgressDialog.setProgress(0);

                // The download failed, and the cache file holds an earlier or partial image.
                if (result == null)
                {
                    return;
                }

                // Image path
                File f = getActivity().getBaseContext().getCacheDir();
                String sFileName = f.getPath() + "/downloadedfile.jpg";

                // The dialog uses the activity as its context, which is why the null check above
                // has to come first.
                final Dialog dlg = new Dialog(getActivity());

                dlg.setTitle(_sName);

                LayoutInflater vi = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = vi.inflate(R.layout.dialog_list, null, false);

                ImageView image = (ImageView) view.findViewById(R.id.imgViewSaint);
                Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        dlg.dismiss();
                    }
                });

                //set image
                Drawable drawable = Drawable.createFromPath(sFileName);
                // Drawable.createFromPath returns null when the file cannot be decoded, and the
                // image view is then left empty.
                image.setImageDrawable(drawable);

                // Returning false leaves the long click unconsumed.
                image.setOnLongClickListener(new View.OnLongClickListener()
                {
                    @Override
                    public boolean onLongClick(View v)
                    {

                        return false;
                    }
                });

                dlg.setContentView(view);

                dlg.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {

                    }
                });

                // The dialog's window attributes are copied and set to MATCH_PARENT in both
                // directions, then applied after show so that the shown window fills the screen.
                WindowManager.LayoutParams p = new WindowManager.LayoutParams();
                p.copyFrom(dlg.getWindow().getAttributes());

                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                p.height = WindowManager.LayoutParams.MATCH_PARENT;

                dlg.show();

                dlg.getWindow().setAttributes(p);

            }

            @Override
            protected void onProgressUpdate(Integer... progress)
            {
                // Forwards each published percentage to the dialog on the UI thread.
                downloadProgressDialog.setProgress(progress[0]);
            }


        }

        /**
         * Builds a cancellable spinner dialog whose cancel interrupts the running task through
         * cancel(true). task is null until the first tap, but the dialog is only shown from
         * onPreExecute, after task has been set.
         */
        private void initProgressBar()
        {
            downloadProgressDialog = new ProgressDialog(getActivity());
            downloadProgressDialog.setTitle(getActivity().getResources().getString(R.string.downloadPanagiaImageTitle));
            downloadProgressDialog.setCancelable(true);
            downloadProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    task.cancel(true);
                }
            });
            downloadProgressDialog.setMessage(getActivity().getResources().getString(R.string.downloadPanagiaImageMsg));

            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            downloadProgressDialog.setProgress(0);
        }

    }

    /**
     * State-saving pager adapter over the capitals array: one page per entry, titled by that
     * entry, each page an ArrayListFragment for that key and recorded in the activity's static
     * fragments array at its position.
     */
    private class MyXorisEortiPagerAdapter extends FragmentStatePagerAdapter
    {
        String[] _capitals;

        public MyXorisEortiPagerAdapter(FragmentManager fm, String[] capitals)
        {
            super(fm);
            this._capitals = capitals;
        }

        @Override
        public int getCount()
        {
            return _capitals.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return _capitals[position];
        }

        @Override
        public Fragment getItem(int position)
        {

            // Called only when no saved fragment exists for the position; the slot is set here and
            // then again by instantiateItem.
            fragments[position] = ArrayListFragment.newInstance(_capitals[position]);

            return fragments[position];

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // A page restored after recreation comes back without getItem, so its slot is set here.
            fragments[position] = (ArrayListFragment) super.instantiateItem(container, position);

            return fragments[position];
        }

    }

    /**
     * Loads the banner only when Google Play services report SUCCESS; otherwise adView stays null,
     * and onResume, onPause and onDestroy check for that.
     */
    private void showAdds()
    {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());

        if (resultCode == ConnectionResult.SUCCESS)
        {
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            try
            {
                // Any exception while loading is swallowed, leaving the banner as the layout
                // defines it.
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // A loaded ad makes the banner visible on a transparent background, or on
                        // black if the color lookup throws.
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
                    public void onAdFailedToLoad(LoadAdError error)
                    {
                        super.onAdFailedToLoad(error);
                        // A failure hides the banner only when it is not already visible, so an ad
                        // shown earlier stays on screen when a later load fails.
                        if (adView.getVisibility() != View.VISIBLE)
                        {
                            adView.setVisibility(View.GONE);

                        }
                    }
                });
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * Swipe hint dialog, closable with back but not by touching outside it.
     */
    private void makeAlertDialog()
    {
        SweetAlertDialog sDialog;
        // 4: dialog with a custom image
        sDialog = new SweetAlertDialog(PanagiaNamesListActivity.this, 4);

        sDialog.setCancelable(true);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0).setCustomImage(R.drawable.info_big);
        sDialog.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΕΠΟΜΕΝΗ - ΠΡΟΗΓΟΥΜΕΝΗ ΟΜΑΔΑ ΘΕΟΤΟΚΟΝΥΜΙΩΝ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.", 0);
        sDialog.show();
    }

    /**
     * Every finish, including the one from the home button, plays the slide-out-right exit
     * animation.
     */
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

    /**
     * Holds at most one loaded interstitial; it is null until a load succeeds and becomes null
     * again once that ad has been shown.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only if one is loaded; otherwise the page change passes without an
     * ad.
     */
    private void showInsertial()
    {
        if (mInterstitialAd != null)
        {
            mInterstitialAd.show(PanagiaNamesListActivity.this);
        }
    }

    /**
     * Requests an interstitial and stores it on success. Showing clears the reference, so one ad
     * is never shown twice, and dismissal starts a new load so that a later random trigger can
     * show another ad. A failed load leaves the field null, and nothing here retries it.
     */
    private void loadInsertial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.adMobId_InsertialSaintImages), adRequest, new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
            {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        mInterstitialAd = null;
                        loadInsertial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError)
                    {
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                mInterstitialAd = null;
            }
        });
    }


}
