/*
 * Declares decryption of a ciphertext with associated data, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Decrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
