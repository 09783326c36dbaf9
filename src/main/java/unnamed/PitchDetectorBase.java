package unnamed;

/**
 * Analyses frames of getBufferSize() samples and reports each result, or a capture error, to its
 * listener.
 */
public abstract class PitchDetectorBase {

    protected final int sampleRate;
    protected final int bufferSize;
    private final PitchListener listener;

    protected PitchDetectorBase(int sampleRate, int bufferSize, PitchListener listener) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.listener = listener;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * @return the pitch of the frame in Hz, or -1 when it holds none
     */
    protected abstract float getPitch(float[] frame);

    public void process(PitchInfo pitchInfo) {
        listener.onPitch(new PitchData(getPitch(pitchInfo.getBuffer())), pitchInfo);
    }

    public void onError() {
        listener.onError();
    }
}
