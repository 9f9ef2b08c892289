/*
 * Shows a hymn as five swipeable pages, each page a fragment that loads the polytonic text for its
 * index, and plays audio for the sections of the current page through one MediaPlayer. The
 * playback menu item moves through a small state machine held in audioState. NOTHING opens a
 * picker, then a picked file plays (PLAY), and presses toggle between PLAY and PAUSE. Stop or the
 * end of a track returns it to NOTHING. A picked file that is not stored locally is first
 * downloaded by an AsyncTask behind a managed progress dialog. The menu item fields are filled in
 * onCreateOptionsMenu, and the playback and completion code relies on them being set.
 */
package com.mivivio.eortologio;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.SelectAudioStasisAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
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

public class XairetismoiListActivity extends FragmentActivity implements MediaPlayer.OnCompletionListener
{
	/**
	 * Tag under which the info dialog fragment is added to the support fragment manager.
	 */
	private static			  String	DIALOG_TAG					= "DIALOG_TAG";
	/**
	 * Supplies one fragment per entry of ymnos_Titles, so the pager index doubles as the section
	 * index used for text and audio.
	 */
	MySinaxaristisPagerAdapter	 sinaxariPageAdapter;
	ViewPager					        viewPager;

	/**
	 * The four menu item fields stay null until onCreateOptionsMenu runs; playback, stop and
	 * completion code then change their icon and visibility.
	 */
	MenuItem						      stopAudioMenu;
	ActionBar						      actionBar;
	MenuItem						      forwardMenu;
	MenuItem						      rewindMenu;

	/**
	 * Decides what the playback item does: NOTHING opens the file picker, PLAY pauses, and PAUSE
	 * resumes.
	 */
	private AUDIO_STATE			  audioState;

	/**
	 * Created on the first showDialog(progress_bar_type) call and reused after that, because the
	 * activity caches managed dialogs; the download task writes its progress here.
	 */
	private ProgressDialog	 pDialog;
	/**
	 * Id passed to showDialog, dismissDialog and onCreateDialog for the download progress dialog.
	 */
	public static final int	 progress_bar_type	                 = 0;
	MenuItem						      playbackMenu;
	/**
	 * One player for the activity's whole life: it is reset between files rather than recreated,
	 * and released in onDestroy.
	 */
	MediaPlayer					      mPlayer;

	/**
	 * Stays null when ads are removed or Play services are unavailable, which is why every
	 * lifecycle call checks it first.
	 */
	private AdView					    adView;

	// Titlos tvn diaforvn imnvn
	private String[]			  ymnos_Titles						= { "ΠΡΟΟΙΜΙΟ", "ΣΤΑΣΗΣ Α", "ΣΤΑΣΗΣ Β", "ΣΤΑΣΗΣ Γ", "ΣΤΑΣΗΣ Δ" };
	/**
	 * Created on the main thread, so Runnables posted from the background download run where
	 * Toasts may be shown.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		GlobalMethods.loadActionBar(this);

		// The bundle is null only on a fresh start, so the slide-in animation is not replayed when
		// the activity is recreated, for example on rotation.
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mPlayer.setLooping(false);
		// On completion, onCompletion puts the player and menu back into the idle state.
		mPlayer.setOnCompletionListener(this);

		audioState = AUDIO_STATE.NOTHING;

		actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle(getString(R.string.app_name_Xairetismoi));

		handler = new Handler();

		setContentView(R.layout.lv_argies_pager);

		// get its references from the view and set its associated adapter.
		viewPager = (ViewPager) findViewById(R.id.pager);

		sinaxariPageAdapter = new MySinaxaristisPagerAdapter(getSupportFragmentManager(), ymnos_Titles);
		viewPager.setAdapter(sinaxariPageAdapter);
		// Opens on page 0, the first title.
		viewPager.setCurrentItem(0);

		// Every callback is empty, so a page swipe neither stops nor changes the audio already
		// playing.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			public void onPageSelected(int position)
			{
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
			}
		});

		// ***************************************************************************************
		// Set PagerTab strip
		// ***************************************************************************************

		PagerTabStrip strip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
		strip.setDrawFullUnderline(true);
		strip.setTabIndicatorColor(getResources().getColor(R.color.SaddleBrownSpinnerRowTextColor));
		strip.setBackgroundColor(getResources().getColor(R.color.PeachPuffSpinnerRow2));

		// ***************************************************************************************
		// Show an alert Dialog the first time XairetismoiListActivity is accessed
		// ***************************************************************************************

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The hint is shown once. The flag is stored under a key constant from
		// XorisEortiListActivity, so any code using that same key shares this preference entry.
		if ( !sp.getBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false))
		{
			makeAlertDialog();
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(XorisEortiListActivity.sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
			// commit writes synchronously, so the flag is saved before the activity continues.
			editor.commit();
		}

		// ---------------------------------------------------------------------------------------------------
		// Oi reklames fortonontai mono an den exoun afairethei.
		// ---------------------------------------------------------------------------------------------------

		if ( !getIntent().getBooleanExtra("sAddsAreRemoved", false))
			showAdds();
	}

	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// These references are needed before any playback, because the playback, stop and
		// completion paths change them directly.
		getMenuInflater().inflate(R.menu.xairetismoi_menu, menu);

		playbackMenu = menu.findItem(R.id.menu_playback);
		stopAudioMenu = menu.findItem(R.id.menu_stop);
		forwardMenu = menu.findItem(R.id.menu_forward);
		rewindMenu = menu.findItem(R.id.menu_rewind);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home button leaves through finish, which also plays the slide-out animation.
		if (item.getItemId() == android.R.id.home)
		{

			finish();
			return true;
		}

		if (item.getItemId() == R.id.menu_info)
		{
			InfoMenuDialog.newInstance(getString(R.string.dialogInfo), getString(R.string.dialogInfoXairetismousDetails), getString(R.string.app_name_Xairetismoi))
					.show(getSupportFragmentManager(), DIALOG_TAG);
			return true;
		}

		// A three-way toggle driven by audioState: open the picker, pause, or resume.
		if (item.getItemId() == R.id.menu_playback)
		{
			if (audioState == AUDIO_STATE.NOTHING)
			{
				// =============================================================================
				// Δημιουργώ το dialog που μας δίνει την δυνατότητα να επιλέξουμε ποιον Stasi
				// θέλουμε να ακούσουμε.
				// =============================================================================

				final Dialog dlg = new Dialog(this);

				// The picker dialog lists the sections belonging to the page shown right now.
				dlg.setContentView(R.layout.dlg_pick_audio_stasis);
				final ListView listSelectStasis = (ListView) dlg.findViewById(R.id.list_pick_audio);

				ArrayList<String> _aS = new ArrayList<String>();

				// Page 0 adds no rows, so its picker is empty. Pages 1 to 4 each add six rows,
				// taking the letters in order across the pages, 24 rows in all.
				if (viewPager.getCurrentItem() == 0)
				{
				}
				else if (viewPager.getCurrentItem() == 1)
				{
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Α");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Β");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Γ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Δ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ε");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ζ");
				}
				else if (viewPager.getCurrentItem() == 2)
				{
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Η");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Θ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ι");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Κ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Λ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Μ");
				}
				else if (viewPager.getCurrentItem() == 3)
				{
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ν");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ξ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ο");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Π");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ρ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Σ");
				}
				else if (viewPager.getCurrentItem() == 4)
				{
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Τ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Υ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Φ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Χ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ψ");
					_aS.add("ΓΡΑΜΜΑ (ΟΙΚΟΣ) Ω");
				}

				// The adapter also gets the current page index, and the row position becomes
				// iNumofStasis in the click handler.
				listSelectStasis.setAdapter(new SelectAudioStasisAdapter(this, android.R.layout.simple_list_item_1, _aS, viewPager.getCurrentItem(), false));

				listSelectStasis.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int iNumofStasis, long arg3)
					{

						// The file name comes from the page index together with the clicked row.
						// The same name is used to check local storage, to build the download URL
						// and to name the saved file.
						String _audioFile = GlobalMethods.getAudioWebPathForStasis(viewPager.getCurrentItem(), iNumofStasis);

						// A missing file is downloaded when the device is online, and otherwise
						// the user is asked to connect. Neither branch starts playback; the user
						// picks the row again after the download ends.
						if ( !GlobalMethods.isAudioFileExists(getBaseContext(), _audioFile))
						{

							if (GlobalMethods.isOnline(getBaseContext()))
							{

								// The URL is the base path string resource followed by the file
								// name. The task saves the data under the bare file name in
								// private storage.
								new DownloadAudioFileFromWEB(_audioFile).execute(getString(R.string.audio_stasis_path) + _audioFile);
							}
							else
								makeAlertConnectToInternetDialog();
						}
						else
						{

							// Reads from getFilesDir(), the same directory that openFileOutput
							// writes to in the download task.
							File mFile = new File(getFilesDir() + "/" + _audioFile);
							Uri mUri = Uri.fromFile(mFile);

							// Stopping and resetting returns the player to its idle state, the
							// only state in which setDataSource is allowed, so a new pick can
							// replace a track already playing.
							if (mPlayer.isPlaying())
								mPlayer.stop();
							mPlayer.reset();
							// Set only after prepare() succeeds. If setDataSource failed, the
							// player is still idle and prepare() throws IllegalStateException,
							// which is caught below, so this stays false.
							boolean bPrepared = false;

							try
							{
								mPlayer.setDataSource(getApplicationContext(), mUri);
							}
							catch (IllegalArgumentException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
							catch (SecurityException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
							catch (IllegalStateException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
							catch (IOException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}

							try
							{
								// A synchronous prepare on the UI thread, used here for a local
								// file.
								mPlayer.prepare();
								bPrepared = true;
							}
							catch (IllegalStateException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
							catch (IOException e)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.ErrorOccured) + " " + e.toString(), Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}

							// A file that could not be loaded is not started, and the menu stays idle.
							if ( !bPrepared)
							{
								dlg.dismiss();
								return;
							}

							mPlayer.start();

							// =================================================================
							// Pause/Play Button
							// =================================================================

							playbackMenu.setIcon(R.drawable.ic_action_pause_over_video);
							// From now on the playback item pauses.
							audioState = AUDIO_STATE.PLAY;

							// =================================================================
							// Stop Button
							// =================================================================

							stopAudioMenu.setVisible(true);
							// =================================================================
							// Forward
							// =================================================================

							forwardMenu.setVisible(true);

							// =================================================================
							// Rewind
							// =================================================================

							rewindMenu.setVisible(true);
						}

						// Closes the picker in the download and offline branches as well as after
						// a successful start.
						dlg.dismiss();
					}
				});

				dlg.setCancelable(true);
				// The title is the page title joined with the prompt string, and the index matches
				// the pager position.
				dlg.setTitle(ymnos_Titles[viewPager.getCurrentItem()] + ":" + getString(R.string.selectStasisAudioFile));
				dlg.show();

			}
			else if (audioState == AUDIO_STATE.PLAY)
			{
				// Pausing also hides forward and rewind, since both act only while isPlaying() is
				// true.
				mPlayer.pause();
				playbackMenu.setIcon(R.drawable.ic_action_play);
				audioState = AUDIO_STATE.PAUSE;
				forwardMenu.setVisible(false);
				rewindMenu.setVisible(false);
			}
			else if (audioState == AUDIO_STATE.PAUSE)
			{
				mPlayer.start();
				playbackMenu.setIcon(R.drawable.ic_action_pause_over_video);
				audioState = AUDIO_STATE.PLAY;
				forwardMenu.setVisible(true);
				rewindMenu.setVisible(true);
			}

			return true;
		}

		if (item.getItemId() == R.id.menu_stop)
		{
			// Stop and reset leave the player idle, and NOTHING makes the next playback press open
			// the picker again.
			mPlayer.stop();
			mPlayer.reset();
			stopAudioMenu.setVisible(false);
			forwardMenu.setVisible(false);
			rewindMenu.setVisible(false);
			playbackMenu.setIcon(R.drawable.ic_action_play);
			audioState = AUDIO_STATE.NOTHING;

			return true;
		}

		if (item.getItemId() == R.id.menu_forward)
		{

			try
			{
				if (mPlayer.isPlaying())
				{

					// Jumps 500 ms ahead only if at least 520 ms remain. Example: duration 10000
					// and position 9400 give 9400 <= 9480, so it seeks to 9900; at position 9500
					// nothing happens. Any player exception is swallowed.
					if (mPlayer.getCurrentPosition() <= (mPlayer.getDuration() - 500 - 20))
					{

						mPlayer.seekTo(mPlayer.getCurrentPosition() + 500);
					}
				}
			}
			catch (Exception e)
			{

			}

			return true;
		}

		if (item.getItemId() == R.id.menu_rewind)
		{
			try
			{
				if (mPlayer.isPlaying())
				{

					// Jumps 1500 ms back only from position 1520 or later. Example: 2000 seeks to
					// 500, while 1000 does nothing.
					if (mPlayer.getCurrentPosition() >= (1500 + 20))
					{

						mPlayer.seekTo(mPlayer.getCurrentPosition() - 1500);
					}
				}
			}
			catch (Exception e)
			{

			}

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Returns true without touching the items, so the visibility and icons set by the playback
		// code stay as they are.
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case progress_bar_type:
				// A horizontal bar from 0 to 100 that the download fills with whole percentages.
				pDialog = new ProgressDialog(this);
				pDialog.setMessage(this.getString(R.string.downloadingStasis));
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
	public void onDestroy()
	{
		super.onDestroy();

		if (adView != null)
			adView.destroy();

		// Teardown order: the ad view, then the player stopped and released, then any progress
		// dialog dismissed.
		if (mPlayer.isPlaying())
			mPlayer.stop();

		if (mPlayer != null)
			mPlayer.release();

		if (pDialog != null)
			pDialog.dismiss();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
			adView.resume();

		// Reports the resume to MyApplication; onPause makes the matching activityPaused call.
		MyApplication.activityResumed();
	}

	@Override
	public void onPause()
	{
		if (adView != null)
			adView.pause();
		super.onPause();

		MyApplication.activityPaused();
	}

	@Override
	public void finish()
	{
		super.finish();
		// Applied right after finish so the exit slides out to the right, the opposite of the
		// entry animation in onCreate.
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	private void showAdds()
	{
		// Ads are requested only when Play services report SUCCESS; otherwise adView stays null.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS)
		{
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					// Makes the ad view visible on a successful load, with a transparent
					// background, or black if reading the colour throws.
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
					// A failed load hides the view only if no earlier ad is already showing.
					if (adView.getVisibility() != View.VISIBLE)
						adView.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * One page of the pager, showing the hymn text for the section index it was created with.
	 */
	public static class ArrayListFragment extends Fragment
	{
		int _iStasis;

		/**
		 * Key for the saved index, separate from the "numOfStasis" argument key even though both
		 * hold the same value.
		 */
		private String STASIS_NUM	= "sStasisNum";

		static ArrayListFragment newInstance(int iStasis)
		{
			ArrayListFragment f = new ArrayListFragment();

			Bundle args = new Bundle();
			args.putInt("numOfStasis", iStasis);
			f.setArguments(args);

			return f;
		}

		public ArrayListFragment()
		{
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);

			// Defaults to section 0 when the fragment has no arguments.
			_iStasis = (getArguments() != null ? getArguments().getInt("numOfStasis") : 0);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View v;

			try
			{
				// If inflating the normal layout throws, an alternative layout is used instead.
				v = inflater.inflate(R.layout.xaireitismoi_fragment_pager, container, false);
			}
			catch (Exception ex)
			{
				v = inflater.inflate(R.layout.xaireitismoi_fragment_pager_exception, container, false);
			}

			return v;
		}

		@Override
		public void onSaveInstanceState(Bundle outState)
		{
			outState.putInt(STASIS_NUM, _iStasis);
			super.onSaveInstanceState(outState);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState)
		{
			super.onActivityCreated(savedInstanceState);

			// After recreation the saved index is used, and it equals the original argument.
			if (savedInstanceState != null)
			{
				_iStasis = savedInstanceState.getInt(STASIS_NUM);
			}

			// Sets a font from the assets, the polytonic text for this index, and a movement
			// method so the text view scrolls; it then starts at the top.
			TextView _TVSinaxari = (TextView) getView().findViewById(R.id.XairetismousInfo);
			_TVSinaxari.setTypeface(Typeface.createFromAsset(getActivity().getBaseContext().getAssets(), "fonts/oldstandardbold.ttf"));
			_TVSinaxari.setText(GlobalMethods.getAkathistosPolytonicString(getActivity().getBaseContext(), _iStasis));
			_TVSinaxari.setMovementMethod(new ScrollingMovementMethod());
			_TVSinaxari.scrollTo(0, 0);
		}
	}

	/**
	 * FragmentStatePagerAdapter drops fragments of off-screen pages and keeps only their saved
	 * state, which is why ArrayListFragment saves its index.
	 */
	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter
	{
		String[]	_sTitles;

		public MySinaxaristisPagerAdapter(FragmentManager fm, String[] sTitles)
		{
			super(fm);
			_sTitles = sTitles;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount()
		{
			// Five pages, one for each title in ymnos_Titles.
			return _sTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return _sTitles[position];
		}

		@Override
		public Fragment getItem(int position)
		{
			// A new fragment whose section index equals its pager position.
			return ArrayListFragment.newInstance(position);
		}
	}

	private void makeAlertDialog()
	{
		// type 4: dialog with a custom image
		SweetAlertDialog pDialog = new SweetAlertDialog(this, 4);
		// The back button can close it, but a tap outside cannot.
		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setTitleText("ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0).setCustomImage(R.drawable.info_big);
		pDialog.setContentText("ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΠΡΟΗΓΟΥΜΕΝΟ - ΕΠΟΜΕΝΟ ΕΔΑΦΙΟ ΤΟΥ ΑΚΑΘΙΣΤΟΥ ΥΜΝΟΥ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ.", 0);
		pDialog.show();
	}

	private void makeAlertConnectToInternetDialog()
	{
		// type 3: warning dialog
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setTitleText(getString(R.string.Attention), 0);
		pDialog.setContentText(getString(R.string.ConnectToDownloadAudioFile), 0);
		pDialog.show();
	}

	/**
	 * Takes the URL as its only parameter and saves the file under the name given to the
	 * constructor; the String result is always null.
	 */
	private class DownloadAudioFileFromWEB extends AsyncTask<String, String, String>
	{
		String	_sFileName;

		public DownloadAudioFileFromWEB(String sFileName)
		{
			_sFileName = sFileName;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			// The cached dialog still shows the last download's progress, so it is reset; on the
			// first download it does not exist yet.
			if (pDialog != null)
				pDialog.setProgress(0);

			showDialog(progress_bar_type);
		}

		@Override
		protected String doInBackground(String... f_url)
		{
			int count;
			InputStream input = null;
			FileOutputStream output = null;

			try
			{
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				// The size reported by the server is used as the denominator of the percentage.
				int lenghtOfFile = conection.getContentLength();
				input = new BufferedInputStream(url.openStream(), 8192);
				// Writes into the app's private files directory, where the playback branch looks
				// for the file.
				output = openFileOutput(_sFileName, MODE_PRIVATE);

				byte data[] = new byte[1024];

				long total = 0;

				// Reads 1 KB at a time and reports cumulative percent before each write. Example:
				// 200000 bytes with 50000 read so far gives 25.
				while ((count = input.read(data)) != -1)
				{
					total += count;
					publishProgress(String.valueOf((int) ((total * 100) / lenghtOfFile)));
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
			}
			catch (IOException e)
			{
				Log.e("Error: ", e.getMessage());

				// The streams are closed, and a partly written file is deleted so that the next pick
				// downloads it again instead of playing a truncated file.
				try
				{
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				}
				catch (IOException e2)
				{
				}
				// Runs after the streams are closed.
				deleteFile(_sFileName);

				// doInBackground runs off the UI thread, so the Toast is posted through the
				// main-thread handler.
				handler.post(new Runnable()
				{

					@Override
					public void run()
					{
						Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.ErrorOccured) + e.toString(), Toast.LENGTH_LONG).show();
					}
				});
			}

			return null;
		}

		protected void onProgressUpdate(String... progress)
		{
			// Runs on the UI thread; the percentage arrives as a String and is parsed back to an
			// int.
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String file_url)
		{
			// A destroyed activity (rotated or closed meanwhile) no longer has its managed dialog.
			if ( !isDestroyed())
				dismissDialog(progress_bar_type);
		}
	}

	// =========================================================================================
	// Media Player Events
	// =========================================================================================

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Same end state as the stop button: player reset, extra items hidden, play icon shown,
		// and state NOTHING so the next press opens the picker.
		mPlayer.reset();
		stopAudioMenu.setVisible(false);
		forwardMenu.setVisible(false);
		rewindMenu.setVisible(false);
		playbackMenu.setIcon(R.drawable.ic_action_play);
		audioState = AUDIO_STATE.NOTHING;
	}

	/**
	 * NOTHING means no file is loaded; PLAY and PAUSE track a loaded file.
	 */
	private enum AUDIO_STATE
	{
		NOTHING, PLAY, PAUSE, STOP
	};
}
