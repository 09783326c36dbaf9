/*
 * An immutable event holding one reset flag, fixed when constructed and read via shouldReset.
 */
package unnamed;

public class ResetTabsEvent {

    private final boolean reset;

    public ResetTabsEvent(boolean reset) {
        this.reset = reset;
    }

    public boolean shouldReset() {
        return reset;
    }
}
