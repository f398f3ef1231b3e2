/*
 * Broadcast receiver whose onReceive returns without reading its context or intent.
 */
package com.valtetro.studio.ilauncher.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverNotifyCount extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
