/*
 * Contract for a type that reports its name as a String.
 */
package unnamed;

public interface NamedItem2 {
  String getName();
}
