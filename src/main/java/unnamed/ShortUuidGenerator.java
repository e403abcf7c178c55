/*
 * Produces a random 22-character URL-safe Base64 id from a random UUID.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuidGenerator {

  public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
  public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

  public String newId() {
    final UUID uuid = UUID.randomUUID();
    // 17 bytes: the 16 UUID bytes plus a slot for the displaced first byte.
    final ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
    byteBuffer.putLong(uuid.getMostSignificantBits());
    byteBuffer.putLong(uuid.getLeastSignificantBits());
    final byte[] bytes = byteBuffer.array();
    // Keep the first byte at the end and put the version bits into its high nibble
    bytes[16] = bytes[0];
    bytes[0] = (byte)((bytes[0] & LOW_NIBBLE_MASK) | VERSION_FLAG);
    final byte[] by = Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    // 22 of the 23 encoded characters carry 132 bits: bytes 0-15 plus the last byte's high nibble,
    // so no UUID bit is lost.
    return new String(by, Charset.defaultCharset()).substring(0, 22);
  }
}
