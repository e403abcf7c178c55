package com.landafen.mtlab.arkernelinterface.core.PartControl;

import android.graphics.RectF;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;

/** Stand-in for the AR makeup kernel SDK's static makeup part (no vendor renderer): no global filter, hair points or watermark. */
public class ARKernelStaticPartControlInterfaceJNI extends ARKernelPartControlInterfaceJNI {
    public boolean getIsGlobalFilter() {
        return false;
    }

    public float[] getHairMidPoints() {
        return null;
    }

    public WaterMarkDescriptor getMakeupInfoWaterMark() {
        return null;
    }

    public static class WaterMarkDescriptor {
        public int location;
        public RectF rect;
        public String filePath;
    }
}
