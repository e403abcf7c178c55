/*
 * Wraps a native 3D face reconstruction engine behind one native handle, with the same library
 * loading and handle rules as the 2D wrapper. Model data comes from five asset files that are read
 * fully into byte arrays and handed to native code in one call. Per-frame face info goes in
 * through fillFADataByFrame, and get3DReconstructData returns a result whose four parts are
 * created in Java and filled by native code. Each call returns a default (0, false or an unfilled
 * result) while the handle is 0, and release frees the handle once.
 */
package com.landafen.libmt3dface;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;
import com.landafen.core.MteApplication;
import com.landafen.libmt3dface.util.StreamUtil;
import com.landafen.libmt3dface.data.MTFace3DFitParam;
import com.landafen.libmt3dface.data.MTFace3DLandmarkInfo;
import com.landafen.libmt3dface.data.MTFace3DMesh;
import com.landafen.libmt3dface.data.MTFace3DPosture;
import com.landafen.libmt3dface.data.MTFace3DReconstructData;
import com.landafen.libmt3dface.data.MTFaceInfo;

import java.io.IOException;
import java.io.InputStream;


public class MTFace3DInterface {
    /**
     * Zero means no native object exists, either because creation failed or because release has
     * already run.
     */
    private long nativeHandle = 0;
    private static final String LOG_TAG = MTFace3DInterface.class.getSimpleName();

    static
    {
        MTFace3DInterface.loadNativeLibrary();
    }

    /**
     * A failure is only logged, so the class still initializes and later native calls throw
     * UnsatisfiedLinkError.
     */
    public static void loadNativeLibrary() {
        try {
            ReLinkerInstance loader = ReLinker.recursively();
            loader.loadLibrary(MteApplication.getInstance().getContext(), "MT3DFaceJNI");
        } catch (Throwable th) {
            Log.w(LOG_TAG, "Load error : " + th);
        }
    }

    /**
     * When nativeCreate throws, the library load is retried, but this instance keeps a 0 handle
     * and every method returns its default.
     */
    public MTFace3DInterface(Context context)
    {
        try {
            this.nativeHandle = nativeCreate(context);
        } catch (UnsatisfiedLinkError e)
        {
            MTFace3DInterface.loadNativeLibrary();
            e.printStackTrace();
        }

    }

    /**
     * Returns the native long unchanged, or 0 without calling native code when there is no handle.
     */
    public long getNeuFace(int index)
    {
        long result = 0;
        if(this.nativeHandle != 0)
        {
            result = nativeGetNeuFace(this.nativeHandle, index);
        }
        return result;
    }

    /**
     * The width and height arguments are forwarded as given, and the result is 0 when no handle
     * exists.
     */
    public long getPerspectMVP(int vWidth, float sWidth, int vHeight)
    {
        long result = 0;
        if(this.nativeHandle != 0)
        {
            result = nativeGetPerspectMVP(this.nativeHandle, vWidth, sWidth, vHeight);
        }
        return result;
    }

    /**
     * The four parts are allocated first so native code can write into existing objects, and with
     * no handle they come back in their default state.
     */
    public MTFace3DReconstructData get3DReconstructData(int iWidth, int iHeight, int index, long isMirror, boolean isFrontMirror, boolean isFrontBackCamera)
    {
        MTFace3DReconstructData result = new MTFace3DReconstructData();
        result.Mesh3D = new MTFace3DMesh();
        result.Posture = new MTFace3DPosture();
        result.FitParam = new MTFace3DFitParam();
        result.LandMarkInfo = new MTFace3DLandmarkInfo();

        if(this.nativeHandle != 0)
        {
            nativeGet3DRecontrctData(this.nativeHandle, iWidth, iHeight, index, isMirror, isFrontMirror, isFrontBackCamera, result);
        }

        return result;
    }

    public void release()
    {
        if(this.nativeHandle != 0)
        {
            nativeRelease(this.nativeHandle);
            this.nativeHandle = 0;
        }
    }

    /**
     * Uses fixed asset paths under models/mt3dface, so those five files must be packaged in the
     * app's assets.
     */
    public boolean loadModel(AssetManager assetManager)
    {
        return loadModelFromAssets(assetManager, "models/mt3dface/ModelCore.bin", "models/mt3dface/ContourVertex.bin",
                "models/mt3dface/Lanmark.bin", "models/mt3dface/UVmap_3DObj.bin", "models/mt3dface/ExpressMat_InitParam.bin");
    }

    /**
     * Returns true only if every asset opens and reads without IOException and the native load
     * then reports success.
     */
    public boolean loadModelFromAssets(AssetManager assetManager, String modelcorePath, String ContourVertexPath,
                                       String LanmarkPath, String UVmap_3DObjPath, String ExpressMat_InitParamPath)
    {
        boolean result = false;

        InputStream mdcInputStream = null;
        InputStream cvsInputStream = null;
        InputStream lamInputStream = null;
        InputStream uvmInputStream = null;
        InputStream empInputStream = null;

        try {

            // All five streams are opened before any read, so a missing file fails fast, for
            // example a missing third asset leaves the last two streams null and skips reading
            // entirely.
            mdcInputStream = assetManager.open(modelcorePath);
            cvsInputStream = assetManager.open(ContourVertexPath);
            lamInputStream = assetManager.open(LanmarkPath);
            uvmInputStream = assetManager.open(UVmap_3DObjPath);
            empInputStream = assetManager.open(ExpressMat_InitParamPath);

            // Each array is the result of StreamUtil.readBytes on its stream, and all five arrays
            // stay in memory together until the native call returns.
            byte[] modelcoreData = StreamUtil.readBytes(mdcInputStream);
            byte[] ContourVertexData = StreamUtil.readBytes(cvsInputStream);
            byte[] LanmarkData = StreamUtil.readBytes(lamInputStream);
            byte[] UVmap_3DObjData = StreamUtil.readBytes(uvmInputStream);
            byte[] ExpressMat_InitParamData = StreamUtil.readBytes(empInputStream);

            Log.d(LOG_TAG, "Model : ModelCore Size : " + modelcoreData.length);
            Log.d(LOG_TAG, "Model : ContourVertex Size : " + ContourVertexData.length);
            Log.d(LOG_TAG, "Model : Lanmark Size : " + LanmarkData.length);
            Log.d(LOG_TAG, "Model : UVmap_3DObj Size : " + UVmap_3DObjData.length);
            Log.d(LOG_TAG, "Model : ExpressMat_InitParam Size : " + ExpressMat_InitParamData.length);

            // With a 0 handle this yields false even though every asset was read successfully.
            result = loadModelFromBytes(modelcoreData, ContourVertexData, LanmarkData, UVmap_3DObjData, ExpressMat_InitParamData);
        } catch (IOException e) {
            Log.w(LOG_TAG, e);
        }
        finally {
            // Each stream is closed on its own with its own catch, so a failed or skipped close
            // never prevents the others, and the close order has no effect.
            if(cvsInputStream != null)
            {
                try {
                    cvsInputStream.close();
                } catch (IOException ex) {
                    Log.w(LOG_TAG, ex);
                }
            }
            if(empInputStream != null)
            {
                try {
                    empInputStream.close();
                } catch (IOException ex) {
                    Log.w(LOG_TAG, ex);
                }
            }
            if(lamInputStream != null)
            {
                try {
                    lamInputStream.close();
                } catch (IOException ex) {
                    Log.w(LOG_TAG, ex);
                }
            }
            if(mdcInputStream != null)
            {
                try {
                    mdcInputStream.close();
                } catch (IOException ex) {
                    Log.w(LOG_TAG, ex);
                }
            }
            if(uvmInputStream != null)
            {
                try {
                    uvmInputStream.close();
                } catch (IOException ex) {
                    Log.w(LOG_TAG, ex);
                }
            }
        }

        return result;
    }

    /**
     * Returns false without calling native code when no handle exists, so a false result does not
     * by itself show that native loading failed.
     */
    public boolean loadModelFromBytes(byte[] modelcoreData, byte[] ContourVertexData, byte[] LanmarkData, byte[] UVmap_3DObjData, byte[] ExpressMat_InitParamData)
    {
        boolean result = false;
        if(this.nativeHandle != 0)
        {
            result = nativeLoadModelFromBytes(this.nativeHandle, modelcoreData, ContourVertexData, LanmarkData, UVmap_3DObjData, ExpressMat_InitParamData);
        }
        return result;
    }

    /**
     * The whole array and the frame size are passed to native code in one call, and the method
     * returns false when there is no handle.
     */
    public boolean fillFADataByFrame(MTFaceInfo[] infos, int iWidth, int iHeight, boolean is2DFA)
    {
        boolean result = false;
        if(this.nativeHandle != 0)
        {
            result = nativeFillFADataByFrame(this.nativeHandle, infos, iWidth, iHeight, is2DFA);
        }
        return result;
    }

    public long getMeanFace()
    {
        long result = 0;
        if(this.nativeHandle != 0)
        {
            result = nativeGetMeanFace(this.nativeHandle);
        }
        return result;
    }

    @Override
    public void finalize() throws Throwable {
        // Any exception from release is logged and not rethrown, so finalization finishes even if
        // the native free fails.
        super.finalize();
        try {
            this.release();
        }catch (Throwable ex)
        {
            Log.e(LOG_TAG, ex.getMessage());
        }
    }

    private native long nativeCreate(Context context);
    private native long nativeGetNeuFace(long handle, int index);
    private native long nativeGetPerspectMVP(long handle, int vWidth, float sWidth, int vHeight);
    private native void nativeGet3DRecontrctData(long handle, int iWidth, int iHeight, int index, long isMirror, boolean isFrontMirror, boolean isFrontBackCamera, MTFace3DReconstructData reconstructData);
    private native boolean nativeLoadModelFromFile(long handle, String mdcInputStream, String cvsInputStream,
            String lamInputStream, String uvmInputStream, String empInputStream);
    private native boolean nativeLoadModelFromBytes(long handle, byte[] modelcoreData, byte[] ContourVertexData,
            byte[] LanmarkData, byte[] UVmap_3DObjData, byte[] ExpressMat_InitParamData);
    private native boolean nativeFillFADataByFrame(long handle, MTFaceInfo[] infos, int iWidth, int iHeight, boolean is2DFA);
    private native long nativeGetMeanFace(long handle);
    private native void nativeRelease(long handle);
}
