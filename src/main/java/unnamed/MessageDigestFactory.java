/*
 * Creates a SHA-256 digest wrapped in a DigestHolder for a ky pool, turning the checked lookup
 * failure into an unchecked exception.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestFactory implements ky.b {

    @Override
    public final Object a() {
        try {
            return new SafeKeyGenerator.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
