/*
 * Reads variable-length integers whose total byte count is set by the leading zero bits of the
 * first byte, and adds the bytes read to bytesRead. As a ValueConsumer, it writes bytesRead to a
 * ByteSink. The no-argument constructor gives an 8-byte buffer; the other stores whatever source
 * it is given.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcba;

import java.io.IOException;

public final class VarintReader implements ValueConsumer {
   public final Object source;
   public int bytesRead;

   public VarintReader(Object source, int bytesRead) {
      this.source = source;
      this.bytesRead = bytesRead;
   }

   public final long readVarint(ExtractorInput input) throws IOException, InterruptedException {
      // Reads one byte first to learn the length.
      input.readFully(((ByteArrayHolder)this.source).data, 0, 1);
      int firstByte = ((ByteArrayHolder)this.source).data[0] & 255;
      long varint;
      // A zero first byte returns Long.MIN_VALUE, reads nothing more and leaves bytesRead
      // unchanged.
      if (firstByte != 0) {
         int mask = 128;
         int dataBytes = 0;

         // Each leading zero bit means one more byte: for 0x41 0x23, the mask stops at 0x40,
         // dataBytes is 1 and the marker bit is cleared to 0x01; this gives 0x123 (291), and
         // bytesRead grows by 2.
         while((firstByte & mask) == 0) {
            mask >>= 1;
            ++dataBytes;
         }

         firstByte &= ~mask;
         // At most 7 further bytes, for a first byte of 0x01, so the 8-byte buffer is enough.
         input.readFully(((ByteArrayHolder)this.source).data, 1, dataBytes);
         varint = (long)firstByte;

         for(int i = 0; i < dataBytes; ++i) {
            varint = (varint << 8) + (long)(((ByteArrayHolder)this.source).data[i + 1] & 255);
         }

         this.bytesRead += dataBytes + 1;
      } else {
         varint = Long.MIN_VALUE;
      }

      return varint;
   }

   public VarintReader() {
      this.source = new ByteArrayHolder(8);
   }

   public final String getName() {
      // Works only when source is a zzcba; otherwise the cast throws.
      return ((zzcba)this.source).f;
   }

   @Override
   public final void accept(Object obj) {
      ByteSink reg = (ByteSink)obj;
      // Passes on the running byte count.
      reg.write(this.bytesRead);
   }
}
