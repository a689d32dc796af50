/*
 * Backs Alarm's content URI with one SQLite table in the file alarms.db, described by an anonymous
 * SQLiteOpenHelper created in onCreate. Query, update and delete ignore the URI they receive and
 * pass the caller's selection straight to SQLite. Insert is the only method that uses the URI: it
 * appends the new row id to it.
 */
package com.obsavio.iwater.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the Alarm rows in one SQLite table; every call works on the whole table with the
 * caller's selection.
 */
public class AlarmProvider extends ContentProvider {
    public static final String AUTHORITY = "com.obsavio.iwater.provider";
    private static final String TABLE = "alarms";

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // Schema version 1; a higher number would reach the empty onUpgrade, which leaves the
        // existing table as it is.
        mHelper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column names come from Alarm's constants, so the queries in Alarm.checkExist and
                // addAlarmId match them; AUTOINCREMENT keeps ids of deleted rows from being handed
                // out again.
                db.execSQL("CREATE TABLE " + TABLE + " (" + Alarm._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Alarm.HOUR + " INTEGER, " + Alarm.MINUTES + " INTEGER, " + Alarm.HOUR_END + " INTEGER, "
                        + Alarm.MINUTES_END + " INTEGER, " + Alarm.DAYS_OF_WEEK + " INTEGER, " + Alarm.TEMP + " INTEGER, "
                        + Alarm.ENABLED + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema so far.
            }
        };
        // The database file is opened later, on the first getReadableDatabase or
        // getWritableDatabase call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // One directory MIME type for every URI.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For example, a new row 5 gives the caller's URI with /5 appended, which Alarm.addAlarmId
        // reads back with ContentUris.parseId.
        return ContentUris.withAppendedId(uri, mHelper.getWritableDatabase().insert(TABLE, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection removes every row, as Alarm.deleteAllAlarm asks; the count removed is
        // returned.
        return mHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }
}
