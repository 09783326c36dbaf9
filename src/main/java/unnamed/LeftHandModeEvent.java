/*
 * An event carrying whether left-hand mode is on.
 */
package unnamed;

public class LeftHandModeEvent {

    private final boolean leftHand;

    public LeftHandModeEvent(boolean leftHand) {
        this.leftHand = leftHand;
    }

    public boolean isLeftHand() {
        return leftHand;
    }
}
