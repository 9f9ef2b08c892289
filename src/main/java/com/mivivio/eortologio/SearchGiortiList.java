/*
 * Searches name days for a name typed into a text field. The button handler needs at least three
 * non-blank characters. An entry made only of word characters is converted with
 * GlobalMethods.convertToGreek. Fixed-date matches come from GlobalMethods.searchForGiorti, and
 * moving feasts computed from the current date are added when their text contains the word. Each
 * result is listed as "date:names". The query is saved only when it produced results, and onCreate
 * reruns it after recreation. A banner ad is loaded unless the intent flag for removed ads is set.
 */
package com.mivivio.eortologio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.MyXorisEortiAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchGiortiList extends FragmentActivity {

    EditText editText;
    ListView list;
    /**
     * Stays null until a search finds something; both the no-result branch and onSaveInstanceState
     * allow for that.
     */
    MyXorisEortiAdapter adapter;

    private AdView adView;
    private static String DIALOG_TAG = "DIALOG_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The slide-in transition runs only on a fresh start, not on recreation.
        if(savedInstanceState == null){
            // first time here start the first animation
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        setContentView(R.layout.lv_search);

        editText = (EditText) findViewById(R.id.editSearchText);
        list = (ListView) findViewById(R.id.listSearchEorti);

        //set the action bar
        GlobalMethods.loadActionBar(this);

        //restored state, repeat the last search
        if(savedInstanceState != null){
            //get the saved name
            String eortiName = savedInstanceState.getString("SEARCH_NAME");
            //check the name
            if(eortiName != null && eortiName.length() >= 3)
                searchForName(eortiName);

        }
        //show a crouton
        GlobalMethods.showTheCrouton(this, this.getString(R.string.systemPleaseUseGreekChars), Style.INFO);

        // When the extra is absent the default is false, so the banner is shown.
        boolean bAddsAreRemoved = getIntent().getBooleanExtra("sAddsAreRemoved", false);
        if(!bAddsAreRemoved) {
            showAdds();
        }
    }

    /* ---------------------------------------------------------
     * @searchForName METHOD
     * ---------------------------------------------------------*/
    private void searchForName(String sName){

        String sGreekWord;

        //check if the name is written in latin letters
        if (sName.matches("\\w+")) {
            // latin letters - convert it to greek
            sGreekWord = GlobalMethods.convertToGreek(sName);

        } else {
            // already greek
            sGreekWord = sName;
        }

        // Moving-feast matches are appended to this same list, so fixed-date results come first.
        ArrayList<GiortiData> myArrayList = GlobalMethods.searchForGiorti(sGreekWord, this);

        //get the current date
        Calendar currentDate = Calendar.getInstance();
        //calculate the moving eortes and check them
        ArrayList<GiortiData> movingArrayEortes = GlobalMethods.calculateKinitesEortes(currentDate, this, false);

        //loop and compare
        for(int i = 0; i < movingArrayEortes.size(); i++)
        {
            // Lower-casing both sides makes the containment test case-insensitive; for example,
            // "ΝΙΚ" finds a buffer containing "νικ".
            if(movingArrayEortes.get(i).getBuffer().toString().toLowerCase().contains(sGreekWord.toLowerCase()))
                myArrayList.add(movingArrayEortes.get(i));
        }

        //check if there are any saints
        ArrayList<String> arrayEortes = new ArrayList<String>();

        if(myArrayList.size() > 0) {

            for (int i = 0; i < myArrayList.size(); i++)
                arrayEortes.add(myArrayList.get(i).getDateInString() + ":" + myArrayList.get(i).getNamesInARow());

            //set the adapter
            adapter = new MyXorisEortiAdapter(this, android.R.layout.simple_list_item_1, arrayEortes);
            list.setAdapter(adapter);
        }else {
            // Clearing the previous results keeps an old list from staying on screen after a
            // search with no match.
            if (adapter != null)
                adapter.clear();

            GlobalMethods.showTheCrouton(this, "ΔΕΝ ΥΠΑΡΧΕΙ ΓΙΟΡΤΗ", Style.ALERT);
        }

    }
    /* ---------------------------------------------------------
     * @onClick METHOD
     * ---------------------------------------------------------*/
    public void btnSearchForName(View v){

        // Entries shorter than three characters after trimming are ignored, with no message.
        if(editText.getText().toString().trim().length() < 3)
            return;

        searchForName(editText.getText().toString().trim());
    }
    /**
     * -------------------------------------------------------------------
     * @onSaveInstanceState
     * called to save the state of the class
     * -------------------------------------------------------------------
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

        // Saving is skipped when the text is too short or the last search listed nothing.
        // Short-circuiting reaches adapter.getCount() only for text of three or more characters,
        // so typing "Νίκος" without ever searching throws the caught NullPointerException and
        // nothing is saved.
        try {
            //check if there is any name to search
            if (editText.getText().toString().trim().length() < 3 || adapter.getCount() == 0)
                return;

            savedInstanceState.putString("SEARCH_NAME", editText.getText().toString().trim());

            //catch the null pointer: no search has made the adapter yet
        }catch (NullPointerException e){

        }finally {
            // Runs on every path, so the typed text and any open dialog are saved too.
            super.onSaveInstanceState(savedInstanceState);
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
        int id_ = item.getItemId();

        // The up button calls finish(), which plays the slide-out animation.
        if (id_ == android.R.id.home) {
            finish();
            return true;
        }

        // The info item opens a dialog with this screen's help text.
        if (id_ == R.id.menu_info) {

            InfoMenuDialog infoMenuDialog = InfoMenuDialog.newInstance(
                    getString(R.string.dialogInfo),
                    getString(R.string.dialogInfoSearchEorti),
                    getString(R.string.app_name_SearchGiorti));

            infoMenuDialog.show(this.getSupportFragmentManager(), DIALOG_TAG);

            return true;

        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a banner created by showAdds is destroyed.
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

        // The banner is paused before the superclass pause runs.
        if (adView != null)
            adView.pause();

        super.onPause();

        MyApplication.activityPaused();
    }

    /**
     * -------------------------------------------------------------------
     * @finish
     * finish the activity
     * -------------------------------------------------------------------
     */
    @Override
    public void finish() {

        // The exit animation is set right after super.finish(), so every path that calls finish()
        // slides out.
        super.finish();

        // fade out the animation end
        overridePendingTransition(0, R.anim.anim_slide_out_right);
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

        adView.loadAd(adRequest);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The banner becomes visible only after a successful load, with a transparent
                // background or black if the lookup throws.
                adView.setVisibility(View.VISIBLE);
                try {
                    adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                } catch (Exception e) {
                    adView.setBackgroundColor(Color.BLACK);
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failure hides the view only if it is not already showing an earlier ad.
                if (adView.getVisibility() != View.VISIBLE) {
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }
}
