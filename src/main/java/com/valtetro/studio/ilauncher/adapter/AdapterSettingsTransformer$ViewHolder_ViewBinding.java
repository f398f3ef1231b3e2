/*
 * Binds the two views of a transformer settings row onto its holder and clears them again. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetro.launcherios.R;

public class AdapterSettingsTransformer$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSettingsTransformer.ViewHolder target;

  @UiThread
  public AdapterSettingsTransformer$ViewHolder_ViewBinding(
      AdapterSettingsTransformer.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_settings_transformer_item_tvName, "field 'tvName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.activity_settings_transformer_item_cb, "field 'cb'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSettingsTransformer.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.tvName = null;
    target.cb = null;
  }
}
