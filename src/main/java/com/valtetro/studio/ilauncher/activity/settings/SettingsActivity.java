/*
 * Binds each settings button to the screen it opens; this hub stays underneath, so Back from any
 * of them returns here.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.activity.SelectThemeActivity;

/**
 * The settings hub: a button per settings screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        open(R.id.settings_wallpapers, WallpaperActivity.class);
        open(R.id.settings_desktop_effect, SettingsTransformerActivity.class);
        open(R.id.settings_hide_apps, SettingsHideAppsActivity.class);
        open(R.id.settings_control_center, SettingsControlCenterActivity.class);
        open(R.id.settings_slide_menu, SettingsSlideMenuActivity.class);
        open(R.id.settings_theme, SelectThemeActivity.class);
    }

    /**
     * Each tap starts a new instance of the screen, so a repeated tap stacks another copy.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, screen));
            }
        });
    }
}
