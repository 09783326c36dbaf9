package unnamed;

/**
 * One frame of captured audio, samples scaled to -1..1.
 */
public class PitchInfo {

    private final float[] buffer;

    public PitchInfo(float[] buffer) {
        this.buffer = buffer;
    }

    public float[] getBuffer() {
        return buffer;
    }
}
