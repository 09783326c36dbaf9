/*
 * Reads, writes and clears long values by string key, with a caller-supplied default.
 */
package unnamed;

/** Simple long storage */
interface LongStore {

    long getLong(String key, long def);

    void set(String key, long value);

    void clear();

}
