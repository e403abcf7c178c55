/*
 * Writes encoder output samples to a FileChannel as ADTS frames, each a 7-byte header carrying the
 * frame length followed by the sample bytes.
 */
package unnamed;

import android.media.MediaCodec;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class AdtsWriter extends MediaOutputWriter {
    public long lastPresentationTimeUs;
    public final byte[] header = new byte[7];

    public final ByteBuffer headerBuffer = ByteBuffer.wrap(header);

    @Override
    public final void writeSampleData(Object output, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        FileChannel fileChannel = (FileChannel) output;
        // Timestamps must strictly increase: empty samples and ones not newer than the last
        // written are skipped.
        if (bufferInfo.size == 0 || lastPresentationTimeUs >= bufferInfo.presentationTimeUs) {
            return;
        }
        ((Buffer) headerBuffer).rewind();
        ((Buffer) headerBuffer).position(0);
        ((Buffer) headerBuffer).limit(this.header.length);
        // 7-byte ADTS header; the frame length includes the header itself
        int i = bufferInfo.size + 7;
        header[0] = (byte) (-1);
        header[1] = (byte) (-7);
        header[2] = (byte) (80);
        // Frame length is split into high bits, 8 middle bits and 3 low bits: for a 100-byte
        // sample i = 107, giving header[3] = 64, header[4] = 13, header[5] = 127.
        header[3] = (byte) (64 + (i >> 11));
        header[4] = (byte) ((i & 2047) >> 3);
        header[5] = (byte) (((i & 7) << 5) + 31);
        header[6] = (byte) (-4);
        try {
            fileChannel.write(headerBuffer);
            ((Buffer) byteBuffer).position(bufferInfo.offset);
            ((Buffer) byteBuffer).limit(bufferInfo.offset + bufferInfo.size);
            fileChannel.write(byteBuffer);
            ((Buffer) byteBuffer).clear();
            // Recorded only after both writes succeed, so a failed sample does not advance the
            // timestamp check.
            lastPresentationTimeUs = bufferInfo.presentationTimeUs;
        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
            // I/O failures are rethrown unchecked because this method declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    public AdtsWriter() {
        super(10);
    }
}
