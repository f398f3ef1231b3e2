/*
 * Edits which slide menu sections are used and in what order, on the two lists that
 * SettingsItemsActivity keeps. Section names come from the slide_menu_items array, with id equal
 * to position plus one. Each drag step and each move between lists saves the ids in use, which
 * MainActivity reads in invalidateCurrent to add its sections, id 1 the apps and id 2 the
 * contacts, in this order.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.SlideMenuSettingsAdapter;
import com.valtetro.studio.ilauncher.adapter.SlideMenuSettingsAdapterListener;
import com.valtetro.studio.ilauncher.core.model.SlideMenuItem;
import com.valtetro.studio.ilauncher.util.AppSettings;

import java.util.List;

/**
 * The slide menu sections in use and available.
 */
public class SettingsSlideMenuActivity extends SettingsItemsActivity<SlideMenuItem> implements SlideMenuSettingsAdapterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_slide_menu);
        setUpLists(AppSettings.get().getSlideMenuItems(), getResources().getStringArray(R.array.slide_menu_items),
                R.id.slide_menu_using, R.id.slide_menu_available);
        // Final so the drag callback below can reorder it.
        final SlideMenuSettingsAdapter usingAdapter = new SlideMenuSettingsAdapter(this, using, true);
        SlideMenuSettingsAdapter availableAdapter = new SlideMenuSettingsAdapter(this, available, false);
        usingAdapter.setSlideMenuSettingsAdapterListener(this);
        availableAdapter.setSlideMenuSettingsAdapterListener(this);
        // Rows can be dragged up and down; swipe flags are zero.
        setAdapters(usingAdapter, availableAdapter, new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                // The adapter reorders first, because save reads the new order from using;
                // returning true tells ItemTouchHelper that each step as the row passes another
                // took place.
                usingAdapter.onMove(source, target);
                save();
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // No swipe direction is enabled.
            }
        });
    }

    @Override
    SlideMenuItem createItem(int id, String name) {
        return new SlideMenuItem(id, name);
    }

    @Override
    void saveIds(List<Integer> ids) {
        AppSettings.get().setSlideMenuItems(ids);
    }

    @Override
    public void onClickAction(SlideMenuItem slideMenuItem) {
        // Removing a section from use drops it from the home screen's slide menu on its next
        // refresh.
        move(slideMenuItem);
    }

    @Override
    public void onClickMove(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
}
