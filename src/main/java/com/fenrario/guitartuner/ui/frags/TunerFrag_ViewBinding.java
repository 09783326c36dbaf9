/*
 * Binds the view fields of TunerFrag in the same way SettingsFrag_ViewBinding binds
 * SettingsFrag's. Each of the 21 fields is found by id in the source view and cast to its declared
 * type, and any missing or mistyped view throws an exception naming the field. unbind clears the
 * target and nulls the same 21 fields. A second unbind call throws, because the target is already
 * null.
 */
package com.fenrario.guitartuner.ui.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.fenrario.guitartuner.R;

public class TunerFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private TunerFrag target;

  @UiThread
  public TunerFrag_ViewBinding(TunerFrag target, View source) {
    this.target = target;

    // The constructor must run on the UI thread. Every lookup here is required, so the layout must
    // contain each id.
    target.rlMusicalContainer = Utils.findRequiredViewAsType(source, R.id.ks, "field 'rlMusicalContainer'", RelativeLayout.class);
    target.viewBgOne = Utils.findRequiredViewAsType(source, R.id.q1, "field 'viewBgOne'", LinearLayout.class);
    target.viewBgTwo = Utils.findRequiredViewAsType(source, R.id.q2, "field 'viewBgTwo'", LinearLayout.class);
    target.layoutChartContainer = Utils.findRequiredViewAsType(source, R.id.he, "field 'layoutChartContainer'", RelativeLayout.class);
    target.txtWrongString = Utils.findRequiredViewAsType(source, R.id.pr, "field 'txtWrongString'", TextView.class);
    target.imvChord = Utils.findRequiredViewAsType(source, R.id.fw, "field 'imvChord'", ImageView.class);
    target.imvTick = Utils.findRequiredViewAsType(source, R.id.gq, "field 'imvTick'", ImageView.class);
    target.txtChord = Utils.findRequiredViewAsType(source, R.id.op, "field 'txtChord'", TextView.class);
    target.rlChord = Utils.findRequiredViewAsType(source, R.id.kn, "field 'rlChord'", RelativeLayout.class);
    target.txtTooLow = Utils.findRequiredViewAsType(source, R.id.pq, "field 'txtTooLow'", TextView.class);
    target.txtTooHigh = Utils.findRequiredViewAsType(source, R.id.pp, "field 'txtTooHigh'", TextView.class);
    // Both progress bars come from the RoundedHorizontalProgressBar library, and each is cast to
    // that type.
    target.pgbNameString1 = Utils.findRequiredViewAsType(source, R.id.js, "field 'pgbNameString1'", RoundedHorizontalProgressBar.class);
    target.pgbNameString2 = Utils.findRequiredViewAsType(source, R.id.jt, "field 'pgbNameString2'", RoundedHorizontalProgressBar.class);
    target.txtNameString = Utils.findRequiredViewAsType(source, R.id.p7, "field 'txtNameString'", AppCompatTextView.class);
    target.txtSharp = Utils.findRequiredViewAsType(source, R.id.pg, "field 'txtSharp'", TextView.class);
    target.txtFreqDetected = Utils.findRequiredViewAsType(source, R.id.ov, "field 'txtFreqDetected'", TextView.class);
    // R.id.d9 is also the tuning row's id in SettingsFrag. Each binding searches only its own
    // source view, so the shared id does not clash.
    target.btnSelectTuning = Utils.findRequiredViewAsType(source, R.id.d9, "field 'btnSelectTuning'", RelativeLayout.class);
    target.imvSelectTuning = Utils.findRequiredViewAsType(source, R.id.gl, "field 'imvSelectTuning'", ImageView.class);
    target.btnAutoTuner = Utils.findRequiredViewAsType(source, R.id.c9, "field 'btnAutoTuner'", ImageView.class);
    target.txtNameMusical = Utils.findRequiredViewAsType(source, R.id.p5, "field 'txtNameMusical'", AppCompatTextView.class);
    target.rlTuneDone = Utils.findRequiredViewAsType(source, R.id.l3, "field 'rlTuneDone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TunerFrag target = this.target;
    // The guard makes unbind a one-time call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views from the destroyed layout.
    target.rlMusicalContainer = null;
    target.viewBgOne = null;
    target.viewBgTwo = null;
    target.layoutChartContainer = null;
    target.txtWrongString = null;
    target.imvChord = null;
    target.imvTick = null;
    target.txtChord = null;
    target.rlChord = null;
    target.txtTooLow = null;
    target.txtTooHigh = null;
    target.pgbNameString1 = null;
    target.pgbNameString2 = null;
    target.txtNameString = null;
    target.txtSharp = null;
    target.txtFreqDetected = null;
    target.btnSelectTuning = null;
    target.imvSelectTuning = null;
    target.btnAutoTuner = null;
    target.txtNameMusical = null;
    target.rlTuneDone = null;
  }
}
