/*
 * The app's main screen: five fragments in a pager that can't be swiped, switched only through a
 * bottom tab bar. While the activity is resumed it runs pitch detection, and each new pitch is
 * written to the static currentPitch. tabHistory stores visited tabs with the most recent first,
 * and back presses walk it before falling through to a rating prompt or a two-tap exit. The
 * activity receives EventBus events only between onStart and onStop; they drive ad-button and
 * tab-lock refreshes, the tap flash, tab badges and a restart through SplashActivity. onPause
 * stops the processor that onResume creates.
 */
package com.fenrario.guitartuner.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.RateDialog;
import com.fenrario.guitartuner.ui.frags.ChordFrag;
import com.fenrario.guitartuner.ui.frags.ChromaticFrag;
import com.fenrario.guitartuner.ui.frags.MetronomeFrag;
import com.fenrario.guitartuner.ui.frags.SettingsFrag;
import com.fenrario.guitartuner.ui.frags.TunerFrag;
import com.fenrario.guitartuner.view.NonSwipeViewPager;
import com.fenrario.guitartuner.view.layout.ItemTabMain;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPurchaseChecker;
import unnamed.AdPurchasedEvent;
import unnamed.AnimateTapEvent;
import unnamed.CloseEvent;
import unnamed.FeedbackDialog;
import unnamed.LocaleContextWrapper;
import unnamed.PitchDetector;
import unnamed.PitchDetectorBase;
import unnamed.PitchData;
import unnamed.PitchInfo;
import unnamed.PitchListener;
import unnamed.PitchProcessor;
import unnamed.RatingManager;
import unnamed.RemoveAdsRequestEvent;
import unnamed.ResetTabsEvent;
import unnamed.RippleChoiceDialog;
import unnamed.StatusBarHelper;
import unnamed.TabIndexEvent;
import unnamed.TabPagerAdapter;
import unnamed.TabTappedEvent;
import unnamed.ViewUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * Public and static, so it can be read without an activity reference. It stays at -1 until the
     * first onPitch call and keeps its last value after detection stops.
     */
    public static float currentPitch = -1;
    @BindView(R.id.i4)
    LinearLayout llNavigationBar;
    @BindView(R.id.qe)
    NonSwipeViewPager vpgContainer;
    @BindView(R.id.dd)
    LottieAnimationView btnTrigger;
    @BindView(R.id.kr)
    RelativeLayout rlMetronomeAnimTap;

    /**
     * Tab positions match the fragment order in setupFragments: 0 metronome, 1 chromatic, 2 tuner,
     * 3 chord, 4 settings.
     */
    private List<ItemTabMain> tabs;
    /**
     * Entry 0 is the current tab and later entries are older ones; it starts as [2], the tuner.
     */
    private List<Integer> tabHistory;
    private List<Fragment> fragments;
    /**
     * Set by the first back press that reaches the exit branch and cleared 2000 ms later, so only
     * a second press inside that window closes the activity.
     */
    private boolean backPressedOnce = false;

    private PitchProcessor pitchProcessor;
    private PitchDetectorBase pitchDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate and before any layout is inflated.
        if (Hawk.get("LANGUAGE") != null) {
            String language = Hawk.get("LANGUAGE");
            ViewUtils.setLocale(this, language);
        }
        super.onCreate(savedInstanceState);

        // Keeps the screen awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.a4);

        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.dp), 0);
        // Binding has to come before setupViews, which uses llNavigationBar, vpgContainer and
        // btnTrigger.
        ButterKnife.bind(this);
        Hawk.put("is_started", true);

        // setupViews builds tabs, which onResume needs right after onCreate.
        setupViews();
        bindTriggerClick();
        initTabHistory();
        initRatingPrompt();
        checkAdPurchase();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the activity is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void bindTriggerClick() {
        btnTrigger.setOnClickListener(view -> onTriggerClick(view));
    }

    private void onTriggerClick(View view) {
        startActivity(new Intent(this, AdTriggerActivity.class));
    }

    private void initTabHistory() {
        tabHistory = new ArrayList<>();
        tabHistory.add(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read but not reset here, so every resume jumps to the tuner while it stays
        // true.
        boolean isSelect = Hawk.get("comeback_from_select", false);
        if (isSelect) {
            for (int index = 0; index < tabs.size(); index++) {
                ItemTabMain tab = tabs.get(index);
                tab.setClick(false);
            }
            tabs.get(2).setClick(true);
            // Switches the pager directly, bypassing selectTab, so tabHistory is left unchanged
            // and no TabTappedEvent is posted.
            vpgContainer.setCurrentItem(2, true);
        }
        // Creates a fresh PitchProcessor on every resume, matching the stop in onPause.
        startPitchDetection();
        // Tells subscribers which tab is showing, including after a return from the background.
        postTabEvent(vpgContainer.getCurrentItem());
        // If finishing is already under way, the ad button, tab locks and install notice are left
        // alone.
        if (isFinishing()) return;
        updateAdButton();
        refreshTabs();
        // Runs on every resume, so the notice reappears each time while the install check fails.
        showInstallSourceNotice();
    }

    private void refreshWhatNewBadges() {
        for (int index = 0; index < tabs.size(); index++) {
            ItemTabMain tab = tabs.get(index);
            tab.updateWhatNewBadge();
        }
    }

    @Override
    public void onPause() {
        stopPitchDetection();
        super.onPause();
    }

    private void stopPitchDetection() {
        pitchProcessor.stop();
        // Only the processor is dropped; pitchDetector is kept for the next startPitchDetection.
        pitchProcessor = null;
    }

    private void startPitchDetection() {
        PitchListener listener = new PitchListener() {
            @Override
            public void onPitch(PitchData pitchData, PitchInfo pitchInfo) {
                MainActivity.currentPitch = pitchData.getPitch();
            }

            @Override
            public void onError() {
                // The error callback is moved onto the UI thread because it opens a dialog.
                MainActivity.this.runOnUiThread(() -> notifyError());
            }

            private void notifyError() {
                showRetryDialog();
            }
        };
        // The detector is created once and reused on later resumes
        if (pitchDetector == null) {
            pitchDetector = new PitchDetector(
                    PitchDetector.PitchAlgorithm.FFT_YIN,
                    findSampleRate(),
                    4096,
                    listener
            );
        }
        // findSampleRate runs again here and gets the same rate it gave the detector, unless the
        // recorder's support has changed.
        pitchProcessor = new PitchProcessor(pitchDetector, findSampleRate());
    }

    private void showRetryDialog() {
        // Primary closes the app, and secondary starts detection again with a new processor.
        RippleChoiceDialog dialog = new RippleChoiceDialog(this, R.style.iu);
        dialog.setListener(new RippleChoiceDialog.RippleChoiceListener() {
            @Override
            public void onPrimary() {
                dialog.dismiss();
                MainActivity.this.finish();
            }

            @Override
            public void onSecondary() {
                dialog.dismiss();
                startPitchDetection();
            }
        });
        dialog.show();
    }

    // Highest sample rate the recorder supports, or 0 if none does
    private int findSampleRate() {
        // Rates are tried from highest to lowest, and the first with a positive minimum buffer
        // wins. AudioRecord.getMinBufferSize returns a negative error code for unsupported
        // settings. For example, if 48000 gives an error and 44100 gives 3584, the result is
        // 44100.
        int[] sampleRates = {48000, 44100, 22050, 16000, 8000};
        for (int sampleRate : sampleRates) {
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (minBufferSize > 0)
                return sampleRate;
        }
        return 0;
    }

    private void initRatingPrompt() {
        RatingManager.showPrompt(this);
    }

    private void setupViews() {
        setupFragments();
        setupTabs();
        updateAdButton();
    }

    private void setupFragments() {
        fragments = new ArrayList<>();
        fragments.add(new MetronomeFrag());
        fragments.add(new ChromaticFrag());
        fragments.add(new TunerFrag());
        fragments.add(new ChordFrag());
        fragments.add(new SettingsFrag());
        TabPagerAdapter fragmentPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        vpgContainer.setAdapter(fragmentPagerAdapter);
        // The limit equals the fragment count (5), so every fragment stays alive while tabs
        // change.
        vpgContainer.setOffscreenPageLimit(fragments.size());
    }

    private void setupTabs() {
        tabs = new ArrayList<>();
        tabs.add(new ItemTabMain(this, R.drawable.fv, getString(R.string.f1), true));
        tabs.add(new ItemTabMain(this, R.drawable.fj, getString(R.string.f0), true));
        tabs.add(new ItemTabMain(this, R.drawable.gl, getString(R.string.f3), false));
        tabs.add(new ItemTabMain(this, R.drawable.fg, getString(R.string.ez), true));
        tabs.add(new ItemTabMain(this, R.drawable.gf, getString(R.string.f2), false));
        // Weight 1 gives each of the five tabs an equal fifth of the bar.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                1.0F);
        for (int index = 0; index < tabs.size(); index++) {
            ItemTabMain tab = tabs.get(index);
            // index changes on each pass, so a final copy is captured for the lambda.
            final int pos = index;
            tab.setOnClickItem(() -> onTabSelected(pos));
            llNavigationBar.addView(tab, tabParams);
        }
        // Starts on the tuner, which matches the initial tabHistory of [2].
        vpgContainer.setCurrentItem(2, true);
        tabs.get(2).setClick(true);
    }

    // Keeps the visited tabs most recent first; the tuner tab resets the history
    private void onTabSelected(int index) {
        // Example: from [2], choosing 0 then 3 gives [0,2] then [3,0,2], and choosing 0 again
        // moves it to the front as [0,3,2]. Choosing 2 at any point gives [2].
        if (index == 2) {
            tabHistory.clear();
            tabHistory.add(2);
        } else if (!tabs.get(index).isLocked()) {
            // A locked tab is never shown, so it is not recorded either.
            for (int i = 0; i < tabHistory.size(); i++) {
                if (tabHistory.get(i) == index) {
                    tabHistory.remove(i);
                }
            }
            tabHistory.add(0, index);
        }
        // Not a reset, so selectTab also posts TabTappedEvent.
        selectTab(index, false);
    }

    /**
     * tabs is null until setupTabs has run, and this is the only tab loop that checks for that.
     */
    private void refreshTabs() {
        if (tabs != null) {
            for (ItemTabMain tab : tabs) {
                tab.updateLockState();
            }
        }
    }

    /**
     * Package-private, and also called from onAdPurchasedEvent after a purchase check.
     */
    void updateAdButton() {
        // The trigger button and its caption show only while AdManager reports an ad available.
        int visibility = AdManager.isAdEnabled(this) ? View.VISIBLE : View.GONE;
        btnTrigger.setVisibility(visibility);
        // The caption is looked up by id on each call, since it is not a bound field.
        findViewById(R.id.main_gift_caption).setVisibility(visibility);
    }

    private void checkAdPurchase() {
        // The runnable posts AdPurchasedEvent, which onAdPurchasedEvent turns into a refresh of
        // the ad button and the tab locks; AdPurchaseChecker decides when to call it.
        Runnable runnable = () -> postAdPurchasedEvent();
        new AdPurchaseChecker(this, runnable).check();
    }

    private static void postAdPurchasedEvent() {
        EventBus.getDefault().post(new AdPurchasedEvent());
    }

    private void showInstallSourceNotice() {
        if (!ViewUtils.isInstalledFromPlayStore(this)) {
            // The dialog can't be cancelled, so one of its two buttons must be pressed; the
            // negative one only closes it.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.ft)
                    .setMessage(R.string.fs)
                    .setCancelable(false)
                    .setNegativeButton(R.string.fq, (dialog, which) -> ignoreDialog(dialog, which))
                    .setPositiveButton(R.string.fr, (dialog, which) -> openPlayStore(dialog, which))
                    .show();
        }
    }

    private void openPlayStore(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the Play Store listing for this app's package name.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    private void postTabEvent(int index) {
        EventBus.getDefault().post(new TabIndexEvent(index));
    }

    /**
     * reset is true for back navigation, which skips the TabTappedEvent. A locked tab is
     * never switched to.
     */
    private void selectTab(int index, boolean reset) {
        // Tapping the tab that is already current does nothing and posts no events.
        if (index == vpgContainer.getCurrentItem()) return;
        if (tabs.get(index).isLocked()) {
            // A locked tab leaves the pager where it is. The purchase check runs again after 500
            // ms, and TabTappedEvent is still posted so subscribers can react.
            new Handler().postDelayed(() -> checkAdPurchase(), 500);
            EventBus.getDefault().post(new TabTappedEvent(index));
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            ItemTabMain tab = tabs.get(i);
            tab.setClick(false);
        }
        tabs.get(index).setClick(true);
        vpgContainer.setCurrentItem(index, true);
        // TabIndexEvent is posted on every real switch, including back navigation.
        postTabEvent(index);
        if (reset) return;
        EventBus.getDefault().post(new TabTappedEvent(index));
    }

    private boolean shouldAskRate() {
        // A missing "is_rate" key means the user has never been through handleRating.
        return Hawk.get("is_rate") == null;
    }

    @Override
    public void onBackPressed() {
        // The metronome fragment handles the back press first, and a false result from
        // handleBackPress consumes it.
        Fragment fragment = fragments.get(vpgContainer.getCurrentItem());
        if (fragment instanceof MetronomeFrag) {
            MetronomeFrag metronomeFrag = (MetronomeFrag) fragment;
            if (!metronomeFrag.handleBackPress()) return;
        }
        if (tabHistory.size() > 1) {
            // selectTab reads entry 1 before entry 0 is dropped. For example, [3,0,2] shows tab 0
            // and becomes [0,2].
            selectTab(tabHistory.get(1), true);
            tabHistory.remove(0);
        } else if (shouldAskRate()) {
            RateDialog dialog = new RateDialog(this, R.style.iu);
            dialog.setNextTimeVisibility(View.VISIBLE);
            dialog.setRateListener(new RateDialog.RateListener() {
                @Override
                public void onRateGiveUs() {
                    dialog.dismiss();
                    handleRating(dialog);
                }

                @Override
                public void onRateLater() {
                    finish();
                }
            });
            dialog.show();
        } else if (backPressedOnce) {
            // A second press within 2000 ms of the first falls through to the normal back
            // handling.
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.cz), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> resetBackPressFlag(), 2000);
        }
    }

    private void resetBackPressFlag() {
        backPressedOnce = false;
    }

    private void handleRating(RateDialog dialog) {
        int selectedRate = dialog.getRating();
        // Ratings of 3 or less open the feedback dialog. Higher ratings are saved with an empty
        // comment, open the store listing and finish, so 3 asks for feedback while 4 goes to the
        // store.
        if (selectedRate <= 3) {
            FeedbackDialog fbDialog = new FeedbackDialog(this, R.style.iu);
            fbDialog.setOnSubmitListener(() -> submitRating(selectedRate, fbDialog));
            fbDialog.show();
        } else {
            saveRating(selectedRate, "");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
            finish();
        }
        // "is_rate" is stored on both paths, even before any feedback is submitted, so the prompt
        // won't return.
        Hawk.put("is_rate", true);
    }

    private void submitRating(int number, FeedbackDialog dialog) {
        saveRating(number, dialog.getComment());
        // The feedback path finishes the activity only after the comment has been saved.
        finish();
    }

    private void saveRating(int rating, String text) {
        RatingManager.saveRating(this, rating, text);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(AnimateTapEvent event) {
        if (event.shouldAnimate()) {
            // Flashes the overlay from transparent to opaque and back within 100 ms.
            ViewAnimator
                    .animate(rlMetronomeAnimTap)
                    .alpha(0F, 1F, 0F)
                    .duration(100)
                    .start();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEventRequestRemoveAds(RemoveAdsRequestEvent event) {
        checkAdPurchase();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(CloseEvent event) {
        if (event.shouldClose()) {
            // Starts SplashActivity before finishing this one, so the app restarts from the splash
            // screen.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(ResetTabsEvent event) {
        if (event.shouldReset()) {
            refreshWhatNewBadges();
        }
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent event) {
        updateAdButton();
        refreshTabs();
    }

    /**
     * Left empty; AlertDialog closes itself when the button is pressed.
     */
    private static void ignoreDialog(DialogInterface dialog, int which) {

    }
}
