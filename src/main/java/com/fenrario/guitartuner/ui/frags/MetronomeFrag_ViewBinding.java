/*
 * Connects MetronomeFrag's view fields to its inflated layout: the constructor looks each field's
 * view up by resource id and assigns it, and unbind clears them all. It is the Unbinder that
 * ButterKnife.bind returns in onCreateView and that onDestroyView releases, so the fragment's view
 * fields are set only between those two calls.
 */
package com.fenrario.guitartuner.ui.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.layout.SwipeHorizontalView;

public class MetronomeFrag_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already released.
   */
  private MetronomeFrag target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, with the
   * description naming the field. btnChooseBeat and viewOutSideBeat use findRequiredView because
   * they are plain View fields and need no cast.
   */
  public MetronomeFrag_ViewBinding(MetronomeFrag target, View source) {
    this.target = target;

    target.btnDown = Utils.findRequiredViewAsType(source, R.id.ce, "field 'btnDown'", ImageView.class);
    target.btnUp = Utils.findRequiredViewAsType(source, R.id.df, "field 'btnUp'", ImageView.class);
    target.txtTempo = Utils.findRequiredViewAsType(source, R.id.pl, "field 'txtTempo'", TextView.class);
    target.llMusicRhythm = Utils.findRequiredViewAsType(source, R.id.i3, "field 'llMusicRhythm'", LinearLayout.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.gd, "field 'imvPlay'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.cx, "field 'btnPlay'", RelativeLayout.class);
    target.imvPlayBg = Utils.findRequiredViewAsType(source, R.id.ge, "field 'imvPlayBg'", ImageView.class);
    target.imvSlide = Utils.findRequiredViewAsType(source, R.id.gm, "field 'imvSlide'", SwipeHorizontalView.class);
    target.imvTapBg = Utils.findRequiredViewAsType(source, R.id.go, "field 'imvTapBg'", ImageView.class);
    target.imvSelectBg = Utils.findRequiredViewAsType(source, R.id.gj, "field 'imvSelectBg'", ImageView.class);
    target.imvPause = Utils.findRequiredViewAsType(source, R.id.gc, "field 'imvPause'", ImageView.class);
    target.llBeatContainer = Utils.findRequiredViewAsType(source, R.id.hz, "field 'llBeatContainer'", LinearLayout.class);
    target.rlBeat = Utils.findRequiredViewAsType(source, R.id.kj, "field 'rlBeat'", RelativeLayout.class);
    target.btnChooseBeat = Utils.findRequiredView(source, R.id.cb, "field 'btnChooseBeat'");
    target.txtBeat = Utils.findRequiredViewAsType(source, R.id.om, "field 'txtBeat'", TextView.class);
    target.btnTap = Utils.findRequiredViewAsType(source, R.id.dc, "field 'btnTap'", RippleView.class);
    target.rlBeatContainer = Utils.findRequiredViewAsType(source, R.id.kk, "field 'rlBeatContainer'", RelativeLayout.class);
    target.viewOutSideBeat = Utils.findRequiredView(source, R.id.q8, "field 'viewOutSideBeat'");
  }

  @Override
  public void unbind() {
    MetronomeFrag target = this.target;
    // A second unbind throws because the first cleared target; the reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDown = null;
    target.btnUp = null;
    target.txtTempo = null;
    target.llMusicRhythm = null;
    target.imvPlay = null;
    target.btnPlay = null;
    target.imvPlayBg = null;
    target.imvSlide = null;
    target.imvTapBg = null;
    target.imvSelectBg = null;
    target.imvPause = null;
    target.llBeatContainer = null;
    target.rlBeat = null;
    target.btnChooseBeat = null;
    target.txtBeat = null;
    target.btnTap = null;
    target.rlBeatContainer = null;
    target.viewOutSideBeat = null;
  }
}
