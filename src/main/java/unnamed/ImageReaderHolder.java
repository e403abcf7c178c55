package unnamed;

import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

/**
 * The camera2 still-capture reader: the JPEG of a capture arrives on its surface.
 */
public final class ImageReaderHolder {
    public final ImageReader imageReader;
    public final Handler handler;

    public ImageReaderHolder(ImageReader imageReader, Handler handler) {
        this.imageReader = imageReader;
        this.handler = handler;
    }

    public final Surface getSurface() {
        return imageReader.getSurface();
    }

    public final void close() {
        imageReader.close();
    }
}
