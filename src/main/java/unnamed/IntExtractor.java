/*
 * Single-method interface that maps any object to an int.
 */
package unnamed;

public interface IntExtractor {
  int extractInt(Object value);
}
