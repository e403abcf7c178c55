/*
 * Pulls the JPEG of a finished camera2 still capture out of the still ImageReader and passes a
 * copy to the callback by posting it to the given handler.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Handler;

import java.nio.ByteBuffer;

/**
 * After a camera2 still capture completes, takes its JPEG from the still reader and hands the
 * bytes to its callback on the camera thread.
 */
public final class CaptureCallbackHolder extends StillCaptureResultHandler {
    public final Handler handler;
    public final ImageReaderHolder imageReaderHolder;
    public final Callback callback;

    public interface Callback {
        default void onPictureTaken(byte[] jpeg) {
        }
    }

    public CaptureCallbackHolder(Handler handler, ImageReaderHolder imageReaderHolder, Callback callback) {
        this.handler = handler;
        this.imageReaderHolder = imageReaderHolder;
        this.callback = callback;
    }

    @Override
    public void handleResult(CaptureResult result) {
        // acquireLatestImage drops any older queued images and returns null when none is ready, in
        // which case the callback is never called.
        Image image = imageReaderHolder.imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // The bytes are copied out because the image's buffer is no longer valid once the
            // image is closed below.
            final byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPictureTaken(jpeg);
                }
            });
        } finally {
            // Closing in finally gives the image back to the reader even when reading throws, so
            // the reader does not run out of images.
            image.close();
        }
    }
}
