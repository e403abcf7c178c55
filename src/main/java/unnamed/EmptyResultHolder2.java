/*
 * Declares a ResultHandler implementation that adds no fields or methods of its own.
 */
package unnamed;

public final class EmptyResultHolder2 implements ResultHandler {}
