/*
 * Shows a list of names loaded by GlobalMethods.getXorisErotiNames, which the user can switch
 * between natural and reverse string order. Devices older than Ice Cream Sandwich get a single
 * ListView with a button that flips the order. Newer devices get a ViewPager of seven tabs, each
 * an ArrayListFragment that copies the names starting with that tab's letters. The static names
 * list, ordering flag and fragments array are shared by the activity and its fragments. onCreate
 * must fill names before any fragment's onActivityCreated reads it, and an ad banner is loaded
 * unless the launching intent says ads are removed.
 */
package com.mivivio.eortologio;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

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
import com.mivivio.eortologio.CursorAdapters.MyXorisEortiAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings({"resource", "deprecation"})
public class XorisEortiListActivity extends FragmentActivity
{
    ArrayList<GiortiType> AllGiortes = new ArrayList<>();
    // Static so the static nested ArrayListFragment can read it; every onCreate replaces it with a
    // freshly loaded list.
    static ArrayList<String> names;
    MyXorisEortiAdapter adapter;
    // 1 means natural string order and 2 means reverse order; static so fragments read the current
    // value when they build their lists.
    static int ordering = 1;
    // btn and list are assigned only in the pre-Ice Cream Sandwich branch of onCreate.
    Button btn;
    ListView list;
    private AdView adView;
    // Kept from onCreateOptionsMenu so the order toggle in onOptionsItemSelected can swap its
    // icon.
    private MenuItem changeOrderMenuItem;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The slide-in animation runs only on first creation, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        }
        GlobalMethods.loadActionBar(this);
        // This must run before the pager builds fragments, because each fragment filters this list
        // in onActivityCreated.
        names = GlobalMethods.getXorisErotiNames(this);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (savedInstanceState != null)
        {
            // Restores the values written by onSaveInstanceState; the pager position is -1 when
            // the saved layout had no pager.
            ordering = savedInstanceState.getInt("ORDERING");
            iPagerSelected = savedInstanceState.getInt(sPAGER_SELECTION);
        }
        else
        {
            // A fresh start always begins in natural order, even though the static field may still
            // hold a value from an earlier instance.
            ordering = 1;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setContentView(R.layout.xoris_eorti);
            btn = (Button) findViewById(R.id.buttonShowDatePicker);
            list = (ListView) findViewById(R.id.listXorisEorti);
            Drawable img;
            // After a restore with ordering 2 the list is reversed so the display matches the
            // saved state; with ordering 1 it is left in the order it was loaded.
            if (ordering == 2) {
                img = getResources().getDrawable(R.drawable.ic_action_upload);
                Collections.sort(names, Collections.reverseOrder());
            } else {
                img = getResources().getDrawable(R.drawable.ic_action_download);
            }
            btn.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            // The adapter wraps the same names list, so later in-place sorts show after
            // notifyDataSetChanged.
            adapter = new MyXorisEortiAdapter(this, android.R.layout.simple_list_item_1, names);
            list.setAdapter(adapter);
        }
        else
        {
            setContentView(R.layout.lv_argies_pager);
            // One slot per tab; slots stay null until the pager adapter builds or restores that
            // page.
            fragments = new ArrayListFragment[capitals.length];
            viewPager = (ViewPager) findViewById(R.id.pager); //the viewpager
            xorisEortiPagerAdapter = new MyXorisEortiPagerAdapter(getSupportFragmentManager(),capitals);
            viewPager.setAdapter(xorisEortiPagerAdapter);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrollStateChanged(int arg0)
                {}
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2)
                {}
                @Override
                public void onPageSelected(int arg0)
                {}
            });
            PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
            pagerTabStrip.setDrawFullUnderline(true);
            pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
            pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));

            // The swipe hint appears only once: on first launch the flag reads false, the dialog
            // shows, and true is committed so later launches skip it.
            boolean sAlertSwipeViews = settings.getBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false);
            if (!sAlertSwipeViews)
            {
                makeAlertDialog();
                SharedPreferences.Editor sEditor = settings.edit();
                sEditor.putBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
                sEditor.commit();
            }

        }
        // Initiate the Adds unless the user has removed them...
        if (!getIntent().getBooleanExtra("sAddsAreRemoved", false)) {
            // Ads are requested only when the launching intent does not set sAddsAreRemoved to
            // true.
            showAdds();
        }
    }

    // Flips the order and re-sorts names in place. For example, with ordering 1 the list is
    // reverse-sorted, the upload icon is set and ordering becomes 2. It uses btn and adapter,
    // which only the pre-Ice Cream Sandwich branch of onCreate assigns.
    public void btnSinopsisDateSelectClick(View v)
    {
        Drawable img;
        if (ordering == 1) {
            img = getResources().getDrawable(R.drawable.ic_action_upload);
            Collections.sort(names, Collections.reverseOrder());
            ordering = 2;
        } else {
            img = getResources().getDrawable(R.drawable.ic_action_download);
            Collections.sort(names);
            ordering = 1;
        }
        btn.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saves -1 as the pager position when the single-list layout is in use, because then
        // viewPager is null.
        outState.putInt("ORDERING",ordering);
        if (viewPager != null)
        {
            outState.putInt(sPAGER_SELECTION,viewPager.getCurrentItem());
        }
        else
        {
            outState.putInt(sPAGER_SELECTION,-1);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.xoris_eorti_menu, menu);
        changeOrderMenuItem = menu.findItem(R.id.menu_order);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_info) {
            InfoMenuDialog.newInstance(
                    getString(R.string.dialogInfo),
                    getString(R.string.dialogInfoXorisEortiDetails),
                    getString(R.string.app_name_XorisEorti))
                    .show(getSupportFragmentManager(), DIALOG_TAG);
            return true;
        } else if (item.getItemId() == R.id.menu_order) {
            // The download icon stands for ordering 1 and the upload icon for ordering 2, the same
            // pairing the pre-Ice Cream Sandwich button uses.
            if (ordering == 2) {
                changeOrderMenuItem.setIcon(R.drawable.ic_action_download);
                ordering = 1;
            } else {
                changeOrderMenuItem.setIcon(R.drawable.ic_action_upload);
                ordering = 2;
            }
            // Only pages that already exist are re-sorted here; pages built later pick up the new
            // value from the static ordering in onActivityCreated.
            for (int i = 0; i < fragments.length; i++)
            {
                ArrayListFragment frListFragment = fragments[i];
                if (frListFragment != null)
                {
                    frListFragment.updateOrder(ordering);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // adView is non-null only when showAdds found Google Play services available.
        if (adView != null) {
            adView.destroy();
        }
        // Remove any previous data cached in fragments...
        try
        {
            // fragments is assigned only in the pager branch, so it stays null on the single-list
            // layout; any exception during clearing is ignored.
            if (fragments != null) {
                for (int i = 0; i < fragments.length; i++) {
                    ArrayListFragment frListFragment = fragments[i];
                    if (frListFragment != null) {
                        frListFragment.clearNames();
                    }
                }
            }
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Paired with MyApplication.activityPaused in onPause.
        MyApplication.activityResumed();
    }

    @Override
    public void onPause()
    {
        // The ad is paused before the superclass pause runs, the reverse of onResume, where it
        // resumes after the superclass call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        MyApplication.activityPaused();
    }

    private void showAdds()
    {// Initiate the Adds
        // When Play services do not report SUCCESS, adView stays null and every lifecycle method
        // skips it.
        if (GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS)
        {
            adView = (AdView) findViewById(R.id.adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            try
            {
                adView.loadAd(adRequest);
                // The listener is attached after loadAd, and any exception from either call is
                // ignored.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The banner becomes visible only once an ad arrives, with a transparent
                        // background or black if the colour lookup throws.
                        adView.setVisibility(View.VISIBLE);
                        try
                        {
                            adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        }
                        catch (Exception ex)
                        {
                            adView.setBackgroundColor(Color.BLACK);
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failure hides the view only when it is not already visible, so an ad
                        // shown earlier stays on screen.
                        if (adView.getVisibility() != View.VISIBLE)
                        {
                            adView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            catch(Exception ex)
            {
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placing the exit animation here applies it to every close path, including the home
        // button in onOptionsItemSelected.
        overridePendingTransition(0,R.anim.anim_slide_out_right);
    }

    private static String DIALOG_TAG = "DIALOG_TAG";
    // Shared by the pager adapter, which fills it, and by the menu and onDestroy handlers, which
    // walk it.
    static ArrayListFragment[] fragments;
    // Seven tab titles: the first passes every name through unfiltered, and each of the others
    // selects names by four initial letters.
    static String capitals[] = new String[]{"ΟΛΑ","ΑΒΓΔ","ΕΖΗΘ","ΙΚΛΜ","ΝΞΟΠ","ΡΣΤΥ","ΦΧΨΩ"};
    static int iPagerSelected = -1;


    // SharedPreferences key recording that the swipe hint has been shown.
    public static String sALERT_MESSAGE_SHOWN_SWIPE_VIEWS = "sAlertSwipeViews";
    private String sPAGER_SELECTION = "sPagerSelection";
    ViewPager viewPager;
    MyXorisEortiPagerAdapter xorisEortiPagerAdapter;
    // Builds one ArrayListFragment per title and records every page it creates or restores in the
    // static fragments array.
    private class MyXorisEortiPagerAdapter extends FragmentStatePagerAdapter
    {
        String[] _capitals;

        public MyXorisEortiPagerAdapter(FragmentManager fm,String[] insCapitals)
        {
            super(fm);
            _capitals = insCapitals;
        }

        @Override
        public int getCount()
        {
            // Sets the page count, and thus the pager's indices into fragments, to the number of
            // titles.
            return _capitals.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return _capitals[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The slot is overwritten each time the adapter builds a page, so it holds the newest
            // instance. Fragments that the FragmentManager restores from saved state do not pass
            // through here; instantiateItem puts them in their slots.
            fragments[position] = ArrayListFragment.newInstance(_capitals[position]);
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager returns either a page restored from saved state or a new one
            // from getItem, so storing the result here keeps each slot pointing at the live page.
            fragments[position] = (ArrayListFragment) super.instantiateItem(container, position);
            return fragments[position];
        }
    }

    // Static nested so the system can recreate it without an activity instance; it reads only the
    // activity's static names and ordering.
    public static class ArrayListFragment extends ListFragment {
        ArrayList<String> filterNames;
        String _sCapital;
        private String CAPITAL_STRING = "sCapitalString";
        MyXorisEortiAdapter adapter;

        /**
         * The group title travels in the arguments Bundle so a recreated fragment can still read
         * it in onCreate.
         */
        static ArrayListFragment newInstance(String sCapital) {
            ArrayListFragment f = new ArrayListFragment();

            // Supply the capital group as an argument.
            Bundle args = new Bundle();
            args.putString("Capital", sCapital);
            f.setArguments(args);

            return f;
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Falls back to the all-names group when no arguments are present.
            _sCapital = getArguments() != null ? getArguments().getString("Capital") : "ΟΛΑ";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View v;
            try {
                // If inflating the main layout throws, a separate layout is inflated instead.
                v = inflater.inflate(R.layout.argies_fragment_pager, container,
                        false);
            }
            catch (Exception ex)
            {
                v = inflater.inflate(R.layout.argies_fragment_pager_exception, container,
                        false);
            }
            return v;
        }
        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saved so onActivityCreated can restore the group after recreation.
            outState.putString(CAPITAL_STRING, _sCapital);
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (savedInstanceState != null)
            {
                _sCapital = savedInstanceState.getString(CAPITAL_STRING);
            }
            // A new list on every call, so repeated calls do not add the same names twice.
            filterNames = new ArrayList<>();


            // Matching uses startsWith on exact characters. For example, with group ΕΖΗΘ the name
            // Ζωή is kept, while a name whose initial is an accented letter such as Ά matches none
            // of the groups.
            if ((_sCapital.equals("ΟΛΑ"))  || (_sCapital.equals(""))) {
                filterNames.addAll(names);
            } else {
                for (int i = 0; i < names.size(); i++) {
                    if (_sCapital.equals("ΑΒΓΔ")) {
                        if ((names.get(i).startsWith("Α")) || (names.get(i).startsWith("Β")) ||
                                (names.get(i).startsWith("Γ")) || (names.get(i).startsWith("Δ"))) {
                            filterNames.add(names.get(i));
                        }
                    } else if (_sCapital.equals("ΕΖΗΘ")) {
                        if ((names.get(i).startsWith("Ε")) || (names.get(i).startsWith("Ζ")) ||
                                (names.get(i).startsWith("Η")) || (names.get(i).startsWith("Θ"))) {
                            filterNames.add(names.get(i));
                        }
                    } else if (_sCapital.equals("ΙΚΛΜ")) {
                        if ((names.get(i).startsWith("Ι")) || (names.get(i).startsWith("Κ")) ||
                                (names.get(i).startsWith("Λ")) || (names.get(i).startsWith("Μ"))) {
                            filterNames.add(names.get(i));
                        }
                    } else if (_sCapital.equals("ΝΞΟΠ")) {
                        if ((names.get(i).startsWith("Ν")) || (names.get(i).startsWith("Ξ")) ||
                                (names.get(i).startsWith("Ο")) || (names.get(i).startsWith("Π"))) {
                            filterNames.add(names.get(i));
                        }
                    } else if (_sCapital.equals("ΡΣΤΥ")) {
                        if ((names.get(i).startsWith("Ρ")) || (names.get(i).startsWith("Σ")) ||
                                (names.get(i).startsWith("Τ")) || (names.get(i).startsWith("Υ"))) {
                            filterNames.add(names.get(i));
                        }
                    } else if (_sCapital.equals("ΦΧΨΩ")) {
                        if ((names.get(i).startsWith("Φ")) || (names.get(i).startsWith("Χ")) ||
                                (names.get(i).startsWith("Ψ")) || (names.get(i).startsWith("Ω"))) {
                            filterNames.add(names.get(i));
                        }
                    }
                }
            }
            // Sorts by the shared flag so a page built after a toggle matches the current order.
            if (ordering == 2)
            {
                Collections.sort(filterNames, Collections.reverseOrder());
            }
            else
            {
                Collections.sort(filterNames);
            }
            // The adapter wraps filterNames itself, so updateOrder can sort that list in place and
            // only needs to notify the adapter.
            adapter = new MyXorisEortiAdapter(getActivity().getBaseContext(),
                    android.R.layout.simple_list_item_1, filterNames);
            setListAdapter(adapter);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
        }

        public void clearNames()
        {
            // Empties the list the adapter shows; onDestroy calls this for every recorded page.
            if (filterNames != null && !filterNames.isEmpty()) {
                filterNames.clear();
            }
        }

        public void updateOrder(int iOrder)
        {
            // Does nothing while filterNames is null or empty, which includes the time before
            // onActivityCreated has created the adapter.
            if ((filterNames != null) && (!filterNames.isEmpty())) {
                if (iOrder == 2) {
                    Collections.sort(filterNames, Collections.reverseOrder());
                } else {
                    Collections.sort(filterNames);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Builds the one-time swipe hint, which the back button can dismiss but a tap outside the
    // dialog cannot.
    private void makeAlertDialog()
    {
        // 4: dialog with a custom image
        SweetAlertDialog dialogOld = new SweetAlertDialog(this, 4);
        dialogOld.setCancelable(true);
        dialogOld.setCanceledOnTouchOutside(false);
        dialogOld.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0).setCustomImage(R.drawable.info_big);
        dialogOld.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΕΠΟΜΕΝΗ - ΠΡΟΗΓΟΥΜΕΝΗ ΟΜΑΔΑ ΟΝΟΜΑΤΩΝ "
                        + "ΧΩΡΙΣ ΕΟΡΤΗ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.",
                0
        );
        dialogOld.show();
    }
}
