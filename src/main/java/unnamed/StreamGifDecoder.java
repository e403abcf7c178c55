package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reads the whole stream into memory, then hands the bytes to the ByteBuffer GIF decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    private static final String TAG = "StreamGifDecoder";
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(Object o, Options options) throws IOException {
        InputStream source = (InputStream) o;
        // When the animation-disabled option is set, this decoder never claims the stream, even
        // for a GIF.
        if (!(Boolean) options.c(GifOptions.DISABLE_ANIMATION)) {
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parsers, source, this.byteArrayPool);
            return type == ImageHeaderParser.ImageType.GIF;
        } else {
            return false;
        }
    }

    @Override
    public final Resource decode(Object o, int width, int height, Options options) throws IOException {
        InputStream source = (InputStream) o;
        byte[] data = this.inputStreamToBytes(source);
        // A read error returns null, meaning no resource, instead of throwing.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return this.byteBufferDecoder.decode(byteBuffer, width, height, options);
        }
    }

    /**
     * Copies the stream to its end in 16 KB chunks, so the whole input is held in memory. On
     * IOException it logs only when WARN (level 5) is loggable for TAG, and returns null.
     */
    private byte[] inputStreamToBytes(InputStream is) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        try {
            byte[] data = new byte[16384];

            int nRead;
            while((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, "Error reading data from stream", e);
            }

            return null;
        }

        return buffer.toByteArray();
    }
}
