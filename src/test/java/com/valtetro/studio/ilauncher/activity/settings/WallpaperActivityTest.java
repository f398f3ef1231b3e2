/*
 * Sets two of the bundled wallpapers through the list and preview screens, then checks the bitmap
 * handed to WallpaperManager and the stored darkness flag. Device.Wallpaper shadows setBitmap and
 * keeps the bitmap in a static field, and native graphics give it real pixels to read.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.Device;
import com.valtetro.studio.ilauncher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.Wallpaper.class)
public class WallpaperActivityTest {

    /**
     * Taps the wallpaper at the position, then Set on its preview; returns the wallpaper set.
     */
    private static Bitmap set(int position) {
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        Device.layout(wallpapers);
        ((RecyclerView) wallpapers.findViewById(R.id.wallpaper_list)).getChildAt(position).performClick();
        Intent intent = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals(WallpaperActivityPreview.class.getName(), intent.getComponent().getClassName());
        // The preview learns which wallpaper to show from the int extra "position".
        assertEquals(position, intent.getIntExtra("position", -1));

        WallpaperActivityPreview preview = Robolectric.buildActivity(WallpaperActivityPreview.class, intent).setup().get();
        preview.findViewById(R.id.wallpaper_preview_set).performClick();
        // Set finishes the preview once the bitmap has been handed over.
        assertTrue(preview.isFinishing());
        return Device.Wallpaper.bitmap;
    }

    @Test
    public void setWallpaperAndItsDarknessAreStored() {
        // bg_2, at position 1, is light cream; bg_1 is dark navy.
        Bitmap light = set(1);
        assertEquals(0xfff4e3c1, light.getPixel(0, 0));
        assertEquals(false, AppSettings.get().isDarkWallpaper());
        // Setting the dark one after the light one must turn the flag to true, so the flag follows
        // the latest wallpaper set.
        Bitmap dark = set(0);
        assertEquals(0xff0d1b3d, dark.getPixel(0, 0));
        assertEquals(true, AppSettings.get().isDarkWallpaper());
    }
}
