package com.landafen.mtlab.MTAiInterface.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for the AI engine SDK's image (no vendor jar): it keeps the Bitmap or the pixel bytes
 * (format 1 = gray, 4 = RGBA) with their size, stride and orientation.
 */
public class MTAiEngineImage {
    public Bitmap bitmap;
    public byte[] data;
    public int width;
    public int height;
    public int format;
    public int stride;
    public int orientation;

    public static MTAiEngineImage createImageFromBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        MTAiEngineImage image = new MTAiEngineImage();
        image.bitmap = bitmap;
        image.width = bitmap.getWidth();
        image.height = bitmap.getHeight();
        image.format = 4;
        // Four bytes a pixel: a 100-pixel-wide bitmap gets stride 400.
        image.stride = image.width * 4;
        return image;
    }

    public static MTAiEngineImage createImageFromFormatByteArray(int width, int height, byte[] data, int format, int stride, int orientation) {
        if (data == null) {
            return null;
        }
        MTAiEngineImage image = new MTAiEngineImage();
        image.data = data;
        image.width = width;
        image.height = height;
        image.format = format;
        image.stride = stride;
        image.orientation = orientation;
        return image;
    }

    public static MTAiEngineImage createImageFromFormatByteBuffer(int width, int height, ByteBuffer buffer, int format, int stride, int orientation) {
        if (buffer == null) {
            return null;
        }
        byte[] data = new byte[buffer.remaining()];
        // Copying through a duplicate leaves the caller's buffer position unchanged.
        buffer.duplicate().get(data);
        return createImageFromFormatByteArray(width, height, data, format, stride, orientation);
    }

    public void release() {
        bitmap = null;
        data = null;
    }
}
