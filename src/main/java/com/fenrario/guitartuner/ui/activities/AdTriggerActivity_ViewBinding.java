/*
 * Connects AdTriggerActivity's seven bound view fields to views in the inflated layout by id, and
 * nulls them again in unbind. Each lookup is given the view class it expects. With ButterKnife's
 * Utils, a missing id or a view of the wrong type raises an exception at bind time rather than
 * leaving the field null. The target reference is kept only so unbind can clear those fields once.
 */
package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrario.guitartuner.R;

public class AdTriggerActivity_ViewBinding implements Unbinder {

    private AdTriggerActivity target;

    /**
     * Each quoted name goes to Utils.findRequiredViewAsType with its id, so keep it in step with the
     * field it fills.
     */
    public AdTriggerActivity_ViewBinding(AdTriggerActivity target, View source) {
        // Stored so unbind can later reach the same activity's fields.
        this.target = target;
        target.txtTriggerClose = Utils.findRequiredViewAsType(source, R.id.pm,
                "field 'txtTriggerClose'", TextView.class);
        target.imvTriggerClose = Utils.findRequiredViewAsType(source, R.id.fy,
                "field 'imvTriggerClose'", ImageView.class);
        target.btnTriggerClose = Utils.findRequiredViewAsType(source, R.id.cd,
                "field 'btnTriggerClose'", RelativeLayout.class);
        target.rlAdContainer = Utils.findRequiredViewAsType(source, R.id.kg,
                "field 'rlAdContainer'", RelativeLayout.class);
        target.pgbAds = Utils.findRequiredViewAsType(source, R.id.jr,
                "field 'pgbAds'", LottieAnimationView.class);
        target.rlAdsLoading = Utils.findRequiredViewAsType(source, R.id.ki,
                "field 'rlAdsLoading'", RelativeLayout.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.h4,
                "field 'ivBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdTriggerActivity target = this.target;
        // Nulling this.target before clearing the fields makes a second unbind fall through to the
        // exception.
        if (target != null) {
            this.target = null;
            target.txtTriggerClose = null;
            target.imvTriggerClose = null;
            target.btnTriggerClose = null;
            target.rlAdContainer = null;
            target.pgbAds = null;
            target.rlAdsLoading = null;
            target.ivBackground = null;
            return;
        }
        // Reached only when unbind has already run once for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
