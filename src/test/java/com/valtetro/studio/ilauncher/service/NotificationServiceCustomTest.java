/*
 * Checks that the notification listener keeps two views in step as a device's notifications
 * change: the per-package counts in the app's hashMapNotification and the package groups in the
 * overlay service's notification center. A connect first loads the notifications that are already
 * active, then a single post and a single removal each move one package's count and group size by
 * one. The overlay is built first and is read afterwards only through its notificationCenter
 * groups.
 */
package com.valtetro.studio.ilauncher.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.valtetro.studio.ilauncher.App;
import com.valtetro.studio.ilauncher.model.SbnExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceCustomTest {

    /**
     * Turns each group into "package=size" and sorts the strings, so the result doesn't depend on
     * group order, e.g. "[a=2, b=1]".
     */
    private static String groups(OverlayService overlay) {
        ArrayList<String> sizes = new ArrayList<>();
        for (SbnExt group : overlay.notificationCenter.groups) {
            sizes.add(group.getPackageName() + "=" + group.getList().size());
        }
        sizes.sort(null);
        return sizes.toString();
    }

    @Test
    public void countsAndGroupsFollowPostedAndRemovedNotifications() {
        OverlayService overlay = Robolectric.buildService(OverlayService.class).create().get();
        NotificationServiceCustom listener = Robolectric.buildService(NotificationServiceCustom.class).create().get();
        ShadowNotificationListenerService device = shadowOf(listener);
        // Three notifications in two packages are active before the listener connects.
        device.addActiveNotification("a", 1, new Notification());
        device.addActiveNotification("a", 2, new Notification());
        device.addActiveNotification("b", 3, new Notification());
        // Connecting should count what is already active: a has 2 and b has 1.
        listener.onListenerConnected();
        // Copying into a HashMap lets the map compare equal to Map.of whatever map type the app
        // holds.
        assertEquals(Map.of("a", 2, "b", 1), new HashMap<>(App.get().hashMapNotification));
        assertEquals("[a=2, b=1]", groups(overlay));

        // The shadow returns only the key, so the posted notification is looked up among the
        // active ones.
        String key = device.addActiveNotification("b", 4, new Notification());
        StatusBarNotification posted = null;
        for (StatusBarNotification active : listener.getActiveNotifications()) {
            if (active.getKey().equals(key)) posted = active;
        }
        listener.onNotificationPosted(posted);
        assertEquals(Integer.valueOf(2), App.get().hashMapNotification.get("b"));
        assertEquals("[a=2, b=2]", groups(overlay));

        // It is cancelled before the removal callback, so it is no longer active, and b drops from
        // 2 to 1.
        listener.cancelNotification(key);
        listener.onNotificationRemoved(posted);
        assertEquals(Integer.valueOf(1), App.get().hashMapNotification.get("b"));
        assertEquals("[a=2, b=1]", groups(overlay));
    }
}
