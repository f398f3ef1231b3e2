package com.valtetro.studio.ilauncher.core.util;

import android.content.Intent;

import java.net.URISyntaxException;

public class Tool {

    public static String getIntentAsString(Intent intent) {
        return intent == null ? null : intent.toUri(0);
    }

    /**
     * Reads back a string of getIntentAsString; null for null or a string that is no intent URI.
     */
    public static Intent getIntentFromString(String string) {
        if (string == null) return null;
        try {
            return Intent.parseUri(string, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
