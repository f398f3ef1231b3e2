/*
 * Holds shared launcher constants: the ItemState values whose ordinals BaseDatabaseHelper stores,
 * the package names of common default apps, and the desktop page effects. Each effect pairs a
 * display name with a SmoothViewPager page transformer. Every transformer first calls reset, so
 * switching effects on the same pages leaves no leftover scale, alpha, rotation or translation.
 */
package com.valtetro.studio.ilauncher.core.util;

import android.view.View;

import com.valtetro.studio.ilauncher.core.widget.SmoothViewPager;

import java.util.Arrays;
import java.util.List;

public class Definitions {

    /**
     * The ordinals are stored in the database, so reordering these constants changes the meaning
     * of saved rows.
     */
    public enum ItemState {
        Hidden, Visible, Gone
    }

    /**
     * Packages of the usual default apps: phone, messages, contacts, camera, gallery, browser,
     * settings, calendar, and the clock at index 8.
     */
    public static final List<String> packageNameDefaultApps = Arrays.asList(
            "com.android.dialer", "com.android.mms", "com.android.contacts", "com.android.camera2",
            "com.android.gallery3d", "com.android.browser", "com.android.settings",
            "com.android.calendar", "com.android.deskclock");

    /**
     * The desktop page effects; AppSettings.getDesktopEffect() is an index into this array.
     */
    public static final Transformer[] listTransformer = {
            new Transformer("Default", new SmoothViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    reset(page);
                }
            }),
            new Transformer("Zoom out", new SmoothViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    reset(page);
                    // position is the page's offset in page widths. At 0.5 the scale is 0.925 and
                    // the alpha 0.75; one page away gives 0.85 and 0.5, and the floors hold for
                    // pages farther off.
                    float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
                }
            }),
            new Transformer("Depth", new SmoothViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    reset(page);
                    // Pages at the centre or to its left keep the reset values and slide normally.
                    if (position > 0) {
                        // The next page stays in place behind the current one while it grows.
                        page.setTranslationX(-page.getWidth() * position);
                        // At position 0.5 this gives scale 0.875 and alpha 0.5; Math.min caps
                        // position at 1, so pages farther right end at scale 0.75 and alpha 0.
                        float scale = 0.75f + 0.25f * (1 - Math.min(1, position));
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        page.setAlpha(1 - Math.min(1, position));
                    }
                }
            }),
            new Transformer("Cube", new SmoothViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    reset(page);
                    // Left pages turn around their right edge and right pages around their left
                    // edge, so the shared edge acts as the hinge; a quarter page off turns 22.5
                    // degrees.
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setRotationY(90 * position);
                }
            }),
    };

    /**
     * Undoes what any effect set, so that effects can follow one another on the same pages.
     */
    private static void reset(View page) {
        page.setAlpha(1);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setRotationY(0);
        page.setTranslationX(0);
    }

    public static class Transformer {
        private final String name;
        private final SmoothViewPager.PageTransformer transformer;

        Transformer(String name, SmoothViewPager.PageTransformer transformer) {
            this.name = name;
            this.transformer = transformer;
        }

        public String getName() {
            return name;
        }

        public SmoothViewPager.PageTransformer getTransformer() {
            return transformer;
        }
    }
}
