/*
 * Connects an UpdateVersionDialog's later and now ripple buttons to views in a given root by
 * resource ID. It clears them through ButterKnife's Unbinder contract.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view is not a RippleView.
    target.btnLayoutUpdateLater = Utils.findRequiredViewAsType(source, R.id.cp, "field 'btnLayoutUpdateLater'", RippleView.class);
    target.btnLayoutUpdateNow = Utils.findRequiredViewAsType(source, R.id.co, "field 'btnLayoutUpdateNow'", RippleView.class);
  }

  @Override
  public void unbind() {
    UpdateVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws, because target is already null.
    this.target = null;

    target.btnLayoutUpdateLater = null;
    target.btnLayoutUpdateNow = null;
  }
}
