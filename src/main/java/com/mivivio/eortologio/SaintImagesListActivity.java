/*
 * Shows saint images as a swipeable list in seven pages. The first page holds the whole shared
 * list and each other page holds the saints whose sorting name starts with one of four capital
 * letters. Tapping a row downloads that saint's image into the cache and shows it in a full-screen
 * dialog. The menu switches all pages between two sort orders through the static fragments array.
 * When ads are not turned off by the launching intent, it also loads a banner and an interstitial,
 * which may be shown on a page change.
 */
package com.mivivio.eortologio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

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
import com.mivivio.eortologio.CursorAdapters.SaintImagesAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.SaintImages;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;
import com.mivivio.eortologio.utilities.SaintImagesSortData;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SaintImagesListActivity extends FragmentActivity {

	ListView list;
	/**
	 * Static list of every saint image, reloaded in onCreate and read by each page fragment when
	 * it builds its filtered list.
	 */
	static ArrayList<SaintImages> names;
	// List order menu item
	private MenuItem _changeOrderMenuItem;
	/**
	 * Sort order shared by the activity and all pages: 2 sorts with SaintImagesSortData(true), any
	 * other value with SaintImagesSortData(false). It starts at 1 on a fresh launch and is
	 * restored from the saved state after recreation.
	 */
	static int ordering = 1;
	private static String DIALOG_TAG = "DIALOG_TAG";
	/**
	 * Page titles, one page each. The first title makes a page show the whole list, and each other
	 * title makes it filter by its four letters.
	 */
	static String[] capitals = { "ΟΛΕΣ", "ΑΒΓΔ", "ΕΖΗΘ", "ΙΚΛΜ", "ΝΞΟΠ", "ΡΣΤΥ",
			"ΦΧΨΩ" };
	MySaintImagesPagerAdapter _adapter;
	ViewPager _pager;
	/**
	 * Filled from the saved state and saved again on each save, holding the pager's current page
	 * or -1 when there is no pager.
	 */
	static int iPagerSelected = -1;
	private String sPAGER_SELECTION = "sPagerSelection";
	public static String sALERT_MESSAGE_SHOWN_SWIPE_VIEWS = "sAlertSwipeViews";

	/**
	 * Slots are written in the adapter's instantiateItem, for a new page and for one the pager
	 * restores without calling getItem alike. A page not yet shown leaves its slot null, so every
	 * caller checks for null.
	 */
	static ArrayListFragment[] fragments;

	private AdView adView;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// The slide-in transition runs only on a first launch, not when the activity is recreated.
		if (savedInstanceState==null){
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);
		}
		
		Intent data = getIntent();
		// Ads are shown unless the launching intent sets this extra to true.
		boolean bAddsAreRemoved = data.getBooleanExtra(
				"sAddsAreRemoved", false);

		GlobalMethods.loadActionBar(this);

		names = GlobalMethods.getListOfSaintImages();

		 SharedPreferences settings =
		 PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// ordering is static, so it is reset to 1 on a fresh launch rather than keeping the value
		// from an earlier instance.
		if (savedInstanceState != null) {

			ordering = savedInstanceState.getInt("ORDERING");
			iPagerSelected = savedInstanceState.getInt(sPAGER_SELECTION);

		} else {

			ordering = 1;

		}
		
		// On platforms older than Ice Cream Sandwich the activity shows a message and closes
		// without building the pager.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			Toast.makeText(
					getBaseContext(),
					"Η συγκεκριμένη καρτέλλα δεν υποστηρίζεται από την έκδοση λογισμικού της συσκευής σας",
					Toast.LENGTH_LONG).show();
			finish();
		} else {
			
			if (!bAddsAreRemoved ){
				loadInsertial();
			}
			
			setContentView(R.layout.lv_argies_pager);

			// Fresh slots for each creation, so no page from an earlier instance is reached
			// through the array.
			fragments = new ArrayListFragment[capitals.length];
			_pager = (ViewPager) findViewById(R.id.pager);
			_adapter = new MySaintImagesPagerAdapter(
					getSupportFragmentManager(), capitals);
			_pager.setAdapter(_adapter);
			_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					Random myRandom = new Random();
					// nextInt(3) yields 0, 1 or 2, so roughly one page change in three tries to
					// show the interstitial, and only when one has loaded.
					int nmbr = myRandom.nextInt(3);

					if (!bAddsAreRemoved && nmbr == 1) {
						showInsertial();
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
			pagerTabStrip.setDrawFullUnderline(true);

			pagerTabStrip.setTabIndicatorColor(this.getResources().getColor(
					R.color.SaddleBrownSpinnerRowTextColor));
			pagerTabStrip.setBackgroundColor(this.getResources().getColor(
					R.color.PeachPuffSpinnerRow2));

			// Show the swipe hint only once
			if (!settings.getBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)) {
				makeAlertDialog();
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
				editor.commit();
			}
		}
		
		if (!bAddsAreRemoved){
			showAdds();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("ORDERING", ordering);
		// There is no pager on the older-platform path, so -1 is saved there instead.
		if (_pager != null) {
			outState.putInt(sPAGER_SELECTION, _pager.getCurrentItem());
		} else {
			outState.putInt(sPAGER_SELECTION, -1);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.xoris_eorti_menu, menu);
		_changeOrderMenuItem = menu.findItem(R.id.menu_order);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();

			return true;
		}

		if (item.getItemId() == R.id.menu_info) {

			InfoMenuDialog infoDlg = InfoMenuDialog.newInstance(
					getString(R.string.dialogInfo),
					getString(R.string.dialogInfoSaintImagesDetails),
					getString(R.string.app_name_SaintImages));
			infoDlg.show(getSupportFragmentManager(), DIALOG_TAG);

			return true;
		}

		if (item.getItemId() == R.id.menu_order) {

			// Toggles between the two orders and sets the icon to match, then re-sorts every page
			// that has been instantiated. Pages made later read the static ordering when they
			// build their list.
			if (ordering == 2) {
				_changeOrderMenuItem
						.setIcon(R.drawable.ic_action_download);
				ordering = 1;

			} else {
				_changeOrderMenuItem
						.setIcon(R.drawable.ic_action_upload);
				ordering = 2;
			}
			for (int i = 0; i < fragments.length; i++) {
				if (fragments[i] != null) {
					fragments[i].updateOrder(ordering);
				}
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the page fragments and keeps the static fragments array in step with them, so the
	 * menu and onDestroy can reach every live page.
	 */
	private class MySaintImagesPagerAdapter extends FragmentStatePagerAdapter {

		String[] _capitals;

		public MySaintImagesPagerAdapter(FragmentManager fm, String[] capitals) {
			super(fm);
			_capitals = capitals;
		}

		@Override
		public int getCount() {
			return _capitals.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {

			return _capitals[position];
		}

		@Override
		public Fragment getItem(int position) {

			// Also written in instantiateItem; the write here covers the fresh fragment before the
			// base class adds it.
			fragments[position] = ArrayListFragment
					.newInstance(_capitals[position]);
			return fragments[position];

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A page restored after recreation comes back without getItem, so its slot is set here.
			fragments[position] = (ArrayListFragment) super.instantiateItem(container, position);
			return fragments[position];
		}

	}

	/**
	 * One page of the pager, listing the saints for its title and downloading a tapped saint's
	 * image in the background.
	 */
	public static class ArrayListFragment extends ListFragment {

		SaintImagesAdapter adapter;
		ArrayList<SaintImages> filterNames;
		String _sCapital;
		private String CAPITAL_STRING = "sCapitalString";
		DownloadWallpaperTask task;
		ProgressDialog downloadProgressDialog;

		/**
		 * The page title goes in the arguments, so the framework can rebuild the fragment with the
		 * same title after recreation.
		 */
		static ArrayListFragment newInstance(String sCapital) {
			ArrayListFragment f = new ArrayListFragment();

			Bundle args = new Bundle();
			args.putString("Capital", sCapital);

			f.setArguments(args);

			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without arguments the page falls back to the first title and so shows the whole
			// list.
			_sCapital = getArguments() != null ? getArguments().getString(
					"Capital") : capitals[0];

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			// If the normal layout fails to inflate, a separate layout is used instead.
			try {
				return inflater.inflate(R.layout.argies_fragment_pager,
						container, false);
			} catch (Exception e) {
				return inflater.inflate(
						R.layout.argies_fragment_pager_exception, container,
						false);
			}

		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			outState.putString(CAPITAL_STRING, _sCapital);

			super.onSaveInstanceState(outState);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// A dialog is made now so downloadProgressDialog is never null. Each tap replaces it
			// before a download starts.
			initProgressBar();
			if (savedInstanceState != null) {
				_sCapital = savedInstanceState.getString(CAPITAL_STRING);
			}
			filterNames = new ArrayList<SaintImages>();
			// The whole list is used for the first title or an empty title. Otherwise a name is
			// kept only when its sorting name starts with one of the page's four letters. For
			// example, a sorting name starting with Κ lands on the ΙΚΛΜ page. A name starting with
			// any other character appears only on the first page.
			if (!_sCapital.equals(capitals[0]) && !_sCapital.equals("")) {
				for (int i = 0; i < names.size(); i++) {
					if (_sCapital.equals("ΑΒΓΔ")) {
						if (names.get(i).getSortingName().startsWith("Α")
								|| names.get(i).getSortingName().startsWith("Β")
								|| names.get(i).getSortingName().startsWith("Γ")
								|| names.get(i).getSortingName().startsWith(
										"Δ")) {
							filterNames.add(names.get(i));
						}
					} else if (_sCapital.equals("ΕΖΗΘ")) {
						if (names.get(i).getSortingName().startsWith("Ε")
								|| names.get(i).getSortingName().startsWith("Ζ")
								|| names.get(i).getSortingName().startsWith("Η")
								|| names.get(i).getSortingName().startsWith(
										"Θ")) {
							filterNames.add(names.get(i));
						}
					} else if (_sCapital.equals("ΙΚΛΜ")) {
						if (names.get(i).getSortingName().startsWith("Ι")
								|| names.get(i).getSortingName().startsWith("Κ")
								|| names.get(i).getSortingName().startsWith("Λ")
								|| names.get(i).getSortingName().startsWith(
										"Μ")) {
							filterNames.add(names.get(i));
						}
					} else if (_sCapital.equals("ΝΞΟΠ")) {
						if (names.get(i).getSortingName().startsWith("Ν")
								|| names.get(i).getSortingName().startsWith("Ξ")
								|| names.get(i).getSortingName().startsWith("Ο")
								|| names.get(i).getSortingName().startsWith(
										"Π")) {
							filterNames.add(names.get(i));
						}
					} else if (_sCapital.equals("ΡΣΤΥ")) {
						if (names.get(i).getSortingName().startsWith("Ρ")
								|| names.get(i).getSortingName().startsWith("Σ")
								|| names.get(i).getSortingName().startsWith("Τ")
								|| names.get(i).getSortingName().startsWith(
										"Υ")) {
							filterNames.add(names.get(i));
						}
					} else if (_sCapital.equals("ΦΧΨΩ")) {
						if (names.get(i).getSortingName().startsWith("Φ")
								|| names.get(i).getSortingName().startsWith("Χ")
								|| names.get(i).getSortingName().startsWith("Ψ")
								|| names.get(i).getSortingName().startsWith(
										"Ω")) {
							filterNames.add(names.get(i));
						}
					}
				}
			} else {
				filterNames.addAll(names);
			}
			// The list is sorted once here using the static ordering, so a page created after a
			// menu toggle already follows the new order.
			if (ordering == 2) {
				Collections.sort(filterNames, new SaintImagesSortData(true));
			} else {
				Collections.sort(filterNames, new SaintImagesSortData(false));
			}
			adapter = new SaintImagesAdapter(getActivity().getBaseContext(),
					android.R.layout.simple_list_item_1, filterNames);
			setListAdapter(adapter);
		}
		
		/**
		 * Empties this page's filtered list; called from the activity's onDestroy.
		 */
		public void clearNames(){
			if (filterNames != null && !filterNames.isEmpty()) {
				filterNames.clear();
			}
		}

		/**
		 * Sorts the page's list in place and refreshes the adapter. It does nothing while the list
		 * is null, before onActivityCreated, or empty.
		 */
		public void updateOrder(int iOrder) {

			if (filterNames != null && !filterNames.isEmpty()) {
				if (iOrder == 2) {
					Collections
							.sort(filterNames, new SaintImagesSortData(true));
				} else {
					Collections.sort(filterNames, new SaintImagesSortData(
							false));
				}
				adapter.notifyDataSetChanged();
			}
		}
		
		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			
			// Without a connection no task starts, and a crouton asks the user to connect and try
			// again.
			if(GlobalMethods.isOnline(getActivity())){
				// A fresh dialog and task are made for each tap. task is assigned before execute,
				// so the cancel listener always finds the current task.
				initProgressBar();
				task = new DownloadWallpaperTask(filterNames.get(position).getSaintName());
				task.execute(new String[] { filterNames.get(position).getSaintImageLink() });
			}else{
				
				GlobalMethods.showTheCrouton(getActivity(),
						"ΓΙΑ ΝΑ ΠΡΟΒΛΗΘΕΙ Η ΕΙΚΟΝΑ ΣΕ ΠΛΗΡΗ ΟΘΟΝΗ, ΠΡΕΠΕΙ ΝΑ ΕΙΣΤΕ ΣΥΝΔΕΔΕΜΕΝΟΙ ΣΤΟ INTERNET. ΔΟΚΙΜΑΣΤΕ ΤΗΝ ΣΥΝΔΕΣΗ ΣΑΣ ΚΑΙ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ",
						Style.ALERT);
				
			}
			

		}

		private void initProgressBar() {
			downloadProgressDialog = new ProgressDialog(getActivity());

			downloadProgressDialog.setTitle(getActivity().getResources()
					.getString(R.string.downloadSaintImageTitle));
			downloadProgressDialog.setCancelable(true);
			// Cancelling the dialog cancels the running download. The dialog is shown only from
			// onPreExecute, after task has been set.
			downloadProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					task.cancel(true);
				}
			});
			downloadProgressDialog.setMessage(getActivity().getResources()
					.getString(R.string.downloadSaintImageMsg));
			downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			downloadProgressDialog.setProgress(0);

		}

		/**
		 * Downloads one image URL into a fixed cache file off the main thread, then shows it in a
		 * dialog titled with the saint's name.
		 */
		private class DownloadWallpaperTask extends
				AsyncTask<String, Integer, String> {
			String _sName;
			Handler handler;

			public DownloadWallpaperTask(String sName) {

				_sName = sName;
				// Created in the constructor, which runs on the main thread from the click, so
				// posts from doInBackground reach the main thread.
				handler = new Handler();
			}

			@Override
			protected String doInBackground(String... sUrl) {
				int count;
				String path = "";
				InputStream input = null;
				OutputStream output = null;

				try {

					URL url = new URL(sUrl[0]);
					// This first connection only supplies the content length for progress. The
					// bytes are read through a second stream opened from the same URL.
					URLConnection connection = url.openConnection();
					connection.connect();
					// this will be useful so that you can show a typical 0-100%
					// progress bar
					int fileLength = connection.getContentLength();

					// download the file
					input = new BufferedInputStream(url.openStream(), 8192);

					// Output stream
					path = getActivity().getBaseContext().getCacheDir()
							.getPath()
							+ "/"
							+ "downloadedfile" + ".jpg";
					output = new FileOutputStream(path);

					byte data[] = new byte[128];
					long total = 0;

					while ((count = input.read(data)) != -1) {

						// Progress is the percentage of bytes read so far. For example, 25600 of
						// 51200 bytes gives 25600 * 100 / 51200 = 50. total is a long, so the
						// product does not overflow int for large files.
						total += count;
						// publishing the progress....
						publishProgress((int) (total * 100 / fileLength));
						output.write(data, 0, count);
					}
					output.flush();
					output.close();
					input.close();
				} catch (Exception e) {
					// Closes whatever was opened before the failure; errors while closing are
					// ignored.
					try {
						if (output != null) output.close();
						if (input != null) input.close();
					} catch (Exception e2) {
					}

					// doInBackground runs off the main thread. The Handler was made in the
					// constructor, which runs on the main thread from the click, so the toast is
					// shown there, unless the page has left its activity meanwhile.
					handler.post(new Runnable() {
						@Override
						public void run() {

							if (getActivity() != null) {
								Toast.makeText(
										getActivity(),
										"ΠΑΡΟΥΣΙΑΣΤΗΚΕ ΣΦΑΛΜΑ. ΠΑΡΑΚΑΛΟΥΜΕ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ.",
										Toast.LENGTH_LONG).show();
							}

						}
					});
					return null;
				}

				// The result is empty after a download and null after a failure, which
				// onPostExecute shows no image for. It does not run for a cancelled task.
				return "";
			}

			@Override
			public void onPreExecute() {

				// Runs on the main thread before the download starts.
				downloadProgressDialog.setProgress(0);
				downloadProgressDialog.show();

			}

			@Override
			protected void onPostExecute(String result) {

				// The page has left its activity (rotation or exit) while the image was loading.
				if (getActivity() == null) {
					return;
				}

				// The dialog is closed even on failure, so the spinner does not stay on screen.
				downloadProgressDialog.dismiss();
				downloadProgressDialog.setProgress(0);

				// The download failed, and the cache file holds an earlier or partial image.
				if (result == null) {
					return;
				}

				String path = getActivity().getBaseContext().getCacheDir()
						.getPath()
						+ "/"
						+ "downloadedfile" + ".jpg";

				final Dialog dlg = new Dialog(getActivity());
				dlg.setTitle(_sName);

				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getBaseContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.dialog_list, null,
						false);
				ImageView image = (ImageView) view
						.findViewById(R.id.imgViewSaint);
				final Button btn = (Button) view.findViewById(R.id.btnCancel);
				btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dlg.dismiss();
					}
				});

				image.setImageDrawable(Drawable.createFromPath(path));
				image.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// Returning false leaves the long press unconsumed.
						return false;
					}
				});
				dlg.setContentView(view);
				dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {

					}
				});
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				// Copies the window's current attributes, so only the width and height change to
				// fill the screen.
				lp.copyFrom(dlg.getWindow().getAttributes());
				lp.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp.height = WindowManager.LayoutParams.MATCH_PARENT;

				dlg.show();
				// The full-screen size is applied after show, to the window that is already
				// displayed.
				dlg.getWindow().setAttributes(lp);
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {

				// Forwards the percentage computed in doInBackground.
				downloadProgressDialog.setProgress(progress[0]);
			}
		}

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (adView!=null){
			adView.destroy();
		}
		// Empties each page's list when the activity is destroyed. Any exception is ignored so
		// destruction is not interrupted.
		try {
			if (fragments!=null){
				for (int i = 0; i < fragments.length; i++) {
					if (fragments[i] != null) {
						fragments[i].clearNames();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Tells the application that this activity is in the foreground; onPause reports the
		// opposite.
		MyApplication.activityResumed();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		MyApplication.activityPaused();// On Pause notify the Application
	}
	
	private void showAdds() {
		// The banner is requested only when Google Play services report success. Otherwise adView
		// stays null and the lifecycle methods skip it.
		if (GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
			

			adView = (AdView) findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			
			try {
				adView.loadAd(adRequest);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// On load the banner becomes visible with a transparent background, or
						// black if that color cannot be read.
						adView.setVisibility(View.VISIBLE);
						try {
							adView.setBackgroundColor(getResources().getColor(
									android.R.color.transparent));
						} catch (Exception e) {
							adView.setBackgroundColor(Color.BLACK);
						}
					}

					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						super.onAdFailedToLoad(error);

						// Hides the banner only if it is not already showing, so a failed refresh
						// keeps an ad that loaded earlier.
						if (adView.getVisibility() != View.VISIBLE) {
							adView.setVisibility(View.GONE);
						}
					}
				});
			} catch (Exception e) {
			}

		}
	}
	
	private void makeAlertDialog() {
		final SweetAlertDialog pDialog = new SweetAlertDialog(
				this, 4);
		pDialog.setCancelable(true);
		pDialog.setCanceledOnTouchOutside(false);

		pDialog.setTitleText(
				"ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0)
				.setCustomImage(R.drawable.info_big);
		pDialog.setContentText(
				"ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΕΠΟΜΕΝΗ - ΠΡΟΗΓΟΥΜΕΝΗ ΟΜΑΔΑ ΑΓΙΟΓΡΑΦΙΩΝ ΑΓΙΩΝ, ΣΥΡΕΤΕ ΤΗΝ ΟΘΟΝΗ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ."
						+ "\n"
						+ " ΠΑΤΗΣΤΕ ΣΤΟΝ ΑΓΙΟ ΠΟΥ ΣΑΝ ΕΝΔΙΑΦΕΡΕΙ ΩΣΤΕ ΝΑ ΔΕΙΤΕ ΣΕ ΠΛΗΡΗ ΟΘΟΝΗ ΤΗΝ ΑΓΙΟΓΡΑΦΙΑ ΤΟΥ!",
				0);
		pDialog.show();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every close of this activity, including the older-platform path and the home button,
		// uses the slide-out transition.
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}
	
	private void showInsertial() {
		// Shows the interstitial only when one has loaded and has not yet been shown.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		}
	}
	
	private void loadInsertial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		// Loads one interstitial. The reference is cleared once the ad is shown, so each ad shows
		// at most once. A new one is loaded when the shown ad is dismissed. If loading fails, no
		// retry follows until the activity is created again.
		InterstitialAd.load(this, this.getString(R.string.adMobId_InsertialSaintImages), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								mInterstitialAd = null;
								loadInsertial();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
							}


							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								mInterstitialAd = null;

							}
						});
					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});
	}

}
