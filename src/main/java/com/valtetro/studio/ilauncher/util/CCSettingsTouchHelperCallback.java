/*
 * Lets the user reorder control center settings rows by long-pressing a row and dragging it up or
 * down. ItemTouchHelper reports each step of the drag to onMove, which hands the source and target
 * holders to ControlCenterSettingsAdapter.onMove. Swiping is turned off.
 */
package com.valtetro.studio.ilauncher.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.studio.ilauncher.adapter.ControlCenterSettingsAdapter;

public class CCSettingsTouchHelperCallback extends ItemTouchHelper.Callback {

    private ControlCenterSettingsAdapter controlCenterSettingsAdapter;

    public CCSettingsTouchHelperCallback(ControlCenterSettingsAdapter controlCenterSettingsAdapter) {
        this.controlCenterSettingsAdapter = controlCenterSettingsAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // True lets a long press on any row start a drag without extra code in the adapter.
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN; // flags for drag-able items
        int swipeFlags = 0; // flags for swip-able items

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // The reordering itself is left to the adapter's onMove; returning true tells
        // ItemTouchHelper the move took place so the drag continues from the target position.
        if (controlCenterSettingsAdapter != null) {
            controlCenterSettingsAdapter.onMove(source, target);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
