/*
 * Shows ten prayers as swipeable pages. onCreate reads the prayer titles from string resources
 * into an array and hands it to a state-saving pager adapter. Each page is a fragment that gets
 * its title as an argument. Once its activity exists, the fragment matches that title against the
 * same resources and fills a scrolling text view with the ancient text and its translation. Unless
 * the intent says ads are removed, a banner is loaded and an interstitial is preloaded; the
 * interstitial is shown at most once per activity instance, on a page change, and only if a coin
 * flip made at creation came up 1. A first-run swipe hint is shown once and recorded in the
 * default shared preferences.
 */
package com.mivivio.eortologio;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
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
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.Random;

public class ProseyxesListActivity extends FragmentActivity {

    /**
     * Stays null when ads are removed or Play services are unavailable, which is why every
     * lifecycle method checks it before forwarding pause, resume or destroy.
     */
    private AdView adView;
    ViewPager viewPager;
    /**
     * Holds ten titles, indexes 0 to 9 in tab order; the same strings are the keys each page
     * fragment uses to pick its text.
     */
    String[] prosefxes;

    private static String DIALOG_TAG = "DIALOG_TAG";

    MyArgiesPagerAdapter argiesPagerAdapter;

    /**
     * Null until a load succeeds, and null again once the ad is shown or dismissed, or a load
     * fails; showInsertial returns without doing anything while it is null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Set to true after the first show, so later page changes in this activity instance never show
     * another interstitial, even after a reload fills mInterstitialAd again.
     */
    boolean bInsertialIsShown;

    /**
     * -------------------------------------------------------------------
     * @onCreate
     * -------------------------------------------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);//call the superclass method first

        // The slide-in transition runs only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            // first time here start the first animation
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        GlobalMethods.loadActionBar(this);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        bInsertialIsShown = false;

        // When the extra is absent the default is false, so ads are shown.
        boolean bAddsAreRemoved = getIntent().getBooleanExtra("sAddsAreRemoved", false);

        /**
         * load the prayer titles from the string resources
         */
        prosefxes = new String[10];
        // The order of these assignments sets the tab order and decides which prayer position 0
        // opens on.
        prosefxes[0] = getString(R.string.paterImon);
        prosefxes[1] = getString(R.string.simvoloPisteos);
        prosefxes[2] = getString(R.string.AnastasimiProsefxi);
        prosefxes[3] = getString(R.string.paraklitonPnevma);
        prosefxes[4] = getString(R.string.efxiOron);
        prosefxes[5] = getString(R.string.epilixniosEyxaristia);
        prosefxes[6] = getString(R.string.aggelonFilaka);
        prosefxes[7] = getString(R.string.ipermaxoStratigo);
        prosefxes[8] = getString(R.string.efraimSirou);
        prosefxes[9] = getString(R.string.vradiniProsED);

        // create a view
        setContentView(R.layout.lv_argies_pager);
        setTitle("ΠΡΟΣΕΥΧΕΣ");
        /**
         * set the adapter to the pager
         */
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter keeps a reference to this same array rather than a copy made here.
        argiesPagerAdapter = new MyArgiesPagerAdapter(getSupportFragmentManager(), prosefxes);
        //set the adapter to the pager
        viewPager.setAdapter(argiesPagerAdapter);
        viewPager.setCurrentItem(0, true);

        /**
         * if is not paid yet, load the insertial ad
         */
        if (!bAddsAreRemoved) {
            // Loading is asynchronous; a page change before it completes finds mInterstitialAd
            // null and shows nothing.
            loadInsertial();
        }

        /**
         * get a random number, to show the insertial ad, only sometimes, not always
         */
        Random rand = new Random();
        // nextInt(2) yields 0 or 1 and is fixed for the life of this instance. For example, with 0
        // no swipe ever shows the interstitial; with 1 the first page change after the ad has
        // loaded shows it.
        final int  randomNumber = rand.nextInt(2);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Fires on every change of selected page; the once-only flag in showInsertial keeps
            // this to at most one show.
            public void onPageSelected(int position) {
                //when the page is changed
                if(!bAddsAreRemoved && randomNumber == 1)
                    showInsertial();
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //view the pager tabs
        PagerTabStrip pagerTabStrip = (PagerTabStrip) this.findViewById(R.id.pagerTabStrip);
        pagerTabStrip.setDrawFullUnderline(true);
        pagerTabStrip.setTabIndicatorColor(this.getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
        pagerTabStrip.setBackgroundColor(this.getResources().getColor(R.color.PeachPuffSpinnerRow2));

        //show an alert message, the first time here
        if (!sharedPrefs.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)) {
            // The flag is stored under a key taken from XorisEortiListActivity. Writing true right
            // after showing the dialog means the hint appears only on the first visit. commit()
            // writes synchronously.
            makeAlertDialog();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,true);
            editor.commit();
        }

        if(!bAddsAreRemoved) {
            // Called after setContentView, because showAdds looks the AdView up in this layout.
            showAdds();
        }
    }

    /**
     * -------------------------------------------------------------------
     * @onCreateOptionsMenu
     * -------------------------------------------------------------------
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //show the menu
        getMenuInflater().inflate(R.menu.info_menu, menu);

        // Returning true lets the inflated info menu be displayed.
        return true;
    }

    /**
     * -------------------------------------------------------------------
     * @onOptionsItemSelected
     * -------------------------------------------------------------------
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The up button calls finish(), which goes through the override below and plays the
        // slide-out animation.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.menu_info) {

            InfoMenuDialog infoMenuDialog = InfoMenuDialog.newInstance(
                    getString(R.string.dialogInfo),
                    getString(R.string.dialogInfoProsefxesDetails),
                    getString(R.string.app_name_Prosefxes));

            // The tag identifies the dialog in the fragment manager.
            infoMenuDialog.show(this.getSupportFragmentManager(), DIALOG_TAG);

            return true;

        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a banner that showAdds actually created is destroyed.
        if (adView != null)
            adView.destroy();
    }
    /**
     * -------------------------------------------------------------------
     * @onResume
     * -------------------------------------------------------------------
     */
    @Override
    public void onResume() {


        super.onResume();

        if (adView != null)
            adView.resume();

        // Tells the application class this screen is in the foreground; it is paired with
        // activityPaused in onPause.
        MyApplication.activityResumed();
    }

    /**
     * -------------------------------------------------------------------
     * @onPause
     * -------------------------------------------------------------------
     */
    @Override
    public void onPause() {

        // The banner is paused before the superclass pause runs, in the reverse order of onResume.
        if (adView != null)
            adView.pause();

        super.onPause();

        MyApplication.activityPaused();
    }

    /**
     * -------------------------------------------------------------------
     * @showAdds
     * show the ADS
     * -------------------------------------------------------------------
     */
    private void showAdds() {

        // Returning here leaves adView null, so the lifecycle methods skip the banner.
        int isAv = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getBaseContext());
        if(isAv != ConnectionResult.SUCCESS) {
            return;
        }

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adView.loadAd(adRequest);


            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    // The banner becomes visible only once an ad has actually loaded.
                    adView.setVisibility(View.VISIBLE);
                    try {
                        // Uses a transparent background, or black if the resource lookup throws.
                        adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    } catch (Exception e) {
                        adView.setBackgroundColor(Color.BLACK);
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // A failed load hides the view only if it is not already visible, so a banner
                    // shown by an earlier successful load stays on screen.
                    if (adView.getVisibility() != View.VISIBLE) {
                        adView.setVisibility(View.GONE);
                    }
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * -------------------------------------------------------------------
     * MyArgiesPagerAdapter
     * class for the fragment adapter
     * -------------------------------------------------------------------
     */
    private static class MyArgiesPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The title array shared with the activity; its length and order define the pages.
         */
        String[] _prosefxes;
        public MyArgiesPagerAdapter(FragmentManager fragmentManager, String[] prosefxes) {
            super(fragmentManager);

            _prosefxes = prosefxes;
        }

        @Override
        public int getCount() {

            // One page per title, which is ten with the array built in onCreate.
            return (_prosefxes.length);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles are what the PagerTabStrip displays.
            return (_prosefxes[position]);
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int position) {

            // FragmentStatePagerAdapter calls this only when it needs a new fragment for a
            // position; the title travels in the fragment's arguments, so a restored fragment
            // still knows which prayer it shows.
            return ArrayListFragment.newInstance(_prosefxes[position]);
        }
    }


    /**
     * -------------------------------------------------------------------
     * ArrayListFragment
     * -------------------------------------------------------------------
     */
    public static class ArrayListFragment extends Fragment {

        /**
         * Key for saved instance state, which is separate from the "Prosefxi" argument key used by
         * newInstance.
         */
        private String PROSEFXI = "sProsefxiIndex";

        /**
         * Defaults to empty so the equalsIgnoreCase chain in onActivityCreated never runs on null;
         * an empty title matches no branch and leaves the text view unchanged.
         */
        String _sProsefxi = "";

        /** Create a new instance of ArrayListFragment, providing the prayer title as an argument. */
        static ArrayListFragment newInstance(String sProsefxi) {

            ArrayListFragment f = new ArrayListFragment();

            // Supply the prayer title as an argument.
            Bundle args = new Bundle();
            // onCreate reads the title back under this same key.
            args.putString("Prosefxi", sProsefxi);
            f.setArguments(args);

            return f;
        }

        /**
         * Read the prayer title from the arguments.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            // Without arguments the title stays empty, so no prayer text is set.
            if (getArguments() != null)
                // create the object to be used
                _sProsefxi = getArguments().getString("Prosefxi");
            else
                _sProsefxi = "";
        }

        /**
         * -------------------------------------------------------------------
         * @onCreateView
         * -------------------------------------------------------------------
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // create a view
            View v;

            try {
                // If inflation throws, a fallback layout is used. onActivityCreated looks up
                // SinaxariInfo in whichever view is returned here.
                v = inflater.inflate(R.layout.prosefxi_fragment_pager, container, false);
            } catch (Exception e) {
                v = inflater.inflate(R.layout.prosefxi_fragment_pager_exception, container, false);
            }

            return (v);
        }

        /**
         * -------------------------------------------------------------------
         * @onSaveInstanceState
         * called to save the state of the class
         * -------------------------------------------------------------------
         */
        @Override
        public void onSaveInstanceState(Bundle savedInstanceState) {
            // Saves the title so recreation restores it even before the arguments are read again.
            savedInstanceState.putString(PROSEFXI, _sProsefxi);

            super.onSaveInstanceState(savedInstanceState);
        }

        /**
         * -------------------------------------------------------------------
         * @onActivityCreated
         * -------------------------------------------------------------------
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {

            super.onActivityCreated(savedInstanceState);

            // When saved state exists, its value replaces the one taken from the arguments in
            // onCreate.
            if(savedInstanceState != null)
                _sProsefxi = savedInstanceState.getString(PROSEFXI);

            TextView tv = (TextView) getView().findViewById(R.id.SinaxariInfo);

            // Compares the title case-insensitively against each title resource in turn. The first
            // match sets the text to the ancient version, a separator heading, then the modern
            // version. For example, a title equal to paterImon shows paterImonDescAncient, the
            // separator and paterImonDescGr. If nothing matches, the text is left as it was.
            if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.paterImon))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.paterImonDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.paterImonDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.simvoloPisteos))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.simvoloPisteosAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.simvoloPisteosGreek));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.AnastasimiProsefxi))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.AnastasimiProsefxiDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.AnastasimiProsefxiDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.paraklitonPnevma))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.paraklitonPnevmaDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.paraklitonPnevmaDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.efxiOron))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.efxiOronDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.efxiOronDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.epilixniosEyxaristia))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.epilixniosEyxaristiaDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.epilixniosEyxaristiaDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.aggelonFilaka))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.aggelonFilakaDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.aggelonFilakaDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.ipermaxoStratigo))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.ipermaxoStratigoDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.ipermaxoStratigoDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.efraimSirou))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.efraimSirouDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.efraimSirouDescGr));
            } else if (_sProsefxi.equalsIgnoreCase(this.getString(R.string.vradiniProsED))) {
                tv.setText(this.getActivity().getBaseContext().getString(R.string.vradiniProsEDAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n" + this.getActivity().getBaseContext().getString(R.string.vradiniProsEDDescGr));
            }

            // make a scrolling string
            tv.setMovementMethod(new ScrollingMovementMethod());
            // Starts each page at the top of the text rather than at any earlier scroll offset.
            tv.scrollTo(0, 0);
        }
    }

    /**
     * -------------------------------------------------------------------
     * @makeAlertDialog
     * show an alert message, telling the user to swipe between the prayers
     * -------------------------------------------------------------------
     */
    private void makeAlertDialog() {

        // 4: dialog type with a custom image
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);

        sweetAlertDialog.setCancelable(true);
        // setCancelable(true) lets the back key close the hint, but a tap outside the dialog does
        // not close it.
        sweetAlertDialog.setCanceledOnTouchOutside(false);

        sweetAlertDialog.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0)
                .setCustomImage(R.drawable.info_big);
        sweetAlertDialog.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΕΠΟΜΕΝΗ - ΠΡΟΗΓΟΥΜΕΝΗ ΠΡΟΣΕΥΧΗ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.", 0);
        sweetAlertDialog.show();

    }

    @Override
    public void finish() {

        // The exit animation is set right after super.finish(), so it applies to the up button as
        // well as any other path that calls finish().
        super.finish();

        // fade out the animation end
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }

    /**
     * -------------------------------------------------------------------
     * @ method for the insertial
     * -------------------------------------------------------------------
     */
    private void showInsertial() {

        // Shows the interstitial at most once per activity instance, and only if one has finished
        // loading.
        if (!bInsertialIsShown) {
            //exit if there is no insertial
            if (mInterstitialAd == null)
                return;

            // Showing the ad fires onAdShowedFullScreenContent, which clears mInterstitialAd.
            mInterstitialAd.show(this);
            bInsertialIsShown = true;
        }

    }


    /**
     * Loads asynchronously; mInterstitialAd is set only inside the callback, never on return from
     * this method.
     */
    private void loadInsertial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,
                this.getString(R.string.adMobId_Insertial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;


                        // Once the ad is shown, the reference is cleared. On dismissal a new load
                        // starts, but bInsertialIsShown still blocks a second show in this
                        // activity instance.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                mInterstitialAd = null;

                                //load a new insertial
                                loadInsertial();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }

                            // If the ad fails to show, nothing is cleared, so mInterstitialAd
                            // keeps the same ad and the flag stays false.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

}
