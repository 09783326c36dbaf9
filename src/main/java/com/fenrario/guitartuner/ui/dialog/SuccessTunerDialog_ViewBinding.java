/*
 * Connects a SuccessTunerDialog's logo image, OK layout, close image and tuning-mode list to views
 * in a given root by resource ID. It clears them through ButterKnife's Unbinder contract.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

public class SuccessTunerDialog_ViewBinding implements Unbinder {
  private SuccessTunerDialog target;

  public SuccessTunerDialog_ViewBinding(SuccessTunerDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the declared type.
    target.imvLogo = Utils.findRequiredViewAsType(source, R.id.ga, "field 'imvLogo'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.cv, "field 'btnOk'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.cd, "field 'btnClose'", ImageView.class);
    target.rcvTuningMode = Utils.findRequiredViewAsType(source, R.id.k2, "field 'rcvTuningMode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuccessTunerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, calling unbind again throws.
    this.target = null;

    target.imvLogo = null;
    target.btnOk = null;
    target.btnClose = null;
    target.rcvTuningMode = null;
  }
}
