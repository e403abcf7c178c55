/*
 * Closure whose run unpacks its state array and performs the reflective call through
 * MTRtEffectConfigJNI.invoke_aroundBody0.
 */
package com.renvozo.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.pf7;
import unnamed.yf7;

public class MTRtEffectConfigJNI$AjcClosure1 extends pf7 {
    public MTRtEffectConfigJNI$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object methodState = this.state[0];
        Method mid = (Method) methodState;
        Object argsState = this.state[2];
        // The slot order must match the array built in getAssetManager: method, target, arguments,
        // join point.
        return MTRtEffectConfigJNI.invoke_aroundBody0(mid, this.state[1], (Object[]) argsState, (yf7) this.state[3]);
    }
}
