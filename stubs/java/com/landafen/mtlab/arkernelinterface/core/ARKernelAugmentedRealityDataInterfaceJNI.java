package com.landafen.mtlab.arkernelinterface.core;

/** Stand-in for the AR makeup kernel SDK's camera and sensor data (no vendor renderer). */
public class ARKernelAugmentedRealityDataInterfaceJNI {
    public void setDataSourceType(int type) {
    }

    public void setIsFrontCamera(boolean front) {
    }

    public void setDeviceOrientationType(int type) {
    }

    public void setGyroscopeQuaternionData(float x, float y, float z, float w) {
    }

    public void reset() {
    }
}
