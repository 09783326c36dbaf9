/*
 * Immutable event with one flag, fixed when built and read through isTuneDone.
 */
package unnamed;

public class AllStringsDoneEvent {

    private final boolean tuneDone;

    public AllStringsDoneEvent(boolean tuneDone) {
        this.tuneDone = tuneDone;
    }

    public boolean isTuneDone() {
        return tuneDone;
    }
}
