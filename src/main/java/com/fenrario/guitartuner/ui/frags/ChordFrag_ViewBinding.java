/*
 * Looks up the twenty-six views ChordFrag uses in its inflated layout and assigns each one to the
 * matching fragment field; no click handlers are attached here. unbind nulls the same twenty-six
 * fields once, so the fragment drops its view references, and it throws if the bindings were
 * already cleared.
 */
package com.fenrario.guitartuner.ui.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.Indicator;
import com.fenrario.guitartuner.view.SnapCenterScrollView;

public class ChordFrag_ViewBinding implements Unbinder {
  private ChordFrag target;

  /**
   * Every lookup is required: if any id is missing from source, ButterKnife throws at once and
   * names the field, so the layout and these ids must change together.
   */
  public ChordFrag_ViewBinding(ChordFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so changing a widget's type in the
    // layout without changing it here fails at bind time.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.gx, "field 'indicator'", Indicator.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.cz, "field 'btnPrev'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.ct, "field 'btnNext'", ImageView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.i7, "field 'llNotes'", LinearLayout.class);
    target.llChords = Utils.findRequiredViewAsType(source, R.id.i0, "field 'llChords'", LinearLayout.class);
    // Both scroll strips are bound as the project's SnapCenterScrollView type, so the layout must
    // declare that class for these ids.
    target.scrollNotes = Utils.findRequiredViewAsType(source, R.id.lh, "field 'scrollNotes'", SnapCenterScrollView.class);
    target.scrollChords = Utils.findRequiredViewAsType(source, R.id.lg, "field 'scrollChords'", SnapCenterScrollView.class);
    target.rlChordString = Utils.findRequiredViewAsType(source, R.id.ko, "field 'rlChordString'", RelativeLayout.class);
    target.imvEyes = Utils.findRequiredViewAsType(source, R.id.fz, "field 'imvEyes'", ImageView.class);
    target.txtEyes = Utils.findRequiredViewAsType(source, R.id.os, "field 'txtEyes'", TextView.class);
    target.btnEyes = Utils.findRequiredViewAsType(source, R.id.cg, "field 'btnEyes'", RelativeLayout.class);
    target.imvRotate = Utils.findRequiredViewAsType(source, R.id.gh, "field 'imvRotate'", ImageView.class);
    target.txtRotate = Utils.findRequiredViewAsType(source, R.id.pd, "field 'txtRotate'", TextView.class);
    target.btnRotate = Utils.findRequiredViewAsType(source, R.id.d6, "field 'btnRotate'", RelativeLayout.class);
    target.imvHandColor = Utils.findRequiredViewAsType(source, R.id.g1, "field 'imvHandColor'", ImageView.class);
    target.rlPrev = Utils.findRequiredViewAsType(source, R.id.kx, "field 'rlPrev'", RelativeLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.ku, "field 'rlNext'", RelativeLayout.class);
    target.imvSelectMusical = Utils.findRequiredViewAsType(source, R.id.gk, "field 'imvSelectMusical'", ImageView.class);
    target.txtSelectMusical = Utils.findRequiredViewAsType(source, R.id.pe, "field 'txtSelectMusical'", AppCompatTextView.class);
    // This view is fetched without a type check and stored as a plain View.
    target.btnSelectMusical = Utils.findRequiredView(source, R.id.d8, "field 'btnSelectMusical'");
    target.vpgGuitarChord = Utils.findRequiredViewAsType(source, R.id.qf, "field 'vpgGuitarChord'", ViewPager.class);
    target.vpgUkuChord = Utils.findRequiredViewAsType(source, R.id.qg, "field 'vpgUkuChord'", ViewPager.class);
    target.txtFlatSharp = Utils.findRequiredViewAsType(source, R.id.ou, "field 'txtFlatSharp'", TextView.class);
    target.btnFlatSharp = Utils.findRequiredViewAsType(source, R.id.ch, "field 'btnFlatSharp'", RelativeLayout.class);
    target.btnOnSound = Utils.findRequiredViewAsType(source, R.id.cw, "field 'btnOnSound'", ImageView.class);
    target.bgSelectMusical = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgSelectMusical'", ImageView.class);
  }

  /**
   * Must run at most once per binding. The target is captured locally and the field is cleared
   * first, so a later call sees null and throws.
   */
  @Override
  public void unbind() {
    ChordFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added above needs a matching
    // line below, or the fragment keeps that view referenced after unbind.
    target.indicator = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.llNotes = null;
    target.llChords = null;
    target.scrollNotes = null;
    target.scrollChords = null;
    target.rlChordString = null;
    target.imvEyes = null;
    target.txtEyes = null;
    target.btnEyes = null;
    target.imvRotate = null;
    target.txtRotate = null;
    target.btnRotate = null;
    target.imvHandColor = null;
    target.rlPrev = null;
    target.rlNext = null;
    target.imvSelectMusical = null;
    target.txtSelectMusical = null;
    target.btnSelectMusical = null;
    target.vpgGuitarChord = null;
    target.vpgUkuChord = null;
    target.txtFlatSharp = null;
    target.btnFlatSharp = null;
    target.btnOnSound = null;
    target.bgSelectMusical = null;
  }
}
