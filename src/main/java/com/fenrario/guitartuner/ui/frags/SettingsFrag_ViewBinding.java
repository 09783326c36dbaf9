/*
 * Binds each view field of SettingsFrag to its view in the inflated layout, looking each one up by
 * resource id and casting it to the field's declared type. Construction must happen on the UI
 * thread, and every lookup is required, so an id missing from the layout, or a view of the wrong
 * type, fails with an exception naming the field. unbind is the matching teardown: it clears the
 * stored target and then nulls every field it set, which lets the fragment drop its views when its
 * view is destroyed. unbind works only once per binding.
 */
package com.fenrario.guitartuner.ui.frags;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.kyleduo.switchbutton.SwitchButton;
import com.fenrario.guitartuner.R;

public class SettingsFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the marker that the bindings are
   * still live.
   */
  private SettingsFrag target;

  @UiThread
  public SettingsFrag_ViewBinding(SettingsFrag target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message shown when the id is absent or the
    // view has another type.
    target.btnLeftHand = Utils.findRequiredViewAsType(source, R.id.cq, "field 'btnLeftHand'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.kh, "field 'rlAds'", RelativeLayout.class);
    target.btnRemoveAd = Utils.findRequiredViewAsType(source, R.id.c8, "field 'btnRemoveAd'", RippleView.class);
    target.btnPrivacy = Utils.findRequiredViewAsType(source, R.id.d0, "field 'btnPrivacy'", RelativeLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.d_, "field 'btnShare'", RelativeLayout.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.d2, "field 'btnRate'", RelativeLayout.class);
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.d3, "field 'btnRecommend'", RelativeLayout.class);
    target.btnAbouts = Utils.findRequiredViewAsType(source, R.id.c7, "field 'btnAbouts'", RelativeLayout.class);
    target.btnSelectTuning = Utils.findRequiredViewAsType(source, R.id.d9, "field 'btnSelectTuning'", RelativeLayout.class);
    target.switchLeftHand = Utils.findRequiredViewAsType(source, R.id.n5, "field 'switchLeftHand'", SwitchButton.class);
    target.btnGuitarHeadstock = Utils.findRequiredViewAsType(source, R.id.cm, "field 'btnGuitarHeadstock'", RelativeLayout.class);
    // Fields declared as plain View are looked up without a type cast.
    target.viewLineAds = Utils.findRequiredView(source, R.id.q4, "field 'viewLineAds'");
    target.btnSelectLanguage = Utils.findRequiredViewAsType(source, R.id.d7, "field 'btnSelectLanguage'", RelativeLayout.class);
    target.txtNameLanguage = Utils.findRequiredViewAsType(source, R.id.p4, "field 'txtNameLanguage'", AppCompatTextView.class);
    target.imvBgBanner = Utils.findRequiredViewAsType(source, R.id.fu, "field 'imvBgBanner'", ImageView.class);
    target.whatNew = Utils.findRequiredView(source, R.id.qi, "field 'whatNew'");
    target.btnUpConcertFreq = Utils.findRequiredViewAsType(source, R.id.dg, "field 'btnUpConcertFreq'", ImageView.class);
    target.btnDownConcertFreq = Utils.findRequiredViewAsType(source, R.id.cf, "field 'btnDownConcertFreq'", ImageView.class);
    target.txtConcertFreq = Utils.findRequiredViewAsType(source, R.id.oq, "field 'txtConcertFreq'", TextView.class);
    target.btnResetConcertFreq = Utils.findRequiredViewAsType(source, R.id.d5, "field 'btnResetConcertFreq'", TextView.class);
    target.switchProAccurate = Utils.findRequiredViewAsType(source, R.id.n6, "field 'switchProAccurate'", SwitchButton.class);
    target.btnProAccurate = Utils.findRequiredViewAsType(source, R.id.d1, "field 'btnProAccurate'", RelativeLayout.class);
    target.txtNoteNotation = Utils.findRequiredViewAsType(source, R.id.pa, "field 'txtNoteNotation'", TextView.class);
    target.btnNoteNotation = Utils.findRequiredViewAsType(source, R.id.cu, "field 'btnNoteNotation'", RelativeLayout.class);
    target.btnRecommendApp = Utils.findRequiredViewAsType(source, R.id.d4, "field 'btnRecommendApp'", RelativeLayout.class);
    target.newNoteNotation = Utils.findRequiredView(source, R.id.j9, "field 'newNoteNotation'");
    target.newProAccurate = Utils.findRequiredView(source, R.id.j_, "field 'newProAccurate'");
    target.newCelebration = Utils.findRequiredView(source, R.id.j8, "field 'newCelebration'");
    target.newRecommendApp = Utils.findRequiredView(source, R.id.ja, "field 'newRecommendApp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFrag target = this.target;
    // Calling unbind a second time throws, because the target was already cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled. The local copy is what allows
    // the fields to be reached.
    this.target = null;

    // Nulling these 29 fields releases the fragment's references to views from the destroyed
    // layout.
    target.btnLeftHand = null;
    target.rlAds = null;
    target.btnRemoveAd = null;
    target.btnPrivacy = null;
    target.btnShare = null;
    target.btnRate = null;
    target.btnRecommend = null;
    target.btnAbouts = null;
    target.btnSelectTuning = null;
    target.switchLeftHand = null;
    target.btnGuitarHeadstock = null;
    target.viewLineAds = null;
    target.btnSelectLanguage = null;
    target.txtNameLanguage = null;
    target.imvBgBanner = null;
    target.whatNew = null;
    target.btnUpConcertFreq = null;
    target.btnDownConcertFreq = null;
    target.txtConcertFreq = null;
    target.btnResetConcertFreq = null;
    target.switchProAccurate = null;
    target.btnProAccurate = null;
    target.txtNoteNotation = null;
    target.btnNoteNotation = null;
    target.btnRecommendApp = null;
    target.newNoteNotation = null;
    target.newProAccurate = null;
    target.newCelebration = null;
    target.newRecommendApp = null;
  }
}
