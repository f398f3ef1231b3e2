/*
 * Pages two theme selection fragments, built once with indexes 0 and 1 and returned on every
 * getItem call. The host can mark one of them selected and switch full screen on both.
 */
package com.valtetro.studio.ilauncher.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valtetro.studio.ilauncher.fragment.SelectThemeFragment;

public class AdapterViewPagerSelectTheme extends FragmentStatePagerAdapter {

    private SelectThemeFragment selectThemeFragment0 = SelectThemeFragment.newInstance(0);
    private SelectThemeFragment selectThemeFragment1 = SelectThemeFragment.newInstance(1);

    public AdapterViewPagerSelectTheme(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 0 maps to the second fragment.
        if (i == 0) return selectThemeFragment0;
        return selectThemeFragment1;
    }

    public void changeFullscreen(int index, boolean isFullScreen) {
        if (selectThemeFragment0 == null || selectThemeFragment1 == null) return;
        // Full screen is applied to both pages first. Then the page at index gets select and the
        // other gets unSelect, and any index other than 0 selects the second page.
        selectThemeFragment0.setFullscreen(isFullScreen);
        selectThemeFragment1.setFullscreen(isFullScreen);
        if (index == 0) {
            selectThemeFragment0.select();
            selectThemeFragment1.unSelect();
        } else {
            selectThemeFragment1.select();
            selectThemeFragment0.unSelect();
        }
    }

    public void select(int index) {
        if (index == 0) {
            selectThemeFragment0.select();
            selectThemeFragment1.unSelect();
        } else {
            selectThemeFragment1.select();
            selectThemeFragment0.unSelect();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
