/*
 * Named, typed option with a default value and an Encoder that feeds the value into a
 * MessageDigest. equals and hashCode use only the key and ignore the default and the encoder, so
 * two options with the same key collide in a map or set.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Encoder used by of(); it adds nothing to the digest.
     */
    public static final Encoder EMPTY_ENCODER = new Encoder<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T defaultValue;
    public final String key;
    public final Encoder<T> encoder;
    public volatile byte[] cachedBytes;

    public Option(String key, T defaultValue, Encoder<T> encoder) {
        // A null or empty key is rejected here, and equals and hashCode depend on that.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.encoder = encoder;
    }

    public static <T> Option<T> of(String str, T t) {
        return new Option<>(str, t, EMPTY_ENCODER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return this.key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return EnableListener.newStringBuilder("Option{key='").append(this.key).append('\'').append('}').toString();
    }

    public interface Encoder<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }
}
