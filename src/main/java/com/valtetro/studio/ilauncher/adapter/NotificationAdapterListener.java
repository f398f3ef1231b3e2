/*
 * Callbacks for a notification list: scroll requests by position, taps on a notification, and a
 * settings tap.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.service.notification.StatusBarNotification;

public interface NotificationAdapterListener {

    public void scrollToPosition(int position);

    void onClickNotification(StatusBarNotification statusBarNotification);

    void onClickSettings();
}
