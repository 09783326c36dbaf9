package com.fenrario.guitartuner.ui.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.fenrario.guitartuner.view.layout.HorizontalScroll;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPurchasedEvent;
import unnamed.AppItem;
import unnamed.NoteNameView;
import unnamed.NoteUtils;
import unnamed.PitchSmoother;
import unnamed.PromoAdapter;
import unnamed.TabIndexEvent;
import unnamed.TabTappedEvent;
import unnamed.TapTracker;
import unnamed.TunerTiming;
import unnamed.ViewUtils;

/**
 * Chromatic tuning mode.
 * Shows a scrolling note ruler; the horizontal scroll follows the detected pitch.
 */
public class ChromaticFrag extends Fragment {
    @BindView(R.id.gi)
    ImageView imvRuler;
    @BindView(R.id.ic)
    LinearLayout llString;
    @BindView(R.id.ow)
    TextView txtFrequency;
    @BindView(R.id.ll)
    HorizontalScroll scvString;
    @BindView(R.id.oo)
    TextView txtCents;
    @BindView(R.id.pz)
    LoopingViewPager viewPager;

    @BindView(R.id.pj)
    TextView txtStartPlaying;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Replaced each time polling starts and interrupted when it stops.
     */
    private volatile Thread pitchThread;
    // True while the polling thread should keep running
    private volatile boolean running = false;
    // Pixel width of one note cell; computed once after layout
    private int noteWidth = 0;
    // Half of the ScrollView width; used to center the active note
    private int halfScrollWidth = 0;
    /**
     * Collects readings. Nothing is displayed until it holds at least ten, and a long silence
     * resets it.
     */
    private PitchSmoother pitchSmoother = new PitchSmoother();
    /**
     * Tracks silent ticks. Any detected pitch clears it, so only an unbroken run of silence can
     * trigger the placeholder.
     */
    private TapTracker silenceTracker = new TapTracker();
    /** Target horizontal scroll offset to center the detected note */
    private double offsetPx = 0;
    // Cache of NoteNameView references for fast show/hide
    private List<NoteNameView> noteViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ay, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before relabelling, so the refresh runs once each time it is set.
        if (Hawk.get("need_init_chromatic", false)) {
            Hawk.put("need_init_chromatic", false);
            updateNoteNames();
        }
        // Re-evaluated on every resume, not only when the view is created.
        updatePromoVisibility();
    }

    /**
     * The note cells must exist before updateNoteNames or any pitch tick indexes into noteViews.
     */
    private void setupViews() {
        createStringViews();
        setupPromoBanners();
    }

    /** Show or hide the promo ViewPager based on premium status */
    private void updatePromoVisibility() {
        if (viewPager != null) {
            viewPager.setVisibility(AdManager.isAdEnabled(getContext()) ? View.VISIBLE : View.GONE);
        }
    }

    /** Populate promo ViewPager with apps that are not installed */
    private void setupPromoBanners() {
        // Visibility is set before the early return, so the pager is hidden even when no banners
        // are built.
        updatePromoVisibility();

        if (!AdManager.isAdEnabled(getContext())) return;

        ArrayList<AppItem> items = new ArrayList<>();

        // Only apps that are not installed are added. If both are installed, the pager gets no
        // adapter.
        if (!ViewUtils.isPackageInstalled("com.eartrainer.metronomepro", getContext().getPackageManager())) {
            items.add(new AppItem(R.drawable.k3, "http://links.example/promo1"));
        }
        if (!ViewUtils.isPackageInstalled("com.virtualguitar.realguitar", getContext().getPackageManager())) {
            items.add(new AppItem(R.drawable.k4, "http://links.example/promo2"));
        }

        if (!items.isEmpty()) {
            PromoAdapter adapter = new PromoAdapter(getContext(), items, true);
            viewPager.setAdapter(adapter);
        }
    }

    /** Refresh note labels only (no layout change) */
    private void updateNoteNames() {
        // Uses the same 93 cells as createStringViews, and only cells 2..90 get labels. Cell i
        // shows MIDI note i + 19, so cell 2 is 21 and cell 90 is 109.
        for (int i = 0; i < 93; i++) {
            if (i < 2 || i > 90) continue;
            int midi = i + 19;
            String name = NoteUtils.midiToNoteName(midi);
            noteViews.get(i).setNoteName(name);
        }
    }

    // ===== Pitch detection loop =====

    @Override
    public void onPause() {
        // Polling stops on pause. onResume does not restart it; only a tab event with index 1
        // does.
        stopPitchThread();
        viewPager.pauseAutoScroll();
        super.onPause();

    }

    private void startPitchThread() {
        // Prevents a second loop while one is already running.
        if (running) return;
        running = true;
        if (pitchThread != null) pitchThread.interrupt();
        pitchThread = new Thread(() -> pitchLoop());
        pitchThread.start();
    }

    private void pitchLoop() {
        // The flag is checked once per interval. An interrupt only shortens the current sleep; a
        // loop that a newer thread replaced ends there.
        while (running && pitchThread == Thread.currentThread()) {
            try {
                if (getActivity() != null) {
                    // UI work is posted to the main thread. The tick is skipped while the fragment
                    // has no activity.
                    getActivity().runOnUiThread(() -> onPitchTick());
                }
                Thread.sleep(TunerTiming.PITCH_INTERVAL_MS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scrolling runs first, so the ruler keeps easing toward the last target even during silence.
     */
    private void onPitchTick() {
        scrollToOffset();
        // -1 means no pitch is currently detected.
        if (MainActivity.currentPitch == -1) {
            silenceTracker.addTimestamp(System.currentTimeMillis());
            if (silenceTracker.isSpanOver500Ms()) {
                showPlaceholder();
            }
        } else {
            // Any detected pitch ends the silent run.
            silenceTracker.clear();
            updateTuning();
        }
    }

    private void showPlaceholder() {
        // Readings are cleared, so ten fresh ones are needed before values show again.
        pitchSmoother.reset();
        if (txtStartPlaying != null) {
            txtStartPlaying.setVisibility(View.VISIBLE);
            txtFrequency.setText("— Hz");
            txtCents.setText("— Cents");
            imvRuler.setColorFilter(getResources().getColor(R.color.c4));
        }
        for (int i = 0; i < noteViews.size(); i++) {
            noteViews.get(i).hide();
        }
    }

    // ===== Chromatic tuning =====

    private void updateTuning() {
        if (MainActivity.currentPitch == -1) return;
        if (noteViews == null) return;

        // Widths are measured lazily here because views report zero width before layout.
        computeNoteWidths();

        float frequency = MainActivity.currentPitch;
        feedFrequency(frequency);
        // With fewer than ten readings, nothing is shown.
        if (!isStable()) return;

        for (int i = 0; i < noteViews.size(); i++) {
            noteViews.get(i).show();
        }
        if (txtStartPlaying != null) {
            txtStartPlaying.setVisibility(View.INVISIBLE);
        }

        updateReading();
    }

    /** Compute pitch from stable buffer and update all readout views */
    private void updateReading() {
        float frequency = pitchSmoother.getPitch();
        double exactMidi = NoteUtils.frequencyToExactMidi(frequency);

        int midiNote = NoteUtils.frequencyToMidi(frequency);

        // Map exact MIDI to scroll position so the detected pitch is centered in the ruler
        offsetPx = (exactMidi - 18.0) * noteWidth
                - ((float) noteWidth / 2) - halfScrollWidth;

        showFrequency(frequency);
        showCents(exactMidi, midiNote);
    }

    // ===== UI update =====

    /** Update frequency readout (always 1 decimal place) */
    private void showFrequency(float frequency) {
        if (txtFrequency == null) return;
        // %.1f follows the default locale, so the decimal separator may be a comma.
        String freqText = String.format("%.1f", frequency) + " Hz";
        txtFrequency.setText(freqText);
    }

    /** Update cents deviation and color the ruler red ↔ green accordingly */
    private void showCents(double exactMidi, int midiNote) {
        // Example: exactMidi 69.25 against note 69 gives 25 cents. The int cast below truncates
        // toward zero.
        double diffCent = (exactMidi - midiNote) * 100;
        if (txtCents != null) {
            txtCents.setText((int) diffCent + " Cents");
        }
        float centsAbs = Math.abs((float) diffCent);
        // 50 cents maps to 372. At 5 cents the value is 37.2, giving red 175 and green 255. At 30
        // cents it is 223.2, giving red 255 and green 148.
        float colorValue = centsAbs * 372 / 50;

        int green, red;
        if (colorValue <= 117) {
            //green full value
            green = 255;
            //red increases with the deviation
            red = (int) (138 + colorValue);
        } else {
            //red full value
            red = 255;
            //decrease green
            green = (int) (255 - (colorValue - 117));
        }
        // Beyond 50 cents green would fall below 0, so it is clamped at 50.
        if (green <= 50) {
            green = 50;
        }
        if (imvRuler != null) {
            imvRuler.setColorFilter(ViewUtils.rgb(red, green, 0));
        }
    }

    // ===== Scrolling & stabilization =====

    /** Scroll the note ruler so the detected note is centered */
    private void scrollToOffset() {
        if (scvString != null) {
            // offsetPx is truncated to whole pixels.
            scvString.smoothScrollStep((int) offsetPx, 0);
        }
    }

    /* ----------------------------------------------------------------
     *  Frequency Detection
     * ---------------------------------------------------------------- */

    private void feedFrequency(float frequency) {
        pitchSmoother.addReading(frequency);
    }

    private boolean isStable() {
        return pitchSmoother.getCount() >= 10;
    }

    /** Stop the pitch detection loop */
    private void stopPitchThread() {
        // The flag is cleared before the interrupt, so the loop exits after waking.
        running = false;
        if (pitchThread != null) pitchThread.interrupt();
    }

    // ===== Note ruler =====

    /** Measure the ScrollView once so we can convert detected pitch to pixel offset */
    private void computeNoteWidths() {
        // Runs only once both values are non-zero. A zero measured before layout is retried on the
        // next tick.
        if (noteWidth != 0 && halfScrollWidth != 0) return;
        if (llString == null || scvString == null) return;

        // Integer division drops the remainder. For example, 1000 px gives 10 px per cell, leaving
        // 70 px unaccounted for across the ruler.
        noteWidth = llString.getWidth() / 93;
        halfScrollWidth = scvString.getWidth() / 2;
    }

    /** Build the horizontal scrollable list of all note labels */
    private void createStringViews() {
        // The ruler is disabled; its position is driven from code through smoothScrollStep.
        scvString.setEnabled(false);
        noteViews.clear();
        llString.removeAllViews();

        // The cell count of 93 must match updateNoteNames and computeNoteWidths.
        for (int i = 0; i < 93; i++) {
            NoteNameView v = new NoteNameView(getContext());
            // Only the inner cells get a note label
            if (i >= 2 && i <= 90) {
                int midi = i + 19;
                String name = NoteUtils.midiToNoteName(midi);
                v.setNoteName(name);
            }
            noteViews.add(v);
            llString.addView(v);
        }
    }

    private void markTutorialShown() {
        if (AdManager.isAdEnabled(getContext())) {
            AdManager.markShown(getContext(), "__it_chromatic");
            AdManager.trackEvent(getContext(), "__it_chromatic");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabIndexEvent event) {

        // Polling runs only while the tab index is 1. Any other index stops it.
        if (event.getIndex() == 1) {
            viewPager.resumeAutoScroll();
            startPitchThread();
        } else {
            viewPager.pauseAutoScroll();
            stopPitchThread();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabTappedEvent event) {
        if (event.getIndex() == 1) {
            // Skipped while the comeback_from_select flag is set.
            if (!Hawk.get("comeback_from_select", false)) {
                markTutorialShown();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Tab events posted while the
        // fragment is stopped are not seen.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, all bound fields are null, which the view null checks elsewhere depend
        // on.
        unbinder.unbind();
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent event) {
        // No thread mode is given, so this runs on the posting thread. isAdded skips events
        // arriving while the fragment is detached.
        if (isAdded()) {
            updatePromoVisibility();
        }
    }
}
