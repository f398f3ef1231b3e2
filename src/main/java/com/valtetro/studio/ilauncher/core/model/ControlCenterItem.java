package com.valtetro.studio.ilauncher.core.model;

/**
 * A control center entry: ids 1 to 8 are flashlight, location, auto brightness, camera, alarm,
 * calendar, battery and calculator.
 */
public class ControlCenterItem extends SettingsItem {

    public ControlCenterItem(int id, String name) {
        super(id, name);
    }
}
