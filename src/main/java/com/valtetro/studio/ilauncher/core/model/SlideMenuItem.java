package com.valtetro.studio.ilauncher.core.model;

/**
 * A slide menu section: id 1 apps, 2 contacts, 3 weather.
 */
public class SlideMenuItem {
    private final int id;
    private final String name;

    public SlideMenuItem(int id, String name) {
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
