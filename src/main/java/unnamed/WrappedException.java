/*
 * Checked exception that only wraps a cause; its message is the cause's toString, or null when the
 * cause is null.
 */
package unnamed;

public final class WrappedException extends Exception {
	public WrappedException(Throwable localThrowable) {
		super(localThrowable);
	}
}
