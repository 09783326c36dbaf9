package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Captures the microphone (mono, 16 bit) from the moment it is built, on its own thread, and hands
 * the detector a frame of its buffer size every half frame. A capture that cannot start or fails
 * releases the recorder and reports onError once; nothing is thrown.
 */
public class PitchProcessor implements Runnable {

    private final PitchDetectorBase detector;
    private final int sampleRate;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean running;

    public PitchProcessor(PitchDetectorBase detector, int sampleRate) {
        this.detector = detector;
        this.sampleRate = sampleRate;
        if (!startRecording()) {
            release();
            detector.onError();
            return;
        }
        running = true;
        thread = new Thread(this, "PitchProcessor");
        thread.setDaemon(true);
        thread.start();
    }

    private boolean startRecording() {
        if (sampleRate <= 0) return false;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize <= 0) return false;
        try {
            // Without RECORD_AUDIO, or with the microphone taken, the recorder does not initialise.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, detector.getBufferSize() * 2));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) return false;
            audioRecord.startRecording();
            return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void run() {
        AudioRecord record = audioRecord;
        int bufferSize = detector.getBufferSize();
        int hop = Math.max(1, bufferSize / 2);
        short[] samples = new short[hop];
        float[] frame = new float[bufferSize];
        int filled = 0;
        long hopNanos = hop * 1_000_000_000L / sampleRate;
        long due = System.nanoTime();
        while (running) {
            int read = record.read(samples, 0, hop);
            if (read < 0) {
                if (running) {
                    running = false;
                    release();
                    detector.onError();
                }
                return;
            }
            System.arraycopy(frame, read, frame, 0, bufferSize - read);
            for (int i = 0; i < read; i++) frame[bufferSize - read + i] = samples[i] / 32768f;
            filled = Math.min(bufferSize, filled + read);
            if (filled == bufferSize && running) detector.process(new PitchInfo(frame));
            // A read that returns before its audio could exist is held back to real time.
            due += hopNanos;
            long wait = due - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Ends the capture and releases the recorder; safe to call again or after a failure.
     */
    public void stop() {
        running = false;
        Thread captureThread = thread;
        if (captureThread != null && captureThread != Thread.currentThread()) {
            captureThread.interrupt();
            try {
                captureThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        release();
    }

    private synchronized void release() {
        if (audioRecord == null) return;
        try {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop();
        } catch (IllegalStateException ignored) {
            // a recorder that never initialised cannot be stopped, only released
        }
        audioRecord.release();
        audioRecord = null;
    }
}
