package unnamed;

/**
 * Both bounds start at 0. Nothing here keeps low at or below high.
 */
public class PitchRange {

    private int low;
    private int high;

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }
}
