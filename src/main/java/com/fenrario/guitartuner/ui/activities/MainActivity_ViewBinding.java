/*
 * Connects MainActivity's four bound view fields (tab bar, pager, trigger button and tap overlay)
 * to views in the inflated layout by id, and clears them in unbind. MainActivity uses these fields
 * right after binding, so a failed lookup stops onCreate there. The target is kept only so that
 * unbind can null the same fields once.
 */
package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.NonSwipeViewPager;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    /**
     * Utils.findRequiredViewAsType is given the expected class for each id, so changing a field's
     * type needs the matching class here.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        // Stored so that unbind can later reach the same activity's fields.
        this.target = mainActivity;
        mainActivity.llNavigationBar = Utils.findRequiredViewAsType(view, R.id.i4,
                "field 'llNavigationBar'", LinearLayout.class);
        mainActivity.vpgContainer = Utils.findRequiredViewAsType(view, R.id.qe,
                "field 'vpgContainer'", NonSwipeViewPager.class);
        mainActivity.btnTrigger = Utils.findRequiredViewAsType(view, R.id.dd,
                "field 'btnTrigger'", LottieAnimationView.class);
        mainActivity.rlMetronomeAnimTap = Utils.findRequiredViewAsType(view, R.id.kr,
                "field 'rlMetronomeAnimTap'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // Nulling this.target first means a repeated unbind skips this branch and reaches the
        // exception.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.llNavigationBar = null;
            mainActivity.vpgContainer = null;
            mainActivity.btnTrigger = null;
            mainActivity.rlMetronomeAnimTap = null;
            return;
        }
        // Reached only when this binding has already been unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
