/*
 * Single-method contract for anything that supplies an array of strings.
 */
package unnamed;

public interface StringArraySource {
    String[] getStringArray();
}
