/*
 * Checks that DatabaseHelper stores one gesture per id. Saving id 1 twice must replace the row, so
 * that reading it back gives the later intent, while an id never saved reads back as null.
 */
package com.valtetro.studio.ilauncher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Builds a launcher main intent whose component is the package plus ".Main", e.g.
     * app.bravo/app.bravo.Main.
     */
    private static Intent launch(String packageName) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, packageName + ".Main"));
    }

    @Test
    public void gesturesAreStoredUpdatedAndReadBack() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.setGesture(1, new LauncherAction.ActionItem(LauncherAction.Action.LaunchApp, launch("app.alpha")));
        // A second save to the same id should overwrite the first entry, not add a row.
        databaseHelper.setGesture(1, new LauncherAction.ActionItem(LauncherAction.Action.LaunchApp, launch("app.bravo")));

        LauncherAction.ActionItem gesture = databaseHelper.getGesture(1);
        assertEquals(LauncherAction.Action.LaunchApp, gesture.action);
        assertEquals(new ComponentName("app.bravo", "app.bravo.Main"), gesture.extraData.getComponent());
        // Exactly one row in the gesture table shows the second save replaced the first.
        assertEquals(1, DatabaseUtils.queryNumEntries(databaseHelper.getReadableDatabase(), "gesture"));
        assertNull(databaseHelper.getGesture(2));
        databaseHelper.close();
    }
}
