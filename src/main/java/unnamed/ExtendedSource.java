/*
 * Marker interface extending ResultHandler without adding any methods.
 */
package unnamed;

public interface ExtendedSource extends ResultHandler {
}
