package com.landafen.mtlab.arkernelinterface.core.ParamControl;

/** Stand-in for the AR makeup kernel SDK's colour parameter (no vendor renderer). */
public class ARKernelParamColorControlJNI extends ARKernelParamControlJNI {
    private float[] currentRGBA;
    private float currentOpacity;

    public void setCurrentRGBAValue(float[] rgba) {
        currentRGBA = rgba;
    }

    public void setCurrentOpacityValue(float opacity) {
        currentOpacity = opacity;
    }
}
