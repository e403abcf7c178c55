package com.landafen.mtlab.arkernelinterface.core.ParamControl;

/** Stand-in for the AR makeup kernel SDK's part parameter (no vendor renderer): dispatch hands the set value to no renderer. */
public class ARKernelParamControlJNI {
    protected int paramFlag;

    public int getParamFlag() {
        return paramFlag;
    }

    public void dispatch() {
    }
}
