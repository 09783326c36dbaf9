/*
 * Immutable event with one flag, fixed when built and read through shouldClose.
 */
package unnamed;

public class CloseEvent {

    private final boolean close;

    public CloseEvent(boolean close) {
        this.close = close;
    }

    public boolean shouldClose() {
        return close;
    }
}
