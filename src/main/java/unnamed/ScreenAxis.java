/*
 * Names one of the two screen dimensions, width or height.
 */
package unnamed;

public enum ScreenAxis {
    WIDTH,
    HEIGHT
}
