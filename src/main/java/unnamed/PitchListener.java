package unnamed;

/**
 * Receives the pitch detection results. onPitch comes on the capture thread for every analysed
 * frame; onError comes once when capture cannot start or stops with an error.
 */
public interface PitchListener {

    void onPitch(PitchData pitchData, PitchInfo pitchInfo);

    void onError();
}
