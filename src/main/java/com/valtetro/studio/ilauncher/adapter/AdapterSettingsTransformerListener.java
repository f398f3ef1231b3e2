/*
 * Callback that receives the page transformer of the tapped effect row.
 */
package com.valtetro.studio.ilauncher.adapter;

import com.valtetro.studio.ilauncher.core.widget.SmoothViewPager;

public interface AdapterSettingsTransformerListener {
    public void onClick(SmoothViewPager.PageTransformer transformer);
}
