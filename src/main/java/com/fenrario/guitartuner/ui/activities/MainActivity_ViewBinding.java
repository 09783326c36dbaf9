package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.view.NonSwipeViewPager;

import unnamed.ViewFinder;

/**
 * Assigns MainActivity's four bound views from its content view. unbind clears them and rejects a
 * second call.
 */
public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    /**
     * ViewFinder.find is given the expected class for each id, so changing a field's type needs
     * the matching class here.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.llNavigationBar = ViewFinder.find(view, R.id.i4,
                "field 'llNavigationBar'", LinearLayout.class);
        mainActivity.vpgContainer = ViewFinder.find(view, R.id.qe,
                "field 'vpgContainer'", NonSwipeViewPager.class);
        mainActivity.btnTrigger = ViewFinder.find(view, R.id.dd,
                "field 'btnTrigger'", LottieAnimationView.class);
        mainActivity.rlMetronomeAnimTap = ViewFinder.find(view, R.id.kr,
                "field 'rlMetronomeAnimTap'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws.
        if (mainActivity != null) {
            this.target = null;
            mainActivity.llNavigationBar = null;
            mainActivity.vpgContainer = null;
            mainActivity.btnTrigger = null;
            mainActivity.rlMetronomeAnimTap = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
