/*
 * Previews desktop page effects on a pager of wallpaper images, one page per entry of Constant.BG.
 * At start the transformer of the saved effect, used as an index into Definitions.listTransformer,
 * is applied. Tapping an effect in the list applies its transformer and advances the preview by
 * one page so the effect plays. The activity reads the saved effect but writes nothing to
 * AppSettings itself.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.AdapterSettingsTransformer;
import com.valtetro.studio.ilauncher.adapter.AdapterSettingsTransformerListener;
import com.valtetro.studio.ilauncher.core.util.Definitions;
import com.valtetro.studio.ilauncher.core.widget.SmoothViewPager;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.studio.ilauncher.util.Constant;

/**
 * The desktop effects with one checked, over a preview pager that shows the effect tapped.
 */
public class SettingsTransformerActivity extends AppCompatActivity {
    /**
     * Package-private so the list listener below can reach it.
     */
    SmoothViewPager preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_transformer);
        preview = findViewById(R.id.transformer_preview);
        preview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Constant.BG.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its ImageView, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(SettingsTransformerActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Constant.BG holds drawable resource ids, one per page.
                page.setImageResource(Constant.BG[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page the pager no longer keeps.
                container.removeView((View) object);
            }
        });
        preview.setPageTransformer(true, Definitions.listTransformer[AppSettings.get().getDesktopEffect()].getTransformer());

        RecyclerView recyclerView = findViewById(R.id.transformer_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterSettingsTransformer(this, new AdapterSettingsTransformerListener() {
            @Override
            public void onClick(SmoothViewPager.PageTransformer transformer) {
                preview.setPageTransformer(true, transformer);
                // Wraps with modulo: with four wallpapers, page 3 goes to page 0, and the animated
                // scroll makes the new transformer visible.
                preview.setCurrentItem((preview.getCurrentItem() + 1) % Constant.BG.length, true);
            }
        }));
    }
}
