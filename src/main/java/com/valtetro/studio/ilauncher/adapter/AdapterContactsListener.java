/*
 * Called by AdapterContacts after each tap on a row, call or SMS icon.
 */
package com.valtetro.studio.ilauncher.adapter;

public interface AdapterContactsListener {
    public void onClick();
}
