/*
 * Connects a VipPrivilegeDialog to its inflated layout. The constructor looks up each required
 * view by id and stores it in the dialog's fields. It attaches click handlers that forward to the
 * dialog's later, option 1, option 2 and continue methods, and it loads the monthly and yearly
 * price format strings from resources. unbind undoes this once: it nulls the dialog's view fields
 * and detaches the four listeners, and a second call throws.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.fenrario.guitartuner.R;

import unnamed.ClickListener;

public class VipPrivilegeDialog_ViewBinding implements Unbinder {
  private VipPrivilegeDialog target;

  /**
   * The four clickable views are also held here, apart from the dialog's own fields, so unbind can
   * still reach them to remove their listeners after it has cleared the dialog's references.
   */
  private View viewContinue;

  private View viewOption2;

  private View viewLater;

  private View viewOption1;

  public VipPrivilegeDialog_ViewBinding(VipPrivilegeDialog target, View source) {
    this.target = target;

    target.mRlViewPager = Utils.findRequiredViewAsType(source, R.id.l4, "field 'mRlViewPager'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qa, "field 'mViewPager'", LoopingViewPager.class);
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.jl, "field 'mPageIndicatorView'", PageIndicatorView.class);
    // If the id is absent from the layout, ButterKnife puts this description in its error message,
    // so it names both the field and the handler that depend on this view.
    View view = Utils.findRequiredView(source, R.id.o3, "field 'tvLater' and method 'onLaterClicked'");
    // castView checks that the view already found is a TextView before assigning it, so one lookup
    // serves both the field and the click listener.
    target.tvLater = Utils.castView(view, R.id.o3, "field 'tvLater'", TextView.class);
    viewLater = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps calling the dialog until unbind removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        target.onLaterClicked();
      }
    });
    target.tvTitleOption1 = Utils.findRequiredViewAsType(source, R.id.o5, "field 'tvTitleOption1'", TextView.class);
    target.tvDescOption1 = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvDescOption1'", TextView.class);
    target.ivTickOption1 = Utils.findRequiredViewAsType(source, R.id.h_, "field 'ivTickOption1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hg, "field 'layoutOption1' and method 'onOption1Clicked'");
    target.layoutOption1 = Utils.castView(view, R.id.hg, "field 'layoutOption1'", RelativeLayout.class);
    viewOption1 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        target.onOption1Clicked();
      }
    });
    target.tvTitleOption2 = Utils.findRequiredViewAsType(source, R.id.o6, "field 'tvTitleOption2'", TextView.class);
    target.tvDescOption2 = Utils.findRequiredViewAsType(source, R.id.o1, "field 'tvDescOption2'", TextView.class);
    target.ivTickOption2 = Utils.findRequiredViewAsType(source, R.id.ha, "field 'ivTickOption2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hh, "field 'layoutOption2' and method 'onOption2Clicked'");
    target.layoutOption2 = Utils.castView(view, R.id.hh, "field 'layoutOption2'", RelativeLayout.class);
    viewOption2 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        target.onOption2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hf, "field 'layoutContinue' and method 'onContinueClicked'");
    target.layoutContinue = Utils.castView(view, R.id.hf, "field 'layoutContinue'", LinearLayout.class);
    viewContinue = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void handleClick(View v) {
        target.onContinueClicked();
      }
    });
    // The format strings are read through the source view's context.
    Resources res = source.getContext().getResources();
    target.strFormatMonthlyPrice = res.getString(R.string.fl);
    target.strFormatYearlyPrice = res.getString(R.string.fn);
  }

  @Override
  public void unbind() {
    VipPrivilegeDialog target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlViewPager = null;
    target.mViewPager = null;
    target.mPageIndicatorView = null;
    target.tvLater = null;
    target.tvTitleOption1 = null;
    target.tvDescOption1 = null;
    target.ivTickOption1 = null;
    target.layoutOption1 = null;
    target.tvTitleOption2 = null;
    target.tvDescOption2 = null;
    target.ivTickOption2 = null;
    target.layoutOption2 = null;
    target.layoutContinue = null;

    // Detaching each listener drops the listener's hold on the dialog, which clearing the fields
    // alone would not do.
    viewLater.setOnClickListener(null);
    viewLater = null;
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
  }
}
