/*
 * Wraps an Android MediaCodec video decoder that renders decoded frames into an OpenGL external
 * texture through a SurfaceTexture, and reports results as integer status codes rather than
 * exceptions. Callers must call configure first, which checks a process-wide count of open
 * decoders against per-MIME limits and tries the format on a throwaway codec, and then codecOpen,
 * which builds the texture, surface and callback thread and starts the codec. Decoding then cycles
 * through dequeueInputBuffer, setInputBuffer and queueInputBuffer for input, and through
 * dequeueOutputBuffer and releaeOutputBuffer for output. awaitNewImage blocks until
 * onFrameAvailable, which runs on the handler thread, signals through mFrameSyncObject. codecClose
 * stops the codec, lowers the shared count and frees the GL and surface resources.
 */
package com.landafen.media.decoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.landafen.media.encoder.AndroidMediaEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AndroidMediaDecoder implements SurfaceTexture.OnFrameAvailableListener{
	private static final String TAG = "MTMV_" + AndroidMediaDecoder.class.getSimpleName();
	private static final boolean VERBOSE = false;

	/**
	 * Marks that no output buffer is held; it differs from MediaCodec's negative info codes (-1,
	 * -2, -3), so it cannot be mistaken for one of them.
	 */
	private static final int INVALID_VALUE       = -1000;
	/**
	 * Status codes returned by the public methods: zero means success, and negative values mean
	 * failure, retry, end of stream, not opened or format change.
	 */
	private static final int MM_OK               = 0;
	private static final int MM_ERROR            = -1;
	private static final int MM_EAGAIN           = -11;
	private static final int MM_END_OF_STREAM    = -12;
	private static final int MM_DECODER_NOT_OPENED = -13;
	private static final int MM_DECODER_CHANGED  = -15;

	/**
	 * The output poll uses a very short wait so polling returns quickly when nothing is ready. The
	 * input wait applies only after the first frame has been output; before that
	 * dequeueInputBuffer waits 100 ms.
	 */
	private static final long DEQUEUQ_OUTPUT_TIMEOUT_US = 100;  //100us
	private static final long DEQUEUQ_INPUT_TIMEOUT_US  = 10000; // 10000us

    private static boolean mbDebug = false;
    private static final int DEFAULT_MAX_CODEC_NB = 6;
    /**
     * A value of -1 means the limit has not been computed yet; configure fills it in once under
     * mCodecCntLck, and every instance then shares it.
     */
    private static int MAX_AVC_CODEC_NB = -1;
    private static int MAX_HEVC_CODEC_NB= -1;
	private static final Object mCodecCntLck = new Object();
	/**
	 * Counts decoders created by configure and not yet closed, across all instances; it is guarded
	 * by mCodecCntLck.
	 */
	private static int mCodecCnt = 0;
	private static String mHardware = null;

	private MediaCodec      mDecoder        = null;
	private MediaFormat     mMediaFormat    = null;
	private BufferInfo      mBufferInfo     = null;

	private ByteBuffer [] mInputBuffers     = null;
	private ByteBuffer [] mOutputBuffers    = null;

	private boolean mCodecOpened            = false;
	private boolean mOutputFirstFrame       = false;

	private int     mWidth                  = 0;
	private int     mHeight                 = 0;
	private int     mColorFormat            = -1;
	/**
	 * Holds the index from the last dequeueInputBuffer; it is -1 after queueing or when no buffer
	 * was obtained.
	 */
	private int     mInputBufferId          = -1;
	private ByteBuffer mInputBuffer         = null;
	/**
	 * Staged by setInputBuffer and passed as they stand to queueInputBuffer for the held index.
	 */
	private int     mInputBufferOffset      = 0;
	private int     mInputBufferSize        = 0;
	private long    mInputBufferTimeUs      = 0;
	private int     mInputBufferFlags       = 0;

	/**
	 * Set by dequeueOutputBuffer; INVALID_VALUE means there is nothing for releaeOutputBuffer to
	 * return.
	 */
	private int     mOutputBufferId         = -1;
	private ByteBuffer mOutputBuffer        = null;
	private int     mOutputBufferOffset     = 0;
	private int     mOutputBufferSize       = 0;
	private long    mOutputBufferTimeUs     = 0;
	private int     mOutputBufferFlags      = 0;

	/**
	 * Receives the SurfaceTexture's 4x4 texture transform each time awaitNewImage latches a frame.
	 */
	private float[] mOutputMatrix           = new float[16];

	/**
	 * A one-element array because glGenTextures writes into an array; element zero is the texture
	 * name, and 0 means none exists.
	 */
	private int [] mCreateTexture           = new int[1];
	private int mOutputTexture              = 0;
	private Surface mSurface                = null;
	private SurfaceTexture mSurfaceTexture  = null;
	private HandlerThread mHandlerThread    = null;

	/**
	 * Lock and condition for handing frames from onFrameAvailable to awaitNewImage; the callback
	 * sets mFrameAvailable and the waiter clears it.
	 */
	private Object mFrameSyncObject         = new Object();
	private boolean mFrameAvailable         = false;

	/**
	 * Only logs a pending EGL error; it does not change any status.
	 */
	private void checkEglError(String msg) {
		int error;
		if ((error = EGL14.eglGetError()) != EGL14.EGL_SUCCESS) {
			Log.e(TAG, msg + ": EGL error: 0x" + Integer.toHexString(error));
		}
	}

    /**
     * The increment is done under the shared lock, but the debug log reads the count outside it.
     */
    private static void codecCntAdd(){
		synchronized (mCodecCntLck) {
			mCodecCnt++;
		}
	   if (mbDebug) Log.e(TAG, "codecCntAdd:" + mCodecCnt);
    }

	/**
	 * Implemented in native code; codecOpen passes it the started codec's name, the MIME type and
	 * the format.
	 */
	private static native void callNativeOpaque(String path, String mime, MediaFormat mediaFormat);
    /**
     * If the count drops below zero, it is logged and reset to zero, so an extra decrement cannot
     * leave it negative.
     */
    private static void codecCntSubtract(){
		synchronized (mCodecCntLck) {
			mCodecCnt--;
	       if (mbDebug) Log.e(TAG, "codecCntSubtract:" + mCodecCnt);
			if (mCodecCnt < 0) {
				Log.e(TAG, "codecCntSubtract error:" + mCodecCnt);
				mCodecCnt = 0;
			}
		}
    }

	/**
	 * Generates one texture per array slot and gives each the same wrap mode and filter; like any
	 * GL call, it needs a GL context current on the calling thread.
	 */
	private static void createTex(int[] ids, int type, int wrapMode, int linera) {
		GLES20.glGenTextures(ids.length, ids, 0);

		for (int id : ids) {
			GLES20.glBindTexture(type, id);
			GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, wrapMode);
			GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, wrapMode);
			GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, linera);
			GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, linera);
		}
	}
    /**
     * Returns the maximum number of concurrent instances reported for the type, or -1 when the
     * codec info or capabilities are missing; configure then falls back to DEFAULT_MAX_CODEC_NB.
     */
    public static int getMaxDecoderSize(String mimeType) {
        int max = -1;
        MediaCodecInfo mediaCodecInfo = AndroidMediaEncoder.getMediaCodecInfo(mimeType, false);
        if (mediaCodecInfo == null) {
            Log.e(TAG, "MediaCodecInfo is null!");
            return max;
        }
        MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
        if (codecCapabilities != null) {
            max = codecCapabilities.getMaxSupportedInstances();
            Log.w(TAG, "" + mimeType + " MaxSupportedInstances: " + max);
        } else {
            Log.e(TAG, "codecCapabilities is null!");
        }
        return max;
    }

    /**
     * Returns false as soon as any lookup step yields null, so an unknown type counts as
     * unsupported.
     */
    public static boolean isSizeSupported(String mimeType, int w, int h) {
        boolean isSupported = false;
        MediaCodecInfo mediaCodecInfo = AndroidMediaEncoder.getMediaCodecInfo(mimeType, false);
        if (mediaCodecInfo == null) {
            Log.e(TAG, "MediaCodecInfo is null!");
            return isSupported;
        }
        MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
        if (codecCapabilities == null) {
            Log.e(TAG, "codecCapabilities is null!");
            return isSupported;
        }
        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
        if (videoCapabilities == null) {
            Log.e(TAG, "videoCapabilities is null!");
            return isSupported;
        }
        isSupported = videoCapabilities.isSizeSupported(w, h);
        return isSupported;
    }
	/**
	 * Flushes, stops and releases in that order; any exception reaches the caller, which is
	 * codecClose.
	 */
	private static void mediaCodecRelease(MediaCodec codec) {
		codec.flush();
		codec.stop();
		codec.release();
	}
	/**
	 * Creates the external OES texture, a dedicated thread for frame callbacks so they don't
	 * depend on the caller's looper, the SurfaceTexture over that texture, and the Surface the
	 * codec renders into. It always returns 0.
	 */
	private int setup() {
		createTex(mCreateTexture,GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_CLAMP_TO_EDGE,GL10.GL_LINEAR);
		mOutputTexture = mCreateTexture[0];
		Log.d(TAG, "createExternalOESTex " + mOutputTexture);
		// The thread must be started before a Handler is built on it, because getLooper waits for
		// a running looper.
		mHandlerThread = new HandlerThread("android decoder surface callback handle thread");
		mHandlerThread.start();
		Handler handler = new Handler(mHandlerThread.getLooper());
		mSurfaceTexture = new SurfaceTexture(mOutputTexture);

		mSurfaceTexture.setOnFrameAvailableListener(this,handler);
		checkEglError("new SurfaceTexture");

		mSurface = new Surface(mSurfaceTexture);
		return 0;
	}

    /**
     * Requires configure to have created mDecoder; it configures the codec with the surface, so
     * output goes to the texture instead of to byte buffers.
     */
    public int codecOpen(){
		int ret = MM_OK;
		Log.d(TAG, "codecOpen");
		if (mDecoder == null) {
			return MM_DECODER_NOT_OPENED;
		}
		if (setup() != 0) {
			return MM_ERROR;
		}
		try {
			mDecoder.configure(mMediaFormat, mSurface, null, 0);
		} catch (Throwable e) {
			e.printStackTrace();
			Log.e(TAG, "AndroidMediaDecoder::configure---ERROR:" + e.toString());
			// Frees the texture, surface and thread that setup just created.
			release();
			return MM_ERROR;
		}
		mBufferInfo = new BufferInfo();
		try {
			mDecoder.start();
			mCodecOpened = true;
		} catch (Throwable e) {
			e.printStackTrace();
			Log.e(TAG, "AndroidMediaDecoder::codecOpen---ERROR:" + e.toString());
			// configure raised the shared count when it created this codec, so the count is
			// lowered here when the codec is discarded.
			mDecoder.release();
			mDecoder = null;
			codecCntSubtract();
			mCodecOpened = false;
			release();
			return MM_ERROR;
		}
	    // The native call runs under the shared lock; a failure there is only logged, and the
	    // method still returns MM_OK.
	    synchronized (mCodecCntLck) {
			try {
				callNativeOpaque(mDecoder.getName(),
					mMediaFormat.getString(MediaFormat.KEY_MIME), mMediaFormat);
			}catch (Throwable e){
				Log.e(TAG, "callNativeOpaque: " + e.getMessage());
				e.printStackTrace();
			}
			return ret;
		}
    }

	public int configure(MediaFormat format) {
		String mime = null;
		int ret = MM_OK;
		int maxint = DEFAULT_MAX_CODEC_NB;
		int sdk = Build.VERSION.SDK_INT;;

		if (format == null) {
			return MM_ERROR;
		}
		mMediaFormat = format;
		mime = mMediaFormat.getString(MediaFormat.KEY_MIME);
		if (mime == null) {
			return MM_ERROR;
		}
		synchronized (mCodecCntLck) {
			// The hardware string and the per-type limits are computed once per process; holding
			// the lock makes concurrent configure calls compute them only once.
			if(mHardware == null) {
				mHardware = AndroidMediaEncoder.getHardware();
				if (mbDebug) Log.e(TAG, "Hardware:" + mHardware);
				mHardware = mHardware.toLowerCase();
			}
			if(MAX_AVC_CODEC_NB < 0){
				// getMaxSupportedInstances exists only from Android M on; on earlier versions, or
				// when it yields -1, the default of 6 is used.
				if (sdk >= Build.VERSION_CODES.M) {
					MAX_AVC_CODEC_NB = getMaxDecoderSize(MediaFormat.MIMETYPE_VIDEO_AVC);
				}
				if (MAX_AVC_CODEC_NB < 0) {
					MAX_AVC_CODEC_NB = DEFAULT_MAX_CODEC_NB;
				}

			}
			if(MAX_HEVC_CODEC_NB < 0){
				if (sdk >= Build.VERSION_CODES.M) {
					MAX_HEVC_CODEC_NB = getMaxDecoderSize(MediaFormat.MIMETYPE_VIDEO_HEVC);
				}
				if (MAX_HEVC_CODEC_NB < 0) {
					MAX_HEVC_CODEC_NB = DEFAULT_MAX_CODEC_NB;
				}
			}
			// Other MIME types use the smaller limit; for example, AVC 16 and HEVC 6 give maxint
			// 6.
			if (mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
				maxint = MAX_AVC_CODEC_NB;
			} else if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
				maxint = MAX_HEVC_CODEC_NB;
			}else{
				maxint = Math.min(MAX_AVC_CODEC_NB, MAX_HEVC_CODEC_NB);
			}
			// A new decoder is refused once the count has reached maxint. With maxint 6
			// and 6 open, a seventh is not created.
			if (mCodecCnt >= maxint) {
				Log.e(TAG, "MediaCodec number:" + mCodecCnt + "|" + mime + " max number:" + maxint + "| AVC Max:" + MAX_AVC_CODEC_NB + "| HEVC Max:" + MAX_HEVC_CODEC_NB);
				return MM_ERROR;
			}
		}

		mWidth  = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
		mHeight = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
		// Rounds each dimension down to even; for example, 1081 becomes 1080.
		mWidth  = mWidth >> 1 << 1;
		mHeight = mHeight >> 1 << 1;
		if (!isSizeSupported(mime, mWidth, mHeight)) {
			Log.e(TAG, ":" + mWidth +"x" +mHeight + ": isn't supported");
			return MM_ERROR;
		}
		// try configure a temporary decoder first
		MediaCodec codec;
		try {
			codec = MediaCodec.createDecoderByType(mime);
		} catch (IOException e) {
			e.printStackTrace();
			return MM_ERROR;
		}catch (IllegalArgumentException de){
			de.printStackTrace();
			return MM_ERROR;
		}
		try {
			// Configured without a surface only to check that the format is accepted; the probe
			// codec is released either way, so a failure here leaves the count untouched.
			codec.configure(mMediaFormat, null, null, 0);
		} catch (Throwable e){
			e.printStackTrace();
			Log.e(TAG, "AndroidMediaDecoder::tryConfigDecoder---ERROR:" + e.toString());
			codec.release();
			return MM_ERROR;
		}
		codec.release();
		try {
			// The real decoder is created here but configured only in codecOpen; the count rises
			// only after it is created successfully.
			mDecoder = MediaCodec.createDecoderByType(mime);
		} catch (IOException e) {
			e.printStackTrace();
			return MM_ERROR;
		}catch (IllegalArgumentException de){
			de.printStackTrace();
			return MM_ERROR;
		}
		codecCntAdd();
		return ret;
	}

	/**
	 * Waits up to 100 ms until the first frame has been output and 10 ms after that; when no
	 * buffer is free it returns MM_EAGAIN and clears mInputBuffer.
	 */
	public int dequeueInputBuffer(){
		int indexInputBuffer = -1;
		if (mCodecOpened == false) {
			return MM_DECODER_NOT_OPENED;
		}
		try {
			if (mOutputFirstFrame == false) {
				indexInputBuffer = mDecoder.dequeueInputBuffer(100000);
			} else {
				indexInputBuffer = mDecoder.dequeueInputBuffer(DEQUEUQ_INPUT_TIMEOUT_US);
			}
			mInputBufferId = indexInputBuffer;
		} catch(IllegalStateException e) {
			e.printStackTrace();
			Log.d(TAG, "AndroidMediaDecoder::dequeueInputBuffer---ERROR:" + e.toString());
			return MM_ERROR;
		}
		if (indexInputBuffer >= 0) {
			mInputBuffer = mDecoder.getInputBuffer(indexInputBuffer);
			// Resets position and limit so setInputBuffer writes from the start of the buffer.
			mInputBuffer.clear();
			return MM_OK;
		} else {
			Log.d(TAG, "AndroidMediaDecoder dequeueInputBuffer error");
			mInputBuffer = null;
			return MM_EAGAIN;
		}
	}

    public int dequeueOutputBuffer(){
        int indexOutputBuffer = -1;
    	if (mCodecOpened == false) {
			return MM_DECODER_NOT_OPENED;
		}

        try {
			// Resetting the flags ensures the end-of-stream check reads only what this call
			// reports.
			mBufferInfo.flags = 0;
			indexOutputBuffer = mDecoder.dequeueOutputBuffer(mBufferInfo, DEQUEUQ_OUTPUT_TIMEOUT_US);
			mOutputBufferId = indexOutputBuffer;
        } catch(IllegalStateException e) {
			e.printStackTrace();
			Log.d(TAG, "AndroidMediaDecoder::dequeueOutputBuffer---ERROR:" + e.toString());
            return MM_ERROR;
        }
        // End of stream is checked before the index, and mOutputBufferId still holds that index
        // for releaeOutputBuffer.
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            return MM_END_OF_STREAM;
        }
        if (indexOutputBuffer == MediaCodec.INFO_TRY_AGAIN_LATER
                || indexOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
			mOutputBuffer = null;
			mOutputBufferId = INVALID_VALUE;
        } else if (indexOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
			// Takes the new output format and its color format, and drops any held buffer; the
			// caller is expected to poll again.
			mMediaFormat = mDecoder.getOutputFormat();
			mColorFormat = mMediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
			mOutputBuffer = null;
			mOutputBufferId = INVALID_VALUE;
			return MM_DECODER_CHANGED;
        } else {
            // An empty buffer returns MM_EAGAIN but keeps its index, so releaeOutputBuffer still
            // returns it. The first nonempty frame switches the input timeout and enables
            // flushBuffer.
            if (mBufferInfo.size > 0){
				mOutputBufferOffset = mBufferInfo.offset;
				mOutputBufferSize   = mBufferInfo.size;
				mOutputBufferTimeUs = mBufferInfo.presentationTimeUs;
				mOutputBufferFlags  = mBufferInfo.flags;
				mOutputFirstFrame   = true;
				return MM_OK;
            }
        }
        return MM_EAGAIN;
    }


	public void flushBuffer() {
		// Does nothing until a frame has been output; a flush failure is only logged.
		if (mDecoder == null || mOutputFirstFrame == false) return;
		try {
			mDecoder.flush();
		} catch(IllegalStateException e) {
			e.printStackTrace();
			Log.d(TAG, "AndroidMediaDecoder::flushBuffer---ERROR:" + e.toString());
		}
		Log.d(TAG, "flushBuffer");
	}
	/**
	 * Submits the fields staged by setInputBuffer for the held index; with no held index it
	 * returns MM_OK without queueing, and it resets the index so a buffer is never queued twice.
	 */
	public int queueInputBuffer(){
		if (mCodecOpened == false) {
			return MM_DECODER_NOT_OPENED;
		}
		if (mInputBufferId >= 0) {
			try {
				mDecoder.queueInputBuffer(mInputBufferId, mInputBufferOffset,
				                          mInputBufferSize, mInputBufferTimeUs,
				                          mInputBufferFlags);
			} catch(IllegalStateException e) {
				e.printStackTrace();
				Log.d(TAG, "AndroidMediaDecoder::queueInputBuffer---ERROR:" + e.toString());
				return MM_ERROR;
			}
     	}
     	mInputBufferId = -1;
		return MM_OK;
	}
	/**
	 * Returns 0 when no buffer is held. With render true, the buffer goes to the surface and the
	 * result comes from awaitNewImage.
	 */
	public int releaeOutputBuffer(boolean render){
		// When rendering, wait for the released frame to reach the SurfaceTexture
		if ((mOutputBufferId != INVALID_VALUE)) {
			try {
				mDecoder.releaseOutputBuffer(mOutputBufferId, render);
			} catch(IllegalStateException e) {
				e.printStackTrace();
				Log.d(TAG, "AndroidMediaDecoder::releaseOutputBuffer---ERROR:" + e.toString());
				return MM_ERROR;
			}
			mOutputBufferId = INVALID_VALUE;
			if(render){
				return awaitNewImage();
			}else {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Fails with MM_DECODER_NOT_OPENED unless configure created a codec. On a release exception,
	 * it still lowers the count in the finally block.
	 */
	public int codecClose(){
		Log.d(TAG, "codecClose");
		if (mDecoder == null) {
			return MM_DECODER_NOT_OPENED;
		}
		try {
			mediaCodecRelease(mDecoder);
			mDecoder = null;
		} catch(Throwable e) {
			try {
				release();
				mCodecOpened = false;
				e.printStackTrace();
				Log.e(TAG, "AndroidMediaDecoder::codecClose----ERROR:"+e.toString());
				mDecoder.release();
				mDecoder = null;
			}finally {
				codecCntSubtract();
			}
			return MM_ERROR;
		}
		// After this, mCodecOpened is false, so the dequeue, queue and setInputBuffer calls return
		// MM_DECODER_NOT_OPENED until the decoder is configured and opened again.
		codecCntSubtract();
		release();
		mMediaFormat = null;
		mBufferInfo = null;
		mCodecOpened = false;
		Log.d(TAG, "AndroidMediaDecoder::codecClose---END");
		return 0;
	}
	/**
	 * Quits and joins the callback thread before releasing the surfaces, so no callback arrives
	 * afterwards. Each step checks for null or zero, so a second call does nothing. Deleting the
	 * texture needs the GL context current.
	 */
	public void release() {
		if (mHandlerThread != null) {
			if (mHandlerThread.quit() == true) {
				try {
					mHandlerThread.join();
				} catch(InterruptedException e) {
					Log.e(TAG, "android decoder surface callback handle thread join failed");
					e.printStackTrace();
				}
			}
			mHandlerThread = null;
		}

		if (mSurface != null) {
			mSurface.release();
			mSurface = null;
		}
		if (mSurfaceTexture != null) {
			mSurfaceTexture.release();
			mSurfaceTexture = null;
		}
		if (mCreateTexture[0] != 0) {
			Log.d(TAG, "glDeleteTextures " + mOutputTexture);
			GLES20.glDeleteTextures(1, mCreateTexture, 0);
			mCreateTexture[0] = 0;
			mOutputTexture = 0;
		}
	}

	/**
	 * Waits up to 33 ms. A timeout or a wakeup without a frame returns MM_EAGAIN, and the flag
	 * stays unset for the next call. Otherwise it latches the frame into the texture and copies
	 * its transform into mOutputMatrix, which needs the GL context on the calling thread.
	 */
	public int awaitNewImage(){
		final int TEXTURE_WAIT_TIMEOUT_MS = 33;
		synchronized(mFrameSyncObject) {
			while (!mFrameAvailable) {
				try {
					// Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
					// stalling if it doesn't arrive.
					mFrameSyncObject.wait(TEXTURE_WAIT_TIMEOUT_MS);
					if (!mFrameAvailable) {
						return MM_EAGAIN;
					}
				} catch(InterruptedException ie) {
					throw new RuntimeException(ie);
				}
			}
			mFrameAvailable = false;
		}
		// Latch the data.
		int status = 0;
		checkEglError("before updateTexImage");
		try {
			mSurfaceTexture.updateTexImage();
			mSurfaceTexture.getTransformMatrix(mOutputMatrix);
		} catch(Throwable e){
			e.printStackTrace();
			Log.d(TAG, "AndroidMediaDecoder::updateTexImage---ERROR:" + e.toString());
			status = MM_ERROR;
		}
		return status;
	}
	/**
	 * Runs on the callback thread; if a second frame arrives before awaitNewImage consumes the
	 * first, that is logged and the flag simply stays set.
	 */
	@Override
	public void onFrameAvailable(SurfaceTexture surface){
		synchronized(mFrameSyncObject) {
			if (mFrameAvailable == true) {
				Log.d(TAG, "mFrameAvailable already set, frame could be dropped");
			}
			mFrameAvailable = true;
			mFrameSyncObject.notifyAll();
		}
	}

	/**
	 * Copies data's remaining bytes into the buffer obtained by dequeueInputBuffer; offset and
	 * size describe the codec buffer for queueInputBuffer, not data.
	 */
	public int setInputBuffer(ByteBuffer data, int offset, int size, long timeUs, int flags){
		if (mCodecOpened == false) {
			return MM_DECODER_NOT_OPENED;
		}
		mInputBuffer.clear();
		mInputBuffer.put(data);
		mInputBufferOffset  = offset;
		mInputBufferSize    = size;
		mInputBufferTimeUs  = timeUs;
		mInputBufferFlags   = flags;
		return 0;
	}


}
