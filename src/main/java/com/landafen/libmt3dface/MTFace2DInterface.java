/*
 * Wraps a native 2D/2.5D face mesh engine in a Java object that owns one native handle. The native
 * library is loaded when the class initializes, and loading is retried if construction fails with
 * UnsatisfiedLinkError. A nativeHandle of 0 means creation failed or release has run, and each
 * query then returns a default (0 or an empty mesh) without calling native code. release and
 * finalize free the handle at most once.
 */
package com.landafen.libmt3dface;

import android.content.Context;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;
import com.landafen.core.MteApplication;
import com.landafen.libmt3dface.data.MTFace2DMesh;


public class MTFace2DInterface {
    /**
     * Only the ordinal reaches native code, so reordering or inserting constants changes the int
     * the native side receives, for example MT_FACE_2D_BACKGROUND is sent as 2.
     */
    public enum Reconstruct2DMode {
        MT_FACE_25D_V1,             // 2.5D
        MT_FACE_25D_V2,             // 2.5D
        MT_FACE_2D_BACKGROUND,
        MT_FACE_2D_MUITIBACKGROUND
    }

    /**
     * Zero means there is no live native object, and every method checks this before calling
     * native code.
     */
    private long nativeHandle = 0;
    private static final String LOG_TAG = MTFace2DInterface.class.getSimpleName();

    static
    {
        MTFace2DInterface.loadNativeLibrary();
    }

    /**
     * A load failure is only logged, so class initialization still succeeds and later native calls
     * throw UnsatisfiedLinkError instead.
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
     * If creation fails, the library load is retried but nativeHandle stays 0, so this instance
     * stays inert and a new instance is needed.
     */
    public MTFace2DInterface(Context context)
    {
        try {
            this.nativeHandle = nativeCreate(context);
        } catch (UnsatisfiedLinkError e)
        {
            MTFace2DInterface.loadNativeLibrary();
            e.printStackTrace();
        }
    }

    public long getStandVerts(Reconstruct2DMode type)
    {
        long result = 0;
        if(this.nativeHandle != 0)
        {
            result = nativeGetStandVerts(this.nativeHandle, type.ordinal());
        }
        return result;
    }

    /**
     * The native call fills the mesh in place, and with no handle the caller gets a freshly
     * constructed, unfilled mesh.
     */
    public MTFace2DMesh getFace2DMesh(float[] lamdmarksPtr, int imageWidth, int imageHeight, float sWidth, float sHeight, Reconstruct2DMode type)
    {
        MTFace2DMesh result = new MTFace2DMesh();
        if(this.nativeHandle != 0)
        {
            nativeGetFace2DMeshWithFloatArray(this.nativeHandle, lamdmarksPtr, imageWidth, imageHeight, sWidth, sHeight, type.ordinal(), result);
        }
        return result;
    }

    public void release()
    {
        if(this.nativeHandle != 0)
        {
            nativeRelease(this.nativeHandle);
            // Resetting to 0 makes a second release, including the one from finalize, a no-op
            // instead of a second native free.
            this.nativeHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        try {
            this.release();
        }catch (Throwable ex)
        {
            Log.e(LOG_TAG, ex.getMessage());
        }
    }

    private native long nativeCreate(Context context);
    private native long nativeGetStandVerts(long handle, int type);
    private native void nativeGetFace2DMeshWithFloatArray(long handle, float[] lamdmarksPtr, int imageWidth, int imageHeight, float sWidth, float sHeight, int type, MTFace2DMesh result);
    private native void nativeGetFace2DMesh(long handle, long lamdmarksPtr, int imageWidth, int imageHeight, float sWidth, float sHeight, int type, MTFace2DMesh result);
    private native void nativeRelease(long handle);
}
