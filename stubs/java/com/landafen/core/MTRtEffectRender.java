package com.landafen.core;

/**
 * Stand-in for the beauty effect SDK's camera renderer (the vendor's renderer and libmtrteffectcore
 * are not to be had). It applies no effect, so frames pass through, and it needs no face or body
 * detection. It keeps the settings it is given.
 */
public class MTRtEffectRender {
    public enum MLabRtEffectFrameType {
        MLabRtEffectFrameType_CaptureFrame,
        MLabRtEffectFrameType_VideoFrame,
    }

    public enum MTFilterScaleType {
        Filter_Scale_16_9,
        Filter_Scale_4_3,
        Filter_Scale_1_1,
    }

    private int deviceOrientation;
    private int bodyTexture;

    public boolean isNeedFaceDetector() {
        return false;
    }

    public boolean isNeedBodySegmentDetector() {
        return false;
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public void setBodyTexture(int texture, int width, int height) {
        bodyTexture = texture;
    }
}
