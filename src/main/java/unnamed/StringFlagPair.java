/*
 * Immutable holder pairing a name with an enabled flag.
 */
package unnamed;

public final class StringFlagPair {
    public final String name;
    public final boolean enabled;

    public StringFlagPair(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
