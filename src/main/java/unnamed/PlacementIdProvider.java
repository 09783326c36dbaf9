/*
 * Single-method contract for anything that can report an integer placement ID.
 */
package unnamed;

public interface PlacementIdProvider {
    int getPlacementId();
}
