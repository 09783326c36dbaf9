/*
 * An immutable event naming a selected string as a PitchOffset, together with a presetChanged
 * flag, both fixed at construction.
 */
package unnamed;

public class StringSelectedEvent {

    private final boolean presetChanged;
    private final PitchOffset string;

    public StringSelectedEvent(boolean presetChanged, PitchOffset string) {
        this.presetChanged = presetChanged;
        this.string = string;
    }

    public boolean isPresetChanged() {
        return presetChanged;
    }

    public PitchOffset getString() {
        return string;
    }
}
