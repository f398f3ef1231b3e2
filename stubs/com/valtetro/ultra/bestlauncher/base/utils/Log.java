package com.valtetro.ultra.bestlauncher.base.utils;

/**
 * Stand-in for the maker's base library, which no registry serves: debug logging to android.util.Log.
 */
public class Log {
    private static final String TAG = "iLauncher";

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }
}
