/*
 * Shows live pitch readings against a target string of a string instrument drawn on screen. A
 * worker thread posts one tick to the UI thread every TunerTiming.UPDATE_INTERVAL ms. Each tick
 * scrolls the chart dots, slides the needle (rlChord) toward targetX, fills the hold progress bars
 * and then reads MainActivity.currentPitch into a PitchSmoother. Once the smoother holds at least
 * 10 readings, the tick computes cents against frequencyNoteThis, sets targetX and times how long
 * the reading stays within sensitivity before marking the string done. Settings come from Hawk,
 * and EventBus events, delivered only between onStart and onStop, switch tabs, rebuild the
 * instrument and toggle detection.
 */
package com.fenrario.guitartuner.ui.frags;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.fenrario.guitartuner.ui.activities.SelectActivity;
import com.fenrario.guitartuner.ui.dialog.SuccessTunerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPurchasedEvent;
import unnamed.AllStringsDoneEvent;
import unnamed.BalalaikaView;
import unnamed.BanjoFiveStringView;
import unnamed.BanjoFourStringView;
import unnamed.BassFiveStringView;
import unnamed.BassFourStringView;
import unnamed.BassSevenStringLayout;
import unnamed.BassSixStringView;
import unnamed.DetectionEnabledEvent;
import unnamed.ElectricGuitarLayout;
import unnamed.FallingImageView;
import unnamed.GuitarLayout;
import unnamed.LabelView;
import unnamed.LeftHandModeEvent;
import unnamed.MandobassView;
import unnamed.MandocelloView;
import unnamed.MandolaView;
import unnamed.MandolinView;
import unnamed.NoteLabel;
import unnamed.NoteUtils;
import unnamed.PitchOffset;
import unnamed.PitchSmoother;
import unnamed.ResetMusicalEvent;
import unnamed.SevenStringLayout;
import unnamed.StringInstrumentView;
import unnamed.StringSelectedEvent;
import unnamed.TabIndexEvent;
import unnamed.TabTappedEvent;
import unnamed.TapTracker;
import unnamed.TunerTiming;
import unnamed.TuningFactory;
import unnamed.TwelveStringLayout;
import unnamed.UkuleleView;
import unnamed.ViewUtils;
import unnamed.ViolinFamilyView;

/**
 * Nearly all state here is read and written on the UI thread, because the worker only posts
 * runnables. The exceptions are isSensor and thread, which the worker loop reads directly.
 */
public class TunerFrag extends Fragment {
    /**
     * viewBgOne and viewBgTwo are the two stacked background layers that updateBackground scrolls
     * in a loop.
     */
    @BindView(R.id.q1) LinearLayout viewBgOne;
    @BindView(R.id.q2) LinearLayout viewBgTwo;
    @BindView(R.id.gl) ImageView imvSelectTuning; // select tuning
    @BindView(R.id.p5) AppCompatTextView txtNameMusical; // displays musical name (Guitar)
    @BindView(R.id.fw) ImageView imvChord; // chord midi
    @BindView(R.id.op) TextView txtChord;
    @BindView(R.id.p7) AppCompatTextView txtNameString;
    @BindView(R.id.gq) ImageView imvTick; // tick chord midi
    /**
     * Both bars always receive the same progress value from updatePgb and resetChord-related
     * paths.
     */
    @BindView(R.id.js) RoundedHorizontalProgressBar pgbNameString1;
    @BindView(R.id.jt) RoundedHorizontalProgressBar pgbNameString2;
    @BindView(R.id.pp) TextView txtTooHigh;
    @BindView(R.id.pq) TextView txtTooLow;
    @BindView(R.id.pr) TextView txtWrongString;
    @BindView(R.id.ks) RelativeLayout rlMusicalContainer;
    @BindView(R.id.d9) RelativeLayout btnSelectTuning;
    @BindView(R.id.c9) ImageView btnAutoTuner;
    /**
     * Besides showing the smoothed frequency, the bottom of this view plus 56dp is the y at which
     * chart dots are removed in addDotData.
     */
    @BindView(R.id.ov) TextView txtFreqDetected;
    @BindView(R.id.kn) RelativeLayout rlChord;
    @BindView(R.id.pg) TextView txtSharp;
    /**
     * Holds the FallingImageView dots created by addDot, and nothing else is added to it here.
     */
    @BindView(R.id.he) RelativeLayout layoutChartContainer;
    @BindView(R.id.l3) RelativeLayout rlTuneDone;

    /**
     * Created lazily inside setStateTuneDone and set to null in onPause.
     */
    private LabelView labelTuneDone;
    /**
     * When true, the nearest string is picked from the pitch on every tick. When false, the string
     * comes from StringSelectedEvent or setActiveString, and the too high, too low and
     * wrong-string hints are active.
     */
    private boolean isAuto = true;
    private StringInstrumentView musicalTuningView;
    /**
     * Target frequency in Hz of the active string. It is set by selectNearestString or by
     * StringSelectedEvent, and calculateDiffFreq measures against it.
     */
    private float frequencyNoteThis;
    /**
     * Collects pitch readings. It must reach 10 before any analysis runs, and resetChord empties
     * it after silence.
     */
    private PitchSmoother pitchQueue = new PitchSmoother();
    /**
     * Dots added by addDot and removed by addDotData once they pass startY. Both methods are
     * synchronized on the fragment.
     */
    private List<FallingImageView> listChartDots = new ArrayList<>();
    /**
     * Timestamps of consecutive ticks with no pitch. Its span decides when the progress is zeroed
     * (over 100 ms) and when the needle resets (over 300 ms).
     */
    private TapTracker silenceTracker = new TapTracker();
    /**
     * Timestamps of consecutive in-tune ticks. The entry at index 0 marks the start of the current
     * hold.
     */
    private TapTracker inTuneTracker = new TapTracker();
    /**
     * X the needle eases toward. moveChord sets it and moveChart reads it on later ticks.
     */
    private float targetX = 0;
    private float lastChordX = 0;
    /**
     * In the default mode this is a Hz difference scaled by an octave factor, not true cents. In
     * pro accurate mode it is 100 per semitone.
     */
    private float cents = 0.0f;
    /**
     * Largest absolute cents still counted as in tune. It is 2 by default and 3 when
     * is_pro_accurate is set, per updateSensitivity.
     */
    private float sensitivity = 2.0f;
    /**
     * Milliseconds the reading has stayed within sensitivity. A value of 0 empties both progress
     * bars on the next tick.
     */
    private int pgbValue = 0;
    /**
     * Set only by DetectionEnabledEvent. When false, onPitchTick returns before touching any
     * state.
     */
    private boolean needMoveChord = true;
    /**
     * Volatile because the UI thread writes it while the worker loop reads it on every pass.
     */
    private volatile boolean isSensor = false;
    /**
     * The current worker thread. An older thread sees it no longer matches itself and leaves its
     * loop.
     */
    private volatile Thread thread;

    /**
     * One player is reused for every done sound and is released in onDestroy.
     */
    private MediaPlayer mediaPlayerDone = new MediaPlayer();

    // wrong string UX
    private Handler showTextHandler = new Handler();
    /**
     * True while a fade of the wrong-string text is scheduled, so checkWrongString cannot stack
     * more delayed hides.
     */
    private boolean isShowWrongText = false;

    /**
     * The saved bundle is only stored here. It is applied later, inside the layout listener of
     * initMusicalView, once the instrument view and its note labels exist. The worker starts
     * before that view is built, so early ticks find freqStrings empty and activeString 0 and skip
     * most steps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.b1, container, false);
        unbinder = ButterKnife.bind(this, root);
        initData();
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
        }
        startThread();
        return root;
    }

    /**
     * Drops every pending fade and nulls the handler; showTextWrong creates a new one when needed.
     * If a hide was pending, it runs at once so isShowWrongText is cleared.
     */
    private void stopHandler() {
        if (showTextHandler == null)
            return;
        showTextHandler.removeCallbacksAndMessages(null);
        showTextHandler = null;
        // The fade that was pending runs now, so the warning can show again after the pause.
        if (isShowWrongText) hideTextWrong();
    }

    /**
     * Clearing the flag ends the loop. The interrupt cuts the current sleep short, so the exit
     * happens without waiting a full interval.
     */
    private void stopThread() {
        isSensor = false;
        if (thread != null)
            thread.interrupt();
    }

    /**
     * Returns while a worker is already flagged as running. Otherwise any leftover thread is
     * interrupted and replaced, and the identity check in run makes that old thread exit.
     */
    private void startThread() {
        if (isSensor)
            return;
        isSensor = true;
        if (thread != null)
            thread.interrupt();
        thread = new Thread(this::run);
        thread.start();
    }

    /**
     * Runs off the UI thread and only posts work to it. An interrupt while sleeping is swallowed,
     * so the loop ends when isSensor becomes false or a newer thread replaces this one.
     */
    private void run() {
        while (isSensor && thread == Thread.currentThread()) {
            // getActivity is null while the fragment is detached. The tick is then skipped, but
            // the loop keeps sleeping until stopped.
            if (getActivity() != null) {
                // Order matters within one tick. Existing dots move before moveChart adds a new
                // one, and onPitchTick runs last, so the targetX it computes is first used by
                // moveChart on the following tick.
                getActivity().runOnUiThread(() -> {
                    addDotData();
                    moveChart();
                    updatePgb();
                    onPitchTick();
                });
            }
            try {
                Thread.sleep(TunerTiming.UPDATE_INTERVAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void onPitchTick() {
        if (!needMoveChord) {
            return;
        }
        // A value of -1 means no pitch was detected. After 100 ms of silence the hold progress
        // drops to 0, and after 300 ms the needle and readouts reset. Both spans are measured from
        // the first silent tick, because the tracker is cleared on any non-silent tick.
        if (MainActivity.currentPitch == -1) {
            silenceTracker.addTimestamp(System.currentTimeMillis());
            if (silenceTracker.isSpanOver100Ms()) {
                pgbValue = 0;
            }
            if (silenceTracker.isSpanOver300Ms()) {
                resetChord();
            }
            return;
        }
        silenceTracker.clear();

        float pitch = MainActivity.currentPitch;
        updateFrequencyDetected(pitch);

        // The first 9 readings after a reset only fill the smoother, so the needle does not jump
        // on the first unstable values.
        if (!isEnoughDataPitch()) {
            return;
        }

        // Unblocks moveChart, which resetChord blocks again after silence. calculateDiffFreq runs
        // before the steps that read cents. In auto mode selectNearestString runs after it, so
        // cents is measured against the string chosen on the previous tick.
        isNoteContinue = false;

        // calculate cents
        calculateDiffFreq();

        // move Imv Chord
        moveChord();

        // show tick when the string is in tune
        listenTick();

        // show string name (auto)
        selectNearestString();

        // show or hide text too high or too low
        updateTooHighLow();

        // show wrong string warning (manual)
        checkWrongString();
    }

    /**
     * An activeString of 0 means no string is chosen, and cents keeps its last value. In the
     * default mode the Hz difference is scaled by the digits left in the note name, read as the
     * octave. For example, 1.0 Hz with digit 2 gives 2.0, and with digit 5 gives 0.3. In pro mode
     * the semitone difference is multiplied by 100 and truncated toward zero, so 0.375 semitones
     * gives 37.
     */
    private void calculateDiffFreq() {
        if (activeString == 0) {
            return;
        }
        if (!Hawk.get("is_pro_accurate", false)) {
            cents = (pitchQueue.getPitch() - frequencyNoteThis);
            String txt = NoteUtils.midiToNoteName(activeString).replaceAll("[^0-9]", "");
            int octave = -1;
            if (!txt.isEmpty()) {
                octave = Integer.valueOf(txt);
            }
            switch (octave) {
                case 0: cents *= 5f; break;
                case 1: cents *= 4f; break;
                case 2: cents *= 2f; break;
                case 3: cents *= 1.5f; break;
                case 4: cents *= 0.8f; break;
                case 5: cents *= 0.3f; break;
                default: cents *= 1f; break;
            }
        } else {
            double exactMidi = NoteUtils.frequencyToExactMidi(pitchQueue.getPitch());
            double targetMidi = NoteUtils.frequencyToMidi(frequencyNoteThis);
            cents = (int) ((exactMidi - targetMidi) * 100);
        }
    }

    /**
     * Only used in manual mode. It finds the configured string nearest in Hz to the smoother's
     * average, keeping the earlier string on a tie. When that string is not the active one, the
     * warning is set fully opaque and a fade is scheduled. The alpha check stops retriggering
     * while the text is already fully shown.
     */
    private void checkWrongString() {
        // show wrong string warning
        if (txtWrongString == null) {
            return;
        }
        if (isAuto == true) {
            return;
        }
        if (freqStrings.size() == 0) {
            return;
        }
        float freq = pitchQueue.getAverage();
        float minFreq = Math.abs(freqStrings.get(0).getFrequency() - freq);
        int nearestString = freqStrings.get(0).getSemitones();
        for (int i = 1; i < freqStrings.size(); i++) {
            float newFreq = Math.abs(freqStrings.get(i).getFrequency() - freq);
            if (newFreq < minFreq) {
                nearestString = freqStrings.get(i).getSemitones();
                minFreq = newFreq;
            }
        }
        if (nearestString == activeString) {
            return;
        }
        if (txtWrongString.getAlpha() == 1) {
            return;
        }
        txtWrongString.setAlpha(1);
        showTextWrong();
    }

    /**
     * Only used in manual mode. Beyond plus or minus 10 exactly one label shows; for example, 12
     * shows too high. Within that range the labels stay as they were until resetChord hides both.
     */
    private void updateTooHighLow() {
        if (txtTooHigh == null) {
            return;
        }
        if (isAuto == true) {
            return;
        }
        if (cents > 10) {
            txtTooHigh.setVisibility(View.VISIBLE);
            txtTooLow.setVisibility(View.INVISIBLE);
        }
        if (cents < -10) {
            txtTooLow.setVisibility(View.VISIBLE);
            txtTooHigh.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only used in auto mode. It picks the string with the smallest absolute Hz distance to the
     * smoothed pitch, and a tie keeps the earlier string. For example, with strings at 82.41 and
     * 110 Hz and a pitch of 95, the distances are 12.59 and 15, so the first string wins. Its
     * frequency becomes the target for the next tick.
     */
    private void selectNearestString() {
        if (txtNameString == null) {
            return;
        }
        if (!isAuto) {
            return;
        }
        if (freqStrings.size() == 0) {
            return;
        }
        float freq = pitchQueue.getPitch();
        float minFreq = 0;
        float freqThis = 0;
        int nearestString = 0;
        for (int i = 0; i < freqStrings.size(); i++) {
            float newFreq = Math.abs(freqStrings.get(i).getFrequency() - freq);
            if (i == 0) {
                minFreq = newFreq;
                freqThis = freqStrings.get(i).getFrequency();
                nearestString = freqStrings.get(0).getSemitones();
                continue;
            }
            if (newFreq < minFreq) {
                minFreq = newFreq;
                freqThis = freqStrings.get(i).getFrequency();
                nearestString = freqStrings.get(i).getSemitones();
            }
        }
        frequencyNoteThis = freqThis;
        activeString = nearestString;
        txtNameString.setText(getAutoStringName(activeString));
        musicalTuningView.highlightString(frequencyNoteThis);
    }

    /**
     * While the absolute cents is below sensitivity, each tick adds a timestamp and pgbValue
     * becomes the hold time. Reaching getTuneHoldMillis fires setStateTuneDone once per hold,
     * guarded by isShowTickDone. That call clears the tracker, so the next in-tune tick starts a
     * new hold from 0. Leaving the window clears the tracker and allows another done state.
     */
    private void listenTick() {
        if (imvTick == null) {
            return;
        }
        if (Math.abs(cents) < sensitivity) {
            imvTick.setVisibility(View.VISIBLE);
            txtChord.setVisibility(View.INVISIBLE);
            inTuneTracker.addTimestamp(System.currentTimeMillis());
            // pgbValue is the time in ms since the timestamp at index 0 of inTuneTracker. The
            // string counts as tuned once it stays within sensitivity for the configured number of
            // ms.
            pgbValue = (int) (System.currentTimeMillis() - inTuneTracker.getTimestamp(0));
            if (pgbValue >= ViewUtils.getTuneHoldMillis(getContext())) {
                if (!isShowTickDone) {
                    setStateTuneDone();
                }
            }
        } else {
            inTuneTracker.clear();
            isShowTickDone = false;
            imvTick.setVisibility(View.INVISIBLE);
            txtChord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sound, label and animation are posted to a Handler on the calling thread, which is the
     * UI thread here. The getContext check covers a fragment that detached before the post ran.
     * The string is marked done on the instrument view immediately.
     */
    private void setStateTuneDone() {
        if (rlTuneDone == null) {
            return;
        }
        isShowTickDone = true;
        inTuneTracker.clear();
        // animator
        new Handler().post(() -> {
            if (getContext() == null) {
                return;
            }
            playSoundDone();
            if (labelTuneDone == null) {
                labelTuneDone = new LabelView(getContext());
                rlTuneDone.addView(labelTuneDone);
            }
            labelTuneDone.setText(NoteUtils.midiToNoteName(activeString));
            showTuneDone();
        });

        // mark the current string as tuned
        if (musicalTuningView != null) {
            musicalTuningView.setStringDone(frequencyNoteThis);
        }
    }

    /**
     * Plays done.wav through the shared mediaPlayerDone.
     */
    private void playSoundDone() {
        ViewUtils.playAsset(mediaPlayerDone, getContext(), "done.wav");
    }

    /**
     * Returns the x that centers rlChord on the screen. For example, a 1080 px screen and a 120 px
     * needle give 480. It returns 0 when detached.
     */
    private float getLeftWidth() {
        if (getActivity() == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int widthChord = rlChord.getWidth();
        return (width - widthChord) / 2f;
    }

    /**
     * Returns the right bound for the needle, taken as the x of the sharp label. It returns 0 once
     * the view is unbound.
     */
    private float getRightWidth() {
        if (txtSharp == null) {
            return 0;
        }
        return txtSharp.getX();
    }
    /**
     * Returns the left clamp: screen width minus txtSharp's x. This leaves the same margin on the
     * left as txtSharp leaves on the right edge.
     */
    private float getRightLeftWidth() {
        return getScreenWidth() - getRightWidth();
    }

    /**
     * Since k is 300/|cents|, the offset b*cents/k equals b*cents*|cents|/300. It keeps the sign
     * and grows with the square. For example, with b = 480 and cents = 10, the offset is 160, so
     * targetX is 640. With cents 0, k becomes Infinity and the offset is 0, which leaves the
     * needle centred. The result is then clamped between the left clamp and the right bound minus
     * the needle width.
     */
    private void moveChord() {
        if (rlChord == null) {
            return;
        }

        float k = 1f / Math.abs(cents) * 300;
        float b = getLeftWidth();
        targetX = b * cents / k + b;
        if (targetX > (getRightWidth() - rlChord.getWidth())) {
            targetX = (getRightWidth() - rlChord.getWidth());
        }
        if (targetX < (getRightLeftWidth())) {
            targetX = (getRightLeftWidth());
        }
    }

    /**
     * Requires 10 readings in the smoother. Because resetChord clears it, each new note needs 10
     * fresh ticks of pitch.
     */
    private boolean isEnoughDataPitch() {
        return pitchQueue.getCount() >= 10;
    }

    private void updateFrequencyDetected(float pitch) {
        pitchQueue.addReading(pitch);
    }

    /**
     * Clears the cents text and shows the frequency placeholder.
     */
    private void resetFrequencyDetected() {
        if (txtChord == null) {
            return;
        }
        txtChord.setText("");
        txtFreqDetected.setText("— Hz");
    }

    /**
     * Runs after 300 ms of silence. It centres the needle, clears its tint, hides the tick and
     * hints, and blanks the readouts. It empties the smoother and in-tune tracker and sets
     * isNoteContinue so moveChart stops until enough new readings arrive. In auto mode the string
     * name becomes a dash; manual mode keeps the chosen name.
     */
    private void resetChord() {
        if (rlChord == null) {
            return;
        }
        isNoteContinue = true;
        isShowTickDone = false;
        rlChord.setX(getLeftWidth());
        imvChord.clearColorFilter();
        txtChord.setVisibility(View.VISIBLE);
        imvTick.setVisibility(View.INVISIBLE);
        txtChord.setTextSize(14);
        resetFrequencyDetected();
        if (isAuto) {
            txtNameString.setText("-");
        }
        pitchQueue.reset();
        txtTooHigh.setVisibility(View.INVISIBLE);
        txtTooLow.setVisibility(View.INVISIBLE);
        inTuneTracker.clear();
    }

    /**
     * Frozen while the done state is showing. Otherwise the progress only rises, in steps of 5
     * from its current value, until it passes pgbValue. For example, from 0 with pgbValue 12 it
     * goes 5, 10, 15. Only a pgbValue of 0 brings it back down.
     */
    private void updatePgb() {
        if (pgbNameString1 == null || pgbNameString2 == null) {
            return;
        }
        if (isShowTickDone) {
            return;
        }
        if (pgbValue == 0) {
            pgbNameString1.setProgress(0);
            pgbNameString2.setProgress(0);
            return;
        }
        int i = pgbNameString1.getProgress();
        while (i <= pgbValue) {
            i = i + 5;
            pgbNameString1.setProgress(i);
            pgbNameString2.setProgress(i);
        }
    }

    /**
     * Schedules one fade 1500 ms after the warning appears. The flag makes further calls return
     * until hideTextWrong clears it.
     */
    private void showTextWrong() {
        if (isShowWrongText)
            return;
        isShowWrongText = true;
        if (showTextHandler == null)
            showTextHandler = new Handler();
        showTextHandler.removeCallbacksAndMessages(null);
        showTextHandler.postDelayed(this::hideTextWrong, 1500);
    }

    /**
     * Fades from the current alpha to 0 over 1000 ms. Once alpha drops below 1, checkWrongString
     * may show the warning again.
     */
    private void hideTextWrong() {
        if (txtWrongString != null) {
            isShowWrongText = false;
            ViewAnimator
                    .animate(txtWrongString)
                    .alpha(txtWrongString.getAlpha(), 0)
                    .duration(1000)
                    .start();
        }
    }

    /**
     * If the panel is already opaque it only pulses; otherwise it fades in while pulsing. A single
     * hide is scheduled 2000 ms after the first call, and later calls while that hide is pending
     * do not push it back.
     */
    private void showTuneDone() {
        if (rlTuneDone == null) {
            return;
        }
        if (rlTuneDone.getAlpha() == 1) {
            // chi animator Imv
            ViewAnimator
                    .animate(rlTuneDone)
                    .scale(1f, 1.1f, 1f)
                    .duration(300)
                    .start();
        } else {
            // animation Imv cho tune done
            ViewAnimator
                    .animate(rlTuneDone)
                    .alpha(rlTuneDone.getAlpha(), 1)
                    .scale(1f, 1.1f, 1f)
                    .duration(300)
                    .start();
        }
        // hide tune done after 2s
        if (tuneDoneHidePending)
            return;
        tuneDoneHidePending = true;
        if (tuneHandler == null)
            tuneHandler = new Handler();
        tuneHandler.removeCallbacksAndMessages(null);
        tuneHandler.postDelayed(this::hideTuneDone, 2000);
    }

    /**
     * Clears the pending flag first, so the next showTuneDone schedules a fresh hide, then fades
     * out over 100 ms.
     */
    private void hideTuneDone() {
        tuneDoneHidePending = false;
        if (rlTuneDone != null) {
            ViewAnimator
                    .animate(rlTuneDone)
                    .alpha(rlTuneDone.getAlpha(), 0)
                    .duration(100)
                    .start();
        }
    }

    // Move Chart
    private synchronized void addDotData() {
        if (layoutChartContainer == null) {
            return;
        }
        // Dots are removed once their y is at or above 56dp below the bottom of the frequency
        // readout.
        final float startY = txtFreqDetected.getY() + txtFreqDetected.getHeight() + ViewUtils.dpToPx(56);
        for (int i = 0; i < listChartDots.size(); i++) {
            listChartDots.get(i).moveDown();
            if (listChartDots.get(i).getY() <= startY) {
                layoutChartContainer.removeView(listChartDots.get(i));
                // The i-- keeps the index on the element that shifted into the removed slot, so no
                // dot is skipped.
                listChartDots.remove(i--);
            }
        }
    }

    /**
     * True after a reset and at start, which holds the needle and blocks new dots. onPitchTick
     * sets it false once the smoother has 10 readings.
     */
    private boolean isNoteContinue = true;

    /**
     * Each tick moves the needle a tenth of the distance between targetX and its last position, so
     * it eases in. For example, from 480 toward 640 the first step is 16 px. A dot is then dropped
     * at the needle's horizontal centre and the readouts are refreshed.
     */
    private synchronized void moveChart() {
        if (rlChord == null) {
            return;
        }
        if (isNoteContinue)
            return;
        float dif = Math.abs(targetX - lastChordX) / 10;
        if (rlChord.getX() < targetX) {
            rlChord.setX(rlChord.getX() + dif);
        }
        if (rlChord.getX() > targetX) {
            rlChord.setX(rlChord.getX() - dif);
        }
        lastChordX = rlChord.getX();
        addDot(rlChord.getX() + rlChord.getWidth()/2f);
        updateFrequencyText();
    }

    /**
     * Positive values get a plus sign, and the text shrinks as the digits grow. For example, 150
     * shows "+150" at size 10, and 1200 shows at size 8.
     */
    private void updateFrequencyText() {
        if (txtFreqDetected == null) {
            return;
        }
        float pitch = pitchQueue.getPitch();
        if (pitch == -1) {
            return;
        }
        txtFreqDetected.setText(String.format("%.1f", pitch) + " Hz");
        txtChord.setText(String.valueOf((int) cents));
        txtChord.setTextSize(13);
        if (cents > 0) {
            txtChord.setText("+" + (int) cents);
        }
        if (Math.abs(cents) > 99) {
            txtChord.setTextSize(10);
        }
        if (Math.abs(cents) > 999) {
            txtChord.setTextSize(8);
        }
    }

    /**
     * Creates a 3dp dot just under the needle's top, falling at 1dp per tick. The dot and the
     * needle both get the colour for x, so the needle tint follows the latest dot.
     */
    private synchronized void addDot(float x) {
        if (layoutChartContainer == null) {
            return;
        }
        FallingImageView imv = new FallingImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(3), ViewUtils.dpToPx(3));
        layoutChartContainer.addView(imv, params);
        imv.setX(x - ViewUtils.dpToPx(2f) / 2f);
        imv.setY(rlChord.getY() + ViewUtils.dpToPx(1f));
        imv.setSpeedMove(ViewUtils.dpToPx(1f));
        imvChord.clearColorFilter();
        imv.setColorFilter(getColor(x));
        imvChord.setColorFilter(getColor(x));
        listChartDots.add(imv);
    }

    /**
     * Scales the distance from the screen centre so that reaching the right bound gives 302. Up to
     * 77, red rises from 138 with green at 255. Beyond that, red is 215 and green falls by one per
     * unit, never below 50. For example, 0 gives (138,255,0), and 302 gives green 30, which is
     * raised to 50, giving (215,50,0).
     */
    private int getColor(float x) {
        float spaceX = getRightWidth() - getCenterWidth();
        float dis = Math.abs(x - getCenterWidth());
        float percent = dis * 302f / spaceX;
        int r = 0, g = 255, b = 0;
        if (percent <= 77) {
            r = (int) (138 + percent);
        } else {
            g = (int) (255-(percent-77));
            r = 215;
        }
        if (g <= 50) {
            g = 50;
        }
        return ViewUtils.rgb(r, g, b);
    }

    private float getCenterWidth() {
        return getScreenWidth() / 2f;
    }

    /**
     * Saves the mode, the index of the highlighted note view and the indices of done note views.
     * initMusicalView restores them by the same indices.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (musicalTuningView == null)
            return;
        ArrayList<Integer> doneStrings = new ArrayList<>();
        int activePosition = 0;
        for (int i = 0; i < musicalTuningView.getTuningNoteViews().size(); i++) {
            if (musicalTuningView.getTuningNoteViews().get(i).isDone()) {
                doneStrings.add(i);
            }
            if (musicalTuningView.getTuningNoteViews().get(i).isHighlighted()) {
                activePosition = i;
            }
        }
        outState.putBoolean("state_auto", isAuto);
        outState.putInt("state_position_activate", activePosition);
        outState.putIntegerArrayList("state_position_done", doneStrings);
    }

    /**
     * Released in onDestroyView, after which every bound view field is null. This is why most
     * methods check bound views for null before use.
     */
    private Unbinder unbinder;
    /**
     * Kept until the layout listener in initMusicalView applies it. onResume drops it when
     * returning from the selection screen.
     */
    private Bundle savedInstanceState;

    /**
     * Sets need_init_musical so the next initMusicalView, from onResume, builds the instrument.
     * The toggle clears the selection when switching to auto, and selects the first string when
     * switching to manual.
     */
    private void initData() {
        Glide.with(this).load(R.drawable.d1).into(imvSelectTuning);
        Hawk.put("need_init_musical", true);
        startBackground();
        btnSelectTuning.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectActivity.class);
            startActivity(intent);
        });
        btnAutoTuner.setOnClickListener(view -> {
            isAuto = !isAuto;
            if (isAuto) {
                if (musicalTuningView != null) {
                    musicalTuningView.clearSelection();
                }
            } else {
                if (musicalTuningView != null) {
                    musicalTuningView.setActiveString(0);
                }
            }
            updateActiveTab();
            applyMusicalRotation();
        });
        updateSensitivity();
    }

    /**
     * In manual mode the name label is refreshed from activeString as well as the icon. Any
     * exception is printed and ignored.
     */
    private void updateActiveTab() {
        try {
            if (isAuto) {
                btnAutoTuner.setImageResource(R.drawable.dp);
            } else {
                txtNameString.setText(getAutoStringName(activeString));
                btnAutoTuner.setImageResource(R.drawable.d8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes a ♯ or ♭ found in the note name to NoteUtils.moveToEnd. ♯ is checked first, and only
     * one kind is handled.
     */
    private String getAutoStringName(int semitones) {
        String name = NoteUtils.midiToNoteName(semitones);
        if ( name.contains("♯") ) {
            name = NoteUtils.moveToEnd(name, "♯");
        }
        else if ( name.contains("♭") ) {
            name = NoteUtils.moveToEnd(name, "♭");
        }
        return name;
    }
    /**
     * Semitone value of the current string. A value of 0 means no string is chosen, and
     * calculateDiffFreq then skips the update.
     */
    private int activeString = 0;
    /**
     * Schedules the delayed hideTuneDone and is cleared of older callbacks before each new
     * schedule.
     */
    private Handler tuneHandler = new Handler();
    private boolean tuneDoneHidePending = false; // pending hide of the tune done ui
    /**
     * Filled from the first tuning type of the current instrument view inside the layout listener.
     * It is empty until then, which makes the string-matching steps return early.
     */
    private List<PitchOffset> freqStrings = new ArrayList<>();
    /**
     * True from setStateTuneDone until the reading leaves the window or resetChord runs. It blocks
     * repeat done states and freezes the progress bars.
     */
    private boolean isShowTickDone = false;

    /**
     * Coming back from the selection screen discards the saved indices, because they would apply
     * to the old instrument layout. initMusicalView only rebuilds when need_init_musical is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Hawk.get("comeback_from_select", false)) {
            savedInstanceState = null;
        }
        Hawk.put("comeback_from_select", false);
        initMusicalView();
    }

    /**
     * Stops the worker and the wrong-string handler. The label reference is dropped, so the next
     * done state creates a new LabelView.
     */
    @Override
    public void onPause() {
        labelTuneDone = null;
        stopThread();
        stopHandler();
        super.onPause();
    }

    /**
     * Cancels the endless background animator before unbinding, since its listener reads the bound
     * background views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backgroundAnimator.cancel();
        unbinder.unbind();
    }

    /**
     * Releases the player; no sound can be played after this.
     */
    @Override
    public void onDestroy() {
        mediaPlayerDone.release();
        super.onDestroy();
    }

    /**
     * Holds the animator of the current view so onDestroyView can cancel it.
     */
    private ValueAnimator backgroundAnimator;

    /**
     * Animates linearly from 0 to 1 every 10 s.
     */
    private void startBackground() {
        // infinity
        ValueAnimator animator = backgroundAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Runs until the view is destroyed; each new view starts its own.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(10000);
        animator.addUpdateListener(this::updateBackground);
        animator.start();
    }
    /**
     * The two layers stay one layer-height apart and both move up. For example, with height 800
     * and progress 0.25, one is at -200 and the other at 600. At the end of each cycle the second
     * sits where the first began, so the loop shows no seam.
     */
    private void updateBackground(ValueAnimator animation) {
        if (viewBgOne == null || viewBgTwo == null) {
            return;
        }
        float progress = (float) animation.getAnimatedValue();
        float height = viewBgOne.getHeight();
        float y = progress * height;
        viewBgOne.setTranslationY(-y);
        viewBgTwo.setTranslationY(-(y-height));
    }

    /**
     * Runs once per need_init_musical flag, which is set by initData or ResetMusicalEvent. It
     * clears the container and waits for the next layout pass. The listener removes itself, so the
     * instrument is built once per request.
     */
    private void initMusicalView() {
        if (!Hawk.get("need_init_musical", true)) {
            return;
        }
        Hawk.put("need_init_musical", false);
        if (rlMusicalContainer == null) {
            return;
        }
        musicalTuningView = null;
        rlMusicalContainer.removeAllViews();
        ViewTreeObserver viewTreeObserver = rlMusicalContainer.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rlMusicalContainer == null) {
                    return;
                }
                rlMusicalContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The instrument view is 41% of the screen height; for example, a 2000 px screen
                // gives 820.
                final int musicalViewHeight = getScreenHeight() * 41 / 100;
                musicalTuningView = createMusicalView(musicalViewHeight);
                freqStrings.clear();
                freqStrings.addAll(loadTuningStrings());
                rlMusicalContainer.addView(musicalTuningView);
                List<NoteLabel> noteViews;
                if (musicalTuningView != null) {
                    noteViews = musicalTuningView.getTuningNoteViews();
                } else {
                    noteViews = new ArrayList<>();
                }
                // Note labels are added to the container as siblings of the instrument view, not
                // as its children.
                for (int i = 0; i < noteViews.size(); i++) {
                    rlMusicalContainer.addView(noteViews.get(i));
                }
                applyMusicalRotation();
                // Restores done marks and the manual selection. Without saved state, manual mode
                // starts on the first string.
                if (savedInstanceState != null) {
                    isAuto = savedInstanceState.getBoolean("state_auto");
                    updateActiveTab();
                    ArrayList<Integer> doneStrings = savedInstanceState.getIntegerArrayList("state_position_done");
                    for (int i = 0; i < (doneStrings != null ? doneStrings.size() : 0); i++) {
                        // Stored values are list indices into noteViews, so the same instrument
                        // layout is required.
                        noteViews.get(doneStrings.get(i)).markDone();
                    }
                    if (!isAuto)
                        musicalTuningView.setActiveString(savedInstanceState.getInt("state_position_activate"));
                } else if (!isAuto) {
                    musicalTuningView.setActiveString(0);
                }
            }
        });
    }
    /**
     * Uses only the first tuning type returned by the instrument view.
     */
    private List<PitchOffset> loadTuningStrings() {
        return musicalTuningView.getTuningTypes().get(0).getNotes();
    }

    /**
     * Builds the view for the stored instrument name. Only the part of the tuning type after the
     * first colon is shown; for example, "A:B" shows "B". Unknown names fall back to a standard
     * guitar layout.
     */
    private StringInstrumentView createMusicalView(final int musicalViewHeight) {
        StringInstrumentView musicalView = null;
        String nameMusical = Hawk.get("name_musical", "Guitar");
        String typeMusical = Hawk.get("type_musical", "Standard");
        String distinctNameMusical = typeMusical;
        if (typeMusical.contains(":")) {
            distinctNameMusical = typeMusical.substring(typeMusical.indexOf(":") + 1);
        }
        txtNameMusical.setText(distinctNameMusical);
        switch (nameMusical) {
            case "Guitar":
                musicalView = Hawk.get("is_guitar_electric", false) ? new ElectricGuitarLayout(getContext(), musicalViewHeight, typeMusical) : new GuitarLayout(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar 7&12-string7-string":
                musicalView = new SevenStringLayout(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar 7&12-string12-string":
                musicalView = new TwelveStringLayout(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Ukulele":
                musicalView = new UkuleleView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar BassBass 4-string":
                musicalView = new BassFourStringView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar BassBass 5-string":
                musicalView = new BassFiveStringView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar BassBass 6-string":
                musicalView = new BassSixStringView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Guitar BassBass 7-string":
                musicalView = new BassSevenStringLayout(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Folk InstrumentMandolin":
                musicalView = new MandolinView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Folk InstrumentMandola":
                musicalView = new MandolaView(getContext(), musicalViewHeight, typeMusical);
                break;
            case  "Folk InstrumentMandocello":
                musicalView = new MandocelloView(getContext(), musicalViewHeight, typeMusical);
                break;
            case  "Folk InstrumentMandobass":
                musicalView = new MandobassView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Folk InstrumentBalalaika":
                musicalView = new BalalaikaView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Folk InstrumentBanjo 4-string":
                musicalView = new BanjoFourStringView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Folk InstrumentBanjo 5-string":
                musicalView = new BanjoFiveStringView(getContext(), musicalViewHeight, typeMusical);
                break;
            case "Violin Family":
                musicalView = new ViolinFamilyView(getContext(), musicalViewHeight, typeMusical);
                break;
            default:
                musicalView = new GuitarLayout(getContext(), musicalViewHeight, "Standard");
                break;
        }
        return musicalView;
    }
    /**
     * Returns 0 while detached, which also makes getCenterWidth and getRightLeftWidth 0.
     */
    private int getScreenWidth() {
        if (getActivity() == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * Returns 0 while detached, which would make the instrument view 0 px high.
     */
    private int getScreenHeight() {
        if (getActivity() == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    // string selected on the instrument
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(StringSelectedEvent event) {
        // Always makes the tapped string the target. Only a preset change while in auto mode also
        // switches to manual and updates the icon and rotation.
        if (txtNameString == null) {
            return;
        }
        PitchOffset string = event.getString();
        activeString = string.getSemitones();
        frequencyNoteThis = string.getFrequency();
        txtNameString.setText(getAutoStringName(activeString));
        boolean presetChanged = event.isPresetChanged();
        if (!presetChanged) {
            return;
        }
        if (!isAuto) {
            return;
        }
        isAuto = false;
        btnAutoTuner.setImageResource(R.drawable.d8);
        applyMusicalRotation();
    }

    /**
     * Skips the interstitial when the comeback_from_select flag is still set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabTappedEvent event) {
        // Only tab 2 triggers the interstitial, and not when returning from the selection screen.
        if (event.getIndex() == 2) {
            if (!Hawk.get("comeback_from_select", false)) {
                logTunerEvent();
            }
        }
    }

    /**
     * Forces a rebuild of the instrument view, even if a build was already done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(ResetMusicalEvent event) {
        boolean isNeed = event.isNeeded();
        if (isNeed) {
            Hawk.put("need_init_musical", true);
            initMusicalView();
        }
    }
    /**
     * Index 2 starts the worker, which does nothing if it is already running, and rereads
     * sensitivity. Any other index stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(TabIndexEvent event) {
        int index = event.getIndex();
        if (index == 2) {
            startThread();
            updateSensitivity();
        } else {
            stopThread();
        }
    }

    /**
     * Re-reads is_pro_accurate on each call, so a changed setting applies the next time tab 2 is
     * shown.
     */
    private void updateSensitivity() {
        sensitivity = !Hawk.get("is_pro_accurate", false) ? 2f : 3f;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(DetectionEnabledEvent event) {
        // When disabled, onPitchTick returns at once and the chord stays where it is.
        needMoveChord = event.isEnabled();
    }

    /**
     * Only a true value reapplies rotation; applyMusicalRotation reads the stored flag rather than
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(LeftHandModeEvent mode) {
        boolean isLeft = mode.isLeftHand();
        if (isLeft) {
            applyMusicalRotation();
        }
    }

    /**
     * Mirrors the container around the vertical axis in left-hand mode and passes the same angle
     * to the instrument view.
     */
    private void applyMusicalRotation() {
        if (rlMusicalContainer == null) {
            return;
        }
        if (musicalTuningView == null) {
            return;
        }
        boolean leftMode = Hawk.get("is_left_hand_mode", false);
        if (leftMode) {
            rlMusicalContainer.setRotationY(180f);
            musicalTuningView.setMusicalRotationY(180f);
        } else {
            rlMusicalContainer.setRotationY(0f);
            musicalTuningView.setMusicalRotationY(0f);
        }
    }

    /**
     * Shows the success dialog, whose action opens the selection screen. It then loads and shows
     * an interstitial, clears all done marks, and in manual mode selects the first string again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEventBus(AllStringsDoneEvent event) {
        if (!event.isTuneDone()) return;
        new SuccessTunerDialog(getContext())
                .setListener(() -> {
                    Intent intent = new Intent(getContext(), SelectActivity.class);
                    intent.putExtra("scroll_view_pager", "");
                    startActivity(intent);
                })
                .setTuningModes(TuningFactory.namesFor(Hawk.get("group_musical", "Guitar")))
                .setInstrumentImage(Hawk.get("name_musical", "Guitar"))
                .show();

        AdManager.loadInterstitial(getContext(), "__it_turn_done");
        AdManager.showInterstitial(getContext(), "__it_turn_done");

        musicalTuningView.resetStrings();
        if (!isAuto) {
            musicalTuningView.setActiveString(0);
        }
    }

    /**
     * Loads and shows an interstitial only when AdManager reports ads as enabled.
     */
    private void logTunerEvent() {
        if (AdManager.isAdEnabled(getContext())) {
            AdManager.loadInterstitial(getContext(), "__it_tuner");
            AdManager.showInterstitial(getContext(), "__it_tuner");
        }
    }

    /**
     * Registering here and unregistering in onStop means events sent while the fragment is stopped
     * are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent adPurchasedEvent) {
        isAdded();
    }


}
