/*
 * Edits which control center items are used and in what order, on the two lists that
 * SettingsItemsActivity keeps. Item names come from the control_center_items array, where an
 * item's id is its position plus one, and the saved ids fill the "in use" list. Both adapters
 * report taps back here: a tap on the action moves an item to the other list, a tap on the handle
 * starts a drag, and each change writes the ids in use through AppSettings at once.
 */
package com.valtetro.studio.ilauncher.activity.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.launcherios.R;
import com.valtetro.studio.ilauncher.adapter.ControlCenterSettingsAdapter;
import com.valtetro.studio.ilauncher.adapter.ControlCenterSettingsAdapterListener;
import com.valtetro.studio.ilauncher.core.model.ControlCenterItem;
import com.valtetro.studio.ilauncher.util.AppSettings;
import com.valtetro.studio.ilauncher.util.CCSettingsTouchHelperCallback;

import java.util.List;

/**
 * The control center items in use and available.
 */
public class SettingsControlCenterActivity extends SettingsItemsActivity<ControlCenterItem> implements ControlCenterSettingsAdapterListener {
    /**
     * Package-private and kept as a field; it is built over the in-use adapter.
     */
    CCSettingsTouchHelperCallback touchHelperCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_control_center);
        // Runs after setContentView, since it finds both lists by id, and before the adapters,
        // which wrap the using and available lists it fills.
        setUpLists(AppSettings.get().getControlCenterItems(), getResources().getStringArray(R.array.control_center_items),
                R.id.control_center_using, R.id.control_center_available);
        // The boolean tells the adapter whether it shows the items in use (true) or the available
        // ones (false).
        ControlCenterSettingsAdapter usingAdapter = new ControlCenterSettingsAdapter(this, using, true);
        ControlCenterSettingsAdapter availableAdapter = new ControlCenterSettingsAdapter(this, available, false);
        usingAdapter.setControlCenterSettingsAdapterListener(this);
        availableAdapter.setControlCenterSettingsAdapterListener(this);
        touchHelperCallback = new CCSettingsTouchHelperCallback(usingAdapter) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                // save reads the order from using, so the reordering done by super.onMove must
                // already show in that list when it returns.
                boolean moved = super.onMove(recyclerView, source, target);
                save();
                return moved;
            }
        };
        // Creates itemTouchHelper, which onClickMove needs, so it must run before any handle is
        // tapped.
        setAdapters(usingAdapter, availableAdapter, touchHelperCallback);
    }

    @Override
    ControlCenterItem createItem(int id, String name) {
        return new ControlCenterItem(id, name);
    }

    @Override
    void saveIds(List<Integer> ids) {
        AppSettings.get().setControlCenterItems(ids);
    }

    @Override
    public void onClickAction(ControlCenterItem controlCenterItem) {
        move(controlCenterItem);
    }

    @Override
    public void onClickMove(RecyclerView.ViewHolder viewHolder) {
        // The helper is attached only to the in-use list, so only those rows can be dragged.
        itemTouchHelper.startDrag(viewHolder);
    }
}
