/*
 * An immutable event carrying one index, fixed when it is constructed.
 */
package unnamed;

public class TabTappedEvent {

    private final int index;

    public TabTappedEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
