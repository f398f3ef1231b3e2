package com.valtetro.studio.ilauncher;

import android.graphics.Typeface;

import com.valtetro.studio.ilauncher.core.MainApplication;
import com.valtetro.studio.ilauncher.util.AppSettings;

/**
 * The application named in the manifest.
 */
public class App extends MainApplication {
    private static App app;
    private final BaseTypeface baseTypeface = new BaseTypeface();

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * True while the iOS style is chosen (theme 0, also before any choice), false for Android.
     */
    public boolean isIOS() {
        return AppSettings.get().getTheme() == AppSettings.THEME_IOS;
    }

    public BaseTypeface getBaseTypeface() {
        return baseTypeface;
    }

    /**
     * The typefaces of the app's text.
     */
    public static class BaseTypeface {
        public Typeface getRegular() {
            return Typeface.DEFAULT;
        }
    }
}
