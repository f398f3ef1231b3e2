/*
 * Lets the user pick the iOS or the Android style by swiping between two pages whose index is the
 * theme value. The pager opens on the saved theme, and the adapter's select is called with that
 * value and again on every page change, so the marked page follows the one shown. Apply saves the
 * current page as the theme and opens the home screen; a tap on a preview flips one fullscreen
 * flag shared by both pages.
 */
package com.valtetro.studio.ilauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterViewPagerSelectTheme;
import com.valtetro.studio.ilauncher.util.AppSettings;

/**
 * Two pages, the iOS and the Android style (page index = AppSettings theme); the page shown is
 * selected, and Apply saves it and opens the home screen.
 */
public class SelectThemeActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private AdapterViewPagerSelectTheme adapter;
    private boolean fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        viewPager = findViewById(R.id.select_theme_pager);
        adapter = new AdapterViewPagerSelectTheme(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        int theme = AppSettings.get().getTheme();
        // No animation on the first positioning.
        viewPager.setCurrentItem(theme, false);
        // Needed because the listener below is added afterwards and is not called for the starting
        // page.
        adapter.select(theme);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.select(position);
            }
        });
        findViewById(R.id.select_theme_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.get().setTheme(viewPager.getCurrentItem());
                startActivity(new Intent(SelectThemeActivity.this, MainActivity.class));
                // Finishing keeps Back on the home screen from returning here.
                finish();
            }
        });
    }

    /**
     * Called by a tap on a page's preview.
     */
    public void changeFullscreen() {
        // The flag belongs to the activity, not to a page: tap page 0 (true), swipe to page 1 and
        // tap, and page 1 receives false.
        fullscreen = !fullscreen;
        adapter.changeFullscreen(viewPager.getCurrentItem(), fullscreen);
    }
}
