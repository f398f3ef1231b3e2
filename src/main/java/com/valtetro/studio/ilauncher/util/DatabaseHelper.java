/*
 * Stores one launcher action per gesture number in the gesture table, using the db inherited from
 * BaseDatabaseHelper. Each row keeps the gesture number in the time column, the Action enum name
 * in type, and the action's intent in data, turned into a string by Tool and parsed back by Tool.
 */
package com.valtetro.studio.ilauncher.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.valtetro.studio.ilauncher.core.util.BaseDatabaseHelper;
import com.valtetro.studio.ilauncher.core.util.Tool;

public class DatabaseHelper extends BaseDatabaseHelper {

    public DatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Returns null when no row matches. Otherwise it reads the first row by column index, so the
     * table's column order must stay time, type, data, and a type string that is not an Action
     * constant name makes valueOf throw IllegalArgumentException.
     */
    public LauncherAction.ActionItem getGesture(int gesture) {
        Cursor cursor = db.rawQuery("SELECT * FROM gesture WHERE time = " + gesture, null);
        LauncherAction.ActionItem out = null;

        if (cursor.moveToFirst()) {
            LauncherAction.Action type = LauncherAction.Action.valueOf(cursor.getString(1));
            Intent intent = Tool.getIntentFromString(cursor.getString(2));
            out = new LauncherAction.ActionItem(type, intent);
        }

        cursor.close();
        return out;
    }

    /**
     * Writes by inserting when no row has this gesture and updating when exactly one does. If two
     * or more rows match, neither branch runs and nothing is written.
     */
    public void setGesture(int gesture, LauncherAction.ActionItem action) {
        ContentValues values = new ContentValues();
        values.put("time", gesture);
        values.put("type", action.action.toString());
        values.put("data", Tool.getIntentAsString(action.extraData));

        Cursor cursor = db.rawQuery("SELECT * FROM gesture WHERE time = " + gesture, null);

        // Test if we have to create a new entry or to modify in the database
        if (cursor.getCount() == 0) {
            db.insert("gesture", null, values);
        } else if (cursor.getCount() == 1) {
            db.update("gesture", values, "time = " + gesture, null);
        }
        cursor.close();
    }

}
