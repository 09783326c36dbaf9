/*
 * Carries one enabled flag, changeable later through setEnabled; every holder of the same instance
 * sees the change.
 */
package unnamed;

public class DetectionEnabledEvent {

    private boolean enabled;

    public DetectionEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
