/*
 * Walks the settings screens: the hub's buttons, the desktop-effect list, the control centre's
 * used and available lists, and the slide menu's sections. The helpers lay the activity out before
 * each read, because rows are children only after layout and a tap can change them. Screens
 * reopened later are new activities, so the checks after a rebuild read what AppSettings saved,
 * not what one activity holds.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.Device;
import com.valtetro.studio.ilauncher.activity.MainActivity;
import com.valtetro.studio.ilauncher.activity.SelectThemeActivity;
import com.valtetro.studio.ilauncher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Device.layout(activity);
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        Device.layout(activity);
        return activity.findViewById(id);
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void hubButtonsOpenTheirScreens() {
        SettingsActivity hub = start(SettingsActivity.class);
        // Buttons and screens pair by index; each tap's intent is taken off the queue before the
        // next tap.
        int[] buttons = {R.id.settings_wallpapers, R.id.settings_desktop_effect, R.id.settings_hide_apps,
                R.id.settings_control_center, R.id.settings_slide_menu, R.id.settings_theme};
        Class<?>[] screens = {WallpaperActivity.class, SettingsTransformerActivity.class, SettingsHideAppsActivity.class,
                SettingsControlCenterActivity.class, SettingsSlideMenuActivity.class, SelectThemeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedDesktopEffectIsCheckedAloneSavedAndPreviewed() {
        SettingsTransformerActivity activity = start(SettingsTransformerActivity.class);
        RecyclerView effects = list(activity, R.id.transformer_list);
        // Tapping the third effect must uncheck every other row and store 2 as the effect.
        effects.getChildAt(2).performClick();
        effects = list(activity, R.id.transformer_list);
        for (int i = 0; i < effects.getChildCount(); i++) {
            CheckBox checkBox = effects.getChildAt(i).findViewById(R.id.activity_settings_transformer_item_cb);
            assertEquals(i == 2, checkBox.isChecked());
        }
        assertEquals(2, AppSettings.get().getDesktopEffect());
        // After the choice the preview pager is expected on page 1.
        assertEquals(1, activity.preview.getCurrentItem());
    }

    @Test
    public void controlCenterItemsMoveBetweenListsAndKeepTheirOrder() {
        SettingsControlCenterActivity activity = start(SettingsControlCenterActivity.class);
        // With the stored order 1 to 8, where 1 is Flashlight, removing row 0 leaves 2 to 8, seven
        // rows, and puts Flashlight first in the available list.
        RecyclerView using = list(activity, R.id.control_center_using);
        using.getChildAt(0).findViewById(R.id.activity_settings_cc_item_ivAction).performClick();
        using = list(activity, R.id.control_center_using);
        assertEquals("Flashlight", name(list(activity, R.id.control_center_available), 0, R.id.activity_settings_cc_item_tvName));
        // Moving row 0 onto row 1 swaps them to 3, 2, 4 to 8, which the rebuilt screen shows as
        // Auto brightness then Location.
        activity.touchHelperCallback.onMove(using, using.getChildViewHolder(using.getChildAt(0)), using.getChildViewHolder(using.getChildAt(1)));

        // A new activity must read the saved order back.
        SettingsControlCenterActivity reopened = start(SettingsControlCenterActivity.class);
        using = list(reopened, R.id.control_center_using);
        assertEquals(7, using.getChildCount());
        assertEquals("Auto brightness", name(using, 0, R.id.activity_settings_cc_item_tvName));
        assertEquals("Location", name(using, 1, R.id.activity_settings_cc_item_tvName));
        assertEquals("Flashlight", name(list(reopened, R.id.control_center_available), 0, R.id.activity_settings_cc_item_tvName));
    }

    @Test
    public void aDragPastTheNextRowSavesTheOrderShown() {
        SettingsControlCenterActivity activity = start(SettingsControlCenterActivity.class);
        RecyclerView using = list(activity, R.id.control_center_using);
        // A fast drag hands over a target two rows away.
        activity.touchHelperCallback.onMove(using, using.getChildViewHolder(using.getChildAt(0)), using.getChildViewHolder(using.getChildAt(2)));
        // Moving row 0 onto row 2 takes item 1 out and puts it at index 2, so 2 and 3 shift up to
        // give 2, 3, 1, 4 to 8 rather than a swap of the two rows.
        assertEquals(Arrays.asList(2, 3, 1, 4, 5, 6, 7, 8), AppSettings.get().getControlCenterItems());
        using = list(start(SettingsControlCenterActivity.class), R.id.control_center_using);
        // The rebuilt screen shows Flashlight, item 1, in row 2.
        assertEquals("Flashlight", name(using, 2, R.id.activity_settings_cc_item_tvName));
    }

    @Test
    public void removedSlideMenuSectionLeavesTheSlideMenu() {
        // Contacts is a slide menu section before any change.
        assertNotNull(start(MainActivity.class).findViewById(R.id.main_slide_menu_contacts));
        SettingsSlideMenuActivity activity = start(SettingsSlideMenuActivity.class);
        RecyclerView using = list(activity, R.id.slide_menu_using);
        // Row 1 of the used sections is Contacts; its action button removes it, leaving one
        // section.
        assertEquals("Contacts", name(using, 1, R.id.activity_settings_slide_menu_tvName));
        using.getChildAt(1).findViewById(R.id.activity_settings_slide_menu_ivAction).performClick();
        assertEquals(1, list(activity, R.id.slide_menu_using).getChildCount());

        MainActivity main = start(MainActivity.class);
        // A new MainActivity leaves out the removed section's view but keeps the apps section.
        assertNull(main.findViewById(R.id.main_slide_menu_contacts));
        assertNotNull(main.findViewById(R.id.main_slide_menu_apps));
    }
}
