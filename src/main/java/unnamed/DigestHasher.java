/*
 * Hashes a space-separated word string into at most four bytes. Each word's MurmurHash3 value is
 * packed into a byte array, and the width per word shrinks as the word count grows. That array
 * goes through a fresh digest from createDigest under the shared lock, and the first four output
 * bytes are kept. If no digest is available, the result is an empty array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher extends BaseHasher {
    public MessageDigest digest;

    @Override
    public final byte[] hash(String words) {
        byte[] bytes;
        String[] m;
        int i, l;

        m = words.split(" ");

        if (m.length == 1) {
            // Single word, keep the whole hash
            ByteBuffer buffer;

            i = WordTextUtils.murmurHash3(m[0]);
            buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(i);
            bytes = buffer.array();
        } else if (m.length < 5) {
            // Few words, fold each hash into two bytes
            int c;

            bytes = new byte[m.length << 1];
            for (i = 0; i < m.length; i++) {
                l = WordTextUtils.murmurHash3(m[i]);
                // XORs the high 16 bits into the low 16 and stores the result little-endian: hash
                // 0x12345678 gives 0x444C, written as 0x4C then 0x44.
                c = (l >> 16) ^ (char) l;
                bytes[i << 1] = (byte) c;
                bytes[(i << 1) + 1] = (byte) (c >> 8);
            }
        } else {
            // Many words, fold each hash into one byte
            bytes = new byte[m.length];
            for (i = 0; i < m.length; i++) {
                l = WordTextUtils.murmurHash3(m[i]);
                bytes[i] = (byte) (l ^ (l >> 8) ^ (l >> 16) ^ (l >> 24));
            }
        }

        synchronized (this.lock) {
            digest = createDigest();
            if (digest == null) return new byte[0];

            digest.reset();
            digest.update(bytes);
            bytes = digest.digest();

            i = Math.min(bytes.length, 4);
            byte[] result = new byte[i];
            System.arraycopy(bytes, 0, result, 0, i);
            return result;
        }
    }
}
