package com.valtetro.studio.ilauncher.core.model;

/**
 * A control center entry: ids 1 to 8 are flashlight, location, auto brightness, camera, alarm,
 * calendar, battery and calculator.
 */
public class ControlCenterItem {
    private final int id;
    private final String name;

    public ControlCenterItem(int id, String name) {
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
