/*
 * Hides an app through the selection screen, checks that SettingsHideAppsActivity lists it and the
 * slide menu leaves it out, then unhides it. Each step builds fresh activities, so what is checked
 * has to outlast the screen where it was changed.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.Device;
import com.valtetro.studio.ilauncher.activity.MainActivity;
import com.valtetro.studio.ilauncher.adapter.SlideMenuApplications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {

    private static View row(Activity activity, int list, int position) {
        Device.layout(activity);
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /**
     * Taps the first app (Alpha) on the selection screen and leaves it; returns the check mark.
     */
    private static int toggleAlpha() {
        // Row 0 is Alpha, the first app installed; a tap toggles whether it is hidden, and the
        // check mark is read from the row after a fresh layout.
        ActivityController<SettingsHideAppSelectActivity> select = Robolectric.buildActivity(SettingsHideAppSelectActivity.class).setup();
        row(select.get(), R.id.hide_app_select_list, 0).performClick();
        int check = row(select.get(), R.id.hide_app_select_list, 0).findViewById(R.id.activity_settings_hide_app_select_item_ivCheck).getVisibility();
        select.get().findViewById(R.id.hide_app_select_done).performClick();
        // Takes the screen through the rest of its lifecycle, so the next screen starts after this
        // one is gone.
        select.pause().stop().destroy();
        return check;
    }

    private static int slideMenuApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Counts the adapter's apps, not bound rows, so no layout is needed.
        return ((SlideMenuApplications) ((RecyclerView) main.findViewById(R.id.main_slide_menu_apps_list)).getAdapter()).getAppList().size();
    }

    @Test
    public void hiddenAppsLeaveTheSlideMenuUntilShownAgain() {
        Device.installApp("app.alpha", "Alpha", 0xff000000);
        Device.installApp("app.bravo", "Bravo", 0xff000001);
        Device.installApp("app.charlie", "Charlie", 0xff000002);
        // VISIBLE means the first tap hid Alpha.
        assertEquals(View.VISIBLE, toggleAlpha());

        SettingsHideAppsActivity hidden = Robolectric.buildActivity(SettingsHideAppsActivity.class).setup().get();
        Device.layout(hidden);
        // Two rows: the hidden Alpha, and at position 1 a row that opens the selection screen
        // again.
        assertEquals(2, ((RecyclerView) hidden.findViewById(R.id.hide_apps_list)).getChildCount());
        assertEquals("Alpha", ((TextView) row(hidden, R.id.hide_apps_list, 0).findViewById(R.id.tvLabel)).getText().toString());
        row(hidden, R.id.hide_apps_list, 1).performClick();
        assertEquals(SettingsHideAppSelectActivity.class.getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());
        // Only Bravo and Charlie remain in the slide menu.
        assertEquals(2, slideMenuApps());

        // The second tap unhides Alpha, so its check goes and the slide menu is back to all three
        // apps.
        assertEquals(View.GONE, toggleAlpha());
        assertEquals(3, slideMenuApps());
    }
}
