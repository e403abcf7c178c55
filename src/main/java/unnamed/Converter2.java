/*
 * Declares one conversion from an arbitrary object to another object.
 */
package unnamed;

public interface Converter2 {
    Object convert(Object obj);
}
