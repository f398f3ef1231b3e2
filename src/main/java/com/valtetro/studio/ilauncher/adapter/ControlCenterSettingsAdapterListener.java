/*
 * Receives action button taps with the row's item, and handle presses with the holder to be moved.
 */
package com.valtetro.studio.ilauncher.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.studio.ilauncher.core.model.ControlCenterItem;

public interface ControlCenterSettingsAdapterListener {
    void onClickAction(ControlCenterItem controlCenterItem);

    void onClickMove(RecyclerView.ViewHolder viewHolder);
}
