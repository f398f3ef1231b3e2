/*
 * Opens the launcher's SQLite database and creates a gesture table and an app_state table on first
 * use. The constructor opens a writable database at once and keeps it in db, which getAppState and
 * setAppState use directly. app_state maps a package name to a Definitions.ItemState ordinal, with
 * one row per package.
 */
package com.valtetro.studio.ilauncher.core.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launcher's database: the gesture actions and the visibility state of each app.
 */
public class BaseDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;

    protected SQLiteDatabase db;

    public BaseDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // getWritableDatabase runs onCreate on the first run, so both tables exist before any
        // query.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE gesture (time INTEGER, type TEXT, data TEXT)");
        db.execSQL("CREATE TABLE app_state (package TEXT PRIMARY KEY, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    /**
     * The stored Definitions.ItemState ordinal of a package; Visible when none is stored.
     */
    public int getAppState(String packageName) {
        Cursor cursor = db.rawQuery("SELECT state FROM app_state WHERE package = ?", new String[]{packageName});
        // When no row exists, the result is Visible's ordinal, 1, so unknown packages count as
        // visible.
        int state = cursor.moveToFirst() ? cursor.getInt(0) : Definitions.ItemState.Visible.ordinal();
        cursor.close();
        return state;
    }

    public void setAppState(String packageName, int state) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        values.put("state", state);
        // CONFLICT_REPLACE on the package primary key overwrites an existing row, so repeated
        // calls leave a single row per package.
        db.insertWithOnConflict("app_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
