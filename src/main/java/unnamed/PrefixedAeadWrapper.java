/*
 * Wraps a set of keyed AEAD primitives. Encryption uses the primary primitive and prepends that
 * primitive's identifier. Decryption first tries entries whose identifier matches the first five
 * ciphertext bytes, then falls back to the entries returned for MakeupHelper.EMPTY_BYTES, applied
 * to the whole ciphertext. A GeneralSecurityException is thrown only when no entry succeeds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class PrefixedAeadWrapper implements KeyTypeProto {
    public final KeyedPrimitives primitiveSet;

    public PrefixedAeadWrapper(KeyedPrimitives primitives) {
        this.primitiveSet = primitives;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return MakeupCameraStrategy.concatenate(
                this.primitiveSet.primary.getIdentifier(),
                ((KeyTypeProto) this.primitiveSet.primary.primitive).encrypt(plaintext, associatedData));
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only inputs longer than five bytes are split; a 20-byte input gives a 5-byte prefix and
        // a 15-byte body, while 5 bytes or fewer go straight to the fallback.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            List<PrimitiveEntry> entries = this.primitiveSet.getEntries(prefix);
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                PrimitiveEntry entry = (PrimitiveEntry) entryIterator.next();
                try {
                    return ((KeyTypeProto) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                } catch (GeneralSecurityException e) {
                    // A failure with one matching key is logged at INFO, and the next matching
                    // entry is tried.
                    AeadLog.logger.logp(Level.INFO, "com.google.crypto.tink.aead.AeadWrapper$WrappedAead", "decrypt",
                            "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }

        // The fallback passes the full ciphertext, prefix bytes included, and ignores each failure
        // silently until the final exception.
        List<PrimitiveEntry> rawEntries = this.primitiveSet.getEntries(MakeupHelper.EMPTY_BYTES);
        Iterator rawIterator = rawEntries.iterator();
        while (rawIterator.hasNext()) {
            PrimitiveEntry rawEntry = (PrimitiveEntry) rawIterator.next();
            try {
                return ((KeyTypeProto) rawEntry.primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
