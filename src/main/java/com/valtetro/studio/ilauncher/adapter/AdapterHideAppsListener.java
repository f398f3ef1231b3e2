/*
 * Called by AdapterHideApps when the trailing add row is tapped.
 */
package com.valtetro.studio.ilauncher.adapter;

public interface AdapterHideAppsListener {
    void onClickAdd();
}
