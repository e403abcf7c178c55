/*
 * Sets up a BinarySearchSeeker over dataSource with a fresh TimestampConverter and TsPacketReader,
 * and reads big-endian ints from bytes.
 */
package unnamed;

public final class TsSeekMap extends BinarySearchSeeker {
	   public TsSeekMap(DataSource dataSource, long duration, long streamLength) {
	      super(new TimestampConverter(), new TsPacketReader(dataSource), duration, duration + 1L, 0L, streamLength, 188L, 1000);
	   }

	   public static int readIntBigEndian(byte[] data, int offset) {
	      int first = data[offset];
	      int second = data[offset + 1];
	      int third = data[offset + 2];
	      // Masking with 255 stops sign extension. Example: bytes 0x01 0x02 0x03 0x04 give
	      // 0x01020304 = 16909060, and a byte 0xFF counts as 255, not -1.
	      return (first & 255) << 24 | (second & 255) << 16 | (third & 255) << 8 | data[offset + 3] & 255;
	   }
}
