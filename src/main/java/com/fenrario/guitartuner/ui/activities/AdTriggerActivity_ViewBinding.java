package com.fenrario.guitartuner.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrario.guitartuner.R;

/**
 * Looks up each bound view of AdTriggerActivity by id and assigns it to the matching field. unbind
 * clears them all.
 */
public class AdTriggerActivity_ViewBinding implements Unbinder {

    private AdTriggerActivity target;

    /**
     * Each quoted name goes to Utils.findRequiredViewAsType with its id, so keep it in step with the
     * field it fills.
     */
    public AdTriggerActivity_ViewBinding(AdTriggerActivity aDTriggerActivity, View view) {
        this.target = aDTriggerActivity;
        aDTriggerActivity.txtTriggerClose = Utils.findRequiredViewAsType(view, R.id.pm,
                "field 'txtTriggerClose'", TextView.class);
        aDTriggerActivity.imvTriggerClose = Utils.findRequiredViewAsType(view, R.id.fy,
                "field 'imvTriggerClose'", ImageView.class);
        aDTriggerActivity.btnTriggerClose = Utils.findRequiredViewAsType(view, R.id.cd,
                "field 'btnTriggerClose'", RelativeLayout.class);
        aDTriggerActivity.rlAdContainer = Utils.findRequiredViewAsType(view, R.id.kg,
                "field 'rlAdContainer'", RelativeLayout.class);
        aDTriggerActivity.pgbAds = Utils.findRequiredViewAsType(view, R.id.jr,
                "field 'pgbAds'", LottieAnimationView.class);
        aDTriggerActivity.rlAdsLoading = Utils.findRequiredViewAsType(view, R.id.ki,
                "field 'rlAdsLoading'", RelativeLayout.class);
        aDTriggerActivity.ivBackground = Utils.findRequiredViewAsType(view, R.id.h4,
                "field 'ivBackground'", ImageView.class);
    }

    /**
     * Every field set in the constructor must be nulled here, or the activity keeps holding that
     * view after unbinding.
     */
    @Override
    public void unbind() {
        AdTriggerActivity aDTriggerActivity = this.target;
        // target is nulled first, so a repeated unbind reaches the throw below instead of clearing
        // the fields twice.
        if (aDTriggerActivity != null) {
            this.target = null;
            aDTriggerActivity.txtTriggerClose = null;
            aDTriggerActivity.imvTriggerClose = null;
            aDTriggerActivity.btnTriggerClose = null;
            aDTriggerActivity.rlAdContainer = null;
            aDTriggerActivity.pgbAds = null;
            aDTriggerActivity.rlAdsLoading = null;
            aDTriggerActivity.ivBackground = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
