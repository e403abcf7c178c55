/*
 * Removes a set number of frames from the start and end of 16-bit PCM audio. remainingSkipBytes
 * counts down the start trim. paddingBuffer holds back the newest bytes, up to the end-trim size,
 * and releases older bytes as new input arrives. trimmedFrames totals the frames discarded.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TrimmingAudioProcessor extends BaseAudioProcessor {
    public byte[] paddingBuffer = Util.EMPTY_BYTE_ARRAY;
    public boolean active;
    public int trimStartFrames;
    public int trimEndFrames;
    public int pendingBytes;
    public long trimmedFrames;
    public int remainingSkipBytes;

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int startPos = inputBuffer.position();
        int limit = inputBuffer.limit();
        int dataLength = limit - startPos;
        if (dataLength == 0) {
            return;
        }

        // For example, with 4 bytes per frame, 400 bytes left to skip and 1000 bytes of input, 400
        // bytes are skipped, trimmedFrames grows by 100 and 600 bytes remain.
        int skipBytes = Math.min(dataLength, remainingSkipBytes);
        trimmedFrames += skipBytes / inputAudioFormat.bytesPerFrame;
        remainingSkipBytes -= skipBytes;
        inputBuffer.position(startPos + skipBytes);

        // The start trim used up the whole chunk, so no output is produced for it.
        if (remainingSkipBytes > 0) {
            return;
        }

        int remainingBytes = dataLength - skipBytes;
        // Output size is the held bytes plus the new bytes, minus the end-trim reserve. With a
        // 200-byte reserve, 200 bytes held and 600 new, this gives 600. The 200 held bytes go out,
        // then 400 new ones, and the last 200 new bytes are held back.
        int newLength = pendingBytes + remainingBytes - paddingBuffer.length;
        ByteBuffer trimmedBuffer = replaceOutputBuffer(newLength);

        // Older held bytes are sent first so the sample order is kept.
        int pendingDataLength = Util.constrainValue(newLength, 0, pendingBytes);
        trimmedBuffer.put(paddingBuffer, 0, pendingDataLength);
        int inputDataLength = Util.constrainValue(newLength - pendingDataLength, 0, remainingBytes);
        // The limit is narrowed so that put copies only inputDataLength bytes. It is then restored
        // so the rest can be read into paddingBuffer.
        inputBuffer.limit(inputBuffer.position() + inputDataLength);
        trimmedBuffer.put(inputBuffer);
        inputBuffer.limit(limit);

        remainingBytes -= inputDataLength;
        pendingBytes -= pendingDataLength;
        // Moves the unsent held bytes to the front and appends the rest of the input after them.
        // In every case pendingBytes ends at most paddingBuffer.length, and exactly that once
        // enough data has arrived.
        System.arraycopy(paddingBuffer, pendingDataLength, paddingBuffer, 0, pendingBytes);
        inputBuffer.get(paddingBuffer, pendingBytes, remainingBytes);
        pendingBytes += remainingBytes;

        trimmedBuffer.flip();
    }

    @Override
    public final ByteBuffer getOutput() {
        // After the end, any bytes still held are sent as one final buffer. isEnded stays false
        // until that happens.
        if (super.isEnded() && pendingBytes > 0) {
            replaceOutputBuffer(pendingBytes).put(paddingBuffer, 0, pendingBytes).flip();
            pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void onFlush() {
        if (active) {
            active = false;
            // Buffers and skip counts are rebuilt from the frame counts only on the first flush
            // after configure. Later flushes just drop the held bytes.
            paddingBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
            remainingSkipBytes = trimStartFrames * inputAudioFormat.bytesPerFrame;
        }
        pendingBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (active) {
            if (pendingBytes > 0) {
                // Bytes still held at the end are counted as trimmed and dropped instead of
                // output.
                trimmedFrames += pendingBytes / inputAudioFormat.bytesPerFrame;
            }
            pendingBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        paddingBuffer = Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only 16-bit PCM input is handled.
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        active = true;
        // Returns NOT_SET when both trims are zero; otherwise it passes the format through
        // unchanged.
        return (trimStartFrames != 0 || trimEndFrames != 0) ? inputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final boolean isEnded() {
        // The processor is not ended while held bytes still wait to be output.
        return super.isEnded() && pendingBytes == 0;
    }
}
