/*
 * Reads a packet-based stream for the extractor. readHeader checks whether a packet is a frame and
 * derives a value from its type. readFrame works through the opening packets to build the stream
 * info and a seek point, and it returns false at the first frame packet. The decoder and seekPoint
 * fields carry state between readFrame calls, and resetState clears both on a seek.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FrameHeaderReader extends StreamExtractor {
    public StreamInfo decoder;
    public TimestampSeeker seekPoint;

    @Override
    public final long readHeader(ParsableByteArray rawData) {
        // Packets whose first byte is not 0xFF are not frames and yield -1.
        boolean isFramePacket = (rawData.a[0] & 0xFF) == 0xFF;
        if (!isFramePacket) {
            return -1;
        }

        // The frame type is the high four bits of byte 2: e.g. the byte 0x6A gives type 6.
        int frameType = (rawData.a[2] & 0xFF) >> 4;
        // Types 6 and 7 take the same two extra steps on rawData before FrameSampleReader.w
        // computes the result for the type.
        if (frameType == 6) {
            rawData.g(4);
            rawData.x();
        } else if (frameType == 7) {
            rawData.g(4);
            rawData.x();
        }

        int cts = FrameSampleReader.w(rawData, frameType);
        rawData.f(0);
        return cts;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public final boolean readFrame(ParsableByteArray data, long time, MultiHolder holder) {
        byte[] dataArray = data.a;
        // The first packet after creation or a seek is always taken as the stream header, whatever
        // its first byte; the bytes from index 9 up to data.c become the initialization data.
        if (decoder == null) {
            decoder = new StreamInfo(dataArray, 17);
            byte[] initializationData = Arrays.copyOfRange(dataArray, 9, data.c);
            holder.state = decoder.c(initializationData, null);
            return true;
        } else if ((dataArray[0] & 0x7F) == 3) {
            PacketMetadata nalUnit = CategoryRepository.v(data);
            decoder = decoder.e(nalUnit);
            seekPoint = new TimestampSeeker(decoder, nalUnit);
            return true;
        } else if ((dataArray[0] & 0xFF) == 255) {
            if (seekPoint != null) {
                seekPoint.seekTimeUs = time;
                holder.target = seekPoint;
            }
            Objects.requireNonNull((Size2) holder.state);
            return false;
        }

        // Any other packet is passed over with true.
        return true;
    }

    @Override
    public final void resetState(boolean isSeeking) {
        super.resetState(isSeeking);
        // Only a seek drops the decoder and seek point, so the next packet is read as a new
        // header.
        if (isSeeking) {
            decoder = null;
            seekPoint = null;
        }
    }
}
