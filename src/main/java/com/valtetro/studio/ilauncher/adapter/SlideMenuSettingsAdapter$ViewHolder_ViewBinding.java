/*
 * Finds the four views of a slide-menu settings row by id in the root view and stores them in the
 * holder: the action button, icon, name label and move handle. Each lookup fails on a missing view
 * or a wrong type. unbind nulls all four fields and throws on a second call, because the target is
 * then already null.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetro.launcherios.R;
import com.valtetro.ultra.bestlauncher.base.view.TextViewExt;

public class SlideMenuSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlideMenuSettingsAdapter.ViewHolder target;

  @UiThread
  public SlideMenuSettingsAdapter$ViewHolder_ViewBinding(SlideMenuSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAction = Utils.findRequiredViewAsType(source, R.id.activity_settings_slide_menu_ivAction, "field 'ivAction'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.activity_settings_slide_menu_icon, "field 'ivIcon'", ImageView.class);
    // The name label must be a TextViewExt to match the holder field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_settings_slide_menu_tvName, "field 'tvName'", TextViewExt.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.activity_settings_slide_menu_ivMove, "field 'ivMove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivMove = null;
  }
}
