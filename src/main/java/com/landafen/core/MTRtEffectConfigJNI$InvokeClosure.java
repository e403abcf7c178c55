package com.landafen.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.Closure;
import unnamed.InvocationResult;

/**
 * 反射调用方法
 */
public class MTRtEffectConfigJNI$InvokeClosure extends Closure {
    /**
     * State layout is [method, receiver, args, invocationResult], matching the array built in
     * getAssetManager.
     */
    public MTRtEffectConfigJNI$InvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws IllegalAccessException, InvocationTargetException {
        Object[] localState = this.state;
        return MTRtEffectConfigJNI.invokeMethod((Method) localState[0], localState[1], (Object[]) localState[2], (InvocationResult) localState[3]);
    }
}
