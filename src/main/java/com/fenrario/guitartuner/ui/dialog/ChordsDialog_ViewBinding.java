/*
 * Connects a ChordsDialog's two tick images and two ripple buttons to views in a given root by
 * resource ID. It releases them again through ButterKnife's Unbinder contract.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;

public class ChordsDialog_ViewBinding implements Unbinder {
  private ChordsDialog target;

  public ChordsDialog_ViewBinding(ChordsDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent from the layout or names a view of another
    // type.
    target.imvTickGuitar = Utils.findRequiredViewAsType(source, R.id.gt, "field 'imvTickGuitar'", ImageView.class);
    target.btnGuitarChords = Utils.findRequiredViewAsType(source, R.id.ck, "field 'btnGuitarChords'", RippleView.class);
    target.imvTickUku = Utils.findRequiredViewAsType(source, R.id.gu, "field 'imvTickUku'", ImageView.class);
    target.btnUkuChords = Utils.findRequiredViewAsType(source, R.id.de, "field 'btnUkuChords'", RippleView.class);
  }

  @Override
  public void unbind() {
    ChordsDialog target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvTickGuitar = null;
    target.btnGuitarChords = null;
    target.imvTickUku = null;
    target.btnUkuChords = null;
  }
}
