/*
 * Shows a list of contacts whose stored birthdays fall on a chosen day, in a chosen month or at
 * any time, and lets the user add, move and delete those entries. Birthday rows come from
 * DBAdapter as contact ids with day and month. refreshCursor drops rows whose contact no longer
 * exists, then fills genethliaList with names and getZodio text from the Contacts provider and
 * sorts it for the list adapter. The viewed date lives in the datePicker_* fields, which swipes,
 * arrows, date dialogs and saved instance state all update before the list is rebuilt. Adding a
 * birthday runs a date dialog and then the contact picker, and a menu item imports birthday events
 * from the phone's contacts on a background thread.
 */
package com.mivivio.eortologio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.ActionItems.ActionItem;
import com.mivivio.eortologio.ActionItems.QuickAction;
import com.mivivio.eortologio.CursorAdapters.MyGenethliaDaySimpleAdapter;
import com.mivivio.eortologio.CursorAdapters.MySpinnerAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GenethliaData;
import com.mivivio.eortologio.database.DBAdapter;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.dialogs.SMSPrototypesDialog;
import com.mivivio.eortologio.utilities.MyGenethliaSortData;
import com.mivivio.eortologio.utilities.onSwipeTouchListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

/**
 * Acts as its own item-click listener, so a tap on a row opens the quick-action menu for that row.
 */
public class GelethliaList extends FragmentActivity implements AdapterView.OnItemClickListener {

	MyGenethliaDaySimpleAdapter adapter;
	DBAdapter db;
	private static final int PICK_CONTACT = 1;
	private static String DIALOG_TAG = "DIALOG_TAG";
	ListView list;
	Button bAddGenethlia;
	/**
	 * Contacts cursor that refreshCursor uses to read display names; it is closed before that
	 * method returns.
	 */
	Cursor c;
	/**
	 * Count of birthdays the sync thread inserted; written on the worker thread and read by the
	 * runnable it posts to the UI thread.
	 */
	int iChangesMade;
	/**
	 * Set once in onCreate, so it keeps the time the screen was created; initSpinner takes the
	 * starting month from it and onItemClick compares entries against it.
	 */
	Calendar calendar;
	/**
	 * The date currently viewed, with a zero-based month as Calendar uses; saved and restored
	 * through the instance state bundle.
	 */
	private int datePicker_Year, datePicker_Day, datePicker_Month;
	private ProgressDialog progressDialog;
	// menu ids
	public static final int ID_EDIT = 1;
	public static final int ID_DELETE = 2;
	public static final int ID_PHONE = 4;
	public static final int ID_SMS = 3;
	public static final int ID_EMAIL = 5;

	/**
	 * Filter kinds passed to refreshCursor. Spinner position 0 maps to FILTER_DAY, 1 to FILTER_ALL
	 * and any later position to FILTER_MONTH, so these values are not spinner positions.
	 */
	public static final int FILTER_ALL = 0;
	public static final int FILTER_DAY = 1;
	public static final int FILTER_MONTH = 2;

	/**
	 * Static, so it is shared by every instance of this screen; it records the last filter
	 * refreshCursor applied, so deletes and syncs rebuild the same view.
	 */
	public static int CURRENT_FILTER = 0;

	public static final String GENETHLIA_ID = "GENETHLIA_ID";
	public static final String GENETHLIA_NAME = "GENETHLIA_NAME";
	public static final String GENETHLIA_DAY = "GENETHLIA_DAY";
	public static final String GENETHLIA_MONTH = "GENETHLIA_MONTH";

	public static final String GENETHLIA_REMINDER_HOUR = "HOUR";
	public static final String GENETHLIA_REMINDER_MINUTE = "MINUTE";
	public static final String GENETHLIA_REMINDER_DAYSBEFORE = "DAYSBEFORE";
	/**
	 * Lets a single onDateSet of the edit dialog act; editGenethlia sets it before showing the
	 * dialog.
	 */
	public boolean fireChangeDate;
	/**
	 * Created on the UI thread in onCreate, so runnables the sync thread posts to it run on the UI
	 * thread.
	 */
	private Handler handler;
	/**
	 * Backing list of the row adapter; refreshCursor clears and refills it in place, so the
	 * adapter must be notified after each refresh.
	 */
	ArrayList<GenethliaData> genethliaList;
	MySpinnerAdapter adapterSpinner;

	QuickAction mQuickAction;
	ActionItem editItem, deleteItem;
	private AdView adView;

	/**
	 * The order matters: the layout is set before views are looked up, the database is opened
	 * before any refresh reads it, and the date fields are filled before the spinner can trigger a
	 * reload.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The slide-in animation runs only on a fresh start, not when the activity is recreated
		// from saved state.
		if (savedInstanceState==null){
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		}
		setContentView(R.layout.lv_genethlia);

		list = (ListView) findViewById(R.id.listGenethlia);

		db = new DBAdapter(getBaseContext());
		db.open();

		bAddGenethlia = (Button) findViewById(R.id.buttonAddGenethlia);
		// From API 14 the in-layout add button is hidden; the options menu's add item still starts
		// the same flow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			bAddGenethlia.setVisibility(View.GONE);
		}

		calendar = new GregorianCalendar();

		GlobalMethods.loadActionBar(this);

		genethliaList = new ArrayList<GenethliaData>();

		// Both one-shot date flags start armed.
		fireDate = true;
		fireChangeDate = true;

		handler = new Handler();

		// Opening this screen removes any birthday notification MainScreen posted under its
		// reference id.
		NotificationManager nmgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nmgr.cancel(MainScreen.GENETHLIA_NOTIFICATION_REF);

		// A fresh start shows today's date; a recreated activity restores the date the user was
		// viewing.
		if (savedInstanceState == null) {
			datePicker_Year = calendar.get(Calendar.YEAR);
			datePicker_Month = calendar.get(Calendar.MONTH);
			datePicker_Day = calendar.get(Calendar.DAY_OF_MONTH);

			setDate(calendar);
		} else {
			datePicker_Year = savedInstanceState.getInt("YEAR");
			datePicker_Month = savedInstanceState.getInt("MONTH");
			datePicker_Day = savedInstanceState.getInt("DAY");
			Calendar input_cal = Calendar.getInstance();
			input_cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
			setDate(input_cal);
		}

		initSpinner();

		adapter = new MyGenethliaDaySimpleAdapter(this, android.R.layout.simple_list_item_1, genethliaList);
		list.setLongClickable(true);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		initQuickActions();
		initTouchEvents();
		
		// Ads load unless the starting intent carries sAddsAreRemoved set to true; a missing extra
		// counts as false.
		if (!getIntent().getBooleanExtra("sAddsAreRemoved", false)){
			showAdds();
		}

	}

	/**
	 * Swiping right moves the view one day back and swiping left one day forward, both through
	 * alterDate.
	 */
	onSwipeTouchListener touchListener = new onSwipeTouchListener(getBaseContext()) {
		public void onSwipeRight() {
			alterDate(-1);
		}

		public void onSwipeLeft() {
			alterDate(1);
		}
	};

	/**
	 * The same listener is attached to the root layout and to the list, so a swipe over either
	 * changes the day.
	 */
	private void initTouchEvents() {
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
		myLayout.setOnTouchListener(touchListener);
		list.setOnTouchListener(touchListener);

	}

	Spinner spinner;

	/**
	 * Spinner entries are the day view at position 0, all birthdays at 1, then the month names, so
	 * month index m sits at position m + 2; the first selection is the current month.
	 */
	private void initSpinner() {
		// Create the adapter and set it to the dropdown list
		String[] filter = new String[GlobalConstants.sMonthsName_ON.length + 2];
		filter[0] = "ΗΜΕΡΑΣ";
		filter[1] = getBaseContext().getResources().getString(R.string.menuShowAllGenethlia);

		for (int i = 0; i < GlobalConstants.sMonthsName_ON.length; i++) {
			filter[i + 2] = GlobalConstants.sMonthsName_ON[i];
		}
		spinner = (Spinner) findViewById(R.id.spinnerGenethlia);
		adapterSpinner = new MySpinnerAdapter(this, android.R.layout.simple_spinner_item, filter);
		spinner.setAdapter(adapterSpinner);
		spinner.setSelection(calendar.get(Calendar.MONTH) + 2);

		spinner.setOnItemSelectedListener(spinnerListener);
	}

	/**
	 * reloads the list with the filter chosen in the spinner
	 */
	private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {

		// Position 0 shows the viewed day, 1 shows all entries, and any other position shows one
		// month, whose index refreshCursor reads back from the spinner itself.
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			if (position == 0) {
				refreshCursor(FILTER_DAY);
				adapter.notifyDataSetChanged();
			} else if (position == 1) {
				refreshCursor(FILTER_ALL);
				adapter.notifyDataSetChanged();
			} else {
				refreshCursor(FILTER_MONTH);
				adapter.notifyDataSetChanged();
			}

		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Id 1 is the date dialog for browsing days and id 2 the one that starts adding a birthday;
	 * both open on the viewed date.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, ondate, datePicker_Year, datePicker_Month, datePicker_Day);
		case 2:
			return new DatePickerDialog(this, ondateAddGenethlia, datePicker_Year, datePicker_Month, datePicker_Day);
		}

		return super.onCreateDialog(id);
	}

	/**
	 * Browsing only: stores the picked date, shows it and reloads the list for that day without
	 * touching the database.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {

			datePicker_Year = year;
			datePicker_Month = month;
			datePicker_Day = day;

			Calendar input_cal = Calendar.getInstance();
			input_cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
			setDate(input_cal);
			refreshCursor(FILTER_DAY);
			adapter.notifyDataSetChanged();

		}
	};

	/**
	 * Arms the add flow for one date pick; addGenethlia sets it and the first handled onDateSet
	 * clears it, so a repeated callback does not open the contact picker twice.
	 */
	public boolean fireDate;
	DatePickerDialog.OnDateSetListener ondateAddGenethlia = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {

			if (fireDate) {
				datePicker_Year = year;
				datePicker_Month = month;
				datePicker_Day = day;

				Calendar input_cal = Calendar.getInstance();
				input_cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
				setDate(input_cal);
				// The picked contact comes back in onActivityResult under PICK_CONTACT, where the
				// date stored above becomes its birthday.
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

				try {
					startActivityForResult(intent, PICK_CONTACT);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getBaseContext(), "ΠΑΡΟΥΣΙΑΣΤΗΛΕ ΣΦΑΛΜΑ : " + ex.toString(), Toast.LENGTH_LONG).show();
				}

				fireDate = false;
			}
		}
	};

	public void btnGenethliaDateSelectClick(View v) {
		showDialog(1);
	}

	/**
	 * Rebuilds genethliaList for the given filter in two passes: stored rows give the contact id,
	 * day, month and alarm flag, then one Contacts query fills in the names. Returns 0 when the
	 * database gave no rows and 1 otherwise.
	 */
	private int refreshCursor(int filter) {
		if (genethliaList.size() > 0) {
			genethliaList.clear();
		}
		Cursor dbCursor = null;
		if (filter == FILTER_DAY) {
			dbCursor = db.getContactsForDay(datePicker_Day, datePicker_Month, 1);
		} else if (filter == FILTER_ALL) {
			dbCursor = db.getAllContacts();
		} else if (filter == FILTER_MONTH) {
			// The month index is the spinner position minus 2; for example position 5 asks for
			// month index 3.
			dbCursor = db.getContactsForMonth(spinner.getSelectedItemPosition() - 2, 1);
		}

		String query = "", ids = "";
		if (dbCursor != null) {
			// Every id goes into ids, but only ids still present in Contacts become list entries;
			// rows for removed contacts are deleted from the database here, one Contacts query per
			// row.
			for (int i = 0; i < dbCursor.getCount(); i++) {
				dbCursor.moveToPosition(i);

				ids += dbCursor.getString(dbCursor.getColumnIndex("contact_ID"));
				ids += ",";

				String id = dbCursor.getString(dbCursor.getColumnIndex("contact_ID"));
				if (isIdInContacts(id)) {
					genethliaList.add(new GenethliaData(id, dbCursor.getInt(dbCursor.getColumnIndex("day")), dbCursor.getInt(dbCursor.getColumnIndex("month")), dbCursor.getInt(dbCursor.getColumnIndex("hasAlarm"))));
				} else {
					db.deleteContact(Integer.parseInt(id), 1);
				}

			}
		}
		dbCursor.close();

		// Recorded so later refreshes after a delete or sync use the same filter.
		CURRENT_FILTER = filter;

		if (ids.length() == 0) {
			return 0;
		} else {
			// Builds a selection such as _id=12 OR _id=40 from ids 12,40, by cutting the trailing
			// comma first and later the last three characters of the trailing OR, which leaves one
			// trailing space.
			ids = ids.substring(0, ids.length() - 1);
			String[] splitId = ids.split(",");
			for (int i = 0; i < splitId.length; i++) {
				query += ContactsContract.Contacts._ID + "=" + splitId[i] + " OR ";
			}
			query = query.substring(0, query.length() - 3);
			String[] projection = new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, };
			c = null;
			// loadInBackground is called directly, so the query runs synchronously on the calling
			// thread; rows come back sorted by display name.
			CursorLoader cursorLoader = new CursorLoader(this, ContactsContract.Contacts.CONTENT_URI, projection, query, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
			c = cursorLoader.loadInBackground();
		
		for (int i = 0; i < c.getCount(); i++) {
			c.moveToPosition(i);
			String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
			// Each Contacts row is matched to list entries by id, and the shown name becomes the
			// display name followed by the getZodio text in parentheses.
			for (int a = 0; a < genethliaList.size(); a++) {
				if (genethliaList.get(a).getId().equals(id)) {
					genethliaList.get(a).setName(c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) + " (" + genethliaList.get(a).getZodio(this) + ")");
				}
			}

		}
		// MyGenethliaSortData sets the final order, replacing the provider's name order.
		Collections.sort(genethliaList, new MyGenethliaSortData());
		c.close();

		return 1;
		}
	}

	/**
	 * Shows weekday, day, month name from sMonthsName_GEN and year. DAY_OF_WEEK runs from 1 for
	 * Sunday to 7, so subtracting 1 indexes sDaysName from 0. The year printed is datePicker_Year,
	 * not the calendar's, so callers update that field first.
	 */
	private void setDate(Calendar cal) {
		TextView t1 = (TextView) findViewById(R.id.textViewDateGenthlia);
		String s1 = GlobalConstants.sDaysName[cal.get(Calendar.DAY_OF_WEEK) - 1];
		String s2 = cal.get(Calendar.DAY_OF_MONTH) + " " + GlobalConstants.sMonthsName_GEN[cal.get(Calendar.MONTH)] + " " + datePicker_Year;
		t1.setText(s1 + ", " + s2);

	}

	/**
	 * Offers edit and delete for every row; when the entry's day and month equal those in
	 * calendar, it also adds contact actions that GlobalMethods.getActionItemsFromCursor builds
	 * from the contact's Contacts row.
	 */
	@Override
	public void onItemClick(AdapterView<?> a, final View v, final int position, long id) {

		ActionMenusListener _listener = new ActionMenusListener(position, "");

		mQuickAction = new QuickAction(this);
		mQuickAction.addActionItem(editItem);
		mQuickAction.addActionItem(deleteItem);

		if (genethliaList.get(position).getDay() == calendar.get(Calendar.DAY_OF_MONTH) && genethliaList.get(position).getMonth() == calendar.get(Calendar.MONTH)) {
			String[] projection = new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER };
			Cursor phonesCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, ContactsContract.Contacts._ID + "=" + genethliaList.get(position).getId(), null, null);

			if (phonesCursor.moveToFirst()) {
				ArrayList<ActionItem> actionItemList = GlobalMethods.getActionItemsFromCursor(phonesCursor, this);
				for (int i = 0; i < actionItemList.size(); i++) {
					mQuickAction.addActionItem(actionItemList.get(i));
				}
			}
			phonesCursor.close();

		}
		mQuickAction.setOnActionItemClickListener(_listener);
		mQuickAction.show(v);
	}

	/**
	 * Keeps the row position the menu was opened for, so the chosen action applies to that row.
	 */
	private class ActionMenusListener implements QuickAction.OnActionItemClickListener {
		int _pos;

		public ActionMenusListener(int position, String phone) {
			_pos = position;
		}

		/**
		 * Edit and delete act on the stored row position; SMS, phone and e-mail items carry the
		 * number or address as their title, which is passed on.
		 */
		@Override
		public void onItemClick(QuickAction source, int pos, int actionId) {
			ActionItem actionItem = source.getActionItem(pos);

			// here we can filter which action item was clicked with pos or
			// actionId parameter
			if (actionId == ID_DELETE) {
				deleteGenthlia(_pos);
			} else if (actionId == ID_EDIT) {
				editGenethlia(_pos);
			} else if (actionId == ID_SMS) {
				showTheSMSDialog(actionItem.getTitle());
			} else if (actionId == ID_PHONE) {
				makeThePhone(actionItem.getTitle());
			} else if (actionId == ID_EMAIL) {
				sendEmail(actionItem.getTitle());
			}
		}
	};

	/**
	 * Removes the stored row by its contact id and rebuilds the list under the current filter, so
	 * row positions shift afterwards.
	 */
	private void deleteGenthlia(final int position) {

		db.deleteContact(Integer.parseInt(genethliaList.get(position).getId()), 1);

		refreshCursor(CURRENT_FILTER);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Re-arms fireChangeDate and opens a date dialog on the viewed date; the chosen date is
	 * applied to the row at position.
	 */
	private void editGenethlia(final int position) {

		fireChangeDate = true;

		EditGenethliaDateSet ondate = new EditGenethliaDateSet(position, genethliaList.get(position).getName());
		DatePickerDialog dialog = new DatePickerDialog(this, ondate, datePicker_Year, datePicker_Month, datePicker_Day);
		dialog.show();

	}

	/**
	 * Applies the first date picked to the row at _position; later calls do nothing until
	 * editGenethlia re-arms fireChangeDate.
	 */
	private class EditGenethliaDateSet implements DatePickerDialog.OnDateSetListener {
		int _position;

		public EditGenethliaDateSet(int position, String name) {
			_position = position;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			if (fireChangeDate) {
				changeGenethliaDate(_position, year, month, day);
				fireChangeDate = false;
			}
		}
	};

	/**
	 * After a successful update the view moves to the new date and the spinner to the day view, so
	 * the moved entry stays visible; a failed update changes only the date fields.
	 */
	private void changeGenethliaDate(final int position, int year, int month, int day) {
		datePicker_Year = year;
		datePicker_Month = month;
		datePicker_Day = day;

		String id = genethliaList.get(position).getId();

		if (db.updateContactDate(Integer.parseInt(id), datePicker_Day, datePicker_Month)) {
			Calendar input_cal = Calendar.getInstance();
			input_cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
			setDate(input_cal);
			refreshCursor(FILTER_DAY);
			adapter.notifyDataSetChanged();
			spinner.setSelection(0, true);
		}
	}

	private void showTheSMSDialog(String sPhoneNumber) {
		SMSPrototypesDialog smsDialog = new SMSPrototypesDialog(this, sPhoneNumber, 2);
		smsDialog.initDialog();
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in; the user still starts the call.
	 */
	private void makeThePhone(String sPhoneNumber) {
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		callIntent.setData(Uri.parse("tel:" + sPhoneNumber));
		startActivity(callIntent);
	}

	/**
	 * Sends through ACTION_SEND in a chooser, with only the subject filled in and an empty body.
	 */
	private void sendEmail(String emailAddress) {
		Resources res = getBaseContext().getResources();
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, res.getString(R.string.EmailSubjectGenethlia));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
		startActivity(Intent.createChooser(emailIntent, res.getString(R.string.EmailSendMessage)));

	}

	/**
	 * Calendar.add carries over month and year boundaries, so day 1 of month index 0 with -1
	 * becomes day 31 of month index 11 in the previous year. The spinner returns to the day view
	 * before the reload.
	 */
	private void alterDate(int iAlterDays) {
		Calendar input_cal = Calendar.getInstance();
		input_cal.set(datePicker_Year, datePicker_Month, datePicker_Day);
		input_cal.add(Calendar.DAY_OF_MONTH, iAlterDays);

		datePicker_Year = input_cal.get(Calendar.YEAR);
		datePicker_Month = input_cal.get(Calendar.MONTH);
		datePicker_Day = input_cal.get(Calendar.DAY_OF_MONTH);

		setDate(input_cal);
		spinner.setSelection(0, true);
		refreshCursor(FILTER_DAY);
		adapter.notifyDataSetChanged();
	}

	public void imageViewPreviousDateClicked(View v) {
		alterDate(-1);
	}

	public void imageViewNextDateClicked(View v) {
		alterDate(1);
	}

	public void btnAddGenethlia(View v) {
		addGenethlia();
	}

	/**
	 * Arms fireDate so the next date pick goes on to the contact picker.
	 */
	private void addGenethlia() {
		fireDate = true;
		showDialog(2);
	}

	/**
	 * Built once; onItemClick adds these same two items to each new QuickAction.
	 */
	private void initQuickActions() {

		editItem = new ActionItem(ID_EDIT, getString(R.string.actionItemEditText), getResources().getDrawable(R.drawable.edit_icon));

		deleteItem = new ActionItem(ID_DELETE, getString(R.string.actionItemDeleteText), getResources().getDrawable(R.drawable.delete_icon));

	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		// Handles the contact picked after a date choice. If that contact already has a stored
		// row, the row with its birthday_ID gets the new day and month; otherwise a new row is
		// inserted with the viewed year, month and day. The list then switches to the day view.
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode) {
		case (PICK_CONTACT):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				String[] projection = new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER };

				// managedQuery leaves this cursor to the activity to manage.
				Cursor c = managedQuery(contactData, projection, null, null, null);
				if (c.moveToFirst()) {
					String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));

					Cursor dbCursor = db.getContactForContactID(Integer.parseInt(id), 1);

					if (dbCursor.getCount() > 0) {
						db.updateContactId(dbCursor.getInt(dbCursor.getColumnIndex("birthday_ID")), Integer.parseInt(id), datePicker_Day, datePicker_Month);
						
						
					} else {
						db.insertContact(c.getString(c.getColumnIndex(ContactsContract.Contacts._ID)), datePicker_Year, datePicker_Month, datePicker_Day, 1);
						
					}
					dbCursor.close();
					

					spinner.setSelection(0, true);
					refreshCursor(FILTER_DAY);
					adapter.notifyDataSetChanged();
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the viewed date so onCreate can restore it after recreation.
		outState.putInt("YEAR", datePicker_Year);
		outState.putInt("MONTH", datePicker_Month);
		outState.putInt("DAY", datePicker_Day);

		super.onSaveInstanceState(outState);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.info_menu_genethlia, menu);

		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home closes the screen through finish, which also plays the slide-out animation.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else if (item.getItemId() == R.id.action_add_genethlia) {
			addGenethlia();
			return true;
		} else if (item.getItemId() == R.id.menu_info) {
			InfoMenuDialog.newInstance(getString(R.string.dialogInfo), getString(R.string.dialogInfoGenethliaDetails), getString(R.string.app_name_Genethlia)).show(getSupportFragmentManager(), DIALOG_TAG);
			return true;
		} else if (item.getItemId() == R.id.syncGenethlia) {
			// Imports birthdays from the phone's contacts on a new thread while a cancelable
			// progress dialog is shown; only contacts with no stored row are inserted.
			iChangesMade = 0;
			final Thread myThread = new Thread(new Runnable() {

				@Override
				public void run() {

					Cursor cursor = getContactsBirthdays();
					int bdColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE);

					// A cancelled sync stops here, before the screen can close its database.
					while (!Thread.currentThread().isInterrupted() && cursor.moveToNext()) {
						String bd = cursor.getString(bdColumn);
						int bdCONTACT_ID = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));

						Cursor storedBirthday = db.getContactForContactID(bdCONTACT_ID, 1);
						// Contacts that already have a stored birthday are skipped, as are events
						// with no start date.
						if (!storedBirthday.moveToFirst()) {

							if (bd == null) {
								storedBirthday.close();
								continue;
							}

							// Day and month are read from the end of the value: for a value ending
							// in -05-17 the last two characters give day 17 and the characters
							// from length - 5 to length - 3 give month 05, stored as zero-based 4.
							// Both branches parse the same way, so short and long values are
							// handled alike.
							int iLen = bd.length();

							try {
								if (iLen > 8) {

									int day = Integer.parseInt(bd.substring(iLen - 2, iLen));
									int month = Integer.parseInt(bd.substring(iLen - 5, iLen - 3));

									db.insertContact(String.valueOf(bdCONTACT_ID), 2013, month - 1, day, 1);
									iChangesMade++;

								} else {
									int day = Integer.parseInt(bd.substring(iLen - 2, iLen));
									int month = Integer.parseInt(bd.substring(iLen - 5, iLen - 3));

									db.insertContact(String.valueOf(bdCONTACT_ID), 2013, month - 1, day, 1);
									iChangesMade++;
								}
							} catch (NumberFormatException e) {
								// Values too short or not numeric are skipped without stopping the
								// import.
								storedBirthday.close();
								continue;
							} catch (StringIndexOutOfBoundsException e) {
								storedBirthday.close();
								continue;
							} catch (NullPointerException enull) {
								storedBirthday.close();
								continue;
							}
						}
						storedBirthday.close();
					}

					// Results reach the UI through handler: with changes the list reloads under
					// the current filter and a crouton reports the count, otherwise a crouton says
					// none were found.
					if (iChangesMade > 0) {
						handler.post(new Runnable() {
							public void run() {
								refreshCursor(CURRENT_FILTER);
								adapter.notifyDataSetChanged();
								Resources res = getBaseContext().getResources();
								GlobalMethods.showTheCrouton(GelethliaList.this, res.getString(R.string.genethliaSyncFound) + iChangesMade, Style.INFO);
							}
						});
					} else {
						handler.post(new Runnable() {
							public void run() {
								Resources res = getBaseContext().getResources();
								GlobalMethods.showTheCrouton(GelethliaList.this, res.getString(R.string.genethliaSyncNotFound), Style.INFO);
							}
						});

					}
					progressDialog.dismiss();

				}
			});

			// The dialog is indeterminate and cancelable, and the cancel listener below is
			// attached before the thread starts.
			progressDialog = ProgressDialog.show(this, getBaseContext().getResources().getString(R.string.genethliaSyncInProgress), getBaseContext().getResources().getString(R.string.progressDialogPleaseWait), true, true);

			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dia) {

					try {
						// Thread.stop throws UnsupportedOperationException on Android, so the
						// sync thread is interrupted and ends at its next contact.
						myThread.interrupt();
					} catch (UnsupportedOperationException e) {

					}
				}
			});
			myThread.start();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * gets the contacts and birthday ids
	 */
	private Cursor getContactsBirthdays() {
		// Selects Data rows whose MIME type is the contact event item type and whose event type is
		// birthday, returning name, row id, contact id and start date.
		Uri uri = ContactsContract.Data.CONTENT_URI;

		String[] projection = new String[] { ContactsContract.CommonDataKinds.Event.DISPLAY_NAME, ContactsContract.CommonDataKinds.Event._ID,
				ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.Event.START_DATE, };

		String where = ContactsContract.Data.MIMETYPE + "= ? AND " + ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;

		return managedQuery(uri, projection, where, new String[] { ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE }, null);

	}

	/**
	 * ckecks if a contact exist in the contacts
	 */
	private boolean isIdInContacts(final String contactId) {
		// One Contacts query per call; true when a contact with that id exists.
		String[] projection = new String[] { ContactsContract.Contacts._ID, };

		Cursor idCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, ContactsContract.Contacts._ID + "=" + contactId, null, null);
		boolean bResult = idCursor.moveToFirst();
		idCursor.close();
		return bResult;
	}

	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate and releases the ad view if ads were set up.
		super.onDestroy();

		if (db != null) {
			db.close();

		}

		if (adView != null) {
			// Destroy the AdView.
			adView.destroy();
		}
	}

	@Override
	public void onResume() {
		// The ad view is resumed with the activity, and MyApplication is told the screen is in
		// front.
		super.onResume();
		
		if (adView != null) {
			adView.resume();
		}
		MyApplication.activityResumed();

	}

	@Override
	public void onPause() {
		// The ad view is paused before the activity, and MyApplication is told the screen has left
		// the front.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		MyApplication.activityPaused();

	}

	@Override
	public void finish() {
		// Every exit through finish plays the slide-out-right animation.
		super.finish();
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}
	
	/**
	 * inits the adds
	 */
	private void showAdds() {

		// Ads load only when Google Play services report SUCCESS; otherwise adView stays null and
		// the lifecycle methods skip it.
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());

		if (code == ConnectionResult.SUCCESS) {

			adView = (AdView) this.findViewById(R.id.adView);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);

			// set the transparent color for the adView
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);

					try {
						// Falls back to black if reading the transparent color throws.
						adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					super.onAdFailedToLoad(errorCode);
					// A failure hides the view only if no earlier ad made it visible, so a shown
					// ad stays on screen.
					if (adView.getVisibility() != View.VISIBLE) {

						adView.setVisibility(View.GONE);
					}

				}

			});

		}

	}

}
