package com.valtetro.studio.ilauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtetro.studio.ilauncher.App;
import com.valtetro.ultra.bestlauncher.base.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's settings, kept in SharedPreferences.
 */
public class AppSettings {
    public static final int THEME_IOS = 0;
    public static final int THEME_ANDROID = 1;

    private static final int ICON_SIZE_DP = 48;

    private final Context context;
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static AppSettings get() {
        return new AppSettings(App.get());
    }

    public boolean isDarkWallpaper() {
        return preferences.getBoolean("dark_wallpaper", false);
    }

    public void setDarkWallpaper(boolean dark) {
        preferences.edit().putBoolean("dark_wallpaper", dark).apply();
    }

    /**
     * The side of an app icon in pixels.
     */
    public int getIconSize() {
        return BaseUtils.genpx(context, ICON_SIZE_DP);
    }

    public int getDesktopEffect() {
        return preferences.getInt("desktop_effect", 0);
    }

    public void setDesktopEffect(int index) {
        preferences.edit().putInt("desktop_effect", index).apply();
    }

    public int getTheme() {
        return preferences.getInt("theme", THEME_IOS);
    }

    public void setTheme(int theme) {
        preferences.edit().putInt("theme", theme).apply();
    }

    /**
     * The package whose icon stands for the given package, or null while it shows its own.
     */
    public String getIconSource(String packageName) {
        return preferences.getString("icon_source_" + packageName, null);
    }

    public void setIconSource(String packageName, String sourcePackageName) {
        preferences.edit().putString("icon_source_" + packageName, sourcePackageName).apply();
    }

    /**
     * The ids of the control center items in use, in order; all eight until first saved.
     */
    public ArrayList<Integer> getControlCenterItems() {
        return getIds("control_center_items", "1,2,3,4,5,6,7,8");
    }

    public void setControlCenterItems(List<Integer> ids) {
        setIds("control_center_items", ids);
    }

    /**
     * The ids of the slide menu sections in use, in order; apps and contacts until first saved.
     */
    public ArrayList<Integer> getSlideMenuItems() {
        return getIds("slide_menu_items", "1,2");
    }

    public void setSlideMenuItems(List<Integer> ids) {
        setIds("slide_menu_items", ids);
    }

    private ArrayList<Integer> getIds(String key, String defaultIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String id : TextUtils.split(preferences.getString(key, defaultIds), ",")) {
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }

    private void setIds(String key, List<Integer> ids) {
        preferences.edit().putString(key, TextUtils.join(",", ids)).apply();
    }
}
