/*
 * Previews one bundled wallpaper and applies it. onCreate looks up a drawable in Constant.BG by
 * the intent's "position" index, which is 0 when absent, and shows it. The Set button decodes that
 * drawable and hands the bitmap to WallpaperManager; only if that succeeds does it store isDark's
 * verdict through AppSettings and close the screen.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.studio.ilauncher.util.Constant;

import java.io.IOException;

/**
 * Shows the wallpaper at the "position" extra; Set makes it the device wallpaper and stores
 * whether it is dark.
 */
public class WallpaperActivityPreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity_preview);
        // Declared final so the click listener can capture it; an index outside Constant.BG throws
        // ArrayIndexOutOfBoundsException here.
        final int drawable = Constant.BG[getIntent().getIntExtra("position", 0)];
        ((ImageView) findViewById(R.id.wallpaper_preview_image)).setImageResource(drawable);
        findViewById(R.id.wallpaper_preview_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
                try {
                    WallpaperManager.getInstance(WallpaperActivityPreview.this).setBitmap(bitmap);
                } catch (IOException e) {
                    Toast.makeText(WallpaperActivityPreview.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    // Returning skips the dark flag and finish, so the stored flag still describes
                    // the previous wallpaper and the preview stays open.
                    return;
                }
                AppSettings.get().setDarkWallpaper(isDark(bitmap));
                finish();
            }
        });
    }

    /**
     * Dark when the average luminance of the image is below half.
     */
    static boolean isDark(Bitmap bitmap) {
        // Scaling to 32 by 32 (1024 pixels) with filtering blends neighbouring pixels, so the loop
        // cost does not depend on the source size.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 32, 32, true);
        int[] pixels = new int[32 * 32];
        small.getPixels(pixels, 0, 32, 0, 0, 32, 32);
        double luminance = 0;
        for (int pixel : pixels) {
            // These are the Rec. 601 luma weights: a pure white pixel adds 255 and a pure black
            // one adds 0.
            luminance += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
        }
        // Mean over 1024 pixels; for example, half white and half black gives 127.5, which counts
        // as dark.
        return luminance / pixels.length < 128;
    }
}
