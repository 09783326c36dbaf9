/*
 * Binds the seven views ChromaticFrag declares with @BindView. The fragment keeps the Unbinder
 * that ButterKnife.bind returns and calls unbind in onDestroyView, which nulls all seven fields
 * and throws if repeated.
 */
package com.fenrario.guitartuner.ui.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.layout.HorizontalScroll;

public class ChromaticFrag_ViewBinding implements Unbinder {
  private ChromaticFrag target;

  /**
   * All seven ids are required, so a layout lacking any of them makes the fragment's onCreateView
   * fail inside ButterKnife.bind.
   */
  public ChromaticFrag_ViewBinding(ChromaticFrag target, View source) {
    this.target = target;

    target.llString = Utils.findRequiredViewAsType(source, R.id.ic, "field 'llString'", LinearLayout.class);
    target.txtFrequency = Utils.findRequiredViewAsType(source, R.id.ow, "field 'txtFrequency'", TextView.class);
    target.scvString = Utils.findRequiredViewAsType(source, R.id.ll, "field 'scvString'", HorizontalScroll.class);
    target.txtCents = Utils.findRequiredViewAsType(source, R.id.oo, "field 'txtCents'", TextView.class);
    target.imvRuler = Utils.findRequiredViewAsType(source, R.id.gi, "field 'imvRuler'", ImageView.class);
    target.txtStartPlaying = Utils.findRequiredViewAsType(source, R.id.pj, "field 'txtStartPlaying'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pz, "field 'viewPager'", LoopingViewPager.class);
  }

  @Override
  public void unbind() {
    ChromaticFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ChromaticFrag tests several of these fields for null before use, which matters for any UI
    // work that runs after this point.
    target.llString = null;
    target.txtFrequency = null;
    target.scvString = null;
    target.txtCents = null;
    target.imvRuler = null;
    target.txtStartPlaying = null;
    target.viewPager = null;
  }
}
