/*
 * Connects a HeadstockDialog's two tick images and two ripple buttons to views in a given root by
 * resource ID. It releases them again through ButterKnife's Unbinder contract.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class HeadstockDialog_ViewBinding implements Unbinder {
  private HeadstockDialog target;

  public HeadstockDialog_ViewBinding(HeadstockDialog target, View source) {
    this.target = target;

    // A lookup stops with an exception if its ID is missing from the layout or refers to a view
    // that is not the declared type.
    target.imvTickElectric = Utils.findRequiredViewAsType(source, R.id.gs, "field 'imvTickElectric'", ImageView.class);
    target.imvTickAcoustic = Utils.findRequiredViewAsType(source, R.id.gr, "field 'imvTickAcoustic'", ImageView.class);
    target.btnGuitarAcoustic = Utils.findRequiredViewAsType(source, R.id.cj, "field 'btnGuitarAcoustic'", RippleView.class);
    target.btnGuitarElectric = Utils.findRequiredViewAsType(source, R.id.cl, "field 'btnGuitarElectric'", RippleView.class);
  }

  @Override
  public void unbind() {
    HeadstockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields a
    // second time.
    this.target = null;

    target.imvTickElectric = null;
    target.imvTickAcoustic = null;
    target.btnGuitarAcoustic = null;
    target.btnGuitarElectric = null;
  }
}
