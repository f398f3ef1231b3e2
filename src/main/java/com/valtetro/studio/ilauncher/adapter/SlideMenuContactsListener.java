package com.valtetro.studio.ilauncher.adapter;

/**
 * Notified after each tap on a contact row; it carries no contact.
 */
public interface SlideMenuContactsListener {

    void onClick();
}
