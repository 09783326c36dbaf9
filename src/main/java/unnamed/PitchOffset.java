package unnamed;

/**
 * holds a midi semitone value and converts it to a frequency
 */
public class PitchOffset {

    private int semitones;

    public PitchOffset(int semitones){
        this.semitones = semitones;
    }

    public int getSemitones() {
        return semitones;
    }

    public float getFrequency() {
        return NoteUtils.midiToFrequency(semitones);
    }
}
