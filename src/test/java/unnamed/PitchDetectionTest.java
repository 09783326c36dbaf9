/*
 * Exercises the pitch pipeline: a PitchDetector using FFT_YIN reports to a listener, either from
 * frames passed to process or from a PitchProcessor recording through the shadow AudioRecord.
 * Results from a running processor arrive asynchronously, so the synchronized Recorder is polled
 * until enough frames arrive. Sine waves from E1 to E6 check accuracy in cents at 44100 and 48000
 * Hz. Noise and silence check the -1 no-pitch value, and capture failures check that onError is
 * reported once and that stop can be called repeatedly. RECORD_AUDIO is granted before each test
 * and the audio source is cleared after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The pitch pipeline built as MainActivity.startPitchDetection builds it, and its parts. */
@RunWith(RobolectricTestRunner.class)
public class PitchDetectionTest {

    /** What MainActivity's listener keeps: every pitch and the number of errors. */
    private static class Recorder implements PitchListener {
        final List<Float> pitches = new ArrayList<>();
        /**
         * errors is volatile because the read-error test polls it without taking the lock.
         */
        volatile int errors;

        @Override
        public synchronized void onPitch(PitchData pitchData, PitchInfo pitchInfo) {
            pitches.add(pitchData.getPitch());
        }

        @Override
        public synchronized void onError() {
            errors++;
        }

        synchronized float last() {
            // Returns 0 when nothing has been heard; since 0 never equals -1, an assertion on -1
            // cannot pass when no frame was reported.
            return pitches.isEmpty() ? 0 : pitches.get(pitches.size() - 1);
        }

        float awaitFrames(int count) throws InterruptedException {
            // Polls at most 1000 times at 10 ms each, about ten seconds, before asserting.
            for (int i = 0; i < 1000 && size() < count; i++) Thread.sleep(10);
            assertTrue("frames analysed", size() >= count);
            return last();
        }

        synchronized int size() {
            return pitches.size();
        }
    }

    /** Stands for a recorder that does not initialise, as without RECORD_AUDIO. */
    @Implements(AudioRecord.class)
    public static class UninitialisedAudioRecord {
        @Implementation
        protected int getState() {
            // Reporting STATE_UNINITIALIZED makes every AudioRecord look as if it failed to
            // initialise.
            return AudioRecord.STATE_UNINITIALIZED;
        }
    }

    private final Recorder listener = new Recorder();

    @Before
    public void grantMicrophone() {
        // The permission is granted before each test so that a PitchProcessor is allowed to open
        // the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void clearMicrophone() {
        // Clears any source provider a test has installed so it does not feed reads in later
        // tests.
        ShadowAudioRecord.clearSource();
    }

    private static double cents(float pitch, double frequency) {
        // Gives the offset in cents as 1200·log2(pitch/frequency); for example, 441 Hz against 440
        // Hz gives about +3.93.
        return 1200 * Math.log(pitch / frequency) / Math.log(2);
    }

    private static float[] sine(double frequency, int sampleRate, double phase) {
        float[] frame = new float[4096];
        // Each frame is 4096 samples long, matching the detector's buffer size, with amplitude 0.5
        // and the given starting phase.
        for (int i = 0; i < frame.length; i++) frame[i] = (float) (0.5 * Math.sin(2 * Math.PI * frequency * i / sampleRate + phase));
        return frame;
    }


    @Test
    public void silenceAtTheMicrophoneGivesMinusOneForEveryFrame() throws Exception {
        // With no source set, the shadow recorder's frames are required to yield -1 on every
        // frame.
        PitchProcessor processor = new PitchProcessor(
                new PitchDetector(PitchDetector.PitchAlgorithm.FFT_YIN, 44100, 4096, listener), 44100);
        listener.awaitFrames(3);
        // The processor is stopped before the list is iterated.
        processor.stop();
        for (float pitch : listener.pitches) assertEquals(-1f, pitch, 0f);
    }

    @Test
    public void pitchIsWithinTwoCentsFromE1ToE6AtBothRates() {
        // The fixed seed makes the random phases, and so the test, repeatable.
        Random random = new Random(7);
        for (int sampleRate : new int[] {44100, 48000}) {
            PitchDetector detector = new PitchDetector(PitchDetector.PitchAlgorithm.FFT_YIN, sampleRate, 4096, listener);
            for (int midi = 28; midi <= 88; midi++) {
                // MIDI 28 to 88 is E1 to E6; for example, MIDI 28 gives 440·2^(−41/12) ≈ 41.20 Hz,
                // and MIDI 88 gives ≈ 1318.5 Hz.
                double frequency = 440 * Math.pow(2, (midi - 69) / 12.0);
                detector.process(new PitchInfo(sine(frequency, sampleRate, random.nextDouble() * 2 * Math.PI)));
                // Each note must land within ±2 cents of its true frequency.
                assertEquals(midi + " at " + sampleRate, 0, cents(listener.last(), frequency), 2);
            }
        }
    }

    @Test
    public void noiseGivesMinusOne() {
        Random random = new Random(3);
        PitchDetector detector = new PitchDetector(PitchDetector.PitchAlgorithm.FFT_YIN, 48000, 4096, listener);
        for (int n = 0; n < 5; n++) {
            float[] frame = new float[4096];
            // Gaussian noise with a standard deviation of 0.3 has no period, so every frame must
            // report -1.
            for (int i = 0; i < frame.length; i++) frame[i] = (float) (0.3 * random.nextGaussian());
            detector.process(new PitchInfo(frame));
            assertEquals(-1f, listener.last(), 0f);
        }
    }

    @Test
    @Config(shadows = UninitialisedAudioRecord.class)
    public void captureThatCannotStartReportsOnErrorOnce() {
        PitchDetector detector = new PitchDetector(PitchDetector.PitchAlgorithm.FFT_YIN, 0, 4096, listener);
        // No sample rate (MainActivity.findSampleRate found none), then a recorder that does not initialise.
        PitchProcessor noRate = new PitchProcessor(detector, 0);
        PitchProcessor noRecorder = new PitchProcessor(detector, 44100);
        // Each construction reports exactly one error, so two in total.
        assertEquals(2, listener.errors);
        noRate.stop();
        noRecorder.stop();
        // Stopping processors that never started, including a second stop on the same one, must
        // not throw or produce pitches.
        noRecorder.stop();
        assertEquals(0, listener.size());
    }

    @Test
    public void readErrorReportsOnErrorOnceAndStopStaysSafe() throws Exception {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // Every read fails with ERROR_INVALID_OPERATION.
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        PitchProcessor processor = new PitchProcessor(
                new PitchDetector(PitchDetector.PitchAlgorithm.FFT_YIN, 48000, 4096, listener), 48000);
        for (int i = 0; i < 1000 && listener.errors == 0; i++) Thread.sleep(10);
        // Waits until the first error, then 50 ms more, so that a repeated report would have time
        // to show up.
        Thread.sleep(50);
        processor.stop();
        processor.stop();
        // A failing read is reported exactly once and yields no pitch.
        assertEquals(1, listener.errors);
        assertEquals(0, listener.size());
    }
}
