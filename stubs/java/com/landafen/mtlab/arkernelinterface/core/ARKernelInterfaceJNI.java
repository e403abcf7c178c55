package com.landafen.mtlab.arkernelinterface.core;

/**
 * Stand-in for the AR makeup kernel SDK's renderer (the vendor's renderer is not to be had). It
 * draws nothing: onDrawFrame answers false, so callers keep their source texture and the image
 * passes through unchanged. A configuration it parses has no part controls, and it asks for no
 * data type.
 */
public class ARKernelInterfaceJNI {
    private Object callbackObject;

    public void setCallbackObject(Object callback) {
        callbackObject = callback;
    }

    public void clearCallbackObject() {
        callbackObject = null;
    }

    public void initialize() {
    }

    public void release() {
    }

    public void loadPublicParamConfiguration(String path) {
    }

    public void setOption(int option, boolean value) {
    }

    public void setMusicVolume(float volume) {
    }

    public void setNativeData(Object data) {
    }

    public boolean needDataRequireType(int type) {
        return false;
    }

    public void updateCacheData() {
    }

    public boolean onDrawFrame(int srcTexture, int dstTexture, int width, int height, int srcFbo, int dstFbo) {
        return false;
    }

    public int getResult() {
        return 0;
    }

    /**
     * A configuration in the app's files parses only while its file is there (one in the assets,
     * a relative path, is taken as there).
     */
    public ARKernelPlistDataInterfaceJNI parserMTDataConfiguration(String path, String basePath, String name, int type) {
        if (path != null && path.startsWith("/") && !new java.io.File(path).isFile()) {
            return null;
        }
        return new ARKernelPlistDataInterfaceJNI();
    }

    public void deleteConfiguration(ARKernelPlistDataInterfaceJNI data) {
    }

    public void unloadPart() {
    }

    public void reloadPartControl() {
    }

    public void setIsCaptureFrame(boolean capture) {
    }

    public void onTouchBegin(float x, float y, int pointerId) {
    }

    public void onTouchMove(float x, float y, int pointerId) {
    }

    public void onTouchEnd(float x, float y, int pointerId) {
    }
}
