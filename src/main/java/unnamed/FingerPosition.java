package unnamed;

/**
 * One sounding string of a chord shape: key is the string's column (a key of NoteUtils'
 * STANDARD_GUITAR_NOTES or UKULELE_NOTES), offset the fret pressed on it (0 for open).
 */
public class FingerPosition {

    private int key;
    private int offset;

    public FingerPosition(int key, int offset) {
        this.key = key;
        this.offset = offset;
    }

    public int getKey() {
        return key;
    }

    public int getOffset() {
        return offset;
    }
}
