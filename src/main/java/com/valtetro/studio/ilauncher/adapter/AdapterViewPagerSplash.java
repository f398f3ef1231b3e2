/*
 * Pages one splash fragment per entry of Constant.BG. Each is created on first request and cached
 * by position, so repeat calls return the same instance.
 */
package com.valtetro.studio.ilauncher.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valtetro.studio.ilauncher.fragment.SplashFragment;
import com.valtetro.studio.ilauncher.util.Constant;

import java.util.HashMap;

public class AdapterViewPagerSplash extends FragmentStatePagerAdapter {

    private HashMap<Integer, Fragment> mapFragment = new HashMap<>();

    public AdapterViewPagerSplash(FragmentManager fm) {
        super(fm);
    }

    public Fragment getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public Fragment getItem(int i) {
        if (mapFragment.containsKey(i)) {
            return this.mapFragment.get(i);
        } else {
            // An index at or past Constant.BG.length throws, so callers must stay within getCount.
            // The map never evicts, so every page visited stays held.
            SplashFragment splashFragment = SplashFragment.newInstance(Constant.BG[i]);
            mapFragment.put(i, splashFragment);
            return splashFragment;
        }
    }

    @Override
    public int getCount() {
        return Constant.BG.length;
    }
}
