package unnamed;

/**
 * The result for one analysed frame: the pitch in Hz, or -1 when the frame holds no pitch.
 */
public class PitchData {

    private final float pitch;

    public PitchData(float pitch) {
        this.pitch = pitch;
    }

    public float getPitch() {
        return pitch;
    }
}
