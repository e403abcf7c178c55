/*
 * Java wrapper around two native handles stored as longs: the engine instance and a convertor.
 * Construction creates both once and sets the engine's model directory to the default; callers
 * then register modules with options and call run with a frame and an enable option, and the
 * finalizer destroys both handles. Options and frames are synced before their native handles are
 * read for each call. Creation runs inside handleUnsatisfiedLinkError from the base class.
 */
package com.landafen.mtlab.MTAiInterface;

import android.content.Context;
import android.content.res.AssetManager;

import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineOption;

@SuppressWarnings({"unused"})
public class MeituAiEngine extends MTAiEngineNativeBase {
    private static final String TAG = "MeituAiEngine";

    // Engine handle, 0 until creation sets it and reset to 0 after destruction in finalize; every
    // instance method passes it to native code.
    private long mNativeInstance = 0;
    // Second native handle, passed only to nativeRun alongside the engine handle and destroyed in
    // finalize after it.
    private long mNativeConvertor = 0;
    // Kept so registerModule can fall back to the application's AssetManager when the caller
    // passes none.
    private Context mContext = null;
    private int mAiEngineMode = 0;

    public static boolean isSupport() {
        return nativeIsSupport();
    }

    public MeituAiEngine(Context context, @MTAiEngineMode.Params final int mode) {
        engineCreate(context, mode, true);
    }

    public MeituAiEngine(Context context, @MTAiEngineMode.Params final int mode, final boolean multiMode) {
        engineCreate(context, mode, multiMode);
    }

    public static String GetMeituAiEngineVersion() {
        return nativeGetMeituAiEngineVersion();
    }

    /**
     *
     * @param context 应用上下文
     * @param mode 算法处理模式
     * @param multiThread 算法处理是否支持多线程
     */
    private void engineCreate(Context context, @MTAiEngineMode.Params final int mode, final boolean multiThread) {
        mContext = context;
        mAiEngineMode = mode;
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                // The zero checks mean a handle that is already set is not created again;
                // setModelDirectory follows creation because it passes the new engine handle.
                if(mNativeInstance == 0) {
                    mNativeInstance = nativeCreateInstance(context, mode, multiThread);
                    setModelDirectory(getDefaultModelDirectory());
                }

                if(mNativeConvertor == 0) {
                    mNativeConvertor = nativeCreateConvertor();
                }
            }
        });
    }

    public int GetAiEngineMode() {
        return mAiEngineMode;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // The engine handle is destroyed before the convertor, and the finally block makes
            // sure Object.finalize still runs if either native call throws.
            nativeDestroyInstance(mNativeInstance);
            mNativeInstance = 0;

            nativeDestroyConvertor(mNativeConvertor);
            mNativeConvertor = 0;
        } finally {
            super.finalize();
        }
    }

    // Relative directory name applied at creation; since it is public and not final, a subclass
    // can override it to change the initial model location.
    public String getDefaultModelDirectory() {
        return "MTAiModel";
    }

    public String getDeviceInfo() {
        return nativeGetDeviceInfo(mNativeInstance);
    }

    public int registerGpuEnvironment() {
        return nativeRegisterGpuEnvironment(mNativeInstance);
    }

    public int unregisterGpuEnvironment() {
        return nativeUnregisterGpuEnvironment(mNativeInstance);
    }

    public int registerModule(final int type, MTAiEngineOption option) {
        return registerModule(type, option, null);
    }

    public int registerModule(final int type, MTAiEngineOption option, AssetManager manager) {
        // Uses the given AssetManager, otherwise the stored context's assets; if both are null,
        // null reaches native registration.
        AssetManager manager2 = manager;
        if(manager2 == null) {
            if(mContext != null) {
                manager2 = mContext.getAssets();
            }
        }

        // A null option returns -1 without calling native code; otherwise syncOption runs before
        // the option's native handle is read and passed with the module type.
        if(option != null) {
            option.syncOption();
            return nativeRegisterModule(mNativeInstance, type, option.getNativeInstance(), manager2);
        } else {
            return -1;
        }
    }

    public int unregisterModule(final int type) {
        return nativeUnregisterModule(mNativeInstance, type);
    }

    public MTAiEngineResult run(MTAiEngineFrame frameData, MTAiEngineEnableOption enableOption) {
        // Calls the three-argument run with the run mode fixed at 1.
        return  run(frameData, enableOption, 1);
    }

    public MTAiEngineResult run(MTAiEngineFrame frameData, MTAiEngineEnableOption enableOption, int mode) {
        // Both arguments are required, and if either is null the method returns null without
        // running; the frame is synced before the option, and both before their handles are read.
        if(frameData != null && enableOption != null) {
            frameData.syncFrame();
            enableOption.syncOption();
            return nativeRun(mNativeInstance, mNativeConvertor, frameData.getNativeInstance(), enableOption.getNativeInstance(), mode);
        } else {
            return null;
        }
    }


    public void setModelDirectory(String modelDirectory) {
        // A null directory is ignored; any other string goes to native code unchanged.
        if(modelDirectory != null)
            nativeSetModelDirectory(mNativeInstance, modelDirectory);
    }

    public void setSingleModelPath(String modelName, String modelDirectory) {
        // The call does nothing unless both the model name and the directory are non-null.
        if (modelName != null && modelDirectory != null)
            nativeSetSingleModelPath(mNativeInstance, modelName, modelDirectory);
    }

    private static native boolean nativeIsSupport();

    private static native String nativeGetMeituAiEngineVersion();

    private static native long nativeCreateInstance(Context context, @MTAiEngineMode.Params int mode, boolean multiThread);

    private static native int nativeRegisterModule(long pInstance, int type, long pOption, AssetManager manager);

    private static native int nativeUnregisterModule(long pInstance, int type);

    private static native String nativeGetDeviceInfo(long pInstance);

    private static native int nativeRegisterGpuEnvironment(long pInstance);

    private static native int nativeUnregisterGpuEnvironment(long pInstance);

    private static native MTAiEngineResult nativeRun(long pInstance, long pConvertor, long pFrame, long pEnableOption, int runMode);

    private static native long nativeCreateConvertor();

    private static native void nativeDestroyConvertor(long pConvertor);

    private static native void nativeDestroyInstance(long pInstance);

    private static native void nativeSetModelDirectory(long pInstance, String modelDirectory);

    private static native void nativeSetSingleModelPath(long pInstance, String modelName, String modelDirectory);


}
