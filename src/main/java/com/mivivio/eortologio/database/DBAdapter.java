/*
 * Wraps one SQLite database that holds three tables: birthday rows keyed by a contact id and an
 * integer type, user-added names with a day and month, and town coordinates. The nested
 * DatabaseHelper creates or upgrades the schema. Callers must call open() before any insert,
 * delete, query or update, because those methods use the db field that open() sets, and they call
 * close() when done. WHERE clauses are built by joining the integer arguments into the SQL text.
 * Four of the six Cursor-returning queries hand back a cursor already moved to its first row.
 * getGenethlia matches stored contact ids against the device contacts provider and returns display
 * names.
 */
package com.mivivio.eortologio.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.loader.content.CursorLoader;

import com.mivivio.eortologio.dataTypes.GiortiType;

import java.util.ArrayList;

public class DBAdapter {

    /**
     * Column names of the birthdays table; they must match the names used in DATABASE_CREATE.
     */
    public static final String KEY_ID = "birthday_ID";
    public static final String CONTACT_ID = "contact_ID";
    public static final String BIRTHDAY_HAS_ALARM = "hasAlarm";
    public static final String BIRTHDAY_DAY = "day";
    public static final String BIRTHDAY_MONTH = "month";

    static final String BIRTHDAY_TYPE = "type";
    static final String BIRTHDAY_YEAR = "year";

    static final String TAG = "DBAdapter";

    static final String DATABASE_NAME = "EORTOLOGI";
    static final String DATABASE_TABLE = "birthdays";
    static final String DATABASE_TABLE_CUSTOM_NAMES = "customNamesTable";
    /**
     * The stored column name is spelled "custonNamesName"; it has to stay identical to the name in
     * CUSTOM_NAME_DATABASE_CREATE or inserts and queries on this column fail.
     */
    public static final String NAME_CUSTOM_NAMES = "custonNamesName";
    public static final String DAY_CUSTOM_NAMES = "customNamesDay";
    public static final String MONTH_CUSTOM_NAMES = "customNamesMonth";
    public static final String ID_CUSTOM_NAMES = "_id";

    // from version 5 of the database: table with the coordinates of towns
    static final String DATABASE_TABLE_TOWNS_COORD = "townsCoordTable";
    public static final String TOWN_COORD_ID = "towns_coord_ID";
    public static final String TOWN_COORD_NAME = "towns_coord_Name";
    public static final String TOWN_COORD_LAT = "towns_coord_Lat";
    public static final String TOWN_COORD_LON = "towns_coord_Lon";

    /**
     * When this is raised above the version stored on the device, SQLiteOpenHelper calls onUpgrade
     * with the stored value as oldVersion; a fresh install runs onCreate and gets version 5
     * directly.
     */
    static final int DATABASE_VERSION = 5;

    /**
     * Holds the full current column set, including hasAlarm, so a new install matches a database
     * upgraded from version 1.
     */
    static final String DATABASE_CREATE = "create table birthdays (birthday_ID integer primary key autoincrement, "
            + "contact_ID text not null, type integer not null, day integer, hasAlarm integer,"
            + " month integer, year integer);";

    static final String CUSTOM_NAME_DATABASE_CREATE = "create table customNamesTable (_id integer primary key autoincrement, "
            + "custonNamesName text not null, customNamesDay integer not null, customNamesMonth integer not null);";

    // table for saving the coordinates of towns
    static final String TOWNS_COORD_TABLE_CREATE = "create table townsCoordTable (towns_coord_ID integer primary key autoincrement, "
            + "towns_coord_Name text not null, towns_coord_Lat real not null, towns_coord_Lon real not null);";

    /**
     * db stays null until open() is called, so every data method depends on open() having run
     * first.
     */
    final Context con;
    DatabaseHelper DBHelper;
    SQLiteDatabase db;

    /**
     * Only builds the helper; no database file is opened or created until open().
     */
    public DBAdapter(Context ctx) {
        con = ctx;
        DBHelper = new DatabaseHelper(con);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // All three statements share one try, so if one throws, the stack trace is printed and
            // the statements after it are skipped.
            try {
                db.execSQL(DATABASE_CREATE);
                db.execSQL(CUSTOM_NAME_DATABASE_CREATE);
                db.execSQL(TOWNS_COORD_TABLE_CREATE);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // At most one of the first three branches runs, chosen by oldVersion, and every version
            // before 5 then gets townsCoordTable; newVersion is not read.
            if (oldVersion == 1) {
                // ADD hasAlarm column and create customNamesTable
                db.execSQL("ALTER TABLE " + DATABASE_TABLE + " ADD COLUMN " + BIRTHDAY_HAS_ALARM + " integer;");

                db.execSQL(CUSTOM_NAME_DATABASE_CREATE);
            } else if (oldVersion == 2) {
                // create customNamesTable
                db.execSQL(CUSTOM_NAME_DATABASE_CREATE);
            } else if (oldVersion == 3) {
                // delete and recreate customNamesTable
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CUSTOM_NAMES);
                db.execSQL(CUSTOM_NAME_DATABASE_CREATE);
            }
            // Example: oldVersion 3 drops and recreates customNamesTable in the branch above, then
            // creates townsCoordTable here; oldVersion 4 skips all three branches and only creates
            // townsCoordTable.
            if (oldVersion <= 4) {
                // create townsCoordTable when upgrading from version 4 or older
                db.execSQL(TOWNS_COORD_TABLE_CREATE);
            }
        }
    }

    /**
     * getWritableDatabase runs onCreate or onUpgrade on first use and throws SQLException if the
     * database cannot be opened; returning this allows new DBAdapter(ctx).open() in one
     * expression.
     */
    public DBAdapter open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the database through the helper; db keeps its reference, so open() must be called
     * again before further use.
     */
    public void close() {
        DBHelper.close();
    }

    // ********************************************************************************************
    // INSERT ROWS
    // ********************************************************************************************

    /**
     * Adds a custom name with its day and month to the customNamesTable
     */
    public long insertCustonName(String custonNamesName, int customNamesDay, int customNamesMonth) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(NAME_CUSTOM_NAMES, custonNamesName);
        initialValues.put(DAY_CUSTOM_NAMES, customNamesDay);
        initialValues.put(MONTH_CUSTOM_NAMES, customNamesMonth);
        // SQLiteDatabase.insert returns the new _id, or -1 if the row could not be inserted.
        return db.insert(DATABASE_TABLE_CUSTOM_NAMES, null, initialValues);
    }

    public long insertContact(String contact_ID, int year, int month, int day, int type) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(CONTACT_ID, contact_ID);
        initialValues.put(BIRTHDAY_TYPE, type);
        initialValues.put(BIRTHDAY_DAY, day);
        initialValues.put(BIRTHDAY_MONTH, month);
        initialValues.put(BIRTHDAY_YEAR, year);
        // New rows always start with hasAlarm set to 0; contact_ID is stored in a text column.
        initialValues.put(BIRTHDAY_HAS_ALARM, 0);
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    // ********************************************************************************************
    // DELETE ROWS
    // ********************************************************************************************

    // Deleting a customName
    public boolean deleteCustomNameContact(int customNameId) {
        // Returns true only if a row with that _id existed and was removed.
        return db.delete(DATABASE_TABLE_CUSTOM_NAMES, ID_CUSTOM_NAMES + "=" + customNameId, null) > 0;
    }

    // Deleting a contact
    public boolean deleteContact(int contact_id, int type) {
        // Both contact id and type must match, so rows for the same contact with another type are
        // kept.
        return db.delete(DATABASE_TABLE, CONTACT_ID + "=" + contact_id + " AND " + BIRTHDAY_TYPE + "=" + type, null) > 0;
    }

    // Deleting all custom names
    public boolean deleteALLCustomNames() {
        // A null WHERE clause removes every row; the result is false when the table was already
        // empty.
        return db.delete(DATABASE_TABLE_CUSTOM_NAMES, null, null) > 0;
    }

    // ********************************************************************************************
    // RETRIEVING ROWS
    // ********************************************************************************************

    // Retrieve - get ALL custom names
    public Cursor getAllCustomNames() {
        // Sorted by name; the cursor is left before its first row, unlike the date queries below.
        return db.query(DATABASE_TABLE_CUSTOM_NAMES, new String[]{
                ID_CUSTOM_NAMES, NAME_CUSTOM_NAMES,
                DAY_CUSTOM_NAMES, MONTH_CUSTOM_NAMES},
                null, null, null, null, NAME_CUSTOM_NAMES + " ASC");
    }

    // Retrieving ALL contacts of type 1
    public Cursor getAllContacts() {
        // Only rows with type 1 are returned, and the cursor starts before its first row.
        return db.query(DATABASE_TABLE, new String[]{KEY_ID, CONTACT_ID,
                BIRTHDAY_DAY, BIRTHDAY_MONTH, BIRTHDAY_YEAR, BIRTHDAY_TYPE,
                BIRTHDAY_HAS_ALARM}, BIRTHDAY_TYPE + "=1", null, null, null,
                null);
    }

    public Cursor getCustomNamesForDate(int CUST_DAY, int CUST_MONTH) throws SQLException {
        // Distinct query. It is moved to the first row so a caller can read it at once; on an
        // empty result moveToFirst returns false, which is ignored here, so callers should check
        // getCount.
        Cursor mCursor = db.query(true, DATABASE_TABLE_CUSTOM_NAMES, new String[]{
                        ID_CUSTOM_NAMES, NAME_CUSTOM_NAMES,
                        DAY_CUSTOM_NAMES, MONTH_CUSTOM_NAMES},
                DAY_CUSTOM_NAMES + "=" + CUST_DAY + " AND " + MONTH_CUSTOM_NAMES + "=" + CUST_MONTH,
                null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Return contacts for a specific day AND type
     */
    public Cursor getContactsForDay(int day, int month, int type) throws SQLException {
        // Same pattern as getCustomNamesForDate: a distinct query filtered on day, month and type,
        // then moved to the first row.
        Cursor mCursor = db.query(true, DATABASE_TABLE, new String[]{
                        KEY_ID, CONTACT_ID, BIRTHDAY_DAY,
                        BIRTHDAY_MONTH, BIRTHDAY_YEAR, BIRTHDAY_HAS_ALARM},
                BIRTHDAY_DAY + "=" + day + " AND " + BIRTHDAY_MONTH + "=" + month + " AND " + BIRTHDAY_TYPE + "=" + type,
                null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Return contacts for month AND type
     */
    public Cursor getContactsForMonth(int month, int type) throws SQLException {
        // Filters on month and type only, so every day of that month is included.
        Cursor mCursor = db.query(true, DATABASE_TABLE, new String[]{
                        KEY_ID, CONTACT_ID, BIRTHDAY_DAY,
                        BIRTHDAY_MONTH, BIRTHDAY_YEAR, BIRTHDAY_HAS_ALARM},
                BIRTHDAY_MONTH + "=" + month + " AND " + BIRTHDAY_TYPE + "=" + type, null, null, null,
                null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Returns information for contact with contactID value AND type
     */
    public Cursor getContactForContactID(int contactID, int type) throws SQLException {
        // hasAlarm is not in this projection.
        Cursor mCursor = db.query(true, DATABASE_TABLE,
                new String[]{KEY_ID, DBAdapter.CONTACT_ID, BIRTHDAY_DAY, BIRTHDAY_MONTH, BIRTHDAY_YEAR},
                DBAdapter.CONTACT_ID + "=" + contactID + " AND " + BIRTHDAY_TYPE + "=" + type, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Returns an empty list if the query throws IllegalStateException or no rows match. The
     * Activity parameter hides the con field inside this method.
     */
    public ArrayList<GiortiType> getGenethlia(int CUST_DAY, int CUST_MONTH, Activity con, int type) throws SQLException {

        ArrayList<GiortiType> data = new ArrayList<GiortiType>();
        Cursor mCursor;
        try {
            mCursor = db.query(true, DATABASE_TABLE,
                    new String[]{KEY_ID, CONTACT_ID, BIRTHDAY_DAY, BIRTHDAY_MONTH, BIRTHDAY_YEAR, BIRTHDAY_HAS_ALARM},
                    BIRTHDAY_DAY + "=" + CUST_DAY + " AND " + BIRTHDAY_MONTH + "=" + CUST_MONTH + " AND " + BIRTHDAY_TYPE + "=" + type,
                    null, null, null, null, null);
        } catch (IllegalStateException e) {
            // the query may fail
            return data;
        }

        // Builds a comma-separated id list; for contact ids 12 and 40 it becomes "12,40," and the
        // substring below strips the last comma to give "12,40".
        String buffer = "";
        for (int i = 0; i < mCursor.getCount(); i++) {
            mCursor.moveToPosition(i);
            buffer += mCursor.getString(mCursor.getColumnIndex(CONTACT_ID)) + ",";
        }
        mCursor.close();

        if (buffer.length() == 0) {
            return data;
        }
        String IDs = buffer.substring(0, buffer.length() - 1);

        String[] ids = IDs.split(",");
        String selection = "";
        for (int i = 0; i < ids.length; i++) {
            // For "12,40" this produces "_id=12 OR _id=40 OR "; cutting three characters drops the
            // final "OR " and leaves a harmless trailing space.
            selection += "_id=" + ids[i] + " OR ";
        }
        selection = selection.substring(0, selection.length() - 3);

        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // Selects only these contact ids from the contacts provider, sorted by display name.
        CursorLoader cl = new CursorLoader(con, uri, projection, selection,
                null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // loadInBackground is called directly, so the provider query runs on the calling thread.
        Cursor c = cl.loadInBackground();

        String displayName;

        // Only contacts that still exist in the provider come back, so the list can be shorter
        // than the number of stored ids.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            displayName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // type 4 is used for birthday entries
            data.add(new GiortiType(displayName, 4));
        }
        c.close();

        return data;
    }

    // ********************************************************************************************
    // UPDATE ROWS
    // ********************************************************************************************

    // Updating customName
    public boolean updateCustonName(int _ID, String custonNamesName, int customNamesDay, int customNamesMonth) {
        ContentValues args = new ContentValues();
        args.put(NAME_CUSTOM_NAMES, custonNamesName);
        args.put(DAY_CUSTOM_NAMES, customNamesDay);
        args.put(MONTH_CUSTOM_NAMES, customNamesMonth);
        // Returns true only if a row with this _id was updated.
        return db.update(DATABASE_TABLE_CUSTOM_NAMES, args, ID_CUSTOM_NAMES + "=" + _ID, null) > 0;
    }

    // Updating contactID and date of a row
    public boolean updateContactId(int rowId, int contact_Id, int day, int month) {
        ContentValues args = new ContentValues();
        args.put(BIRTHDAY_DAY, day);
        args.put(BIRTHDAY_MONTH, month);
        args.put(CONTACT_ID, contact_Id);
        // Finds the row by its birthday_ID and replaces its contact id, day and month.
        return db.update(DATABASE_TABLE, args, KEY_ID + "=" + rowId, null) > 0;
    }

    // Updating contact date
    public boolean updateContactDate(int contactID, int day, int month) {
        ContentValues args = new ContentValues();
        args.put(BIRTHDAY_DAY, day);
        args.put(BIRTHDAY_MONTH, month);
        // Matches on contact id alone, so the new day and month are written to that contact's rows
        // of every type.
        return db.update(DATABASE_TABLE, args, CONTACT_ID + "=" + contactID, null) > 0;
    }
}
