/*
 * Opens the database, gathers today's names and fills the main list with tiles. It uses the
 * four-per-row adapter on extra-large screens and the three-per-row one otherwise. The adapter
 * gets this activity as its callback: tiles ask for a purchase through startPurchase and for the
 * contacts permission through checkPermision or setPermisionWide. The result comes back in
 * onRequestPermissionsResult, which opens the screen tied to that request code. The database
 * opened in onCreate is handed to the adapter and closed in onDestroy.
 */
package com.mivivio.eortologio;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.vending.billing.BillingService;
import com.mivivio.eortologio.CursorAdapters.MainListAdapter;
import com.mivivio.eortologio.CursorAdapters.MainListWideAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.database.DBAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's start: the main tile list. On an extra-large screen each row holds four tiles
 * (MainListWideAdapter), elsewhere three (MainListAdapter).
 */
public class MainScreen extends FragmentActivity implements MyInterface, MainListAdapter.TestPermission,
		MainListWideAdapter.TestPermissionWide {

	// ids of the reminder notifications
	public static final int GIORTI_NOTIFICATION_REF = 200;
	public static final int GENETHLIA_NOTIFICATION_REF = 100;

	/**
	 * Product id sent to the billing flow.
	 */
	private static final String REMOVE_ADS_PRODUCT = "remove_ads";

	DBAdapter db;
	ArrayList<String> totalNames;
	/**
	 * Stays false within this class. It is passed to the adapters and put as the sAddsAreRemoved
	 * extra on each screen this class starts.
	 */
	boolean bAddsAreRemoved = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		ListView list = (ListView) findViewById(R.id.mainList);

		db = new DBAdapter(this);
		db.open();
		Calendar today = Calendar.getInstance();
		totalNames = GlobalMethods.getTotalNames(today, this);
		// the movable feasts that fall today add their names, as the reminder counts them
		for (GiortiData kinitiGiorti : GlobalMethods.calculateKinitesEortes(today, this, false))
			if (kinitiGiorti.isSameDate(today)) totalNames.addAll(GlobalMethods.getTotalNames(kinitiGiorti.getBuffer()));

		// The size bits of screenLayout are masked out and compared; a large screen is not
		// extra-large and gets the three-tile adapter.
		boolean isXLarge = (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		if (isXLarge) {
			MainListWideAdapter adapter = new MainListWideAdapter(this, GlobalMethods.getMainXLargeItems(this, bAddsAreRemoved),
					totalNames, db, this, 0, bAddsAreRemoved);
			adapter.setCallback(this);
			adapter.setCallbackPermisionWide(this);
			list.setAdapter(adapter);
		} else {
			MainListAdapter adapter = new MainListAdapter(this, GlobalMethods.getMainLargeItems(this, bAddsAreRemoved),
					totalNames, db, this, 0, bAddsAreRemoved);
			adapter.setCallback(this);
			adapter.setCallbackPermision(this);
			list.setAdapter(adapter);
		}
	}

	@Override
	public void startPurchase(int iPlanID) {
		// Feedback is given only for a result other than RESULT_OK, as a red ALERT crouton. A
		// RESULT_OK result does nothing here.
		new BillingService().launchPurchaseFlow(this, REMOVE_ADS_PRODUCT, new BillingService.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(int resultCode) {
				if (resultCode != BillingService.RESULT_OK) {
					GlobalMethods.showTheCrouton(MainScreen.this, getString(R.string.purchaseNotCompleted), Style.ALERT);
				}
			}
		});
	}

	@Override
	public void checkPermision(int requestCode) {
		// The adapter's request code comes back unchanged in onRequestPermissionsResult, which
		// uses it to choose the screen to open.
		requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
	}

	@Override
	public void setPermisionWide(int permisionWide) {
		// The wide adapter's request takes the same path as the narrow adapter's.
		checkPermision(permisionWide);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A denied request, or an empty result array from an interrupted request, opens nothing.
		if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
			return;
		// 1002 opens today's contacts list with today's names under NAMES; 1004 opens
		// ShowAllEvents by its action string. Any other code is ignored.
		if (requestCode == 1002) {
			Intent intent = new Intent(this, ContactsListActivity_Relative_ListView_CheckBox.class);
			intent.putExtra("sAddsAreRemoved", bAddsAreRemoved);
			intent.putStringArrayListExtra("NAMES", totalNames);
			startActivity(intent);
		} else if (requestCode == 1004) {
			Intent intent = new Intent("com.mivivio.ShowAllEvents");
			intent.putExtra("sAddsAreRemoved", bAddsAreRemoved);
			startActivity(intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_more_apps) {
			Intent intent = new Intent(this, MoreAppsList.class);
			intent.putExtra("sAddsAreRemoved", bAddsAreRemoved);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.activityResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyApplication.activityPaused();
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}
}
