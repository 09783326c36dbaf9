package com.fenrario.guitartuner.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;

import unnamed.AdManager;
import unnamed.LocaleContextWrapper;
import unnamed.RatingManager;
import unnamed.StatusBarHelper;
import unnamed.ViewUtils;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.da)
    RelativeLayout btnSplashStart;
    @BindView(R.id.c6)
    RelativeLayout btnSplashPermission;
    @BindView(R.id.hu)
    LinearLayout llSplashPermission;
    @BindView(R.id.ib)
    LinearLayout llSplashStart;
    @BindView(R.id.ok)
    TextView txtSplashPermission;
    @BindView(R.id.ft)
    ImageView imvBg;
    @BindView(R.id.cy)
    TextView btnPolicy;
    @BindView(R.id.i8)
    LinearLayout llPolicy;

    /**
     * This is set from the rationale check after a denial. When true, the permission button opens
     * app settings instead of asking again.
     */
    private boolean permanentlyDenied = false;
    private boolean isFirstRequest = false;
    private long nowTime = System.currentTimeMillis();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate so the inflated layout uses that
        // locale.
        if (Hawk.get("LANGUAGE") != null) {
            String language = Hawk.get("LANGUAGE");
            ViewUtils.setLocale(SplashActivity.this, language);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.dp), 0);
        ButterKnife.bind(this);
        loadBackground();
        // When the permission is missing, the system request is shown right away on creation.
        refreshPermissionState();
        bindClickListeners();
        // This runs after refreshPermissionState, so returning users ("is_started") end up with
        // both panels hidden.
        setupInitialVisibility();
    }

    /**
     * Loads the splash background artwork using Glide.
     */
    private void loadBackground() {
        Glide.with(this)
                .load(R.drawable.d4)
                .into(imvBg);
    }

    /**
     * Updates permission-dependent UI elements after any permission status change.
     */
    private void refreshPermissionState() {
        if (hasAudioPermission()) {
            llSplashStart.setVisibility(View.VISIBLE);
            llSplashPermission.setVisibility(View.INVISIBLE);
            return;
        }
        llSplashStart.setVisibility(View.INVISIBLE);
        llSplashPermission.setVisibility(View.VISIBLE);
        requestAudioPermission();
    }

    /**
     * Registers the click handlers.
     */
    private void bindClickListeners() {
        btnSplashStart.setOnClickListener(this::onStartClicked);
        btnSplashPermission.setOnClickListener(this::onPermissionClicked);
        btnPolicy.setOnClickListener(this::onPolicyClicked);
    }

    /**
     * Prepares the splash UI visibility based on whether the user already started.
     */
    private void setupInitialVisibility() {
        // AdManager calls onStartCallback for "__it_start". On first run, the start button and
        // policy link stay hidden until that callback reveals them.
        registerStartCallback();
        btnSplashStart.setVisibility(View.INVISIBLE);
        llPolicy.setVisibility(View.INVISIBLE);
        if (Hawk.get("is_started", false)) {
            llSplashStart.setVisibility(View.INVISIBLE);
            llSplashPermission.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the home screen when the primary button is tapped.
     *
     * @param v tapped view
     */
    private void onStartClicked(View v) {
        launchMainIfReady();
    }

    /**
     * Requests the permission again, or opens the app settings when it was permanently denied.
     *
     * @param v tapped view
     */
    private void onPermissionClicked(View v) {
        // After a permanent denial the system dialog no longer appears, so only the settings
        // screen can grant it. onResume re-checks the permission when the user comes back.
        if (permanentlyDenied) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1);
            return;
        }
        refreshPermissionState();
    }

    /**
     * Opens the privacy policy.
     *
     * @param v tapped view
     */
    private void onPolicyClicked(View v) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(RatingManager.getPolicyUrl(this)));
        startActivity(viewIntent);
    }

    /**
     * Reveals the start button and policy link on first run,
     * otherwise continues to the main screen.
     */
    private void onStartCallback() {
        // On first run the user must tap start. Returning users continue automatically once the
        // permission is granted.
        if (!Hawk.get("is_started", false)) {
            btnSplashStart.setVisibility(View.VISIBLE);
            llPolicy.setVisibility(View.VISIBLE);
            return;
        }

        if (!hasAudioPermission()) {
            return;
        }

        // mainLaunched is shared with launchMainIfReady, so the main screen is launched at most
        // once, whichever path gets there first.
        if (mainLaunched) {
            return;
        }
        mainLaunched = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        if (AdManager.isAdEnabled(this)) {
            AdManager.clearEvent(this, "__it_start");
            AdManager.trackEvent(this, "__it_turn_done");
        }
        finish();
    }

    /**
     * Registers the "__it_start" event with AdManager, which calls back onStartCallback.
     */
    private void registerStartCallback() {
        AdManager.onEvent(this, "__it_start", this::onStartCallback);
    }


    private boolean hasAudioPermission() {
        return ViewUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO);
    }

    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
    }

    private boolean mainLaunched = false;

    /**
     * Launches the main screen if the permission is granted,
     * guarding against duplicate navigation attempts.
     */
    private void launchMainIfReady() {
        if (!hasAudioPermission()) {
            return;
        }
        if (mainLaunched) {
            return;
        }
        mainLaunched = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        if (AdManager.isAdEnabled(this)) {
            AdManager.clearEvent(this, "__it_start");
            AdManager.trackEvent(this, "__it_turn_done");
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the screen, for example from settings, re-syncs the panels. The start panel
        // stays hidden for users already marked "is_started".
        if (hasAudioPermission()) {
            if (!Hawk.get("is_started", false)) {
                llSplashStart.setVisibility(View.VISIBLE);
            }
            llSplashPermission.setVisibility(View.INVISIBLE);
        } else {
            llSplashStart.setVisibility(View.INVISIBLE);
            llSplashPermission.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }


    /**
     * This is left empty so the back button cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Handles permission dialog results and toggles between start state and
     * the "grant permission" messaging.
     *
     * @param requestCode  request identifier supplied in {@link #requestAudioPermission()}
     * @param permissions  permissions string array
     * @param grantResults grant results associated with the permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Only RECORD_AUDIO is requested. An empty result from a cancelled request skips
                // the loop and changes nothing.
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // Once granted, this shows the start panel and does not request again. A
                        // returning user, whose start callback has already passed, goes on.
                        refreshPermissionState();
                        if (Hawk.get("is_started", false)) launchMainIfReady();
                    }
                    // The rationale call exists only from M onward. After a denial, false means
                    // the system will not show the dialog again, and true means the user can still
                    // be asked.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(
                                permissions[i]);
                        if (showRequestPermission) {
                            permanentlyDenied = false;
                            txtSplashPermission.setText(R.string.em);
                        } else {
                            permanentlyDenied = true;
                            txtSplashPermission.setText(R.string.en);
                        }
                    }
                }

            }
        }
    }
}
