/*
 * Looks up the row's icon image view and label text view by id in the given root view and stores
 * them in the holder's fields. Each lookup fails if the view is missing or has another type.
 * unbind nulls both fields and can run only once: a second call finds the target already cleared
 * and throws.
 */
package com.valtetro.studio.ilauncher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtetro.launcherios.R;

public class SlideMenuApplications$ViewHolder_ViewBinding implements Unbinder {
  private SlideMenuApplications.ViewHolder target;

  @UiThread
  public SlideMenuApplications$ViewHolder_ViewBinding(SlideMenuApplications.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.suggestion_item_ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.suggestion_item_tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuApplications.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
  }
}
