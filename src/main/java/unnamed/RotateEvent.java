/*
 * An immutable event holding one enabled flag, set once in the constructor.
 */
package unnamed;

public class RotateEvent {

    private final boolean enabled;

    public RotateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
