package unnamed;

import java.util.Locale;

/**
 * Checked exception that carries only a message, which may be null.
 */
public final class MessageException
        extends Exception {

    /**
     * A null message is accepted and skips the check below.
     */
    public MessageException(String message) {
        super(message);

        if (message != null) {
            // The lower-cased copy is computed but not used.
            message.toLowerCase(Locale.US);
        }
    }
}
