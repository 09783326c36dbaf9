/*
 * An immutable event carrying one tab index, fixed when it is constructed.
 */
package unnamed;

public class TabIndexEvent {

    private final int index;

    public TabIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
