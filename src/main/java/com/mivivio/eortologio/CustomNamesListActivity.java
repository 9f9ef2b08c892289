/*
 * Shows the user's own names with their day and month, read from the database into a list, and
 * lets the user add, edit, delete one or delete all of them. The database is opened in onCreate,
 * and one cursor over all the names feeds the list adapter. A tap on a row opens a quick-action
 * menu, which edits or deletes the row at that position of the current cursor. Add and edit share
 * one dialog layout and one click handler, which checks the name before writing. After any write,
 * refreshCursor reloads the list. The cursor and the database are closed in onDestroy. An optional
 * banner ad follows the activity's lifecycle.
 */
package com.mivivio.eortologio;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.ActionItems.ActionItem;
import com.mivivio.eortologio.ActionItems.QuickAction;
import com.mivivio.eortologio.CursorAdapters.MySimpleCursorAdapter_CustomNames;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GiortiType;
import com.mivivio.eortologio.database.DBAdapter;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity owns the DBAdapter and the current cursor, and every inner listener reads or
 * replaces both.
 */
public class CustomNamesListActivity extends FragmentActivity {

	/**
	 * Fragment tag used when showing the info dialog.
	 */
	private static String DIALOG_TAG = "DIALOG_TAG";
	private AdView adView;
	/**
	 * Action ids shared by the quick-action items and by AddClickListener's mode. ID_ADD has no
	 * quick-action item; it only marks the add dialog.
	 */
	public static final int ID_EDIT = 1;
	public static final int ID_DELETE = 2;
	public static final int ID_ADD = 3;

	ArrayList<String> NamesInRows = new ArrayList<String>();
	ArrayList<GiortiType> AllGiortes = new ArrayList<GiortiType>();
	DBAdapter db;
	ListView list;
	MySimpleCursorAdapter_CustomNames adapter;
	TextView txtHeaderDialogTitle;
	QuickAction mQuickAction;
	ActionItem deleteItem;
	ActionItem editItem;
	/**
	 * Cursor behind the adapter; list positions index into it, so it must be swapped together with
	 * the adapter, as refreshCursor does.
	 */
	Cursor myCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// animate only on the first creation
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);
		// The layout must be set before findViewById for the list and the ad view can return them.
		setContentView(R.layout.lv_custom_names);
		db = new DBAdapter(this);
		db.open();
		

		// load the action bar at the top of the screen
		GlobalMethods.loadActionBar(this);
		// the list of the display names
		list = (ListView) findViewById(R.id.listCustomNames);
		// get the custom names from the database
		myCursor = db.getAllCustomNames();
		// supply an adapter in order to add the custom names to the list
		adapter = new MySimpleCursorAdapter_CustomNames(getBaseContext(),
				myCursor, R.layout.row_customnames, 2, this);
		// initialize quickactions after the adapter
		list.setAdapter(adapter);
		// Must run before any row can be tapped, because SimpleClickListener adds editItem and
		// deleteItem to each new menu.
		initQuickActions();
		// set the listener
		list.setOnItemClickListener(new SimpleClickListener());

		// The caller can suppress ads with this extra; it defaults to false, so ads are shown when
		// the extra is absent.
		boolean addsAreRemoved = getIntent().getBooleanExtra(
				"sAddsAreRemoved", false);
		if (!addsAreRemoved) {
			showAdds();
		}
	}

	/**
	 * Loads a banner only when Google Play services reports SUCCESS; otherwise adView stays null,
	 * which the lifecycle methods check for.
	 */
	private void showAdds() {
		// check that Google Play services are available
		int resp = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		if (resp == ConnectionResult.SUCCESS) {
			// show ads
			adView = (AdView) findViewById(R.id.adView);

			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest adRequest = builder.build();
			adView.loadAd(adRequest);

			// The ad view is made visible only once an ad has loaded.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					// if ads loaded successfully then set the transparent color
					// as
					// parent background color
					try {
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));
					} catch (Exception e) {
						// in case of exception fall back to black
						adView.setBackgroundColor(Color.BLACK);
					}

				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					super.onAdFailedToLoad(errorCode);

					// A failure after an ad is already showing leaves it visible; only a
					// never-shown view is collapsed to GONE.
					if (adView.getVisibility() != View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}
				}
			});

		}
	}

	/**
	 * A new QuickAction is built on every tap, so each menu carries the listener for the tapped
	 * position only.
	 */
	private class SimpleClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// add actions to the menus
			ActionMenusListener actionListener = new ActionMenusListener(position);

			// create the action menus
			mQuickAction = new QuickAction(getBaseContext());

			// add actions to the menu edit and delete
			mQuickAction.addActionItem(editItem);
			mQuickAction.addActionItem(deleteItem);
			// add the action menus listener
			mQuickAction.setOnActionItemClickListener(actionListener);
			// show the action menus as small dialog
			mQuickAction.show(v);
		}

	}

	/**
	 * Builds the two shared menu items once; their ids decide the branch taken in
	 * ActionMenusListener.
	 */
	private void initQuickActions() {
		// the 2 main actions will used for the quick menu
		editItem = new ActionItem(ID_EDIT, getString(R.string.actionItemEditText),
				getResources().getDrawable(R.drawable.edit_icon));
		deleteItem = new ActionItem(ID_DELETE,
				getString(R.string.actionItemDeleteText), getResources()
						.getDrawable(R.drawable.delete_icon));
	}

	/**
	 * Holds the list position captured at tap time and sends the chosen action to delete or edit
	 * for that row.
	 */
	private class ActionMenusListener implements QuickAction.OnActionItemClickListener {
		int _pos;

		public ActionMenusListener(int position) {
			_pos = position;
		}

		@Override
		public void onItemClick(QuickAction source, int pos, int actionId) {
			// Any other action id is ignored.
			if (actionId == ID_DELETE) {
				deleteCustomName(_pos);
			}else if (actionId == ID_EDIT){
				editCustomName(_pos);
			}
		}

	}

	/**
	 * Moves the shared cursor to the row and deletes by its _id. The success message and the list
	 * reload happen only when the database reports success.
	 */
	private void deleteCustomName(int pos) {
		// get the name from the current cursor place
		myCursor.moveToPosition(pos);
		// get its row id
		int rowId = myCursor.getInt(myCursor.getColumnIndex("_id"));
		// delete the specific row
		if (db.deleteCustomNameContact(rowId)) {
			GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameSuccessfullyDelete),
					Style.CONFIRM);
			refreshCursor();
		}
	}
	
	/**
	 * Reads the stored name, day and month, plus the _id, at the cursor position, then opens the
	 * edit dialog pre-filled with them. The month is passed on as stored, and it is also what
	 * DatePicker.init receives.
	 */
	private void editCustomName(int pos){

		// get the name from the current cursor place
		myCursor.moveToPosition(pos);
		// get its row id and start the edit name procedure
		String name = myCursor.getString(myCursor.getColumnIndex("custonNamesName"));
		int day = myCursor.getInt(myCursor.getColumnIndex("customNamesDay"));
		int month = myCursor.getInt(myCursor.getColumnIndex("customNamesMonth"));
		int rowId = myCursor.getInt(myCursor
				.getColumnIndexOrThrow("_id"));
		changeTheCustomName(rowId, name, day, month);

		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.custom_name_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home button ends the activity through the overridden finish, so the slide-out
		// animation plays.
		if (item.getItemId() == android.R.id.home) {

			this.finish();

			return true;
		} else if (item.getItemId() == R.id.menu_info) {

			InfoMenuDialog infoDialog = InfoMenuDialog.newInstance(
					getString(R.string.dialogInfo), getString(R.string.dialogInfoCustomNamesDetails),
					getString(R.string.app_name_CustomNames));
			// show the dialog
			infoDialog.show(getSupportFragmentManager(), DIALOG_TAG);
			return true;

		} else if (item.getItemId() == R.id.menu_add_custom_names) {
			addCustomName();
			return true;
		} else if (item.getItemId() == R.id.menu_delete_all_custom_names) {
			// Nothing to delete: an empty list returns at once without showing the confirmation. A
			// null cursor still reaches the dialog.
			if (myCursor != null) {
				if (myCursor.getCount() == 0) {
					return true;
				}
			}
			// new SweetAlert
			final SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
			pDialog.setTitleText("ΠΡΟΣΟΧΗ !!! ", 0);
			pDialog.setContentText("ΕΧΕΤΕ ΕΠΙΛΕΞΕΙ ΝΑ ΔΙΑΓΡΑΦΟΥΝ ΟΛΕΣ ΟΙ ΕΟΡΤΕΣ ΧΡΗΣΤΗ ΤΙΣ ΟΠΟΙΕΣ ΕΧΕΤΕ ΠΡΟΣΘΕΣΕΙ ΕΔΩ. ΕΙΣΤΕ ΣΙΓΟΥΡΟΙ ΟΤΙ ΘΕΛΕΤΕ ΝΑ ΠΡΟΧΩΡΗΣΕΤΕ ;; ", 0);
			pDialog.setCancelable(true);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setConfirmText("ΝΑΙ", 0);
			pDialog.setCancelText("ΟΧΙ", 0);

			pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {

					// Deletion runs first; the same dialog is then reused to show the result
					// instead of opening a second one.
					deleteAllCustomNames();
					final Resources r = getBaseContext().getResources();
					float px = r.getDimension(R.dimen.txtdialogTitleSize);
					// Dimension resources come back in pixels; dividing by density gives dp, e.g.
					// 36px at density 2.0 gives 18.
					int titleSizeDp = (int) (px / r.getDisplayMetrics().density);

					float px2 = r.getDimension(R.dimen.txtdialogMessageSize);
					int messageSizeDp = (int) (px2 / r.getDisplayMetrics().density);

					float px3 = r.getDimension(R.dimen.btnOkTextSize);
					int buttonSizeDp = (int) (px3 / r.getDisplayMetrics().density);

					// Clearing both listeners and hiding the cancel button turns the dialog into a
					// result message whose OK only closes it.
					sweetAlertDialog.setTitleText("ΕΠΙΤΥΧΗΜΕΝΗ ΔΙΑΓΡΑΦΗ!", titleSizeDp)
							.setContentText(
									"ΤΟ ΟΝΟΜΑΤΑ ΧΡΗΣΤΗ ΤΑ ΟΠΟΙΑ ΕΙΧΑΤΕ ΕΙΣΑΓΕΙ ΣΤΗΝ ΕΦΑΡΜΟΓΗ, ΔΙΑΓΡΑΦΗΚΑΝ ΟΛΑ ΕΠΙΤΥΧΩΣ", messageSizeDp)
							.setConfirmText("OK", buttonSizeDp)
							.setConfirmClickListener(null)
							.showCancelButton(false)
							.setCancelClickListener(null)
							.changeAlertType(2);
				}
			});
			pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					sweetAlertDialog.cancel();
				}
			});

			pDialog.show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reloads the list only if the database reports that the delete-all succeeded.
	 */
	private void deleteAllCustomNames() {
		// delete all the custom names from the database
		if (db.deleteALLCustomNames()) {
			refreshCursor();
		}
	}

	/**
	 * Edit variant of the shared dialog: pre-fills the name and date, and passes the row id to
	 * AddClickListener in ID_EDIT mode.
	 */
	private void changeTheCustomName(final int rowId, String name, int day,
			int month) {
		AlertDialog dialog;
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.custom_names_add, null);
		builder.setView(view);

		dialog = builder.create();
		// The dialog is shown before its views are looked up, since its content view is installed
		// only when it is shown.
		dialog.show();

		//Set name
		final EditText editName = (EditText) dialog
				.findViewById(R.id.editTextCustomName);
		editName.setText(name);
		//Set Date
		final DatePicker dPicker = (DatePicker) dialog
				.findViewById(R.id.datePickerCustomNames);
		// keep the current year
		Calendar now = Calendar.getInstance();
		// The year comes from the current date, because only day and month are stored; no change
		// listener is set.
		dPicker.init(now.get(Calendar.YEAR), month, day, null);

		Button btnAdd = (Button) dialog.findViewById(R.id.btnAddCustomName);

		btnAdd.setText(getString(R.string.btnChange));
		// The row id goes to the listener so that an edit updates this row and does not insert a
		// new one.
		btnAdd.setOnClickListener(new AddClickListener(dialog, editName,
				dPicker, ID_EDIT, rowId));

		Button btnCancel = (Button) dialog
				.findViewById(R.id.btnCancelCustomName);

		btnCancel.setOnClickListener(new CancelClickListener(dialog));
		txtHeaderDialogTitle = (TextView) dialog
				.findViewById(R.id.textViewCustomNamesHeader);

		txtHeaderDialogTitle.setText(getString(R.string.customNameHeader_EDIT));
	}

	/**
	 * Add variant of the same dialog, with an empty name, the picker's default date, and -1 as the
	 * row id, which ID_ADD mode never reads.
	 */
	private void addCustomName() {
		AlertDialog dialog;
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();

		View view = inflater.inflate(R.layout.custom_names_add, null);
		builder.setView(view);

		dialog = builder.create();
		dialog.show();

		final EditText editName = (EditText) dialog
				.findViewById(R.id.editTextCustomName);
		final DatePicker dPicker = (DatePicker) dialog
				.findViewById(R.id.datePickerCustomNames);
		Button btnAdd = (Button) dialog.findViewById(R.id.btnAddCustomName);

		btnAdd.setText(getString(R.string.btnAdd));
		// The same handler class as in edit mode; only the mode and the id differ.
		btnAdd.setOnClickListener(new AddClickListener(dialog, editName,
				dPicker, ID_ADD, -1));

		Button btnCancel = (Button) dialog
				.findViewById(R.id.btnCancelCustomName);

		btnCancel.setOnClickListener(new CancelClickListener(dialog));
		txtHeaderDialogTitle = (TextView) dialog
				.findViewById(R.id.textViewCustomNamesHeader);

		txtHeaderDialogTitle.setText(getString(R.string.customNameHeader_ADD));
	}

	// a class that takes care of the add/edit button click
	private class AddClickListener implements View.OnClickListener {
		/**
		 * References to the dialog and its inputs, captured when the dialog was built.
		 */
		AlertDialog _dialog;
		EditText _nameTxt;
		DatePicker _date;
		int _choice;
		int _nameId;

		public AddClickListener(AlertDialog dialog, EditText txt,
				DatePicker date, int choice, int nameId) {
			_dialog = dialog;
			_nameTxt = txt;
			_date = date;
			_choice = choice;
			_nameId = nameId;
		}

		@Override
		public void onClick(View v) {
			String name = _nameTxt.getText().toString();
			// Early returns keep the dialog open so the user can correct the name.
			if (name.equalsIgnoreCase("")) {
				GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameAddNoNameInserted), Style.ALERT);
				return;
			}
			// A name of length 2, e.g. "Jo", is rejected; "Ann" (length 3) passes.
			if (name.length() <= 2) {
				GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameAddNoValidNameInserted), Style.ALERT);
				return;

			}
			// get the current date form the date picker
			int day = _date.getDayOfMonth();
			// DatePicker months are zero-based, so this month is stored and queried as is, and 1
			// is added only for the date key: 5 March gives month 2 and the key "5/3:".
			int month = _date.getMonth();
			String date = String.valueOf(day) + "/" + String.valueOf(month + 1)
					+ ":";

			StringBuffer myGiortiLine = GlobalMethods.getDateLine(date,
					getBaseContext());

			// A substring test against the line returned for that date key, in the typed case, in
			// lower case and in upper case for the default locale.
			if (myGiortiLine.toString().contains(name)
					|| myGiortiLine.toString().contains(
							name.toLowerCase(Locale.getDefault()))
					|| myGiortiLine.toString().contains(
							name.toUpperCase(Locale.getDefault()))) {
				GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameAlreadyExists), Style.ALERT);

			} else {

				// get the rows for the selected date
				Cursor c = db.getCustomNamesForDate(day, month);
				// moveToFirst is false when no saved names exist for that day, so the else branch
				// writes without a further duplicate check.
				if (c.moveToFirst()) {

					// just to be sure, does the name exist on the selected day?
					boolean exists = false;
					// Each saved name for the day is compared exactly in the typed case, lower
					// case and upper case; the first match shows the alert and stops the loop.
					for (int cc = 0; cc < c.getCount(); cc++) {
						c.moveToPosition(cc);
						if (c.getString(c.getColumnIndex("custonNamesName"))
								.equals(name)
								|| c.getString(
										c.getColumnIndex("custonNamesName")).equals(
										name.toLowerCase())
								|| c.getString(
										c.getColumnIndex("custonNamesName")).equals(
										name.toUpperCase())) {
							GlobalMethods.showTheCrouton(
									CustomNamesListActivity.this,
									getString(R.string.customNameAlreadyExists),
									Style.ALERT);
							exists = true;
							break;
						}
					}
					// if we dont have a duplicate then proceed and write the row
					// to the database
					if (!exists) {// add the data to the database
						// In add mode the insert counts as successful when the returned id is
						// above 0; refreshCursor runs whether or not the write succeeded.
						if (_choice == ID_ADD) {
							long id = db.insertCustonName(name, day, month);
							if (id > 0) {
								GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameSuccessfullyAdded),
										Style.CONFIRM);

							}
						} else if (_choice == ID_EDIT) {
							Boolean success = db.updateCustonName(_nameId, name, day, month);
							if (success){
								GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameSuccessfullyEdited),
										Style.CONFIRM);
							}
						}

						// refresh the list
						refreshCursor();

					}
				} else {
					// Same add-or-update logic as above, for a day with no saved names.
					if (_choice == ID_ADD) {
						long id = db.insertCustonName(name, day, month);
						if (id > 0) {
							GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameSuccessfullyAdded),
									Style.CONFIRM);
						}
					} else if (_choice == ID_EDIT) {
						Boolean success = db.updateCustonName(_nameId, name, day, month);
						if (success){
							GlobalMethods.showTheCrouton(CustomNamesListActivity.this, getString(R.string.customNameSuccessfullyEdited),
									Style.CONFIRM);
						}
					}

					// refresh the list
					refreshCursor();
				}

				// Closes the per-date query cursor; the list's cursor is handled separately by
				// refreshCursor.
				if (c != null) {
					c.close();
				}
			}
			// Reached after a duplicate alert as well as after a write, so in both cases the
			// dialog closes.
			_dialog.cancel();
		}

	}

	/**
	 * Closes the shared dialog without writing anything.
	 */
	private class CancelClickListener implements View.OnClickListener {
		AlertDialog _dialog;

		public CancelClickListener(AlertDialog dialog) {
			_dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			_dialog.cancel();
		}
	}

	/**
	 * Closes the old cursor, queries again and attaches a new adapter, so that list positions
	 * match myCursor again.
	 */
	private void refreshCursor() {
		myCursor.close();
		myCursor = db.getAllCustomNames();
		adapter = new MySimpleCursorAdapter_CustomNames(getBaseContext(),
				myCursor, R.layout.row_customnames, 2, this);
		list.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		// Releases the cursor and then the database opened in onCreate, and frees the ad view if
		// one was created.
		super.onDestroy();
		myCursor.close();
		db.close();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Tells MyApplication that this activity is in the foreground; onPause reports the
		// opposite.
		MyApplication.activityResumed();
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity itself is paused, mirroring onResume, which resumes
		// it after super.onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		MyApplication.activityPaused();
	}

	@Override
	public void finish() {
		super.finish();
		// Replaces the default exit animation on every finish, whether it comes from the home
		// button or another path.
		overridePendingTransition(0, R.anim.anim_slide_out_right);

	}

}
