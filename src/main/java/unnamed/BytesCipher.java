/*
 * Contract for decrypting a byte array, given the data and a length.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
	byte[] decrypt(byte[] data, int length) throws GeneralSecurityException;
}
