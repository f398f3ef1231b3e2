package com.valtetro.studio.ilauncher.adapter;

import com.valtetro.studio.ilauncher.core.model.Item;

/**
 * Receives the app item of a suggestion row the user tapped.
 */
public interface SlideMenuApplicationsListener {

    void onClick(Item appItem);
}
