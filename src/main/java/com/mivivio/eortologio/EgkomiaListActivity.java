/*
 * Shows three swipeable pages of text, one per stasis, each page a list fragment that loads its
 * rows through GlobalMethods.getEgkomiaStasis. The action bar menu drives one shared MediaPlayer
 * that plays the audio file for the current page. If the file is not yet stored locally, an
 * AsyncTask first downloads it into the app's private files while a progress dialog is shown. The
 * audioState field and the visibility of the stop, forward and rewind items change together in the
 * menu handler and in onCompletion. The playback code relies on onCreateOptionsMenu having already
 * cached those menu items. Ads are requested unless the starting intent marks them as removed.
 */
package com.mivivio.eortologio;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mivivio.eortologio.CursorAdapters.EgkomiaListSimpleAdapter;
import com.mivivio.eortologio.CursorAdapters.SelectAudioStasisAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.dataTypes.EgkomiaStasisData;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class EgkomiaListActivity extends FragmentActivity implements MediaPlayer.OnCompletionListener {
	/**
	 * Tag under which the info dialog fragment is added to the support fragment manager.
	 */
	private static String DIALOG_TAG = "DIALOG_TAG";
	
	
	private AdView adView;
	

	/**
	 * Playback states that decide what the play item does: NOTHING opens the picker dialog, while
	 * PLAY and PAUSE toggle the same player through that one item.
	 */
	private enum AUDIO_STATE { NOTHING, PLAY, PAUSE, STOP };
	MySinaxaristisPagerAdapter sinaxariPageAdapter ;
	ViewPager viewPager;
	
	private Handler handler;
	/**
	 * A single player is reused for every playback; it is reset before each new data source and
	 * after a stop or completion, and released in onDestroy.
	 */
	MediaPlayer mPlayer;

	private AUDIO_STATE audioState;
	private  ProgressDialog pDialog;
	ActionBar actionBar;
	
    /**
     * Dialog id passed to showDialog and dismissDialog by the download task and matched in
     * onCreateDialog.
     */
    public static final int progress_bar_type = 0; 

    /**
     * Page titles whose index is also the page position, the stasis number given to each fragment,
     * and the index used to look up the audio file; the length sets the page count to three.
     */
    private String[] egkomia_Titles = {"ΣΤΑΣΙΣ ΠΡΩΤΗ","ΣΤΑΣΙΣ ΔΕΥΤΕΡΑ", "ΣΤΑΣΙΣ ΤΡΙΤΗ"};
    
    
	/**
	 * Cached in onCreateOptionsMenu and null until then; the playback handlers use them to swap
	 * the play/pause icon and show or hide the controls.
	 */
	MenuItem playbackMenu;
	MenuItem stopAudioMenu;
	MenuItem forwardMenu;
	MenuItem rewindMenu;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		//Set ActionBar
		GlobalMethods.loadActionBar(this);
		
		// The enter animation runs only on first creation, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null) {
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		}
	
		// The completion listener is this activity, so onCompletion returns the menu to its idle
		// state when a file ends.
		mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setLooping(false);
        mPlayer.setOnCompletionListener(this);
		
		//Nothing is playing yet
		audioState = AUDIO_STATE.NOTHING;
		
        actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        //on this view will title App name instead of the title of the day
        actionBar.setTitle(getString(R.string.app_name_Egkomia));
		
		
		handler = new Handler();
		
		// The content view must be set before the findViewById calls that follow, or they return
		// null.
		setContentView(R.layout.lv_argies_pager);
		viewPager = (ViewPager) findViewById(R.id.pager);
		sinaxariPageAdapter = new MySinaxaristisPagerAdapter(getSupportFragmentManager(), egkomia_Titles);
		
		viewPager.setAdapter(sinaxariPageAdapter);
		viewPager.setCurrentItem(0);
		
		// The listener does nothing; the play handler reads the current page directly with
		// getCurrentItem when it is tapped.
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
		
        //Init PagerTabStrip
        PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
        pagerTabStrip.setDrawFullUnderline(true);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
        pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));

		
    	//show the swipe hint only once
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    // The flag is written right after the hint dialog is shown, so the hint appears only while
	    // the stored flag is still false.
	    boolean bAlertMessageShown = prefs.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS,false);
	    if(!bAlertMessageShown){
	    	makeAlertDialog();
	    	SharedPreferences.Editor editor = prefs.edit();
	    	editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
	    	editor.commit();
	    }      
	    
	    //check if adds must show or are "removed"
        Intent intent = getIntent();
        // The extra defaults to false, so ads are shown unless the caller explicitly passes true.
        boolean fAddsAreRemoved = intent.getBooleanExtra("sAddsAreRemoved", false);
        if(!fAddsAreRemoved){
        	//Show Adds
        	showAdds();
        }
	    		        

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The four menu items are cached here because the play, stop and completion code changes
		// their icon and visibility later.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.xairetismoi_menu, menu);

		playbackMenu = menu.findItem(R.id.menu_playback);
		stopAudioMenu = menu.findItem(R.id.menu_stop);
		
		forwardMenu = menu.findItem(R.id.menu_forward);
		rewindMenu = menu.findItem(R.id.menu_rewind);

		return true;
	}
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returns true without touching the items, so the visibility set by the playback handlers
		// is kept when the menu is redrawn.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up button finishes the activity, which also runs the slide-out animation in
		// finish().
		if(item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		//Info Menu
		if (item.getItemId() == R.id.menu_info) {
			InfoMenuDialog dialog =  InfoMenuDialog.newInstance(getString(R.string.dialogInfo), getString(R.string.dialogInfoEgkomiaDetails), getString(R.string.app_name_Egkomia));
			dialog.show(getSupportFragmentManager(), DIALOG_TAG);
			return true;
		}		
		
		//Play Menu
		if (item.getItemId() == R.id.menu_playback) {

			// When idle, a dialog listing only the current page's stasis is built; tapping its row
			// either starts a download or plays the local copy.
			if(audioState == AUDIO_STATE.NOTHING){
				//Display dialog  to pick which audio file to play depend on
				//where we are in current viewpager

				Dialog dlg = new Dialog(this);
				dlg.setContentView(R.layout.dlg_pick_audio_stasis);
				ListView listview =  (ListView)dlg.findViewById(R.id.list_pick_audio);
				
				ArrayList<String> arrayList = new ArrayList<String>();
				//Holds ONLY 1 STASIS
				if(viewPager.getCurrentItem()==0){
					arrayList.add("ΣΤΑΣΙΣ ΠΡΩΤΗ");
				}
				else if(viewPager.getCurrentItem()==1){
					arrayList.add("ΣΤΑΣΙΣ ΔΕΥΤΕΡΑ");
				}
				else if(viewPager.getCurrentItem()==2){
					arrayList.add("ΣΤΑΣΙΣ ΤΡΙΤΗ");
				}
				
				SelectAudioStasisAdapter arrayAdapter = new SelectAudioStasisAdapter(this, android.R.layout.simple_list_item_1, arrayList, viewPager.getCurrentItem(), true);

				listview.setAdapter(arrayAdapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position,long id) {
						
						// The same name from getAudioWebPathForEgkomia is used for this existence
						// check, for the local path under getFilesDir, and as the suffix of the
						// download URL, so the download and playback code agree on one file.
						if(!GlobalMethods.isAudioFileExists(getBaseContext(), GlobalMethods.getAudioWebPathForEgkomia(viewPager.getCurrentItem()))){
							
							if(GlobalMethods.isOnline(getBaseContext())){
								// The URL is the audio_egkomia_path string plus the file name.
								// After a download, audioState stays NOTHING, so the user taps
								// play again to reach the else branch and play the stored file.
								new DownloadAudioFileFromWEB(GlobalMethods.getAudioWebPathForEgkomia(viewPager.getCurrentItem())).execute(getString(R.string.audio_egkomia_path)+GlobalMethods.getAudioWebPathForEgkomia(viewPager.getCurrentItem()));
							}else {
								//Make Alert to Connect to the internet
								makeAlertConnectToInternetDialog();
							}
							
						}else{
							// Builds the path under the app's internal files directory, which is
							// where openFileOutput in the download task writes.
							String sAudioPath = getFilesDir()+"/"+ GlobalMethods.getAudioWebPathForEgkomia(viewPager.getCurrentItem());
							Uri myUri = Uri.fromFile(new File(sAudioPath));
							
				             // Play audio
                            if (mPlayer.isPlaying()) {
                            	mPlayer.stop();
                            }

                            mPlayer.reset();       
                            // Stays false if setDataSource or prepare throws; a failed
                            // setDataSource makes prepare throw IllegalStateException, which is
                            // caught below.
                            boolean bPrepared = false;
                    		try {
                    			mPlayer.setDataSource(getApplicationContext(), myUri);
                    		} catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    			Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured)+" "+e.toString(), Toast.LENGTH_LONG).show();
                    			e.printStackTrace();
                    		}
                    		
                    		try {
                            	// Synchronous prepare reads the local file on the main thread
                            	// before start is called.
                            	mPlayer.prepare();
                            	bPrepared = true;
    						} catch (IllegalStateException e) {
                    			Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured)+" "+e.toString(), Toast.LENGTH_LONG).show();
    							e.printStackTrace();
    						} catch (IOException e) {
                     			Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured)+" "+e.toString(), Toast.LENGTH_LONG).show();
    							e.printStackTrace();
    						}

                    		// A file that could not be loaded is not started, and the menu stays idle.
                    		if (!bPrepared) {
                    			dlg.dismiss();
                    			return;
                    		}

                    		// Once started, the icon becomes pause and the stop, forward and
                    		// rewind items appear.
                    		mPlayer.start();

                    		playbackMenu.setIcon(R.drawable.ic_action_pause_over_video);
                    		audioState = AUDIO_STATE.PLAY;
                    		stopAudioMenu.setVisible(true);
                    		
                    		forwardMenu.setVisible(true);
							rewindMenu.setVisible(true);
						}

						dlg.dismiss();
						
					}
				});

				dlg.setCancelable(true);
				// The current item indexes the titles array, so it stays within the three entries.
				dlg.setTitle(egkomia_Titles[viewPager.getCurrentItem()]+":"+getString(R.string.selectStasisAudioFile));
				dlg.show();
			}else if(audioState == AUDIO_STATE.PLAY){
				mPlayer.pause();
				playbackMenu.setIcon(R.drawable.ic_action_play);
				audioState = AUDIO_STATE.PAUSE;
				forwardMenu.setVisible(false);
				rewindMenu.setVisible(false);
			}else if(audioState == AUDIO_STATE.PAUSE){
				// Resumes from the paused position and shows the seek items again.
				mPlayer.start();
				playbackMenu.setIcon(R.drawable.ic_action_pause_over_video);
				audioState = AUDIO_STATE.PLAY;
				forwardMenu.setVisible(true);
				rewindMenu.setVisible(true);				
			}
			return true;
		}

		//Stop Menu
		if (item.getItemId() == R.id.menu_stop) {
			
			// Stop followed by reset returns the player to idle so the next play can set a new
			// data source; the menu then goes back to its initial look and audioState to NOTHING.
			mPlayer.stop();
			mPlayer.reset();     
			
			
			stopAudioMenu.setVisible(false);
			
			forwardMenu.setVisible(false);
			rewindMenu.setVisible(false);

			playbackMenu.setIcon(R.drawable.ic_action_play);
			audioState = AUDIO_STATE.NOTHING;
			return true;
		}

		//Forward
		if (item.getItemId() == R.id.menu_forward) {
			// Skips 500 ms only if at least 520 ms remain: with a duration of 10000, position 9480
			// seeks to 9980, while 9481 does nothing. Exceptions from a player in the wrong state
			// are swallowed.
			try{

				if(mPlayer.isPlaying()){
					if(mPlayer.getCurrentPosition()<= mPlayer.getDuration()-500-20){
						mPlayer.seekTo(mPlayer.getCurrentPosition() + 500);
					}
				}

			}catch(Exception e){
				//Not handled. It's OK to be empty.
			}

			return true;

		}

		
		//Rewind
		if (item.getItemId() == R.id.menu_rewind) {
			// Jumps back 1500 ms only from position 1520 or later, so the target is at least 20
			// ms; at 1519 nothing happens. Exceptions are swallowed as for forward.
			try{

				if(mPlayer.isPlaying()){
					if(mPlayer.getCurrentPosition()>= 1520){
						mPlayer.seekTo(mPlayer.getCurrentPosition() - 1500);
					}
				}

			}catch(Exception e){
				//Not handled. It's OK to be empty.
			}
			return true;
	
		}
		 
		return super.onOptionsItemSelected(item);
	}

	//For showing the download progress bar
	@Override
    protected Dialog onCreateDialog(int id) {
        // Called through showDialog(progress_bar_type) from the download task. It builds a
        // horizontal bar with a maximum of 100 that onProgressUpdate fills, and keeps it in
        // pDialog so the task can reach it.
        switch (id) {
        case progress_bar_type: // we set this to 0
            pDialog = new ProgressDialog(this);
            pDialog.setMessage(getString(R.string.downloadEgkomiaStasisMsg));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(true);
            pDialog.show();
            return pDialog;
        default:
            return null;
        }
    }  
	    
	@Override
	public void onDestroy(){
		// Ad view, player and progress dialog are torn down together here.
		super.onDestroy();
        if (adView != null) {
        	adView.destroy();
        }

        if(mPlayer.isPlaying()){
            mPlayer.stop();
        }
        if (mPlayer != null) {
        	mPlayer.release();
        }
        
        
        if(pDialog!=null){
        	pDialog.dismiss();
        }
		
	}

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad view only if showAdds created it; calls MyApplication.activityResumed,
        // which pairs with activityPaused in onPause.
        if (adView != null) {
            adView.resume();
        }
        MyApplication.activityResumed();
    }
    
    
	@Override
	public void onPause() {
        // The ad view is paused before the superclass call.
        if (adView != null) {
            adView.pause();
        }
		super.onPause();
        MyApplication.activityPaused();
	}
	
	@Override
	public void finish(){
		// The exit animation is applied after finish, so it runs for both Up and Back.
		super.finish();
		overridePendingTransition(0,R.anim.anim_slide_out_right);
	}
	
	private void showAdds(){
        // Look up the AdView as a resource and load a request.
        if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS){
			adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                	// The view is made visible only after an ad loads, with a transparent
                	// background and black as the fallback.
                	adView.setVisibility(View.VISIBLE);
                	try{
                		adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                	}catch(Exception e){
                		adView.setBackgroundColor(Color.BLACK);
                	}
                }
                
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    // On failure the view is hidden only if no earlier ad made it visible, so a
                    // failed refresh keeps the last ad on screen.
                    if(adView.getVisibility()!=View.VISIBLE){
                        
                    	adView.setVisibility(View.GONE);
                        
                    }
                    
                }
                
            });
        }		
	}
	
	private void makeAlertDialog(){
		// One-time hint telling the user to swipe between the stasis pages.
		SweetAlertDialog pDialog = new SweetAlertDialog(this, 4);
		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog
          .setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0)
          .setCustomImage(R.drawable.info_big);
		pDialog.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΠΡΟΗΓΟΥΜΕΝΗ - ΕΠΟΜΕΝΗ ΣΤΑΣΗ ΕΓΚΩΜΙΩΝ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.", 0);
		pDialog.show();       				
	}

	private void makeAlertConnectToInternetDialog(){
		// Shown when the audio file is missing and the device is offline.
		SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setTitleText(getString(R.string.Attention), 0);
		pDialog.setContentText(getString(R.string.ConnectToDownloadAudioFile), 0);
		pDialog.show();       				
	}

	/**
	 * A simple pager adapter that represents Egkomia(page_num) objects, in
	 * sequence.
	 */
	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Supplies both the page count and the tab-strip labels.
		 */
		String[] _sTitles;
		
		public MySinaxaristisPagerAdapter(FragmentManager fm, String[] sTitles) {
			super(fm);
			_sTitles = sTitles;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object value) {
			super.destroyItem(container, position, value);
		}

		@Override
		public int getCount() {
			return _sTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return _sTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			// Creates a fresh fragment per position; FragmentStatePagerAdapter restores a
			// fragment's saved state when its page is rebuilt.
			return ArrayListFragment.newInstance(position);
		}
	}

	/**
	 * One page of the pager: it loads the rows of its stasis into an adapter, and tapping a row
	 * shows or hides that row's translation.
	 */
	public static class ArrayListFragment extends ListFragment {
		int _iStasis;
		EgkomiaListSimpleAdapter adapter;
		ProgressDialog progressDialog;
	    /**
	     * Key for the saved stasis index, separate from the numOfStasis argument key.
	     */
	    private String STASIS_NUM 	= "sStasisNum";

	    /**
	     * Create a new instance of ArrayListFragment, initialized to
	     * show the stasis at 'num'.
	     */
	    static ArrayListFragment newInstance(int num) {
	    	// The index is passed as a fragment argument, so it survives when the system recreates
	    	// the fragment.
	    	ArrayListFragment f = new ArrayListFragment();

	        // Supply num input as an argument.
	        Bundle args = new Bundle();
	        args.putInt("numOfStasis", num);
	        f.setArguments(args);

	        return f;
	    }


	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Falls back to the first stasis (0) when no arguments are present.
	        _iStasis = getArguments() != null ? getArguments().getInt("numOfStasis") : 0;
	    }

	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	    	View v = null;
	    	try{
		  	   	// If inflating the main layout throws, the exception layout is used instead so the
		  	   	// page still has a view.
		  	   	v = inflater.inflate(R.layout.argies_fragment_pager, container, false);
	    	}catch(Exception e){
		  	   	v = inflater.inflate(R.layout.argies_fragment_pager_exception, container, false);
	    	}
			return v;
	    }

	  @Override
	    public void onSaveInstanceState(Bundle outState) {
		  outState.putInt(STASIS_NUM, _iStasis);	// save state
		  super.onSaveInstanceState(outState);
	    }  
	  
	    @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);

			if(savedInstanceState!=null){
				// A saved index replaces the argument value; both normally hold the same number.
				_iStasis = savedInstanceState.getInt(STASIS_NUM);
			}
			
	        //Init progressDialog
	        initProgressBar();
	        
	        // Rows are loaded synchronously on the main thread for the stasis in _iStasis.
	        ArrayList<EgkomiaStasisData> stasis_data = GlobalMethods.getEgkomiaStasis(getActivity().getBaseContext(), _iStasis);
	        
	        adapter = new EgkomiaListSimpleAdapter(getActivity().getBaseContext(),stasis_data);
	        setListAdapter(adapter);

	    }	    

	    @Override
	    public void onListItemClick(ListView l, View v, int position, long id) {
	    	// toggle the visibility of the translation TextView
	    	if(((TextView)v.findViewById(R.id.textViewEgkomiaTrans)).getVisibility()==View.GONE){
	    		((TextView)v.findViewById(R.id.textViewEgkomiaTrans)).setVisibility(View.VISIBLE);
	    	}else{
	    		((TextView)v.findViewById(R.id.textViewEgkomiaTrans)).setVisibility(View.GONE);
	    	}
	    	// The new visibility of the translation view is stored in the adapter under the row
	    	// position.
	    	adapter.setTransShown(position, ((TextView)v.findViewById(R.id.textViewEgkomiaTrans)).getVisibility()==View.VISIBLE);
	    	
	    }
	    
	    
		private void initProgressBar(){
			// Built with the activity as context, which is available once onActivityCreated runs.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setTitle(getActivity().getResources().getString(R.string.downloadEgkomiaStasisTitle));
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
			    @Override
			    public void onCancel(DialogInterface dialog) {
			    }
			});
			progressDialog.setMessage(getActivity().getResources().getString(R.string.downloadEgkomiaStasisMsg));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setProgress(0);
		}	    	    
	    
	}
	
	  @Override
	  public void onCompletion(MediaPlayer mp) {
			// Reset UI
			mPlayer.reset();

			stopAudioMenu.setVisible(false);
			forwardMenu.setVisible(false);
			rewindMenu.setVisible(false);

			playbackMenu.setIcon(R.drawable.ic_action_play);
			audioState = AUDIO_STATE.NOTHING;

	  }
	  
	    /**
	     * Background Async Task to download Audio file
	     * */
	    private class DownloadAudioFileFromWEB extends AsyncTask<String, String, String> {
	    	
	    	/**
	    	 * File name used for openFileOutput and deleteFile; it matches the name checked before
	    	 * playback.
	    	 */
	    	String _sFileName;
	    	
	    	public DownloadAudioFileFromWEB(String sFileName){
	    		_sFileName = sFileName;
	    	}
	    	
	        /**
	         * Before starting background thread
	         * Show Progress Bar Dialog
	         * */
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();

		        //reset progress bar status
	        	if(pDialog!=null){
	        		// showDialog reuses the dialog created on the first call, so its progress is
	        		// reset here; on the first download pDialog is still null and the new dialog
	        		// starts at 0.
	        		pDialog.setProgress(0);
	        	}
		        
		        showDialog(progress_bar_type);
		        
	        }

	        /**
	         * Downloading file in background thread
	         * */
	        @Override
	        protected String doInBackground(String... f_url) {
	            int count;
	            InputStream input = null;
	            FileOutputStream output = null;
	            try {
	                // f_url[0] holds the full URL built by the play handler.
	                URL url = new URL(f_url[0]);
	                URLConnection conection = url.openConnection();
	                conection.connect();
	                // getting file length
	                int lenghtOfFile = conection.getContentLength();

	                // input stream to read file - with 8k buffer
	                input = new BufferedInputStream(url.openStream(), 8192);

	                // Output stream to write file
	                output = openFileOutput(_sFileName, Context.MODE_PRIVATE);

	                // Copies in 1 KB chunks from an 8 KB buffered stream.
	                byte data[] = new byte[1024];

	                long total = 0;

	                while ((count = input.read(data)) != -1) {
	                    total += count;
	                    // publishing the progress....
	                    // After this onProgressUpdate will be called
	                    publishProgress(""+(int)((total*100)/lenghtOfFile));

	                    // writing data to file
	                    output.write(data, 0, count);
	                }

	                // flushing output
	                output.flush();

	                // closing streams
	                output.close();
	                input.close();

	            } catch (final IOException e) {
	                Log.e("Error: ", e.getMessage());

	                // The streams are closed, and a partly written file is deleted so that the next
	                // tap downloads it again instead of playing a truncated file.
	                try {
	                    if (output != null) output.close();
	                    if (input != null) input.close();
	                } catch (IOException e2) {
	                }
	                deleteFile(_sFileName);

	                // doInBackground runs off the main thread, so the toast is posted through the
	                // handler created in onCreate.
	                handler.post(new Runnable() {
						@Override
						public void run () {
			                Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.ErrorOccured)+e.toString(), Toast.LENGTH_LONG).show();

						}
					});
	                
	            }

	            // The result is always null and onPostExecute ignores it.
	            return null;
	        }

	        /**
	         * Updating progress bar
	         * */
	        protected void onProgressUpdate(String... progress) {
	            // setting progress percentage
	        	pDialog.setProgress(Integer.parseInt(progress[0]));
	        }

	        /**
	         * After completing background task
	         * Dismiss the progress dialog after the file was downloaded
	         * **/
	        @Override
	        protected void onPostExecute(String file_url) {
	            // dismiss the dialog after finish downloading; a destroyed activity (rotated or
	            // closed meanwhile) no longer has it
	            if (!isDestroyed()) {
	                dismissDialog(progress_bar_type);
	            }
	        }

	    }

}
