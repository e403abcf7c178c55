/*
 * Loads the effect engine's native libraries when the class is first used and exposes its global
 * setup: ndkInit hands the native side a context and its AssetManager, and setLogLevel sends a
 * level as its ordinal. The application context stored by ndkInit is shared with getAssetManager.
 * If no context is stored yet, getAssetManager looks up an Application by reflection and routes
 * that call through ReflectionAspect's around advice. It does so with the static join point built
 * at class load and an InvokeClosure that calls back into invokeMethod.
 */
package com.landafen.core;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.getkeepsafe.relinker.ReLinker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ReflectionAspect;

public class MTRtEffectConfigJNI {
    /**
     * The native side receives the ordinal, so declaration order matters: ALL is 0, WARN is 4 and
     * OFF is 7, and inserting or reordering constants changes the level native code sees.
     */
    public enum MTRtEffectLogLevel {
        MTRTEFFECT_LOG_LEVEL_ALL,
        MTRTEFFECT_LOG_LEVEL_VERBOSE,
        MTRTEFFECT_LOG_LEVEL_DEBUG,
        MTRTEFFECT_LOG_LEVEL_INFO,
        MTRTEFFECT_LOG_LEVEL_WARN,
        MTRTEFFECT_LOG_LEVEL_ERROR,
        MTRTEFFECT_LOG_LEVEL_FATAL,
        MTRTEFFECT_LOG_LEVEL_OFF,
    }

    /**
     * Stays null until ndkInit gets a non-null context or getAssetManager finds an Application.
     */
    private static Context applicationContext;

    /**
     * log函数
     */
    public static ReLinker.Logger logger = new ReLinker.Logger() {
        @Override
        public void log(String message) {
            Log.d("relinker", message);
        }
    };

    public static void loadLibrary() {
        // Both C++ runtime loads swallow any Throwable, so either runtime may be absent, while yuv
        // and mtrteffectcore are loaded with no catch and their failure propagates.
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable t) {
        }
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable t) {
        }

        System.loadLibrary("yuv");
        System.loadLibrary("mtrteffectcore");
    }

    static {
        loadLibrary();
    }

    private static native boolean nInit(Context context, AssetManager assetManager);

    private static native void nSetLogLevel(int level);

    public static boolean ndkInit(Context context) {
        boolean result = false;
        if (context != null) {
            applicationContext = context.getApplicationContext();
            try {
                result = nInit(context, context.getAssets());
            } catch (Exception e) {
                // Only an Exception leads to one reload of the libraries and a second nInit, and
                // anything the retry throws reaches the caller.
                loadLibrary();
                result = nInit(context, context.getAssets());
            }
        }
        return result;
    }

    public static void setLogLevel(MTRtEffectLogLevel level) {
        nSetLogLevel(level.ordinal());
    }

    public static AssetManager getAssetManager() {
        if (applicationContext == null) {
            // Any ReflectiveOperationException here is swallowed, which leaves applicationContext
            // unchanged.
            try {
                Method method;
                Class<?> fragmentClass = Class.forName("bb");
                method = fragmentClass.getMethod("getApplication");
                if (method != null) {
                    Object[] args = new Object[0];
                    JoinPoint invocationResult = Factory.makeJP(joinPoint, null, method, null, args);
                    // The reflective call goes through the aspect's around advice
                    Application sApplication = (Application) ReflectionAspect.aspectOf()
                            .aroundInvoke(new MTRtEffectConfigJNI$InvokeClosure(new Object[]{method, null, args, invocationResult})
                                    .linkClosureAndJoinPoint(16));
                    if (sApplication != null) {
                        applicationContext = sApplication.getBaseContext();
                    }
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        return applicationContext.getAssets();
    }

    /**
     * 反射调用方法
     * @return 反射调用的返回结果
     */
    public static final Object invokeMethod(Method method, Object obj, Object[] args, JoinPoint invocationResult) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(obj, args);
    }

    /**
     * Static initializers run in textual order, so this null is assigned before the later static
     * block calls preClinit; if preClinit ran above this line, its value would be overwritten.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    // Builds the static join point for the reflective Method.invoke call
    private static void preClinit() {
        Factory factory = new Factory("MTRtEffectConfigJNI.java", MTRtEffectConfigJNI.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke",
                "java.lang.reflect.Method",
                "java.lang.Object:[Ljava.lang.Object;",
                "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"
            ), 94
        );
    }

    static {
        preClinit();
    }
}
