// Stand-in for the phone's contacts provider (authority "com.android.contacts", ContactsContract):
// contacts with display names, phone numbers, e-mail addresses and birthday events, kept in its own
// SQLite tables so that the app's own selections and sort orders run on them. Tests and the start
// register it with register() and fill it with addContact(); pickResult() is what the contact
// picker (ACTION_PICK on Contacts.CONTENT_URI) hands back.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import org.robolectric.Robolectric;

public class ContactsProviderStandIn extends ContentProvider {

    private static final int CONTACTS = 1, CONTACT_ID = 2, DATA = 3, PHONES = 4, EMAILS = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/emails", EMAILS);
    }

    private SQLiteOpenHelper helper;

    /** Registers a fresh, empty provider for "com.android.contacts" in the running Robolectric app. */
    public static ContactsProviderStandIn register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        return Robolectric.buildContentProvider(ContactsProviderStandIn.class).create(info).get();
    }

    /**
     * Adds a contact and returns its id. mobile, email and birthday may be null; birthday is an
     * Event.START_DATE such as "1980-03-25" or "--03-25".
     */
    public static long addContact(Context context, String name, String mobile, String email, String birthday) {
        ContentValues contact = new ContentValues();
        contact.put(Contacts.DISPLAY_NAME, name);
        long id = ContentUris.parseId(context.getContentResolver().insert(Contacts.CONTENT_URI, contact));
        if (mobile != null) addData(context, id, Phone.CONTENT_ITEM_TYPE, mobile, Phone.TYPE_MOBILE);
        if (email != null) addData(context, id, Email.CONTENT_ITEM_TYPE, email, Email.TYPE_HOME);
        if (birthday != null) addData(context, id, Event.CONTENT_ITEM_TYPE, birthday, Event.TYPE_BIRTHDAY);
        return id;
    }

    /** Adds one data row (a phone of the given Phone.TYPE_*, an e-mail or an event) to a contact. */
    public static void addData(Context context, long contactId, String mimeType, String data1, int type) {
        ContentValues row = new ContentValues();
        row.put(Data.CONTACT_ID, contactId);
        row.put(Data.MIMETYPE, mimeType);
        row.put(Data.DATA1, data1);
        row.put(Data.DATA2, type);
        context.getContentResolver().insert(Data.CONTENT_URI, row);
    }

    /** Removes a contact with its data rows. */
    public static void removeContact(Context context, long contactId) {
        context.getContentResolver().delete(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId), null, null);
    }

    /** The result the contact picker returns when the user picks this contact. */
    public static Intent pickResult(long contactId) {
        return new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId));
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, data1 TEXT, data2 INTEGER)");
                db.execSQL("CREATE VIEW contacts_view AS SELECT _id, display_name, EXISTS (SELECT 1 FROM data"
                        + " WHERE data.contact_id = contacts._id AND mimetype = '" + Phone.CONTENT_ITEM_TYPE
                        + "') AS has_phone_number FROM contacts");
                db.execSQL("CREATE VIEW data_view AS SELECT data._id AS _id, contact_id, mimetype, data1, data2,"
                        + " display_name FROM data JOIN contacts ON contacts._id = data.contact_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries check no READ_CONTACTS permission here, unlike the Android contacts provider.
        // The views hold only the columns made in onCreate, so a projection, selection or sort
        // order naming any other Contacts or Data column fails with an SQLite error.
        String table = "data_view";
        switch (MATCHER.match(uri)) {
            case CONTACT_ID:
                selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                // fall through
            case CONTACTS:
                table = "contacts_view";
                break;
            case PHONES:
                selection = DatabaseUtils.concatenateWhere(selection, "mimetype = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{Phone.CONTENT_ITEM_TYPE});
                break;
            case EMAILS:
                selection = DatabaseUtils.concatenateWhere(selection, "mimetype = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{Email.CONTENT_ITEM_TYPE});
                break;
            case DATA:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match != CONTACTS && match != DATA) throw new IllegalArgumentException("Unknown URI " + uri);
        // This stub writes the values straight into contacts or data. The Android provider refuses
        // direct inserts into Contacts, because it builds contacts from raw contacts, and it
        // expects each data row to carry a RAW_CONTACT_ID.
        long id = helper.getWritableDatabase().insertOrThrow(match == CONTACTS ? "contacts" : "data", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only contacts/# can be deleted in this stub. The Android provider also deletes through
        // other URIs, such as data rows and raw contacts.
        if (MATCHER.match(uri) != CONTACT_ID) throw new IllegalArgumentException("Unknown URI " + uri);
        String[] id = new String[]{uri.getLastPathSegment()};
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("data", "contact_id = ?", id);
        int count = db.delete("contacts", "_id = ?", id);
        getContext().getContentResolver().notifyChange(Contacts.CONTENT_URI, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The Android contacts provider accepts updates, but here every update throws.
        throw new UnsupportedOperationException("Read-only contacts stand-in");
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS: return Contacts.CONTENT_TYPE;
            case CONTACT_ID: return Contacts.CONTENT_ITEM_TYPE;
            case PHONES: return Phone.CONTENT_TYPE;
            case EMAILS: return Email.CONTENT_TYPE;
            default: return Data.CONTENT_TYPE;
        }
    }
}
