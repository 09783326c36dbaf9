/*
 * Immutable event with one flag, fixed when built and read through shouldFinish.
 */
package unnamed;

public class BackPressEvent {

    private final boolean finish;

    public BackPressEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean shouldFinish() {
        return finish;
    }
}
