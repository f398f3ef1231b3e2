package com.valtetro.studio.ilauncher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's part in the tests: installed apps, activities that handle intents, and a contacts
 * provider.
 */
public class Device {

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /**
     * Installs an app with one launchable activity, packageName + ".Main", and an icon of its colour.
     */
    public static void installApp(String packageName, String label, int iconColor) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageManager().installPackage(packageInfo);
        packageManager().setApplicationIcon(packageName, new ColorDrawable(iconColor));
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        addActivity(new ComponentName(packageName, packageName + ".Main"), filter);
    }

    /**
     * An activity that handles the action for URIs of the scheme, as a dialer or messaging app.
     */
    public static void handle(String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        addActivity(new ComponentName("handler." + scheme, "handler." + scheme + ".Main"), filter);
    }

    private static void addActivity(ComponentName componentName, IntentFilter filter) {
        packageManager().addActivityIfNotPresent(componentName);
        packageManager().addIntentFilterForActivity(componentName, filter);
    }

    /**
     * Grants READ_CONTACTS and serves these contacts, numbered 555-01 on in the given order.
     */
    public static void contacts(String... names) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).names = Arrays.asList(names);
    }

    public static String number(int index) {
        return "555-0" + (index + 1);
    }

    /**
     * Runs what is posted and lays the activity out, so that lists bind their rows.
     */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * The phone numbers of the contacts: display name LIKE "prefix%", sorted by name. A name given
     * twice is one contact with two number rows.
     */
    public static class Contacts extends ContentProvider {
        List<String> names = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String prefix = selectionArgs == null ? "" : selectionArgs[0].replace("%", "");
            List<String> sorted = new ArrayList<>(names);
            sorted.sort(null);
            for (String name : sorted) {
                if (!name.startsWith(prefix)) continue;
                int index = names.indexOf(name);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case ContactsContract.CommonDataKinds.Phone.CONTACT_ID: row[i] = index + 1; break;
                        case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[i] = name; break;
                        case ContactsContract.CommonDataKinds.Phone.NUMBER: row[i] = number(index); break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The device's wallpaper service. Robolectric's own shadow of WallpaperManager names a class
     * that SDK 35 lacks, so tests that set a wallpaper use this one (@Config(shadows = ...)).
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        public static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            return 1;
        }
    }
}
