/*
 * Connects SelectActivity's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in the activity creates it; each lookup is
 * required and throws if the id is missing or the view has another type.
 */
package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.SnapCenterScrollView;

import me.huseyinozer.TooltipIndicator;

public class SelectActivity_ViewBinding implements Unbinder {

    private SelectActivity target;

    public SelectActivity_ViewBinding(SelectActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.c_, "field 'btnBack'", ImageView.class);
        target.llTabStrip = Utils.findRequiredViewAsType(source, R.id.id, "field 'llTabStrip'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.li, "field 'scrollView'", SnapCenterScrollView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.gx, "field 'indicator'", TooltipIndicator.class);
        target.vpgContainer = Utils.findRequiredViewAsType(source, R.id.qe, "field 'vpgContainer'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SelectActivity target = this.target;
        // A second unbind fails here instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.llTabStrip = null;
        target.scrollView = null;
        target.indicator = null;
        target.vpgContainer = null;
    }
}
