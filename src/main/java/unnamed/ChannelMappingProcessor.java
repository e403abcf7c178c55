/*
 * Selects and reorders channels of 16-bit PCM audio according to a channel map. configure copies
 * pendingChannelMap into activeChannelMap, records the input rate and channel count, and returns
 * whether the output format changed. queueInput then copies the samples named by the map, frame by
 * frame, into a reusable direct buffer, and getOutput hands that buffer out once. isEnded returns
 * outputEnded, which configure sets when the map is anything other than an identity mapping of all
 * input channels.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ChannelMappingProcessor implements PcmProcessor {

    public boolean outputEnded;
    public int[] pendingChannelMap;
    public int[] activeChannelMap;
    public boolean inputEnded;
    public int inputChannelCount = -1;
    public int inputSampleRate = -1;
    public ByteBuffer buffer = PcmProcessor.EMPTY_BUFFER;
    public ByteBuffer outputBuffer = PcmProcessor.EMPTY_BUFFER;

    @Override
    public boolean configure(
            int sampleRate, int channelCount, int encoding) throws UnsupportedPcmFormatException {
        // Compares the map contents, not the references, so an equal new array does not count as a
        // change.
        boolean outputChannelsChanged = !Arrays.equals(pendingChannelMap, activeChannelMap);
        activeChannelMap = pendingChannelMap;
        // With no map, audio passes through unchanged, and the return value only reports whether a
        // map was just removed.
        if (activeChannelMap == null) {
            outputEnded = false;
            return outputChannelsChanged;
        }
        // Only 16-bit PCM (encoding 2) is supported.
        if (encoding != 2) {
            throw new UnsupportedPcmFormatException(sampleRate, channelCount, encoding);
        }
        // The same map and the same input format mean nothing needs to be reconfigured.
        if (!outputChannelsChanged
                && inputSampleRate == sampleRate
                && inputChannelCount == channelCount) {
            return false;
        }
        inputSampleRate = sampleRate;
        inputChannelCount = channelCount;

        // With map {1,0} on 2 input channels the lengths match, but entry 0 holds 1, so the flag
        // becomes true; with map {0,1} it stays false.
        outputEnded = channelCount != activeChannelMap.length;
        for (int i = 0; i < activeChannelMap.length; i++) {
            int channelIndex = activeChannelMap[i];
            // A map entry naming a channel the input does not have is rejected.
            if (channelIndex >= channelCount) {
                throw new UnsupportedPcmFormatException(sampleRate, channelCount, 2);
            }
            outputEnded |= (channelIndex != i);
        }
        return true;
    }

    @Override
    public int getOutputChannelCount() {
        return activeChannelMap == null ? inputChannelCount : activeChannelMap.length;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Each frame is 2 bytes per channel: 400 bytes of stereo input give 100 frames, and a
        // 1-entry map then needs 100*1*2=200 output bytes.
        int frameCount = (limit - position) / (2 * inputChannelCount);
        int outputSize = frameCount * activeChannelMap.length * 2;
        // The direct buffer is reallocated only when it is too small; otherwise it is cleared and
        // reused.
        if (buffer.capacity() < outputSize) {
            buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        while (position < limit) {
            for (int channelIndex : activeChannelMap) {
                // The absolute getShort leaves inputBuffer's position alone; the loop advances its
                // own offset, and the input is marked consumed afterwards by moving its position
                // to the limit.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputChannelCount * 2;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
        outputBuffer = buffer;
    }

    @Override
    public void queueEndOfStream() {
        // Do nothing.
    }

    @Override
    public ByteBuffer getOutput() {
        // Hands out the pending output once and resets the field to EMPTY_BUFFER, which is also
        // what isDrained checks.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = PcmProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        return outputEnded;
    }

    @Override
    public boolean isDrained() {
        return inputEnded && outputBuffer == PcmProcessor.EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        outputBuffer = PcmProcessor.EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        // Besides flushing, forgets the input format and the active map, so the next configure
        // treats any map as changed.
        flush();
        buffer = PcmProcessor.EMPTY_BUFFER;
        inputChannelCount = -1;
        inputSampleRate = -1;
        activeChannelMap = null;
        outputEnded = false;
    }

    @Override
    public void setInputEnded() {
        inputEnded = true;
    }
}
