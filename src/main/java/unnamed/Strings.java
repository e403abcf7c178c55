/*
 * Returns a builder holding the key then the value, ready for further appends.
 */
package unnamed;

public final class Strings {

    public static StringBuilder concat(String key, String value) {
        return new StringBuilder().append(key).append(value);
    }
}
