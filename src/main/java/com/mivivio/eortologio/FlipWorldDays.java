/*
 * Shows a list of world-day strings, passed in through the intent, as pages of a FlipView,
 * starting at the page index the caller gives. onFlippedToPage tracks the visible page in
 * iCurrentSelection. onSaveInstanceState stores that index, and onCreate reads it back after
 * recreation. The adapter can ask for a page through onPageRequested. One preference flag limits
 * the swipe hint to the first visit: a peek animation and a one-time dialog both read it before
 * onCreate sets it to true.
 */
package com.mivivio.eortologio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.CursorAdapters.WorldDaysFlipNewAdapter;
import com.mivivio.eortologio.CursorAdapters.WorldDaysFlipOldAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;

@SuppressWarnings("deprecation")
public class FlipWorldDays extends FragmentActivity
		implements FlipView.OnFlipListener, FlipView.OnOverFlipListener,
		WorldDaysFlipNewAdapter.Callback {

	/**
	 * Saved-state key for the visible page index.
	 */
	private static final String sCURRENT_SELECTION = "currentSelection";
	/**
	 * Preference flag, false until the hint dialog has been shown once.
	 */
	private static final String sALERT_MESSAGE_SHOWN_WORLD_DAYS = "alertMsgShownWorldDays";
	/**
	 * Intent extra keys callers use to pass the day list and the starting index.
	 */
	public static final String sWORLD_DAYS_INTENT = "sWorldDays",
			sWORLD_DAY_SELECTION = "sSelection";
	ArrayList<String> worldDays = new ArrayList<String>();
	/**
	 * Starts from the intent index, is replaced by the saved-state value on recreation, and
	 * follows every flip after that.
	 */
	private int iCurrentSelection = 0;
	private WorldDaysFlipOldAdapter adapter;
	private WorldDaysFlipNewAdapter mAdapter;
	private FlipView mFlipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The slide-in animation runs only on a fresh start, not when the activity is recreated
		// after rotation.
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		GlobalMethods.loadActionBar(this);
		Intent myIntent = getIntent();
		// The strings are added to this activity's own list, so the clear() in onDestroy empties
		// only this list.
		worldDays.addAll(myIntent.getStringArrayListExtra(sWORLD_DAYS_INTENT));
		iCurrentSelection = myIntent.getIntExtra(sWORLD_DAY_SELECTION, 0);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		setTitle("ΠΑΓΚΟΣΜΙΕΣ ΗΜΕΡΕΣ");
		// The FlipView is built only on API 19 and up; below that no content view is set, and only
		// the hint dialog can appear.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setContentView(R.layout.testnewflip);

			mFlipView = (FlipView) findViewById(R.id.flip_view);
			mAdapter = new WorldDaysFlipNewAdapter(this, this, worldDays,
					prefs.getBoolean("sAddsAreRemoved", false));
			mFlipView.setAdapter(mAdapter);
			// The saved index wins over the intent index; for example, opened at 3, flipped to 5
			// and rotated, it reopens at 5. If the key is absent, the intent value is kept.
			if (savedInstanceState != null)
				iCurrentSelection = savedInstanceState.getInt(sCURRENT_SELECTION, iCurrentSelection);
			mFlipView.flipTo(iCurrentSelection);
			mFlipView.setOnFlipListener(this);
			// This reads the same flag as the dialog below, before it is written, so the peek and
			// the dialog happen on the same visit.
			if (!prefs.getBoolean(sALERT_MESSAGE_SHOWN_WORLD_DAYS, false))
				mFlipView.peakNext(false);
			mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
			mFlipView.setEmptyView(findViewById(R.id.empty_view));
			mFlipView.setOnOverFlipListener(this);
		}
		// The flag is written right after the dialog is shown, so the hint appears once per stored
		// preferences; commit() writes synchronously.
		if (!prefs.getBoolean(sALERT_MESSAGE_SHOWN_WORLD_DAYS, false)) {
			makeAlertDialog();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(sALERT_MESSAGE_SHOWN_WORLD_DAYS, true);
			editor.commit();
		}
	}

	private void makeAlertDialog() {
		SweetAlertDialog alert = new SweetAlertDialog(
				FlipWorldDays.this,
				4);
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setTitleText(
				"ΣΗΜΑΝΤΙΚΗ ΕΠΙΣΗΜΑΝΣΗ", 0).setCustomImage(R.drawable.info_big);
		alert.setContentText(
				"ΓΙΑ ΝΑ ΜΕΤΑΒΕΙΤΕ ΣΕ ΕΠΟΜΕΝΗ - ΠΡΟΗΓΟΥΜΕΝΗ ΠΑΓΚΟΣΜΙΑ ΗΜΕΡΑ, ΜΕΤΑΚΙΝΗΣΤΕ ΤΗΝ ΣΕΛΙΔΑ ΠΡΟΣ ΤΑ ΑΡΙΣΤΕΡΑ - ΔΕΞΙΑ, ΣΑΝ ΤΙΣ ΣΕΛΙΔΕΣ ΕΝΟΣ ΒΙΒΛΙΟΥ.",
				0);
		alert.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The index is stored only for a non-empty list; otherwise a restore falls back to the
		// intent index.
		if (worldDays != null && !worldDays.isEmpty())
			outState.putInt(sCURRENT_SELECTION, iCurrentSelection);
		super.onSaveInstanceState(outState);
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
	public void onDestroy() {
		super.onDestroy();
		if (!worldDays.isEmpty())
			worldDays.clear();
	}

	@Override
	public void onFlippedToPage(FlipView v, int position, long id) {
		// Keeps the saved index in step with what the user sees.
		iCurrentSelection = position;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * This listener is registered in onCreate but does nothing, so the rubber-band effect runs
	 * without a reaction.
	 */
	@Override
	public void onOverFlip(FlipView v, OverFlipMode mode,
			boolean overFlippingPrevious, float overFlipDistance,
			float flipDistancePerPage) {

	}

	@Override
	public void onPageRequested(int page) {
		// The adapter calls this through its Callback, and it gives an animated flip instead of a
		// jump.
		mFlipView.smoothFlipTo(page);
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0 for the entering activity plays no enter animation; only this screen slides
		// out to the right.
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}
}
