/*
 * A static initializer builds a fixed key string once by XORing each character by index. The
 * constructor passes that key to setAdKey for every subclass instance.
 */
package unnamed;

abstract class KeyedAdProvider extends AdProviderBase {

    private static final String adKey;

    // Decodes the key with a rotating XOR table
    static {
        char[] charArray = "\u007f\f".toCharArray();

        for (int q = charArray.length, w = 0; q > w; w++) {
            charArray[w] = (char) (charArray[w] ^ (w % 7 != 0 ? w % 7 != 1 ? w % 7 != 2 ? w % 7 != 3 ? w % 7 != 4 ? w % 7 != 5 ? 40 :
                    56 : 38 : 108 : 93 : 110 : 17));
        }
        adKey = new String(charArray).intern();
    }

    KeyedAdProvider() {
        setAdKey(adKey);
    }

}
