/*
 * Adds no members of its own to ResponseWrapper; it only adds ResultFuture.
 */
package unnamed;

public class DefaultComponent2 extends ResponseWrapper implements ResultFuture {
}
