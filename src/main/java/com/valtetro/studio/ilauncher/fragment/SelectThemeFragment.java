/*
 * Shows one theme preview page and keeps its look in step with the flags the host sets.
 * newInstance stores the page index in the arguments. onCreateView colours the preview and name by
 * that index and routes preview taps to SelectThemeActivity.changeFullscreen. setFullscreen,
 * select and unSelect only store flags that show applies, and show skips while no view exists, so
 * the host may call them early and onCreateView applies them later.
 */
package com.valtetro.studio.ilauncher.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.activity.SelectThemeActivity;
import com.valtetro.ultra.bestlauncher.base.utils.BaseUtils;

/**
 * One page of the theme selection: 0 the iOS style, 1 the Android style. A tap on the preview
 * toggles full screen for both pages; the check mark shows on the selected one.
 */
public class SelectThemeFragment extends Fragment {
    private static final String ARG_INDEX = "index";

    private boolean selected;
    private boolean fullscreen;
    private View root;
    private View check;

    public static SelectThemeFragment newInstance(int index) {
        SelectThemeFragment fragment = new SelectThemeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_select_theme, container, false);
        check = root.findViewById(R.id.select_theme_check);
        // requireArguments throws if the fragment was not created through newInstance.
        int index = requireArguments().getInt(ARG_INDEX);
        View preview = root.findViewById(R.id.select_theme_preview);
        preview.setBackgroundColor(ContextCompat.getColor(requireContext(), index == 0 ? R.color.theme_ios : R.color.theme_android));
        // The cast requires the host to be SelectThemeActivity; any other host throws
        // ClassCastException on a tap.
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SelectThemeActivity) requireActivity()).changeFullscreen();
            }
        });
        TextView name = root.findViewById(R.id.select_theme_name);
        // The themes array is indexed by the page index, so it needs an entry for each page.
        name.setText(getResources().getStringArray(R.array.themes)[index]);
        // The iOS page gets black text and the Android page white text, matching their preview
        // colours.
        name.setTextColor(index == 0 ? Color.BLACK : Color.WHITE);
        show();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that show skips the views between onDestroyView and the next onCreateView,
        // while the flags survive.
        root = null;
        check = null;
    }

    /**
     * Full screen drops the margin around the preview.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        show();
    }

    public void select() {
        selected = true;
        show();
    }

    public void unSelect() {
        selected = false;
        show();
    }

    private void show() {
        if (root == null) return;
        // genpx turns the 32 into the padding used on all four sides; full screen sets all four to
        // 0.
        int padding = fullscreen ? 0 : BaseUtils.genpx(requireContext(), 32);
        root.setPadding(padding, padding, padding, padding);
        check.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
