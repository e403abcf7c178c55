package com.landafen.mtlab.arkernelinterface.core;

/** Stand-in for the AR makeup kernel SDK's preview data (no vendor renderer). */
public class ARKernelPreviewDataInterfaceJNI {
    public void setPreviewSize(int width, int height) {
    }

    public void setPreviewResolution(int width, int height) {
    }

    public void reset() {
    }
}
