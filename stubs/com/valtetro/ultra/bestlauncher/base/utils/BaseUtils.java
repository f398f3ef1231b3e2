package com.valtetro.ultra.bestlauncher.base.utils;

import android.content.Context;

/**
 * Stand-in for the maker's base library, which no registry serves: the one helper this app calls.
 */
public class BaseUtils {

    /**
     * Converts density-independent pixels to pixels by the display density, rounded.
     */
    public static int genpx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
