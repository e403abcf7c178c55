/*
 * Joins three service interfaces into one type with no new members.
 */
package unnamed;

public interface CompositeService extends ServiceContract, ServiceHandle, ServiceEndpoint {
}
