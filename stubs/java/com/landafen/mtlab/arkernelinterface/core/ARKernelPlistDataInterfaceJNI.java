package com.landafen.mtlab.arkernelinterface.core;

/**
 * Stand-in for the AR makeup kernel SDK's parsed makeup configuration (no vendor renderer): it
 * has no part controls, full default alpha, needs no extra data type (no 3D face data), and
 * keeps its layer.
 */
public class ARKernelPlistDataInterfaceJNI {
    private int layer;

    public ARKernelPartControlInterfaceJNI[] getPartControl() {
        return new ARKernelPartControlInterfaceJNI[0];
    }

    public int getDefaultAlpha() {
        return 100;
    }

    public boolean GetIsNeedDataType(int type) {
        return false;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }
}
