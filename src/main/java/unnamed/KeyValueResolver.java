/*
 * Single-method lookup of a string by key, with a default value passed in.
 */
package unnamed;

public interface KeyValueResolver {

    String resolve(String key, String defaultValue);
}
