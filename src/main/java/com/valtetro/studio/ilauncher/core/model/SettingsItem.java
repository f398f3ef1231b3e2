package com.valtetro.studio.ilauncher.core.model;

/**
 * An entry that a settings screen puts in use or leaves available, saved by its id.
 */
public class SettingsItem {
    private final int id;
    private final String name;

    public SettingsItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
