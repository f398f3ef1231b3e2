/*
 * Receives the adapter position of a tapped icon row.
 */
package com.valtetro.studio.ilauncher.adapter;

public interface SelectIconAdapterListener {
    void onClick(int pos);
}
