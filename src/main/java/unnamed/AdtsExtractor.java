/*
 * Sniffs a stream for runs of consecutive frames that each start with a fixed sync value, then
 * reads it in chunks of up to 2786 bytes and passes each chunk to an Ac3Reader. The reader writes
 * to the output set up in init. read reports a packet start to the reader only once, and seek
 * clears that flag and resets the reader, so the next read reports a fresh start.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements pd8 {
   public final ParsableByteArray buffer;
   public final Ac3Reader payloadReader;
   /**
    * True once packetStarted has been sent; seek clears it.
    */
   public boolean startedPacket;

   public AdtsExtractor() {
      this.payloadReader = new Ac3Reader(null);
      this.buffer = new ParsableByteArray(2786);
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.payloadReader.createTracks(output, new TrackIdGenerator(Integer.MIN_VALUE, 0, 1));
      output.endTracks();
      // The output gets an unseekable map, so a new position can only be reached through seek,
      // which resets the reader.
      output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
      // A read may return fewer than 2786 bytes, so the limit below is set to the actual size and
      // consume sees only fresh bytes.
      int size = input.read(this.buffer.data, 0, 2786);
      // -1 is returned only at end of input; any chunk, however short, returns 0.
      if (size == -1) {
         return -1;
      } else {
         this.buffer.setPosition(0);
         this.buffer.setLimit(size);
         if (!this.startedPacket) {
            // Sent only for the first chunk after construction or seek, with time 0 and flag 4.
            this.payloadReader.packetStarted(0L, 4);
            this.startedPacket = true;
         }

         this.payloadReader.consume(this.buffer);
         return 0;
      }
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.startedPacket = false;
      this.payloadReader.resetState();
   }

   @Override
   public final boolean sniff(ExtractorInput input) throws IOException {
      // Ten bytes hold either a tag header or the 6-byte frame header.
      ParsableByteArray scratch = new ParsableByteArray(10);
      // Requires a DefaultExtractorInput, since peekPosition is written directly; any other input
      // type throws ClassCastException.
      DefaultExtractorInput peekInput = (DefaultExtractorInput)input;
      int startPosition = 0;

      // skip any leading ID3 tags
      while(true) {
         peekInput.peekFully(scratch.data, 0, 10, false);
         scratch.setPosition(0);
         if (scratch.readUnsignedInt24() != 4801587) {
            break;
         }

         // The first three bytes matched the tag marker, and the next three are skipped before the
         // synch-safe length. Each tag moves startPosition by its body plus its 10-byte header.
         scratch.skipBytes(3);
         int tagLength = scratch.readSynchSafeInt();
         startPosition += tagLength + 10;
         // The 10 header bytes were already peeked, so only the body is skipped.
         peekInput.advancePeekPosition(tagLength, false);
      }

      // Rewinds and peeks again from just past the last tag.
      peekInput.peekPosition = 0;
      peekInput.advancePeekPosition(startPosition, false);
      int headerPosition = startPosition;

      while(true) {
         int validFrames = 0;

         while(true) {
            peekInput.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            // On a mismatch, the scan rewinds and retries one byte later, giving up after 8192
            // bytes. For example, with startPosition 20 the last candidate is 8211.
            if (scratch.readUnsignedShort() != 2935) {
               peekInput.peekPosition = 0;
               ++headerPosition;
               if (headerPosition - startPosition >= 8192) {
                  return false;
               }

               peekInput.advancePeekPosition(headerPosition, false);
               break;
            }

            // Counted before the frame size is read, so the fourth matching sync in a row returns
            // true.
            if (++validFrames >= 4) {
               return true;
            }

            byte[] data = scratch.data;
            int frameSize;
            if (data.length < 6) {
               frameSize = -1;
            } else if ((data[5] & 248) >> 3 > 10) {
               int words = ((data[2] & 7) << 8 | data[3] & 255) + 1;
               frameSize = words + words;
            } else {
               byte codeByte = data[4];
               frameSize = Ac3Util.getFrameSize((codeByte & 192) >> 6, codeByte & 63);
            }

            if (frameSize == -1) {
               return false;
            }

            // The 6 header bytes are already peeked, so this lands on the next sync.
            peekInput.advancePeekPosition(frameSize - 6, false);
         }
      }
   }
}
