package com.valtetro.studio.ilauncher.core;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;

/**
 * Base application: holds the active notification count per package, which the notification
 * listener replaces on every change, and the real display size.
 */
public class MainApplication extends Application {
    public HashMap<String, Integer> hashMapNotification = new HashMap<>();

    /**
     * The full display width in pixels, system bars included.
     */
    public int getWidthPixelsReal() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
