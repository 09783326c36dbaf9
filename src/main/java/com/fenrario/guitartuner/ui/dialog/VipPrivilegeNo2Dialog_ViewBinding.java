/*
 * Binds the three views that VipPrivilegeNo2Dialog declares and forwards clicks on the continue
 * view to its onContinueClicked. unbind clears them and detaches that listener, and it throws if
 * called twice.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;

import unnamed.ClickListener;

public class VipPrivilegeNo2Dialog_ViewBinding implements Unbinder {
  private VipPrivilegeNo2Dialog target;

  private View viewContinue;

  public VipPrivilegeNo2Dialog_ViewBinding(VipPrivilegeNo2Dialog target, View source) {
    this.target = target;

    target.mIvBgPopupTop = Utils.findRequiredViewAsType(source, R.id.h5, "field 'mIvBgPopupTop'", AppCompatImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.o2, "field 'tvDescription'", TextView.class);
    target.tvSavedPercent = Utils.findRequiredViewAsType(source, R.id.o4, "field 'tvSavedPercent'", TextView.class);
    // Only the method is bound to this id, so the view is kept in viewContinue instead of in a
    // dialog field, and unbind reuses it.
    View view = Utils.findRequiredView(source, R.id.hf, "method 'onContinueClicked'");
    viewContinue = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipPrivilegeNo2Dialog target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already cleared viewContinue.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBgPopupTop = null;
    target.tvDescription = null;
    target.tvSavedPercent = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
