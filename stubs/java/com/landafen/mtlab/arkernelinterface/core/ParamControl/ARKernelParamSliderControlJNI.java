package com.landafen.mtlab.arkernelinterface.core.ParamControl;

/** Stand-in for the AR makeup kernel SDK's slider parameter (no vendor renderer). */
public class ARKernelParamSliderControlJNI extends ARKernelParamControlJNI {
    private float currentValue;

    public void setCurrentValue(float value) {
        currentValue = value;
    }
}
