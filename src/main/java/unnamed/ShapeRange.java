package unnamed;

/**
 * The index of a chord's first shape and the number of its shapes; both start at 0.
 */
public class ShapeRange {

    private int start;
    private int count;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
