package com.landafen.mtlab.arkernelinterface.core;

import com.landafen.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;

/** Stand-in for the AR makeup kernel SDK's makeup part (no vendor renderer): part type 1 = static, 3 = global filter. */
public class ARKernelPartControlInterfaceJNI {
    private int[] faceIDs;
    private boolean visible = true;

    public void setFaceIDs(int[] ids) {
        faceIDs = ids;
    }

    public void setPartControlVisible(boolean visible) {
        this.visible = visible;
    }

    public ARKernelParamControlJNI[] getParamControl() {
        return new ARKernelParamControlJNI[0];
    }

    public int getPartType() {
        return 1;
    }
}
