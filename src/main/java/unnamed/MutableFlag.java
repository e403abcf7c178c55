/*
 * Holds one boolean that callers set and read; it starts false.
 */
package unnamed;

public final class MutableFlag {
  public boolean enabled;
}
