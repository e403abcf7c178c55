package com.landafen.mtlab.MTAiInterface.common;

/**
 * Stand-in for the AI engine SDK's input frame (no vendor jar): the images of one run and how the
 * frame was taken.
 */
public class MTAiEngineFrame {
    public MTAiEngineImage colorImage;
    public MTAiEngineImage grayImage;
    public boolean captureFrame;
    public int frameTextureID;
    private final long nativeInstance = MTAiEngineNativeBase.register(this);

    public void clearFrame() {
        colorImage = null;
        grayImage = null;
        captureFrame = false;
        frameTextureID = 0;
    }

    public void syncFrame() {
    }

    public long getNativeInstance() {
        return nativeInstance;
    }
}
