package com.valtetro.studio.ilauncher.core.model;

/**
 * A slide menu section: id 1 apps, 2 contacts, 3 weather.
 */
public class SlideMenuItem extends SettingsItem {

    public SlideMenuItem(int id, String name) {
        super(id, name);
    }
}
