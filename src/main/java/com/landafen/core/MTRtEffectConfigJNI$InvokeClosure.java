/*
 * Wraps a reflective call as an AspectJ around-advice closure: run ignores its argument, unpacks
 * the stored state as Method, target, arguments and join point, and passes them to
 * MTRtEffectConfigJNI.invokeMethod.
 */
package com.landafen.core;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 反射调用方法
 */
public class MTRtEffectConfigJNI$InvokeClosure extends AroundClosure {
    public MTRtEffectConfigJNI$InvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        Object[] localState = this.state;
        return MTRtEffectConfigJNI.invokeMethod((Method) localState[0], localState[1], (Object[]) localState[2], (JoinPoint) localState[3]);
    }
}
