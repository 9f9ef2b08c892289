/*
 * Builds a list of other apps from parallel arrays in GlobalConstants and opens the tapped app's
 * link with an ACTION_VIEW intent. A missing handler for the link and other errors each get their
 * own toast. Ads load unless the intent says they are removed, and the AdView follows the
 * activity's pause, resume and destroy.
 */
package com.mivivio.eortologio;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.MoreAppsAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.dataTypes.RestAppsData;

import java.util.ArrayList;

public class MoreAppsList extends FragmentActivity implements
		AdapterView.OnItemClickListener {

	MoreAppsAdapter adapter;
	private ListView list;
	ArrayList<RestAppsData> restApps;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		setContentView(R.layout.lv_more_apps);
		list = (ListView) findViewById(R.id.moreAppsList);

		try {
			// Up navigation on the action bar is set only on API 11 and up; a NoSuchMethodError is
			// caught and only printed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ActionBar mActionBar = getActionBar();
				mActionBar.setHomeButtonEnabled(true);
				mActionBar.setDisplayHomeAsUpEnabled(true);
				mActionBar.setDisplayUseLogoEnabled(false);
			}
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		restApps = new ArrayList<RestAppsData>();
		// Titles, descriptions, links and logos are read at the same index, so each of the other
		// three arrays must be at least as long as sAppsTitles.
		for (int i = 0; i < GlobalConstants.sAppsTitles.length; i++)
			restApps.add(new RestAppsData(GlobalConstants.sAppsTitles[i],
					GlobalConstants.sAppsDescription[i],
					GlobalConstants.sAppsLinks[i],
					GlobalConstants.iAppsLogos[i]));
		// The adapter gets a resource id of 0 together with the built list.
		adapter = new MoreAppsAdapter(getBaseContext(), 0, restApps);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// The caller passes true to skip loading ads.
		boolean removeAdds = getIntent().getBooleanExtra("sAddsAreRemoved", false);
		if (!removeAdds)
			showAdds();
	}

	private void showAdds() {
		int isPlayServicesAvailable = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		// Ads load only when Play services report SUCCESS.
		if (isPlayServicesAvailable == ConnectionResult.SUCCESS) {
			adView = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder().build();
			adView.loadAd(request);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					try {
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));

					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					// A failed load hides the banner only if no earlier ad made it visible.
					if (adView.getVisibility() != View.VISIBLE)
						adView.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated; the home button is still handled in onOptionsItemSelected.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The click position indexes restApps, the same list the adapter shows.
		String sLink = restApps.get(pos).getLink();

		try {
			// Which app opens the link depends on the scheme of the parsed URI.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(sLink)));
		} catch (ActivityNotFoundException e) {
			// No app can handle the link, so the wrongLinkFromSite message is shown.
			Toast.makeText(
					getBaseContext(),
					getBaseContext().getString(
							R.string.wrongLinkFromSite), Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		} catch (Exception e) {
			// Any other failure gets the generic error message.
			Toast.makeText(getBaseContext(),
					getBaseContext().getString(R.string.ErrorOccured),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView stays null when ads were skipped or Play services were unavailable.
		if (adView != null)
			adView.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
		MyApplication.activityResumed();
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity's own onPause.
		if (adView != null)
			adView.pause();
		super.onPause();
		MyApplication.activityPaused();
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0 for the entering activity plays no enter animation; only this screen slides
		// out to the right.
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}
}
