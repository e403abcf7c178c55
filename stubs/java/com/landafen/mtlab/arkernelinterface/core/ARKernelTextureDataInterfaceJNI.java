package com.landafen.mtlab.arkernelinterface.core;

/** Stand-in for the AR makeup kernel SDK's texture input (no vendor renderer). */
public class ARKernelTextureDataInterfaceJNI {
    public void pushTextureData(int type, int texture, int width, int height) {
    }

    public void reset() {
    }
}
