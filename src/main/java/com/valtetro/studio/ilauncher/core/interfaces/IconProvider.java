package com.valtetro.studio.ilauncher.core.interfaces;

import android.graphics.drawable.Drawable;

/**
 * Gives an app's icon to a view, to a drawer, or directly.
 */
public interface IconProvider {
    enum IconTargetType {
        ImageView
    }

    void loadIcon(IconTargetType type, int size, Object target, Object arg);

    void loadIconIntoIconDrawer(IconDrawer iconDrawer, int size, int index);

    Drawable getDrawableSynchronously(int size);
}
