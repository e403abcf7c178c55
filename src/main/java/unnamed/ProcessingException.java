/*
 * Checked exception built from a message, a cause, nothing, or a ServerResponse; the last passes
 * nothing to the superclass, leaving message and cause null.
 */
package unnamed;

public class ProcessingException extends Exception {
	public ProcessingException(ServerResponse status) {

	}

	public ProcessingException(String message) {
		super(message);
	}

	public ProcessingException(Throwable throwable) {
		super(throwable);
	}

	public ProcessingException() {
	}
}
