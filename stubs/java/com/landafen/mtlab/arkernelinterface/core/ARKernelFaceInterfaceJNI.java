package com.landafen.mtlab.arkernelinterface.core;

/** Stand-in for the AR makeup kernel SDK's face data (no vendor renderer): it takes the faces and draws none. */
public class ARKernelFaceInterfaceJNI {
    public void setFaceCount(int count) {
    }

    public void setFaceID(int index, int id) {
    }

    public void setFaceRect(int index, float left, float top, float width, float height) {
    }

    public void setPointCount2D(int index, int count) {
    }

    public void setFacialLandmark2D(int index, float[] points) {
    }

    public void setAge(int index, int age) {
    }

    public void setGender(int index, int gender) {
    }
}
