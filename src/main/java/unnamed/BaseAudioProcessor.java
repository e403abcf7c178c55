/*
 * Base for an audio processing stage that keeps its input and output formats, pending copies of
 * them, and one output buffer. configure stores the input format and asks the subclass's
 * onConfigure for the output format. A subclass fills a buffer from replaceOutputBuffer, and
 * takeOutput passes that buffer on. flush, queueEndOfStream and reset change the shared state
 * first and then call the matching subclass hook.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public boolean inputEnded;
    public AudioFormat outputAudioFormat;
    /**
     * Reused output storage. It stays EMPTY_BUFFER until a subclass first asks for capacity.
     */
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public AudioFormat inputAudioFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = onConfigure(audioFormat);
        // Gives NOT_SET when onConfigure returned NOT_SET, which marks the stage inactive.
        return isActive() ? this.outputAudioFormat : AudioFormat.NOT_SET;
    }

    /**
     * Allocates a new direct, native-order buffer only when the current capacity is below i.
     * Otherwise it clears and reuses the old buffer, which drops any output not yet taken.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        this.outputBuffer = this.buffer;
        return this.outputBuffer;
    }

    @Override
    public final void reset() {
        // Flush runs first, so onFlush still sees the current formats before all four become
        // NOT_SET.
        flush();
        this.buffer = EMPTY_BUFFER;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        onReset();
    }

    @Override
    public ByteBuffer takeOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Each output is handed out only once. A second call before new output returns
        // EMPTY_BUFFER.
        this.outputBuffer = EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        AudioFormat inputFormat = this.inputAudioFormat;
        this.pendingInputFormat = inputFormat;
        AudioFormat outputFormat = this.outputAudioFormat;
        this.pendingOutputFormat = outputFormat;
        onFlush();
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public boolean isActive() {
        return this.outputAudioFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // True only after queueEndOfStream and once the last output has been taken.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }
}
