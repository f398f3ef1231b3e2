/*
 * Models one launcher activity of an installed app and resolves its icon. getLaunchableItems
 * queries the package manager for every MAIN/LAUNCHER activity, wraps each ResolveInfo in an Item
 * and sorts the Items by label, ignoring case. Each Item holds an AppIconProvider for its package.
 * That provider loads icons synchronously through getIconPackage, which reads the icon source
 * saved in AppSettings and falls back to the app's own package when none is saved or the chosen
 * package is no longer installed.
 */
package com.valtetro.studio.ilauncher.core.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.valtetro.studio.ilauncher.core.interfaces.App;
import com.valtetro.studio.ilauncher.core.interfaces.IconDrawer;
import com.valtetro.studio.ilauncher.core.interfaces.IconProvider;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One launchable activity of an installed app.
 */
public class Item implements App {
    private final String packageName;
    private final String className;
    private final String label;
    private final IconProvider iconProvider;

    public Item(Context context, ResolveInfo resolveInfo) {
        packageName = resolveInfo.activityInfo.packageName;
        className = resolveInfo.activityInfo.name;
        // loadLabel returns a CharSequence; String.valueOf flattens it so the sort below compares
        // plain strings.
        label = String.valueOf(resolveInfo.loadLabel(context.getPackageManager()));
        // The application context is kept instead of the caller's, so a provider held by an Item
        // does not hold an activity.
        iconProvider = new AppIconProvider(context.getApplicationContext(), packageName);
    }

    /**
     * Every launchable activity on the device, sorted by label.
     */
    public static ArrayList<Item> getLaunchableItems(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With flags 0 every matching activity is returned, so an app with two launcher activities
        // yields two Items that share a package name.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<Item> items = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfos) {
            items.add(new Item(context, resolveInfo));
        }
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                // Case is ignored, so "camera" sorts before "Clock".
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        return items;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public IconProvider getIconProvider() {
        return iconProvider;
    }

    /**
     * The package whose icon stands for the app: the one chosen for it in the icon selection while
     * that app is installed, else its own.
     */
    public static String getIconPackage(Context context, String packageName) {
        String source = AppSettings.get().getIconSource(packageName);
        if (source != null) {
            try {
                // The call only tests that the chosen package is installed; its result is
                // discarded and a missing package throws.
                context.getPackageManager().getApplicationInfo(source, 0);
                return source;
            } catch (PackageManager.NameNotFoundException e) {
                // The chosen app is gone: the app's own icon again.
            }
        }
        return packageName;
    }

    /**
     * The intent that launches this activity.
     */
    public Intent getIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context as well as
        // from an activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Gives the app's icon, or that of the app chosen for it in the icon selection.
     */
    static class AppIconProvider implements IconProvider {
        private final Context context;
        private final String packageName;

        AppIconProvider(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        @Override
        public void loadIcon(IconTargetType type, int size, Object target, Object arg) {
            // Any other target type is ignored, and size and arg are not used here.
            if (type == IconTargetType.ImageView) {
                ((ImageView) target).setImageDrawable(getDrawableSynchronously(size));
            }
        }

        @Override
        public void loadIconIntoIconDrawer(IconDrawer iconDrawer, int size, int index) {
            iconDrawer.onIconAvailable(getDrawableSynchronously(size), index);
        }

        @Override
        public Drawable getDrawableSynchronously(int size) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // The size argument is not applied; the icon comes at the package manager's own
                // size.
                return packageManager.getApplicationIcon(getIconPackage(context, packageName));
            } catch (PackageManager.NameNotFoundException e) {
                // Reached when even the resolved package is missing; the system's generic activity
                // icon stands in.
                return packageManager.getDefaultActivityIcon();
            }
        }
    }
}
