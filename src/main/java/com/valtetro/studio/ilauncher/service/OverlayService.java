/*
 * Hosts a NotificationCenter in a started service that cannot be bound, and exposes itself through
 * the static overlayService field while alive. onCreate fills the center from the active
 * notifications of NotificationServiceCustom.myService; addNotification and removeNotification
 * keep it current afterwards. The center groups notifications by package in SbnExt entries, each
 * holding that package's list and the latest post time. Notifications are matched by key, so a
 * repost replaces its earlier copy.
 */
package com.valtetro.studio.ilauncher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import com.valtetro.studio.ilauncher.model.SbnExt;

import java.util.ArrayList;

/**
 * Keeps the notification center, to which the notification listener hands every posted and
 * removed notification. MainActivity starts it.
 */
public class OverlayService extends Service {
    public static OverlayService overlayService;

    public NotificationCenter notificationCenter = new NotificationCenter();

    @Override
    public void onCreate() {
        super.onCreate();
        // Other components reach the running service through this field; it is null before
        // onCreate and after onDestroy.
        overlayService = this;
        notificationCenter.initNotification();
    }

    @Override
    public void onDestroy() {
        overlayService = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    public void addNotification(StatusBarNotification statusBarNotification) {
        notificationCenter.addNotification(statusBarNotification);
    }

    public void removeNotification(StatusBarNotification statusBarNotification) {
        notificationCenter.removeNotification(statusBarNotification);
    }

    /**
     * The notifications, one SbnExt group per package holding the newest post time.
     */
    public static class NotificationCenter {
        public final ArrayList<SbnExt> groups = new ArrayList<>();

        /**
         * Rebuilds the groups from the listener's active notifications.
         */
        public void initNotification() {
            groups.clear();
            NotificationServiceCustom service = NotificationServiceCustom.myService;
            // With no listener yet, or a null array from it, the groups stay empty.
            StatusBarNotification[] active = service == null ? null : service.getActiveNotifications();
            if (active == null) return;
            for (StatusBarNotification statusBarNotification : active) {
                addNotification(statusBarNotification);
            }
        }

        public void addNotification(StatusBarNotification statusBarNotification) {
            SbnExt group = findGroup(statusBarNotification.getPackageName());
            if (group == null) {
                // A new group starts at post time 0, so the first notification's time wins in the
                // max below.
                groups.add(new SbnExt(new ArrayList<>(), statusBarNotification.getPackageName(), 0L));
                group = groups.get(groups.size() - 1);
            }
            // An update of a posted notification replaces it.
            removeByKey(group.getList(), statusBarNotification.getKey());
            group.getList().add(statusBarNotification);
            // For example, posts at times 100 and then 90 leave the group at 100.
            group.setPostTime(Math.max(group.getPostTime(), statusBarNotification.getPostTime()));
        }

        public void removeNotification(StatusBarNotification statusBarNotification) {
            SbnExt group = findGroup(statusBarNotification.getPackageName());
            if (group == null) return;
            removeByKey(group.getList(), statusBarNotification.getKey());
            // When a package's last notification goes, its group is dropped; the recomputation
            // below then sets 0 on the detached entry.
            if (group.getList().isEmpty()) groups.remove(group);
            // The group keeps the newest post time of the notifications left in it.
            long postTime = 0L;
            for (StatusBarNotification left : group.getList()) {
                postTime = Math.max(postTime, left.getPostTime());
            }
            group.setPostTime(postTime);
        }

        private SbnExt findGroup(String packageName) {
            for (SbnExt group : groups) {
                // A linear search. groups holds at most one entry per package, because
                // addNotification creates one only when none is found.
                if (group.getPackageName().equals(packageName)) return group;
            }
            return null;
        }

        private static void removeByKey(ArrayList<StatusBarNotification> list, String key) {
            // Walking backwards keeps the indices valid while removing, and every entry with the
            // key is removed.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getKey().equals(key)) list.remove(i);
            }
        }
    }
}
