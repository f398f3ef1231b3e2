package com.valtetro.studio.ilauncher.core.interfaces;

/**
 * An installed app as the lists show it.
 */
public interface App {
    String getPackageName();

    String getLabel();

    IconProvider getIconProvider();
}
