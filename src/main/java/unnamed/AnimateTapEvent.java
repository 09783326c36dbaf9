/*
 * Immutable event with one flag, fixed when built and read through shouldAnimate.
 */
package unnamed;

public class AnimateTapEvent {

    private final boolean animate;

    public AnimateTapEvent(boolean animate) {
        this.animate = animate;
    }

    public boolean shouldAnimate() {
        return animate;
    }
}
