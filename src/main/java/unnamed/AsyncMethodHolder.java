/*
 * Keeps the name, signature and parameter types of one method, and the constructor submits an
 * InitTask for this holder to the shared executor, so that work starts as soon as the holder is
 * built. cachedMethod is volatile so that a value written on another thread is visible here, and
 * initLatch can be released exactly once.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class AsyncMethodHolder {
    public final ExecutorHolder crypto;
    public final String name;
    public final String signature;
    public final Class[] parameterTypes;

    public volatile Method cachedMethod = null;
    public final CountDownLatch initLatch = new CountDownLatch(1);

    public AsyncMethodHolder(ExecutorHolder crypto, String name, String signature, Class... parameterTypes) {
        this.crypto = crypto;
        this.name = name;
        this.signature = signature;
        this.parameterTypes = parameterTypes;
        crypto.executor.submit(
                new InitTask(this, 0)
        );
    }

    /**
     * Any CryptoException from the cipher passes straight to the caller. UTF-8 is always a
     * supported charset, so the encoding exception is not expected in practice.
     */
    public final String decodeToString(byte[] input, String key) throws CryptoException, UnsupportedEncodingException {
        byte[] decrypted = crypto.cipher.decrypt(input, key);
        return new String(decrypted, "UTF-8");
    }
}
