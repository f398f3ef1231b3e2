/*
 * Checks the first-run path: SplashActivity pages through every wallpaper and its start button
 * opens SelectThemeActivity, where the page in view decides which theme is checked, previewed and
 * applied. Activities are built directly, and started intents are read from the shadow activity.
 */
package com.valtetro.studio.ilauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.App;
import com.valtetro.studio.ilauncher.Device;
import com.valtetro.studio.ilauncher.adapter.AdapterViewPagerSelectTheme;
import com.valtetro.studio.ilauncher.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAndThemeTest {

    @Test
    public void splashShowsEveryWallpaperAndStartOpensTheThemes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One pager page for each drawable in Constant.BG.
        assertEquals(Constant.BG.length, ((ViewPager) splash.findViewById(R.id.splash_pager)).getAdapter().getCount());
        splash.findViewById(R.id.splash_start).performClick();
        assertEquals(SelectThemeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenThemeIsSelectedShownFullscreenAndApplied() {
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.select_theme_pager);
        AdapterViewPagerSelectTheme adapter = (AdapterViewPagerSelectTheme) pager.getAdapter();
        // Page 1 is the Android theme; the layout runs the pager so both pages' fragments have
        // views to read.
        pager.setCurrentItem(1);
        Device.layout(activity);
        View ios = adapter.getItem(0).requireView();
        View android = adapter.getItem(1).requireView();
        // Only the page in view shows its check mark.
        assertEquals(View.GONE, ios.findViewById(R.id.select_theme_check).getVisibility());
        assertEquals(View.VISIBLE, android.findViewById(R.id.select_theme_check).getVisibility());

        android.findViewById(R.id.select_theme_preview).performClick();
        // A tap on the preview drops the top padding to 0 for full screen, and a second tap brings
        // it back.
        assertEquals(0, android.getPaddingTop());
        android.findViewById(R.id.select_theme_preview).performClick();
        assertTrue(android.getPaddingTop() > 0);

        // iOS is the theme before any choice, so applying page 1 must turn it off, start
        // MainActivity and finish.
        assertTrue(App.get().isIOS());
        activity.findViewById(R.id.select_theme_apply).performClick();
        assertFalse(App.get().isIOS());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
