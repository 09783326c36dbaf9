/*
 * Exposes a view's instrument type name, which each layout returns from getTypeMusical.
 */
package unnamed;

public interface TypeMusicalProvider {

    String getTypeMusical ();
}
