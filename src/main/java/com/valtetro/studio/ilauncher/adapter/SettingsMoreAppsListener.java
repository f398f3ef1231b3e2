/*
 * Receives the BaseConfig.more_apps entry that was tapped.
 */
package com.valtetro.studio.ilauncher.adapter;

import com.valtetro.ultra.bestlauncher.base.dao.BaseConfig;

public interface SettingsMoreAppsListener {
    void onClick(BaseConfig.more_apps app);
}
