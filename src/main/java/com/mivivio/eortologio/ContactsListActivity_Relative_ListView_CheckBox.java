package com.mivivio.eortologio;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.ActionItems.ActionItem;
import com.mivivio.eortologio.ActionItems.QuickAction;
import com.mivivio.eortologio.CursorAdapters.MySimpleCursorAdapter_Relative_CheckBox;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.GiortiData;
import com.mivivio.eortologio.dataTypes.PersonDetails;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;
import com.mivivio.eortologio.dialogs.SMSPrototypesDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ContactsListActivity_Relative_ListView_CheckBox extends FragmentActivity{

	//Customer Adapters
	MySimpleCursorAdapter_Relative_CheckBox adapter;

	// The adapter holding the checkbox states restored after recreation, until the list they were
	// saved from is loaded again.
	MySimpleCursorAdapter_Relative_CheckBox restoredAdapter;

	//Cursors
	Cursor c;

	//AddView
	private AdView adView;

	//calendar
	Calendar calendar;

	//listview
	ListView list;

	//Progressbars
	ProgressBar pb;

	//Variables
	private String whereNames;
	private boolean allChecked=false;

	//Strings
	private String theCheckBoxesArray = "CHECK_BOXES_STATE";
	private String theCounter = "CHECK_BOXES_SELECTED_COUNTER";
	private String theClobalBoxState = "CHECK_BOXES_GLOBAL_STATE";

	/**
	 * bInitLoader stays true from onCreate until the first onResume, and later loader starts use
	 * restartLoader instead of initLoader. bLoadFinished gates onLoadFinished. bIsFromDestroy
	 * marks a restored instance.
	 */
	boolean bInitLoader,bIsFromDestroy,bLoadFinished;

	//Contants
	private static String DIALOG_TAG = "DIALOG_TAG";

	//Name lists
	ArrayList<String>totalNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The slide-in animation plays only on a fresh start, not on recreation after a
		// configuration change.
		if (savedInstanceState == null) overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

		//set the main layout
		setContentView(R.layout.lv_lacheckbox);

		//init the calendar
		calendar = new GregorianCalendar();

		//Initialize AB
		GlobalMethods.loadActionBar(this);

		//Init variables
		bInitLoader=true;bIsFromDestroy=false;bLoadFinished=true;

		//Initialize the listview
		list = (ListView) findViewById(R.id.listEortes);
		// The progress bar stays visible until the branch that ends the chain hides it.
		pb = (ProgressBar) findViewById(R.id.progressBarNames);

		//init the notification manager
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		//Cancel the notification
		notificationManager.cancel(MainScreen.GIORTI_NOTIFICATION_REF);

		//Get the names from the intent extras
		Bundle setBundle = getIntent().getExtras();

		//Init the names
		totalNames = setBundle.getStringArrayList("NAMES");

		// Retrieve Greeklish Names...
		totalNames.addAll(GlobalMethods.getGreekLishNames(calendar, this, false));

		// Entries whose date equals today add their names to the search list.
		ArrayList<GiortiData> myGiortiDaysData = GlobalMethods.calculateKinitesEortes(calendar, this, true);

		for(int i=0;i<myGiortiDaysData.size();i++)
		{
			if(myGiortiDaysData.get(i).isSameDate(calendar))
			{
				//Get the current day data
				StringBuffer mCurrentDayNames = myGiortiDaysData.get(i).getBuffer();

				//Update the total names array
				totalNames.addAll(GlobalMethods.getTotalNames(mCurrentDayNames));
			}
		}

		// An empty clause skips loader 1 and leads to the custom names path in populateCursor.
		whereNames = GlobalMethods.getWhereClauseForNames(totalNames);

		//initialize the cursor column
		populateCursor(whereNames,totalNames);

		//Restore savedInstance state
		if(savedInstanceState!=null)
		{
			// This must run after populateCursor, because the adapter it writes into is created
			// there.
			bIsFromDestroy = true;
			adapter.checkBoxState = savedInstanceState.getBooleanArray(theCheckBoxesArray);
			adapter.selectedCounter = savedInstanceState.getInt(theCounter);
			allChecked = savedInstanceState.getBoolean(theClobalBoxState);
			restoredAdapter = adapter;
		}

		//Adds
		boolean sAddsAreRemoved = getIntent().getBooleanExtra("sAddsAreRemoved", false);
		// Ads are shown unless the starting intent says they were removed.
		if(!sAddsAreRemoved) showAdds();


	}

	//initialize the cursor column
	private void populateCursor(String whereNames, ArrayList<String>totalNames) {

		//Get the custom names of the day
		ArrayList<String>filteredCustomNames = GlobalMethods.getCustomNameDaysForDay(getBaseContext(), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));

		//Init the adapter with an empty cursor
		adapter = new MySimpleCursorAdapter_Relative_CheckBox(getBaseContext(), null, R.layout.rowlayout_relativebox, 2,this);		

		// The adapter starts with a null cursor so the list is attached before any load delivers
		// rows.
		list.setAdapter(adapter);

		// by clicking a listview item
		list.setOnItemClickListener(listener);

		// This is always true here, so initLoader is used. On recreation it reconnects to the
		// retained loader with the same id instead of creating a new one.
		if (bInitLoader)
		{
			// Id 1 handles today's names. When that clause is empty, id 5 loads custom names only.
			// When both clauses are empty, no loader starts.
			if(!whereNames.equals("")) getSupportLoaderManager().initLoader(1, null, new MyCursorLoader(whereNames,totalNames));
			else 
			{
				//Update the views
				String whereNamesCustom = GlobalMethods.getWhereClauseForCustomNames(filteredCustomNames);

				if(!whereNamesCustom.equals(""))
				{
					//Init bundle
					Bundle bundle = new Bundle(); bundle.putString("CUSTOM_NAMES_ONLY", whereNamesCustom);

					//Init the customloader
					getSupportLoaderManager().initLoader(5, bundle, new MyCursorLoader(whereNames,totalNames));
				}
			}
		}
	}

	//Create and handle the pipe section
	private class Pipes implements QuickAction.OnActionItemClickListener
	{
		@Override
		public void onItemClick(QuickAction source, int pos, int actionId)
		{
			ActionItem actionItem = source.getActionItem(pos);

			// Action id 3 sends an SMS, 4 dials and 5 sends an email. The item title carries the
			// number or address.
			switch(actionId)
			{
			case 3: 
				showTheSMSDialog(actionItem.getTitle());
				break;
			case 5: 
				sendEmail(actionItem.getTitle());
				break;

			case 4:
				makeThePhone(actionItem.getTitle());
				break;
			}

		}
	}

	private void makeThePhone(String title)
	{
		try 
		{
			// ACTION_DIAL only opens the dialer with the number filled in. If no app can handle
			// it, the catch below shows an alert.
			Intent callIntent = new Intent(Intent.ACTION_DIAL);
			callIntent.setData(Uri.parse("tel:"+ title));
			startActivity(callIntent);
		}
		catch (Exception e)
		{
			GlobalMethods.showTheCrouton(this, "ΑΔΥΝΑΤΗ Η ΚΛΗΣΗ", Style.ALERT);
		}
	}

	private void sendEmail(String title)
	{
		Resources res = getBaseContext().getResources();

		final  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,res.getString(R.string.EmailSubjectEorti));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{title});
		// The chooser lets the user pick the mail app each time.
		startActivity(Intent.createChooser(emailIntent, res.getString(R.string.EmailSendMessage)));

	}

	//**********************************************
	//Fire the SMS PROTOTYPE DIALOG
	//**********************************************
	private void showTheSMSDialog(String title)
	{
		//Fire the sms prototype dialog
		SMSPrototypesDialog smsDialog = new SMSPrototypesDialog(this, title,1);
		smsDialog.initDialog();

	}

	//listener for the listview
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

			//Movethe cursor to the current and create the QuickAction component
			ArrayList<ActionItem>actionItems;

			//Move to the cursor position
			c.moveToPosition(position);

			//Extract the action Items from the cursor
			actionItems = GlobalMethods.getActionItemsFromCursor(c, getBaseContext());

			//Create the quickaction component
			Pipes pipeSymbol = new Pipes();
			QuickAction mQuickAction = new QuickAction(getBaseContext());
			mQuickAction.setOnActionItemClickListener(pipeSymbol);

			for (int i = 0; i < actionItems.size(); i++)
			{
				mQuickAction.addActionItem(actionItems.get(i));
			}

			//Call the Quickaction and show the details
			mQuickAction.show(view);
		}

	};

	private class MyCursorLoader implements LoaderManager.LoaderCallbacks<Cursor>
	{
		Cursor [] mergedCursors;
		String whereNames;
		ArrayList<String>totalNames;

		public MyCursorLoader(String whereNames,ArrayList<String>totalNames)
		{
			this.whereNames=whereNames;
			this.totalNames=totalNames;
		}

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {

			// Ids 1, 2, 3 and 5 match the chain. Ids 2, 3 and 5 read their clause from the bundle
			// key that the starting call put in. Any other id gets no loader.
			if (id==1)  
				return GlobalMethods.initTheCursorLoader(whereNames, getBaseContext());
			else 
				if (id==2) 
					return GlobalMethods.initTheCursorLoader(args.getString("NAMES_WITHOUT_SURNAME"), getBaseContext());
				else
					if (id==3) 
						return GlobalMethods.initTheCursorLoader(args.getString("CUSTOM_NAMES"), getBaseContext());
					else
						if(id==5)
							return GlobalMethods.initTheCursorLoader(args.getString("CUSTOM_NAMES_ONLY"), getBaseContext());
			return null;
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) 
		{
			//Checkif the data will be loaded...
			if (!bLoadFinished) return;
			
			// Loaders run as a chain. Loader 1 starts loader 2 when there are names without
			// surname, and otherwise starts loader 3. Loader 2 always goes on to loader 3. Loader
			// 3 ends the chain. Loader 5 stands alone when there are no main names.
			if(loader.getId()==1)
			{
				// The loader 1 result replaces the list entirely and becomes the base that later
				// results are merged onto.
				c = data;

				adapter = new MySimpleCursorAdapter_Relative_CheckBox(getBaseContext(), c, R.layout.rowlayout_relativebox, 2,ContactsListActivity_Relative_ListView_CheckBox.this);		

				// set Title
				updateTitleAndAdapter(c.getCount());

				//SetTheadapterToListvoew
				list.setAdapter(adapter);

				//And then Initialize loader 2 and update the loader with the names without surname
				String whereNamesWithOutSurname = GlobalMethods.getWhereClauseForNamesWithOutSurname(totalNames);
				if(!whereNamesWithOutSurname.equals(""))
				{
					//Init bundle
					Bundle bundle = new Bundle(); bundle.putString("NAMES_WITHOUT_SURNAME", whereNamesWithOutSurname);

					// initLoader reuses an existing loader with this id and ignores the new
					// bundle, so after the first pass restartLoader is needed to run the query
					// with the new clause.
					if (bInitLoader) 
					{
						getSupportLoaderManager().initLoader(2, bundle, new MyCursorLoader(whereNames,totalNames));
					}
					else 
					{
						getSupportLoaderManager().restartLoader(2, bundle, new MyCursorLoader(whereNames,totalNames));
					}

				}
				else
				{
					//Init the custom names
					ArrayList<String>filteredCustomNames = GlobalMethods.getCustomNameDaysForDay(getBaseContext(), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));

					//Update the views
					String whereNamesCustom = GlobalMethods.getWhereClauseForCustomNames(filteredCustomNames);

					if(!whereNamesCustom.equals(""))
					{
						//Init bundle
						Bundle bundle = new Bundle(); bundle.putString("CUSTOM_NAMES", whereNamesCustom);

						if (bInitLoader) 
						{
							getSupportLoaderManager().initLoader(3, bundle, new MyCursorLoader(whereNames,totalNames));
						}
						else 
						{
							getSupportLoaderManager().restartLoader(3, bundle, new MyCursorLoader(whereNames,totalNames));
						}
					}
					else
					{
						pb.setVisibility(ProgressBar.INVISIBLE);
					}

				}

			}
			else
			{
				if(loader.getId()==2)
				{
					//Get the previous cursor
					Cursor sAdapterCursor;

					// An empty result leaves the current adapter and title untouched, but the
					// chain still continues to the custom names step below.
					if ((loader!=null) && (data.getCount()>0))
					{
						//Get the cursor of the current adapter
						sAdapterCursor = adapter.getCursor();

						//Merge the two Cursors
						mergedCursors = new Cursor[]{sAdapterCursor,data};

						//Merged cursor. Newly created.
						MergeCursor mCursor = new MergeCursor(mergedCursors);

						//Reinit the cursor
						c = mCursor;

						adapter = new MySimpleCursorAdapter_Relative_CheckBox(getBaseContext(), c, R.layout.rowlayout_relativebox, 2,ContactsListActivity_Relative_ListView_CheckBox.this);		

						list.setAdapter(adapter);

						//Update title and adapter
						updateTitleAndAdapter(c.getCount());
					}

					//Get the custom names of the day
					ArrayList<String>filteredCustomNames = GlobalMethods.getCustomNameDaysForDay(getBaseContext(), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH));

					//Update the views
					String whereNamesCustom = GlobalMethods.getWhereClauseForCustomNames(filteredCustomNames);

					if(!whereNamesCustom.equals(""))
					{
						//Init bundle
						Bundle bundle = new Bundle(); bundle.putString("CUSTOM_NAMES", whereNamesCustom);

						if (bInitLoader) 
						{
							getSupportLoaderManager().initLoader(3, bundle, new MyCursorLoader(whereNames,totalNames));
						}
						else 
						{
							getSupportLoaderManager().restartLoader(3, bundle, new MyCursorLoader(whereNames,totalNames));
						}
					}
					else
					{
						pb.setVisibility(ProgressBar.INVISIBLE);
					}

				}
				else
				{
					if(loader.getId()==3)
					{
						//Get the previous cursor
						Cursor sAdapterCursor;

						if ((loader!=null) && (data.getCount()>0))
						{

							//Get the cursor of the current adapter
							sAdapterCursor = adapter.getCursor();

							//Merge the two Cursors
							mergedCursors = new Cursor[]{sAdapterCursor,data};

							//Merged cursor. Newly created.
							MergeCursor mCursor = new MergeCursor(mergedCursors);

							//Reinit the cursor
							c = mCursor;

							adapter = new MySimpleCursorAdapter_Relative_CheckBox(getBaseContext(), c, R.layout.rowlayout_relativebox, 2,ContactsListActivity_Relative_ListView_CheckBox.this);		

							list.setAdapter(adapter);

							//Update Title and Adapter
							updateTitleAndAdapter(c.getCount());
						}

						// Loader 3 is the last step of the chain, so the progress bar is hidden
						// whether or not rows were added.
						pb.setVisibility(ProgressBar.INVISIBLE);


					}
					else
					{
						if(loader.getId()==5)
						{
							if ((loader!=null))
							{

								// Loader 5 runs only when there are no main names, so its result
								// is the whole list with no merge.
								c = data;

								adapter = new MySimpleCursorAdapter_Relative_CheckBox(getBaseContext(), c, R.layout.rowlayout_relativebox, 2,ContactsListActivity_Relative_ListView_CheckBox.this);		

								list.setAdapter(adapter);

								//Update Title and Adapter
								updateTitleAndAdapter(c.getCount());
							}

							pb.setVisibility(ProgressBar.INVISIBLE);
						}
					}
				}

			}

		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
			//Nothing to do now.
		}

	};


	//onStop
	@Override
	public void onStop()
	{
		super.onStop();
		// The loaders hand their kept cursors back on the next start; the list stays as it is.
		bLoadFinished=false;
	}

	//onDestroy
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Close failures are swallowed so the ad view and the loaders are still torn down.
		try
		{
			//close the cursors
			if(c != null) c.close();
		}
		catch (Exception e) {}

		if(adView!=null) adView.destroy();

		//Destroy the loaders
		getSupportLoaderManager().destroyLoader(1);
		getSupportLoaderManager().destroyLoader(2);
		getSupportLoaderManager().destroyLoader(3);
		getSupportLoaderManager().destroyLoader(5);

	}

	//On Pause
	@Override
	public void onPause()
	{
		super.onPause();
		if(adView!=null) adView.pause();

		//Update the Application Status
		MyApplication.activityPaused();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	@Override
	public void onResume()
	{
		// The first resume follows onCreate and leaves the chain it started running. Every later
		// resume stops loading, and bInitLoader is then cleared for good.
		super.onResume();

		//Init the loaders from resume...
		if(!bInitLoader)
		{
			//Make sure the loadings will be eliminated
			bLoadFinished=false;

			// Stops every chain loader that exists so no query keeps running while deliveries are
			// being ignored.
			if(getSupportLoaderManager().getLoader(1) != null) getSupportLoaderManager().getLoader(1).stopLoading();
			if(getSupportLoaderManager().getLoader(2) != null) getSupportLoaderManager().getLoader(2).stopLoading();
			if(getSupportLoaderManager().getLoader(3) != null) getSupportLoaderManager().getLoader(3).stopLoading();
			if(getSupportLoaderManager().getLoader(5) != null) getSupportLoaderManager().getLoader(5).stopLoading();
		}

		//Reset the flag
		bInitLoader = false;

		//Resume the adds
		if(adView!=null) adView.resume();

		MyApplication.activityResumed();
	}

	//On Restart
	@Override
	public void onRestart()
	{
		//Default Parent Implementation
		super.onRestart();
	}

	//Save Instance State
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// These keys are the same ones read back in onCreate.
		outState.putBooleanArray(theCheckBoxesArray, adapter.checkBoxState);
		outState.putInt(theCounter, adapter.selectedCounter);
		outState.putBoolean(theClobalBoxState, allChecked);
		super.onSaveInstanceState(outState);
	}

	//Create Options Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{

		//Create the options menu, using the menu res
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.info_menu,menu);
		return true;
	}

	//**********************************************
	//Options Menu Selection handler
	//**********************************************
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		//Check the action and make the computation
		//Navigate Back option 
		if (item.getItemId() == android.R.id.home) 
		{
			//Finish this activity 
			finish();

			return true;    		
		}
		else
		{
			if (item.getItemId() == R.id.menu_info) 
			{
				//Fire up the specific dialog fragment
				InfoMenuDialog info;

				//Fire the info dialog
				info = InfoMenuDialog.newInstance(getString(R.string.dialogInfo), getString(R.string.dialogInfoGiortesListDetails),getString(R.string.app_name_Giortes_List_Screen));

				//Show the dialog
				info.show(getSupportFragmentManager(), DIALOG_TAG); return true;
			}
		}

		//Pass the result down
		return super.onOptionsItemSelected(item);
	}

	//**********************************************
	//Update title and adapter for the mysimplecursor adapter
	//**********************************************
	private void updateTitleAndAdapter(int cursorCount) 
	{
		//Set Def Title
		String defTitle = getBaseContext().getResources().getString(R.string.ListViewHeaderText)+ " : " + cursorCount;

		//Set the title
		setTitle(defTitle);

		// The loaders replace the adapter, so the restored states go to the one whose list has as
		// many rows as the list they were saved from.
		if(restoredAdapter != null && restoredAdapter.checkBoxState != null && restoredAdapter.checkBoxState.length == cursorCount)
		{
			adapter.checkBoxState = restoredAdapter.checkBoxState;
			adapter.selectedCounter = restoredAdapter.selectedCounter;
			updateButtons(allChecked || adapter.selectedCounter > 1);
			restoredAdapter = null;
		}
	}

	//**********************************************
	//Finish method
	//**********************************************
	@Override
	public void finish() {

		//Call Super Finish
		super.finish();

		//Slide Right Animation
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	//Simple Method that handles the Select all checkbox button 
	public void checkBoxSelectAllClicked (View v)
	{
		//Check all the checkboxes, or uncheck them if they are all checked
		selectBoxes(allChecked);
	}

	//Simple method that select the boxed in the listview
	private void selectBoxes(boolean boxesChecked)
	{

		//If we are in SELECT OK (boxes to checked) mode
		if(!boxesChecked)
		{
			// Only boxes that actually change move the counter, so selectedCounter keeps matching
			// the number of checked rows. For example, 5 rows with 2 checked take the counter from
			// 2 to 5.
			for(int i=0;i < list.getCount();i++)
			{
				//Ok, you are in select OK mode. If a checbox4 is in unchecked state, then select it...
				if (!adapter.checkBoxState[i])
				{
					//Select the children...
					adapter.checkBoxState[i] = true;

					//Update the selected counter
					adapter.selectedCounter++;
					adapter.notifyDataSetChanged();
				}
			}
			//Update the boxesChecked controller
			allChecked=true;

			//Update the buttons
			updateButtons(true);
		}
		else
		{
			//Ok, you are in select NONE mode. If a checbox4 is in cehcked state, then UNselect it ...
			for(int i=0;i < list.getCount();i++)
			{
				// This mirrors the select branch: only boxes that were checked decrement the
				// counter, so it ends at 0.
				if (adapter.checkBoxState[i])
				{
					//UnSelect the children...
					adapter.checkBoxState[i] = false;

					//Update the selected counter
					adapter.selectedCounter--;
					adapter.notifyDataSetChanged();
				}
			}
			//Update the boxesChecked controller
			allChecked=false;
			//Update the buttons
			updateButtons(false);
		}

	}

	//public class Send is clicked
	public void imgBtnOnClickMassSend(View view)
	{
		//Collect the first mobile number of every checked contact
		//and fire the SMS dialog for all of them

		//Init variables...
		PersonDetails personDetailsObj;
		ArrayList<PersonDetails>personDetailsList = new ArrayList<PersonDetails>();
		// Accumulates every chosen number with its delimiter. It stays empty when no checked
		// contact has a mobile number.
		String phoneNumbers = "";

		// Row i of c lines up with checkBoxState[i], because both belong to the current adapter
		// and cursor.
		for(int i=0;i<c.getCount();i++)
		{
			//Only the checked contacts
			if(adapter.checkBoxState[i]==true)
			{
				//OK Move forward
				c.moveToPosition(i);

				//Get the has phonenumber variable.
				String hasPhoneNumber = c.getString(c.getColumnIndex(Contacts.HAS_PHONE_NUMBER));

				//If there is a phone number, then look for a mobile one...
				if(hasPhoneNumber.equals("1"))
				{
					//Init the PersonDetails
					personDetailsObj = new PersonDetails(c.getString(c.getColumnIndex(Contacts.DISPLAY_NAME)));

					//Get phones form this id
					ContentResolver cr = getBaseContext().getContentResolver();
					// Only the first mobile number of each contact is taken. Contacts with phones
					// but no mobile number are still added to personDetailsList without a number.
					Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = "+ c.getInt(c.getColumnIndex(BaseColumns._ID)), 
							null, null);

					//Browse the list and assight the first Mobile phone found to the personDetails field
					while (pCur.moveToNext()) 
					{
						//Get the phone Types
						int type = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

						//If the type is MOBILE, then add it to the personDetails and the numbers list
						if (type==ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
						{
							String enPersonPhoneNumberTxt,pN = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

							personDetailsObj.addPhone(pN);

							enPersonPhoneNumberTxt = phoneNumbers + pN;
							// Each number is followed by a delimiter: a comma on Samsung devices
							// and a semicolon elsewhere. For example, two numbers A and B give
							// "A;B;", and the trailing delimiter is cut off before sending.
							if(Build.MANUFACTURER.contains("Samsung"))
							{
								//Samsung devices need a comma as delimiter
								enPersonPhoneNumberTxt += ',';	
							}
							else
							{
								enPersonPhoneNumberTxt += ';';
							}
							phoneNumbers = enPersonPhoneNumberTxt;

							//Get out from this loop
							break;
						}

					}

					//Add the person deets object to the list of objects
					personDetailsList.add(personDetailsObj);
					// pCur is closed after the search, whether or not a mobile number was found.
					pCur.close();
				}
			}

		}

		//If at least one number exists, drop the trailing delimiter
		//and send the message to the contacts.
		if(!phoneNumbers.equals("")) 
		{
			//it has phone, so fire dialog
			showTheSMSDialog(phoneNumbers.substring(0, phoneNumbers.length() - 1));
		}
		else
		{
			//Sending SMS failed
			GlobalMethods.showTheCrouton(this, "ΔΕΝ ΥΠΑΡΧΕΙ ΣΩΣΤΟ ΝΟΥΜΕΡΟ ΚΙΝΗΤΟΥ ΤΗΛΕΦΩΝΟΥ", Style.ALERT);
		}

	}

	//Selection is any way
	public final void updateButtons(boolean anyCheckBoxChecked)
	{
		Button massSmsImgBtn = (Button)findViewById(R.id.imageButtonMassSendSms);

		// The button follows the last select all or select none action.
		massSmsImgBtn.setEnabled(anyCheckBoxChecked);

	}

	//***********************************************
	//Show adds
	//***********************************************/
	private void showAdds()
	{
		// Ads load only when Play services are available. Otherwise adView stays null, which is
		// why the lifecycle methods check it.
		boolean isPlayServiceAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS;

		if (!isPlayServiceAvailable) return;

		//Find adView
		adView = (AdView)findViewById(R.id.adView);

		//Make Ad Requests
		AdRequest adRequest = new AdRequest.Builder().build();

		//Load the adview with the ad request object
		adView.loadAd(adRequest);

		//Update the visibility and background of the Ad View
		adView.setAdListener(new AdListener()
		{
			//On ad loaded...
			@Override	 
			public void onAdLoaded()
			{
				adView.setVisibility(AdView.VISIBLE);
				//Finally try to set the background color of the view...
				try
				{
					// Falls back to black if the transparent colour cannot be resolved.
					adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));	
				}
				catch (Exception e)
				{
					adView.setBackgroundColor(Color.BLACK);	
				}
			}

			//On ad Failed
			@Override	 
			public void onAdFailedToLoad(LoadAdError errorCode)
			{
				super.onAdFailedToLoad(errorCode);
				// A failed request hides the view only if no ad has been shown yet, so an earlier
				// ad stays on screen.
				if(adView.getVisibility()!=AdView.VISIBLE)
				{
					adView.setVisibility(AdView.GONE);
				}
			}
		});

	}

}
