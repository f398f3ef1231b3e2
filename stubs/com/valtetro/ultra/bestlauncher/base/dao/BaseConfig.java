package com.valtetro.ultra.bestlauncher.base.dao;

/**
 * Stand-in for the maker's base library, which no registry serves: only the type that
 * SettingsMoreAppsListener names.
 */
public class BaseConfig {

    public static class more_apps {
    }
}
