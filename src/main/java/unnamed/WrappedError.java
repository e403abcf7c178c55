/*
 * An Error that carries another Error as its cause, which may be null.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class WrappedError extends Error {
    public WrappedError(@CheckForNull Error error) {
        super(error);
    }
}
