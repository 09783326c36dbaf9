/*
 * A full-screen activity that shows a loading animation over a background image while AdManager
 * shows the ad under the key "__it_trigger". onCreate sets the layout, binds the views, prepares
 * them and then requests the ad, so the views are in place before any ad callback runs. When the
 * ad closes, the key is unregistered and marked complete before the activity finishes. When it
 * fails, a short toast is shown and the activity finishes. If AdManager reports ads disabled, the
 * activity finishes at once.
 */
package com.fenrario.guitartuner.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fenrario.guitartuner.R;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.LocaleContextWrapper;

public class AdTriggerActivity extends AppCompatActivity {

    @BindView(R.id.pm)
    TextView txtTriggerClose;
    @BindView(R.id.fy)
    ImageView imvTriggerClose;
    @BindView(R.id.cd)
    RelativeLayout btnTriggerClose;
    @BindView(R.id.kg)
    RelativeLayout rlAdContainer;
    @BindView(R.id.jr)
    LottieAnimationView pgbAds;
    @BindView(R.id.ki)
    RelativeLayout rlAdsLoading;
    @BindView(R.id.h4)
    ImageView ivBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        ButterKnife.bind(this);
        setupViews();
        showTriggerAd();
    }

    private void setupViews() {
        Glide.with(this).load(R.drawable.cg).into(ivBackground);
        // Plays the loading animation at twice its normal speed.
        pgbAds.setSpeed(2F);
        rlAdsLoading.setVisibility(View.VISIBLE);
        // The close button starts hidden, and no code in this class shows it again.
        btnTriggerClose.setVisibility(View.GONE);
    }

    private void showTriggerAd() {
        if (AdManager.isAdEnabled(this)) {
            AdManager.showAd(this, "__it_trigger", new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Unregistering comes before completeAd, and both run before finish(), while
                    // the activity is still a valid context.
                    AdManager.unregisterAd(AdTriggerActivity.this, "__it_trigger");
                    AdManager.completeAd(AdTriggerActivity.this, "__it_trigger");
                    // Inside the anonymous listener, finish() is reached through the outer
                    // instance.
                    AdTriggerActivity.this.finish();
                }

                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                    Toast.makeText(AdTriggerActivity.this,
                            getString(R.string.f5), Toast.LENGTH_SHORT).show();
                    AdTriggerActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Replaces the base context with the LocaleContextWrapper result before the activity loads
        // any resources.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
}
