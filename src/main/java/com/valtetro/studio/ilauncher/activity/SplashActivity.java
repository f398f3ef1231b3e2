/*
 * Shows a swipeable pager of wallpaper pages and a start button that opens the theme selection.
 */
package com.valtetro.studio.ilauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterViewPagerSplash;

/**
 * The app's start: a page per wallpaper, and a button that opens the theme selection.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewPager viewPager = findViewById(R.id.splash_pager);
        viewPager.setAdapter(new AdapterViewPagerSplash(getSupportFragmentManager()));
        findViewById(R.id.splash_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so Back from the theme selection returns here.
                startActivity(new Intent(SplashActivity.this, SelectThemeActivity.class));
            }
        });
    }
}
