/*
 * Loads the native effect libraries when the class initialises and exposes native init and
 * log-level calls. ndkInit caches the application context and hands its assets to native code.
 * getAssetManager returns the cached context's assets; if nothing is cached, it first gets the
 * application by reflectively calling a static getApplication, routing that call through
 * ReflectionAspect with the closure class and the join point built in ajc$preClinit.
 */
package com.renvozo.core;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.renvozo.makeup.aspect.ReflectionAspect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.e80;
import unnamed.rf7;
import unnamed.yf7;

public class MTRtEffectConfigJNI {

    /**
     * setLogLevel sends the ordinal, so ALL is 0 and OFF is 7; reordering or inserting constants
     * changes the level native code receives.
     */
    public enum MTRtEffectLogLevel {
        /** 打印等级从高到低 */
        MTRTEFFECT_LOG_LEVEL_ALL,
        MTRTEFFECT_LOG_LEVEL_VERBOSE,
        MTRTEFFECT_LOG_LEVEL_DEBUG,
        MTRTEFFECT_LOG_LEVEL_INFO,
        MTRTEFFECT_LOG_LEVEL_WARN,
        MTRTEFFECT_LOG_LEVEL_ERROR,
        MTRTEFFECT_LOG_LEVEL_FATAL,
        MTRTEFFECT_LOG_LEVEL_OFF;

    }

    // Static join point for the woven call to Method.invoke in getAssetManager
    private static yf7.a ajc$tjp_0;

    private static Context applicationContext;

    public static e80 logger = new e80() {
        @Override
        public void log(String msg) {
            // Each message goes to the debug log under the relinker tag.
            Log.d("relinker", msg);
        }
    };

    static {
        // If yuv or mtrteffectcore fails to load, the error escapes this initializer and the class
        // cannot be used.
        ajc$preClinit();
        loadLibrary();
    }

    private static void ajc$preClinit() {
        rf7 factory = new rf7("MTRtEffectConfigJNI.java", MTRtEffectConfigJNI.class);
        ajc$tjp_0 = factory.b("method-call",
                factory.f("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                        "arg0:arg1",
                        "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                        "java.lang.Object"),
                94);
    }

    /**
     * The first two loads are optional and their failures are swallowed; yuv and mtrteffectcore
     * are loaded unguarded, in this order.
     */
    public static void loadLibrary() {
        try {
            com.renvozo.mtsoloader.loader.SoLoader.loadLibrary("gnustl_shared");
        } catch (Throwable throwable) {
        }
        try {
            com.renvozo.mtsoloader.loader.SoLoader.loadLibrary("c++_shared");
        } catch (Throwable throwable) {
        }

        com.renvozo.mtsoloader.loader.SoLoader.loadLibrary("yuv");
        com.renvozo.mtsoloader.loader.SoLoader.loadLibrary("mtrteffectcore");
    }

    /**
     * A null context does nothing and returns false; otherwise the native result is returned.
     */
    public static boolean ndkInit(Context context) {
        boolean result = false;
        if (context != null) {
            // The context is cached before the native call, so getAssetManager can use it even if
            // nInit fails.
            applicationContext = context.getApplicationContext();
            try {
                result = nInit(context, context.getAssets());
            } catch (Exception e) {
                // Only an Exception triggers one reload and retry; a second failure, or any Error,
                // propagates to the caller.
                loadLibrary();
                result = nInit(context, context.getAssets());
            }
        }
        return result;
    }

    public static AssetManager getAssetManager() {
        if (applicationContext == null) {
            try {
                Method method = Class.forName("com.renvozo.library.application.BaseApplication").getMethod("getApplication");
                if (method != null) {
                    Object[] args = new Object[0];
                    // The target is null because getApplication is called as a static method with
                    // no arguments.
                    yf7 joinPoint = rf7.e(ajc$tjp_0, null, method, null, args);
                    // The reflective call is routed through the around advice of the aspect
                    Application application = (Application) ReflectionAspect.aspectOf()
                            .aroundInvoke(new MTRtEffectConfigJNI$AjcClosure1(new Object[]{method, null, args, joinPoint})
                                    .linkClosureAndJoinPoint(16));
                    // A null application leaves the cache empty, and reflective lookup failures
                    // are likewise swallowed.
                    if (application != null) {
                        applicationContext = application.getBaseContext();
                    }
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        return applicationContext.getAssets();
    }

    public static final Object invoke_aroundBody0(Method method, Object target, Object[] args, yf7 joinPoint)
            throws IllegalAccessException, InvocationTargetException {
        return method.invoke(target, args);
    }

    public static void setLogLevel(MTRtEffectLogLevel logLevel) {
        nSetLogLevel(logLevel.ordinal());
    }

    private static native void nSetLogLevel(int level);

    private native static boolean nInit(Context context, AssetManager assets);


}
