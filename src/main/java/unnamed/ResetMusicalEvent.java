/*
 * An immutable event carrying one flag, fixed at construction and read through isNeeded.
 */
package unnamed;

public class ResetMusicalEvent {

    private final boolean needed;

    public ResetMusicalEvent(boolean needed) {
        this.needed = needed;
    }

    public boolean isNeeded() {
        return needed;
    }
}
