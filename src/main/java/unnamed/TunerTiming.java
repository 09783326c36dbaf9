package unnamed;

/**
 * Tick lengths of the tuner and chromatic update loops, in milliseconds. Both are shorter than the
 * pitch detector's hop, so no detector result is missed.
 */
public class TunerTiming {

    public static final long UPDATE_INTERVAL = 10;

    public static final long PITCH_INTERVAL_MS = 10;
}
