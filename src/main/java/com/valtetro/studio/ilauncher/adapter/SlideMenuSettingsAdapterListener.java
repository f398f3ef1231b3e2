package com.valtetro.studio.ilauncher.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.studio.ilauncher.core.model.SlideMenuItem;

/**
 * Reports a touch on a row's move handle, passing its holder, and a tap on a row's action button,
 * passing its item.
 */
public interface SlideMenuSettingsAdapterListener {

    void onClickMove(RecyclerView.ViewHolder viewHolder);

    void onClickAction(SlideMenuItem slideMenuItem);
}
