package com.landafen.mtlab.arkernelinterface.core;

import java.nio.ByteBuffer;

/** Stand-in for the AR makeup kernel SDK's image input (no vendor renderer): it takes the images and uses none. */
public class ARKernelImageDataInterfaceJNI {
    public void pushImageData(long timestamp, int format, byte[] data, int width, int height, int stride, int rotation) {
    }

    public void pushImageDataWithByteBuffer(long timestamp, int format, ByteBuffer data, int width, int height, int stride, int rotation) {
    }

    public int pushSourceGrayImageData(byte[] data, int width, int height, int stride, int orientation) {
        return 0;
    }

    public void setImageValidRect(int id, int left, int top, int width, int height) {
    }

    public void reset() {
    }
}
