/*
 * Drives MainActivity and SelectIconActivity under Robolectric against the apps, contacts and
 * intent handlers that Device sets up, and checks contact search, the slide menu's apps and
 * contacts lists, and the icon editor. In every test the device is set up before the activity is
 * built. Each read of a RecyclerView comes after a fresh layout, because getChildAt and
 * getChildCount see only bound rows, not the adapter's items. Started intents are taken one at a
 * time from the shadow activity's queue, in the order they were fired.
 */
package com.valtetro.studio.ilauncher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.Device;
import com.valtetro.studio.ilauncher.adapter.SlideMenuApplications;
import com.valtetro.studio.ilauncher.core.model.Item;
import com.valtetro.studio.ilauncher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the activity through create, start and resume, then runs posted work and measures it
     * at 720 by 1280 so its lists have bound their first rows.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.layout(activity);
        return activity;
    }

    /**
     * Lays out again first, so that changes since the last pass, such as new search text or a
     * "more" tap, show up as bound rows before the child is read.
     */
    private static View row(MainActivity activity, int list, int position) {
        Device.layout(activity);
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static int rows(MainActivity activity, int list) {
        Device.layout(activity);
        return ((RecyclerView) activity.findViewById(list)).getChildCount();
    }

    @Test
    public void startsAsTheLauncher() {
        MainActivity activity = start();
        assertSame(activity, MainActivity.launcher);
    }

    @Test
    public void searchShowsMatchingContactsThatCallMessageAndOpen() {
        // The provider numbers contacts in the order given: Annika is contact 1, Bob 2, Anne 3,
        // Anna 4 with 555-04, Annabel 5.
        Device.contacts("Annika", "Bob", "Anne", "Anna", "Annabel");
        // Gives the dial, message and open intents below each an activity that handles its scheme.
        Device.handle(Intent.ACTION_DIAL, "tel");
        Device.handle(Intent.ACTION_VIEW, "sms");
        Device.handle(Intent.ACTION_VIEW, "content");
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.main_search);

        // Ann matches Anna, Annabel, Anne and Annika but not Bob; three of the four show until the
        // more button reveals the fourth.
        search.setText("Ann");
        assertEquals(3, rows(activity, R.id.main_contacts));
        activity.findViewById(R.id.main_contacts_more).performClick();
        assertEquals(4, rows(activity, R.id.main_contacts));

        // Sorted by name, row 0 is Anna, the fourth contact given.
        View anna = row(activity, R.id.main_contacts, 0);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the call tap can be seen to hide it.
        keyboard.showSoftInput(search, 0);
        anna.findViewById(R.id.search_bar_new_contact_item_ivCall).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Anna is the fourth name given, index 3, so her number is Device.number(3), 555-04.
        assertEquals("tel:" + Device.number(3), dial.getDataString());
        anna.findViewById(R.id.search_bar_new_contact_item_ivSms).performClick();
        assertEquals("sms:" + Device.number(3), shadowOf(activity).getNextStartedActivity().getDataString());
        anna.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opening the row views the contact by id, which is Anna's index plus one, 4.
        assertEquals(ContactsContract.Contacts.CONTENT_URI + "/4", open.getDataString());

        search.setText("");
        // An empty query clears the list rather than listing every contact.
        assertEquals(0, rows(activity, R.id.main_contacts));
    }

    @Test
    public void withoutContactsPermissionItIsAskedForAndNothingIsFound() {
        // Device.contacts grants READ_CONTACTS, so the denial must come after it to take effect.
        Device.contacts("Anna");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity activity = start();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        ((EditText) activity.findViewById(R.id.main_search)).setText("Ann");
        // Anna matches Ann, so zero rows shows that nothing is searched without the permission.
        assertEquals(0, rows(activity, R.id.main_contacts));
    }

    @Test
    public void slideMenuAppsLaunchAndEditTheirIcon() {
        String[] labels = {"Alpha", "Bravo", "Charlie", "Delta", "Echo"};
        for (int i = 0; i < labels.length; i++) {
            // Icon colours run from 0xff000000 for Alpha to 0xff000004 for Echo; the icon edit
            // below expects the second app's, 0xff000001.
            Device.installApp("app." + labels[i].toLowerCase(), labels[i], 0xff000000 + i);
        }
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_slide_menu).performClick();
        assertEquals(4, rows(activity, R.id.main_slide_menu_apps_list));
        activity.findViewById(R.id.main_slide_menu_apps_more).performClick();
        assertEquals(5, rows(activity, R.id.main_slide_menu_apps_list));

        View alpha = row(activity, R.id.main_slide_menu_apps_list, 0);
        alpha.performClick();
        // Device.installApp names the launchable activity packageName + ".Main", so the tap must
        // launch app.alpha.Main.
        assertEquals("app.alpha.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Drops the launch from the tap above, so the check after the long press sees only what
        // the long press started.
        shadowOf(activity).clearNextStartedActivities();
        long down = SystemClock.uptimeMillis();
        alpha.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the clock by the long-press timeout plus the tap timeout lets the long press
        // fire before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        alpha.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        // A long press must not launch the app; it opens the popup with the edit option instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_window_ext_edit).performClick();
        // Choosing edit closes the slide menu and starts SelectIconActivity.
        assertEquals(View.GONE, activity.findViewById(R.id.main_slide_menu).getVisibility());
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectIconActivity.class.getName(), edit.getComponent().getClassName());

        // Built from MainActivity's own intent, so the picker edits Alpha's icon.
        SelectIconActivity selectIcon = Robolectric.buildActivity(SelectIconActivity.class, edit).setup().get();
        Device.layout(selectIcon);
        ((RecyclerView) selectIcon.findViewById(R.id.select_icon_list)).getChildAt(1).performClick();
        assertTrue(selectIcon.isFinishing());
        SlideMenuApplications adapter = (SlideMenuApplications) ((RecyclerView) activity.findViewById(R.id.main_slide_menu_apps_list)).getAdapter();
        // The slide menu's adapter must already hold Alpha's new icon, 0xff000001, without
        // MainActivity being rebuilt.
        ColorDrawable icon = (ColorDrawable) adapter.getAppList().get(0).getIconProvider().getDrawableSynchronously(-1);
        assertEquals(0xff000001, icon.getColor());
    }

    @Test
    public void theIconSetIsTheOneTheTappedCellShows() {
        Device.installApp("app.atlas", "Atlas", 0xff000001);
        Device.installApp("app.ember", "Ember", 0xff000002);
        Device.installApp("app.fjord", "Fjord", 0xff000003);
        // Fjord borrows Ember's icon, so its cell shows 0xff000002 although its own is 0xff000003.
        AppSettings.get().setIconSource("app.fjord", "app.ember");
        SelectIconActivity selectIcon = Robolectric.buildActivity(SelectIconActivity.class,
                new Intent().putExtra(SelectIconActivity.EXTRA_PACKAGE, "app.atlas")).setup().get();
        Device.layout(selectIcon);
        View fjord = ((RecyclerView) selectIcon.findViewById(R.id.select_icon_list)).getChildAt(2);
        ColorDrawable shown = (ColorDrawable) ((ImageView) fjord.findViewById(R.id.select_icon_item_iv)).getDrawable();
        fjord.performClick();
        ColorDrawable atlas = (ColorDrawable) Item.getLaunchableItems(selectIcon).get(0).getIconProvider().getDrawableSynchronously(-1);
        // Atlas must take what the cell showed, Ember's 0xff000002, not Fjord's own 0xff000003;
        // the cell's colour is read before the tap.
        assertEquals(shown.getColor(), atlas.getColor());
    }

    @Test
    public void slideMenuShowsAContactWithTwoNumbersOnce() {
        // Both Olga Berg entries share index 0 and so contact id 1; her two number rows must fold
        // into one list row beside Pia Lund.
        Device.contacts("Olga Berg", "Olga Berg", "Pia Lund");
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_slide_menu).performClick();
        assertEquals(2, rows(activity, R.id.main_slide_menu_contacts_list));
    }

    @Test
    public void slideMenuContactsOpenAndCloseTheMenu() {
        // Sorted, Ada comes first; she is the fifth name given, so her contact id is 5.
        Device.contacts("Eve", "Dan", "Cid", "Bea", "Ada");
        Device.handle(Intent.ACTION_VIEW, "content");
        MainActivity activity = start();
        activity.findViewById(R.id.main_btn_slide_menu).performClick();
        assertEquals(4, rows(activity, R.id.main_slide_menu_contacts_list));
        activity.findViewById(R.id.main_slide_menu_contacts_more).performClick();
        assertEquals(5, rows(activity, R.id.main_slide_menu_contacts_list));

        row(activity, R.id.main_slide_menu_contacts_list, 0).performClick();
        assertEquals(ContactsContract.Contacts.CONTENT_URI + "/5", shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening a contact also closes the slide menu.
        assertEquals(View.GONE, activity.findViewById(R.id.main_slide_menu).getVisibility());
    }
}
