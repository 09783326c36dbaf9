/*
 * Immutable event with one enabled flag, fixed when built.
 */
package unnamed;

public class FingerEvent {

    private final boolean enabled;

    public FingerEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
