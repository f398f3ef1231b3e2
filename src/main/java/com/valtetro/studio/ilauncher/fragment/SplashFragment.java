/*
 * Shows one drawable as a splash page. newInstance stores the resource id in the arguments, which
 * survive fragment recreation, and onCreateView sets it on the inflated view.
 */
package com.valtetro.studio.ilauncher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valtetro.launcherios.R;

/**
 * One splash page: a wallpaper image.
 */
public class SplashFragment extends Fragment {
    private static final String ARG_DRAWABLE = "drawable";

    public static SplashFragment newInstance(int drawable) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE, drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails unless the root element of fragment_splash is an ImageView.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_splash, container, false);
        imageView.setImageResource(requireArguments().getInt(ARG_DRAWABLE));
        return imageView;
    }
}
