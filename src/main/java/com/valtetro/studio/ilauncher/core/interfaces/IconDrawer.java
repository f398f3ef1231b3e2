package com.valtetro.studio.ilauncher.core.interfaces;

import android.graphics.drawable.Drawable;

/**
 * Receives an icon from an IconProvider.
 */
public interface IconDrawer {
    void onIconAvailable(Drawable drawable, int index);

    void onIconCleared(Drawable drawable, int index);
}
