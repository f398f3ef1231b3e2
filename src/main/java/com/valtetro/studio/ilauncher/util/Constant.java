package com.valtetro.studio.ilauncher.util;

import com.valtetro.launcherios.R;

public class Constant {
    /**
     * The wallpaper images, shown by the splash and the wallpaper screens.
     */
    public static final int[] BG = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4};
}
