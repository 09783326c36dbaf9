/*
 * Connects a RateDialog's rating bar, give-us layout and next-time text to views in a given root
 * by resource ID. It clears them through ButterKnife's Unbinder contract.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;
import com.willy.ratingbar.ScaleRatingBar;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw, so construction fails early.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.jz, "field 'ratingBar'", ScaleRatingBar.class);
    target.btnRateGiveUs = Utils.findRequiredViewAsType(source, R.id.c2, "field 'btnRateGiveUs'", RelativeLayout.class);
    target.btnRateNextTime = Utils.findRequiredViewAsType(source, R.id.c3, "field 'btnRateNextTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.ratingBar = null;
    target.btnRateGiveUs = null;
    target.btnRateNextTime = null;
  }
}
