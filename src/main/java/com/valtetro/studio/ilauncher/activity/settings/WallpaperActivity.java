/*
 * Inflates the wallpaper layout and fills its RecyclerView with a two-column grid whose cells come
 * from AdapterWallpaper, which gets this activity as its context.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterWallpaper;

/**
 * The wallpapers in two columns; a tap opens the preview.
 */
public class WallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        // The list view must exist in wallpaper_activity, or findViewById returns null and the
        // next line throws.
        RecyclerView recyclerView = findViewById(R.id.wallpaper_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new AdapterWallpaper(this));
    }
}
