/*
 * Listens for system notifications. When the listener connects, and whenever a notification is
 * posted or removed, it rebuilds a per-package count of active notifications and stores it as
 * MainApplication.hashMapNotification. Posted and removed notifications are also forwarded to
 * OverlayService.overlayService when that instance exists, and MainActivity.launcher is
 * invalidated so it can redraw with the new counts. The static myService field exposes the running
 * instance: onCreate, onStartCommand, connection and each callback set it, and disconnection or
 * destruction clears it.
 */
package com.valtetro.studio.ilauncher.service;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtetro.studio.ilauncher.activity.MainActivity;
import com.valtetro.studio.ilauncher.core.MainApplication;
import com.valtetro.ultra.bestlauncher.base.utils.Log;

import java.util.HashMap;

@RequiresApi(value = Build.VERSION_CODES.KITKAT)
public class NotificationServiceCustom extends NotificationListenerService {
    /**
     * Other code reaches the live listener through this field. It is null before creation and
     * after disconnect or destroy, so readers must check it first.
     */
    public static NotificationServiceCustom myService = null;

    @Override
    public void onCreate() {
        super.onCreate();
        myService = this;
    }

    @Override
    public void onListenerConnected() {
        Log.d("onListenerConnected");
        super.onListenerConnected();
        myService = this;
        // Initializes the overlay's notification center on connect, skipping that step when the
        // overlay service or its center does not exist yet.
        if (OverlayService.overlayService != null && OverlayService.overlayService.notificationCenter != null)
            OverlayService.overlayService.notificationCenter.initNotification();

        try {
            // Each call builds a fresh map rather than editing the old one, so packages with no
            // active notifications drop out. Example: active notifications from packages A, A and
            // B give {A=2, B=1}, and entries whose package name is null or empty are skipped.
            HashMap<String, Integer> hashMap = new HashMap<>();
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            if (statusBarNotifications != null && statusBarNotifications.length > 0) {
                for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                    if (!TextUtils.isEmpty(statusBarNotification.getPackageName())) {
                        if (hashMap.get(statusBarNotification.getPackageName()) == null) {
                            hashMap.put(statusBarNotification.getPackageName(), 1);
                        } else {
                            int count = hashMap.get(statusBarNotification.getPackageName());
                            count++;
                            hashMap.put(statusBarNotification.getPackageName(), count);
                        }
                    }
                }
            }
            ((MainApplication) getApplication()).hashMapNotification = hashMap;
        } catch (Exception mE) {

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        myService = this;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        myService = null;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference before the superclass tears down, so callers stop seeing the
        // instance being destroyed.
        myService = null;
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        myService = this;
        // The overlay receives the new notification before the counts are rebuilt.
        if (OverlayService.overlayService != null)
            OverlayService.overlayService.addNotification(sbn);
        try {
            HashMap<String, Integer> hashMap = new HashMap<>();
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            if (statusBarNotifications != null && statusBarNotifications.length > 0) {
                for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                    if (!TextUtils.isEmpty(statusBarNotification.getPackageName())) {
                        if (hashMap.get(statusBarNotification.getPackageName()) == null) {
                            hashMap.put(statusBarNotification.getPackageName(), 1);
                        } else {
                            int count = hashMap.get(statusBarNotification.getPackageName());
                            count++;
                            hashMap.put(statusBarNotification.getPackageName(), count);
                        }
                    }
                }
            }
            ((MainApplication) getApplication()).hashMapNotification = hashMap;
        } catch (Exception mE) {

        }

        // This runs after the new map is stored, so the launcher redraws with the updated counts,
        // and it sits outside the try so it still runs when counting throws.
        if (MainActivity.launcher != null) {
            MainActivity.launcher.invalidateCurrent();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        myService = this;
        if (OverlayService.overlayService != null)
            OverlayService.overlayService.removeNotification(sbn);
        try {
            HashMap<String, Integer> hashMap = new HashMap<>();
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            if (statusBarNotifications != null && statusBarNotifications.length > 0) {
                for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                    if (!TextUtils.isEmpty(statusBarNotification.getPackageName())) {
                        if (hashMap.get(statusBarNotification.getPackageName()) == null) {
                            hashMap.put(statusBarNotification.getPackageName(), 1);
                        } else {
                            int count = hashMap.get(statusBarNotification.getPackageName());
                            count++;
                            hashMap.put(statusBarNotification.getPackageName(), count);
                        }
                    }
                }
            }
            ((MainApplication) getApplication()).hashMapNotification = hashMap;

            // In this path the launcher refresh is inside the try, so a failure during counting
            // also skips the redraw.
            if (MainActivity.launcher != null) {
                MainActivity.launcher.invalidateCurrent();
            }

        } catch (Exception mE) {

        }
    }

}
