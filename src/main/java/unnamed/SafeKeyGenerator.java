/*
 * Maps bd0 keys to hexadecimal SHA-256 strings. Results are cached in keyCache, and digests are
 * borrowed from a ky pool built with MessageDigestFactory.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class SafeKeyGenerator {

    public final jh0<bd0, String> keyCache = new jh0<>(1000L);
    public final ky.c digestPool = (ky.c) ky.a(10, new MessageDigestFactory());


    public final String getSafeKey(bd0 key) {
        String safeKey;
        synchronized (keyCache) {
            // The cache is locked only for reads and writes and not while hashing, so two threads
            // may compute the same key; both then store an identical string.
            safeKey = keyCache.a(key);
        }
if (null == safeKey) {
    Object pooled = digestPool.b();
    Objects.requireNonNull(pooled, "Argument must not be null");
    DigestHolder holder = (DigestHolder) pooled;
    try {
        // The key writes its own bytes into the borrowed digest. The holder goes back to the pool
        // in finally even if hashing throws.
        key.b(holder.digest);
        byte[] bytes = holder.digest.digest();
        // Hex-encode the digest into the shared character buffer.
        synchronized (nh1.b) {
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes two characters, high nibble first. For example, 0x3c uses
                // entries 3 and 12 of nh1.a_4, so a 32-byte digest fills 64 characters.
                int value = 0xff & bytes[i];
                nh1.b[i * 2] = nh1.a_4[value >>> 4];
                nh1.b[(i * 2) + 1] = nh1.a_4[value & 0x0F];
            }
            // The String constructor copies the shared buffer while its lock is still held, so
            // another thread cannot overwrite it during the copy.
            safeKey = new String(nh1.b);
        }
    } finally {
        digestPool.a(holder);
    }
}
        synchronized (keyCache) {
            keyCache.d(key, safeKey);
        }
        return safeKey;
    }

    public static final class DigestHolder implements ky.d {

        public final MessageDigest digest;
        public final f81.a verifier = new f81.a();


        @Override
        public final f81 b() {
            return verifier;
        }

        public DigestHolder(MessageDigest digest) {
            this.digest = digest;
        }
    }
}
