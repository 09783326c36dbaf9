package com.fenrario.guitartuner.ui.frags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.MainActivity;
import com.fenrario.guitartuner.ui.activities.SelectActivity;
import com.fenrario.guitartuner.ui.dialog.SuccessTunerDialog;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import unnamed.FallingImageView;
import unnamed.FretImage;
import unnamed.LabelView;
import unnamed.LeftHandModeEvent;
import unnamed.NoteLabel;
import unnamed.StringInstrumentView;

/**
 * The Tuner tab of the app's main screen (it opens on it) with Guitar Standard, hearing a sine at
 * the microphone stand-in through the app's pitch detector. TunerFrag is instrumented so that its
 * System.currentTimeMillis() follows the looper's clock: each step below is 12 ms of that clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenrario.guitartuner.ui.frags.TunerFrag")
public class TunerTabTest {

    /** The tone the microphone hears, in Hz; -1 is silence. */
    private static volatile double tone = -1;

    private final List<DataSource> played = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private TunerFrag frag;

    @Before
    public void setUp() {
        // Each asset is known by its offset in the APK, so a played file can be named.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        tone = -1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The shadow asks for a source on every read: each recorder keeps its own.
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            private double phase;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    double hz = tone;
                    phase = hz < 0 ? 0 : phase + 2 * Math.PI * hz / r.getSampleRate();
                    data[offset + i] = (short) (hz < 0 ? 0 : 12000 * Math.sin(phase));
                }
                return size;
            }
        }));
        // Frames (the tab's endless background animation) must not move the clock on their own.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        DataSource.reset();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TunerFrag) frag = (TunerFrag) fragment;
        }
        assertNotNull(instrument());
    }

    /** Holds the tone (or silence, -1) for ms while the tuner's loop ticks. */
    private void feed(float hz, long ms) throws InterruptedException {
        for (int i = 0; i * 12 < ms; i++) step(hz);
    }

    /** Holds the tone (or silence, -1) until the condition holds; fails after 20 s. */
    private void feedUntil(float hz, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i * 12 > 20000) throw new AssertionError("timed out at " + hz + " Hz");
            step(hz);
        }
    }

    private void step(float hz) throws InterruptedException {
        tone = hz;
        Thread.sleep(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12));
    }

    /** Silence until the display has reset. */
    private void silence() throws InterruptedException {
        feedUntil(-1, () -> "— Hz".contentEquals(frag.txtFreqDetected.getText()));
    }

    private boolean shows(TextView view, String text) {
        return text.contentEquals(view.getText());
    }

    /** The tone comes to show these cents and still shows them after a further 200 ms. */
    private void settlesAt(float hz, String cents) throws InterruptedException {
        feedUntil(hz, () -> shows(frag.txtChord, cents));
        feed(hz, 200);
        assertEquals(cents, frag.txtChord.getText().toString());
    }

    private SuccessTunerDialog successDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SuccessTunerDialog) return (SuccessTunerDialog) dialog;
        }
        return null;
    }

    private StringInstrumentView instrument() {
        for (int i = 0; i < frag.rlMusicalContainer.getChildCount(); i++) {
            View child = frag.rlMusicalContainer.getChildAt(i);
            if (child instanceof StringInstrumentView) return (StringInstrumentView) child;
        }
        return null;
    }

    private List<NoteLabel> labels() {
        return instrument().getTuningNoteViews();
    }

    private DataSource asset(String path) throws Exception {
        long offset = controller.get().getAssets().openFd(path).getStartOffset();
        return DataSource.toDataSource("asset@" + offset);
    }

    /** The next start of SelectActivity, past any other start (an ad's). */
    private Intent nextSelectActivity() {
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            if (SelectActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("SelectActivity not started");
    }

    private float centreX() {
        return (controller.get().getResources().getDisplayMetrics().widthPixels
                - frag.rlChord.getWidth()) / 2f;
    }

    // Auto mode: the nearest string of Guitar Standard is targeted; name, Hz, cents (112 - 110 Hz
    // counts double at octave 2) and the needle right of centre show.
    @Test
    public void autoModeTargetsNearestStringAndShowsReadings() throws Exception {
        start();
        feedUntil(112f, () -> shows(frag.txtChord, "+4") && frag.rlChord.getX() > centreX());
        assertEquals("A2", frag.txtNameString.getText().toString());
        assertTrue(labels().get(1).isHighlighted());
        assertEquals("112.0 Hz", frag.txtFreqDetected.getText().toString());
        assertEquals(View.INVISIBLE, frag.imvTick.getVisibility());
        int dots = 0;
        for (int i = 0; i < frag.layoutChartContainer.getChildCount(); i++) {
            if (frag.layoutChartContainer.getChildAt(i) instanceof FallingImageView) dots++;
        }
        assertTrue(dots > 0);

        // Leaving the tab for settings and coming straight back while the old loop is busy posting
        // its tick (held at the main queue's lock) leaves one loop: the old one ends.
        Field loop = TunerFrag.class.getDeclaredField("thread");
        loop.setAccessible(true);
        Thread old = (Thread) loop.get(frag);
        ViewGroup bar = controller.get().findViewById(R.id.i4);
        synchronized (Looper.getMainLooper().getQueue()) {
            for (int i = 0; i < 2000 && old.getState() != Thread.State.BLOCKED; i++) Thread.sleep(1);
            assertEquals(Thread.State.BLOCKED, old.getState());
            bar.getChildAt(4).performClick();
            bar.getChildAt(2).performClick();
        }
        old.join(2000);
        assertFalse(old.isAlive());
    }

    // Auto mode: in tune for R.integer.n ms plays done.wav, shows the label and marks the string; the
    // last string done opens SuccessTunerDialog and clears the marks.
    @Test
    public void heldInTuneMarksStringAndAllDoneOpensSuccessDialog() throws Exception {
        start();
        int hold = controller.get().getResources().getInteger(R.integer.n);
        feedUntil(110f, () -> frag.imvTick.getVisibility() == View.VISIBLE);
        feed(110f, hold - 50);
        assertFalse(labels().get(1).isDone());
        assertFalse(played.contains(asset("done.wav")));
        feed(110f, 100);
        assertTrue(labels().get(1).isDone());
        assertTrue(played.contains(asset("done.wav")));
        LabelView label = (LabelView) frag.rlTuneDone.getChildAt(0);
        assertEquals("A2", ((TextView) label.findViewById(R.id.p7)).getText().toString());
        assertEquals("Tuned", ((TextView) label.findViewById(R.id.pb)).getText().toString());
        feed(110f, 400);
        assertEquals(1f, frag.rlTuneDone.getAlpha(), 0.01f);
        assertEquals(null, successDialog());

        for (int i = 0; i < 6; i++) if (i != 5) labels().get(i).setDone(true);
        silence();
        feedUntil(329.63f, () -> successDialog() != null);
        assertTrue(successDialog().isShowing());
        for (NoteLabel l : labels()) assertFalse(l.isDone());
    }

    // Manual mode: the toggle switches to manual; a peg tap plays that string's reference tone and
    // targets it; too high / too low hints and the wrong-string warning follow.
    @Test
    public void manualModeTargetsTappedPegWithHints() throws Exception {
        start();
        frag.btnAutoTuner.performClick();
        assertEquals("E2", frag.txtNameString.getText().toString());
        assertTrue(labels().get(0).isHighlighted());

        List<FretImage> pegs = new ArrayList<>();
        for (int i = 0; i < instrument().getChildCount(); i++) {
            if (instrument().getChildAt(i) instanceof FretImage) pegs.add((FretImage) instrument().getChildAt(i));
        }
        pegs.get(1).performClick();
        assertEquals("A2", frag.txtNameString.getText().toString());
        assertTrue(played.contains(asset("sound/45.mp3")));
        // Detection waits 1.5 times the tone (200 ms here) before it listens again.
        feed(116f, 250);
        assertEquals("— Hz", frag.txtFreqDetected.getText().toString());

        feedUntil(116f, () -> frag.txtTooHigh.getVisibility() == View.VISIBLE);
        assertEquals("A2", frag.txtNameString.getText().toString());
        assertEquals(View.INVISIBLE, frag.txtTooLow.getVisibility());
        assertEquals(0f, frag.txtWrongString.getAlpha(), 0f);
        silence();
        feedUntil(104f, () -> frag.txtTooLow.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, frag.txtTooHigh.getVisibility());
        assertEquals(0f, frag.txtWrongString.getAlpha(), 0f);
        silence();
        feedUntil(82.41f, () -> frag.txtWrongString.getAlpha() == 1f);
        assertEquals("A2", frag.txtNameString.getText().toString());

        // Paused within the warning's hold, it still fades and can show again.
        controller.pause().resume();
        feedUntil(-1, () -> frag.txtWrongString.getAlpha() == 0f);
        feedUntil(82.41f, () -> frag.txtWrongString.getAlpha() == 1f);
    }

    // Left-hand mode mirrors the instrument and its labels.
    @Test
    public void leftHandModeMirrorsInstrument() {
        start();
        assertEquals(0f, frag.rlMusicalContainer.getRotationY(), 0f);
        Hawk.put("is_left_hand_mode", true);
        EventBus.getDefault().post(new LeftHandModeEvent(true));
        assertEquals(180f, frag.rlMusicalContainer.getRotationY(), 0f);
        assertEquals(180f, labels().get(0).getRotationY(), 0f);
    }

    // The success dialog's tuning chips and OK open the tuning selection.
    @Test
    public void successDialogChipsAndOkOpenSelectActivity() throws Exception {
        start();
        for (int i = 0; i < 5; i++) labels().get(i).setDone(true);
        feedUntil(329.63f, () -> successDialog() != null);
        SuccessTunerDialog dialog = successDialog();
        ViewGroup chips = dialog.findViewById(R.id.k2);
        chips.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 600, 300);
        TextView chip = chips.getChildAt(1).findViewById(R.id.txtNameTuningMode);
        String name = chip.getText().toString();
        assertFalse(name.isEmpty());
        chips.getChildAt(1).performClick();
        assertEquals(name, nextSelectActivity().getStringExtra("type_instrument"));

        dialog.findViewById(R.id.cv).performClick();
        assertTrue(nextSelectActivity().hasExtra("scroll_view_pager"));
        assertFalse(dialog.isShowing());
    }

    // Cents rule, default: Hz off the string times the octave factor, in tune under 2; with
    // concert A at 442 the strings move with it.
    @Test
    public void defaultCentsFollowConcertAAndOctaveFactor() throws Exception {
        Hawk.put("concert_a_freq", 442);
        start();
        float a2 = 110.5f;
        settlesAt(a2 + 0.9f, "+1");
        assertEquals(View.VISIBLE, frag.imvTick.getVisibility());
        settlesAt(a2 + 1.1f, "+2");
        assertEquals(View.INVISIBLE, frag.imvTick.getVisibility());
        // E4 is at octave 4, where a Hz counts 0.8.
        float e4 = (float) (442 * Math.pow(2, -5 / 12.0));
        silence();
        settlesAt(e4 - 2.4f, "-1");
        assertEquals("E4", frag.txtNameString.getText().toString());
        assertEquals(View.VISIBLE, frag.imvTick.getVisibility());
    }

    // Cents rule, pro accuracy: true cents against the string's note, in tune under 3, with
    // concert A at 442.
    @Test
    public void proAccuracyCentsAgainstConcertA() throws Exception {
        Hawk.put("concert_a_freq", 442);
        Hawk.put("is_pro_accurate", true);
        start();
        float a2 = 110.5f;
        settlesAt((float) (a2 * Math.pow(2, 2.5 / 1200)), "+2");
        assertEquals(View.VISIBLE, frag.imvTick.getVisibility());
        settlesAt((float) (a2 * Math.pow(2, 3.5 / 1200)), "+3");
        assertEquals(View.INVISIBLE, frag.imvTick.getVisibility());
        settlesAt((float) (a2 * Math.pow(2, -8.5 / 1200)), "-8");
    }

    // Silence for more than 300 ms resets the display.
    @Test
    public void silenceResetsDisplay() throws Exception {
        start();
        feedUntil(110f, () -> frag.pgbNameString1.getProgress() > 0);
        assertEquals("A2", frag.txtNameString.getText().toString());
        silence();
        assertEquals("-", frag.txtNameString.getText().toString());
        assertEquals(0, frag.pgbNameString1.getProgress());
        assertEquals(View.INVISIBLE, frag.imvTick.getVisibility());
        assertEquals("", frag.txtChord.getText().toString());
        assertEquals(centreX(), frag.rlChord.getX(), 0.5f);
    }
}
