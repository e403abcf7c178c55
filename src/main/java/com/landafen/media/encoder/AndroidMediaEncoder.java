/*
 * Wraps an Android MediaCodec encoder that takes its input from a Surface and drains the encoded
 * output one buffer at a time, reporting each outcome as one of the integer MM_ codes. Calls go in
 * this order: configure creates the codec from the format's MIME type together with its input
 * surface, codecOpen starts it, dequeueOutputBuffer and releaseOutputBuffer repeat in pairs,
 * signalEndOfInputStream follows the last frame, and codecClose ends the run. mCodecOpened gates
 * every per-buffer call. dequeueOutputBuffer records the held buffer's index, offset, size,
 * timestamp and flags in fields, and releaseOutputBuffer reads the index back from them. Static
 * helpers separately read the device hardware name and search the system codec list.
 */
package com.landafen.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidMediaEncoder {
    private final static String TAG = "MTMV_" + AndroidMediaEncoder.class.getSimpleName();
    private final static boolean VERBOSE = false;
    /**
     * Status codes returned by the public methods; MM_OK and MM_CODEC_CONFIG carry data, the rest
     * report a condition instead of a buffer.
     */
    public final static int  MM_OK = 0;
    public final static int  MM_ERROR = -1;
    public final static int  MM_EAGAIN = -11;
    public static final int  MM_END_OF_STREAM = -12;
    public static final int  MM_CODEC_NOT_OPENED = -13;
    public static final int  MM_CODEC_CHANGED = -15;
    public static final int  MM_CODEC_CONFIG = -17;

    /**
     * Means no output buffer is held; it cannot clash with MediaCodec indexes, which are
     * non-negative, or with its small negative INFO_ codes.
     */
    private final static int INVALID_VALUE = -1000;
    /**
     * One second in microseconds, the unit MediaCodec.dequeueOutputBuffer takes for its timeout.
     */
    private static final long DEQUEUE_OUTPUT_TIMEOUT_US = 1000000;
    private long mDequeueTimeOut = DEQUEUE_OUTPUT_TIMEOUT_US;
    private boolean mCodecOpened = false;
    /**
     * Set once an output buffer carries the end-of-stream flag and cleared again by codecOpen.
     */
    private boolean mbEndOfStream = false;

    private MediaFormat mMediaFormat = null;
    private MediaCodec mCodec = null;
    private Surface mSurface = null;
    private  MediaCodec.BufferInfo mBufferInfo = null;


    /**
     * Index of the output buffer the caller currently holds; the codec cannot reuse that buffer
     * until releaseOutputBuffer returns it.
     */
    private int mOutputBufferId = INVALID_VALUE;

    private int mBufFlags = 0;
    private ByteBuffer mOutputBuffer = null;
    private int mOutputBufferPos = 0;
    private int mOutputBufferSize = 0;
    private long mOutputBufferPts = 0;

    /**
     * Byte lengths of csd-0 and csd-1 from the latest output format change; both stay 0 until a
     * format change supplies them.
     */
    private int mCSD0BufferSize = 0;
    private int mCSD1BufferSize = 0;

    public AndroidMediaEncoder(){

    }

    /**
     * Starts the codec created by configure; a second call while open returns MM_OK without
     * restarting it. If start throws, the codec and surface are released, so configure must run
     * again before another open.
     */
    public int codecOpen(){
        Log.v(TAG, "codecOpen");

        if (mCodecOpened) {
            Log.d(TAG, "AndroidMediaEncoder::codecOpen---has opened");
            return MM_OK;
        }

        if (mCodec == null)  {
            Log.e(TAG, "AndroidMediaEncoder::codecOpen---no configure:");
            return MM_CODEC_NOT_OPENED;
        }

        try {
            mCodec.start();
        }  catch (Throwable e) {
            Log.e(TAG, "AndroidMediaEncoder::codecOpen---ERROR:" + e.toString());
            e.printStackTrace();

            mCodec.release();
            mCodec = null;
            mCodecOpened = false;
            release();
            return MM_ERROR;
        }
        mCodecOpened = true;
        mbEndOfStream = false;

        Log.v(TAG, "codecOpen end");
        return MM_OK;
    }


    /**
     * Creates an encoder for the format's MIME type, configures it for encoding with no output
     * surface, then takes its input Surface for producers to draw into. The parameter shadows the
     * field, so the field is set through this.
     */
    public int configure(MediaFormat mMediaFormat) {
        if (mMediaFormat == null) {
            return MM_ERROR;
        }
        Log.v(TAG, "configure");
        this.mMediaFormat = mMediaFormat;

        String mime = mMediaFormat.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            Log.e(TAG, "configure get MediaFormat's mimeType failed");
            return MM_ERROR;
        }
        try {
            mCodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            Log.e(TAG, "configure createEncoderByType failed:IOException");
            e.printStackTrace();  return MM_ERROR;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "configure createEncoderByType failed:IllegalArgumentException");
            e.printStackTrace();  return MM_ERROR;
        }

        try {
            mCodec.configure(this.mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Throwable e) {
            Log.e(TAG, "AndroidMediaEncoder::configure---ERROR:" + e.toString());
            e.printStackTrace();
            mCodec.release();
            mCodec = null;
            release();
            return MM_ERROR;
        }

        mSurface = mCodec.createInputSurface();
        mBufferInfo = new MediaCodec.BufferInfo();
        Log.v(TAG, "configure end");
        return MM_OK;
    }

    /**
     * Waits for one encoded buffer and, on success, keeps it held. Returns MM_OK for frame data,
     * MM_CODEC_CONFIG for configuration data, MM_EAGAIN when nothing is ready, MM_CODEC_CHANGED
     * after a format change, MM_END_OF_STREAM once the end flag has been seen and no data comes
     * back, and MM_ERROR otherwise. mOutputBufferId holds a single index, so releaseOutputBuffer
     * must run before the next buffer is taken.
     */
    public int dequeueOutputBuffer()  {
        if (mCodecOpened == false) {
            Log.e(TAG, "AndroidMediaEncoder::dequeueOutputBuffer---no open:");
            return MM_CODEC_NOT_OPENED;
        }

        try  {
            // Cleared so that a flag left over from an earlier buffer cannot be read as end of
            // stream when the codec returns only a status code.
            mBufferInfo.flags = 0;
            int outputBufIndex = mCodec.dequeueOutputBuffer(mBufferInfo, mDequeueTimeOut);

            // Only block on the first call and again after no output was available
            mDequeueTimeOut = 0;
            if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                mDequeueTimeOut = DEQUEUE_OUTPUT_TIMEOUT_US;
                return MM_EAGAIN;

            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Needs no action, because each buffer is fetched by index through
                // getOutputBuffer.
                return MM_EAGAIN;

            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // csd-0 and csd-1 may be absent, and then their sizes keep their earlier values.
                MediaFormat mf = mCodec.getOutputFormat();
                ByteBuffer csd0 = mf.getByteBuffer("csd-0");
                if (csd0 != null) {
                    mCSD0BufferSize = csd0.remaining();  // sps
                }
                ByteBuffer buffer = mf.getByteBuffer("csd-1");
                if (buffer != null) {
                    mCSD1BufferSize = buffer.remaining();
                }

                return MM_CODEC_CHANGED;

            } else {
                // An end-of-stream flag can come on a buffer that also holds data; that data is
                // still returned as MM_OK, and mbEndOfStream stays set for later calls.
                int flags = mBufferInfo.flags;
                if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mbEndOfStream = true;
                }

                // Only non-empty buffers are handed to the caller; an empty one with a valid index
                // is released straight away below.
                if (outputBufIndex >= 0 && mBufferInfo.size > 0) {
                    mBufFlags = flags;
                    mOutputBuffer = mCodec.getOutputBuffer(outputBufIndex);
                    if (mOutputBuffer != null){
                        mOutputBufferId = outputBufIndex;

                        mOutputBufferPos = mBufferInfo.offset;
                        mOutputBufferSize = mBufferInfo.size;
                        mOutputBufferPts = mBufferInfo.presentationTimeUs;

                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            return  MM_CODEC_CONFIG;
                        }

                        return  MM_OK;
                    } else {
                        Log.e(TAG, "Android Encoder get buffer is null");
                        return  MM_EAGAIN;
                    }
                }
                if (outputBufIndex >= 0) {
                    mCodec.releaseOutputBuffer(outputBufIndex, false);
                }
                // Both outcomes restore the one-second wait for the next call, since no data was
                // handed out.
                if (mbEndOfStream) {
                    mDequeueTimeOut = DEQUEUE_OUTPUT_TIMEOUT_US;
                    return  MM_END_OF_STREAM;
                } else {
                    mDequeueTimeOut = DEQUEUE_OUTPUT_TIMEOUT_US;
                    return  MM_ERROR;
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "AndroidMediaEncoder::dequeueOutputBuffer---ERROR:" + e.toString());
            return  MM_ERROR;
        }
    }


    private static String mHardware = null;
    /**
     * Returns the text after the first colon and the whitespace after it on the last line of
     * /proc/cpuinfo when that line contains "Hardware", and otherwise Build.HARDWARE; for example,
     * a last line "Hardware\t: Foo" gives "Foo". The result is cached in mHardware after the first
     * call.
     */
    public static String getHardware(){
        if (mHardware == null) {
            mHardware = Build.HARDWARE;
            try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
                String str = "";
                String lastStr = "";
                while ((str = br.readLine()) != null) {
                    lastStr = str;
                }
                if (lastStr.contains("Hardware")) {
                    mHardware = lastStr.split(":\\s+", 2)[1];
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mHardware;
    }

    /**
     * Returns the first codec in the system list whose encoder role equals the encoder argument
     * and whose supported types include mime, compared ignoring case; returns null when none
     * matches.
     */
    public static MediaCodecInfo getMediaCodecInfo(String mime, boolean encoder){
        return getMediaCodecInfo21(mime, encoder);
    }

    private static MediaCodecInfo getMediaCodecInfo21(String mime, boolean encoder) {
        MediaCodecInfo[] mediaCodecInfos = (new MediaCodecList(MediaCodecList.ALL_CODECS)).getCodecInfos();
        if (mediaCodecInfos == null || mediaCodecInfos.length == 0) {
            return null;
        }

        for(MediaCodecInfo codecInfo : mediaCodecInfos) {
            if (codecInfo == null)  continue;
            // Keeps only codecs whose role, encoder or decoder, equals the one requested.
            if ((false == encoder && false == codecInfo.isEncoder())
                    || (encoder && codecInfo.isEncoder()))  {

            } else {
                continue;
            }

            String name = codecInfo.getName();
            // Codecs with these name prefixes, or this exact name, are never returned, even when
            // they support the type.
            if (name.startsWith("OMX.google.")
                    || name.startsWith("OMX.Nvidia.")
                    ||name.equals("OMX.TI.DUCATI1.VIDEO.H264E")
                    ) {
                continue;
            }
            String []caps = codecInfo.getSupportedTypes();
            for (String cap : caps) {
                if (cap.equalsIgnoreCase(mime) ) {
                    return codecInfo;
                }
            }
        }

        return null;
    }

    /**
     * True when some encoder for mime passes the same filters as getMediaCodecInfo.
     */
    private static boolean isSupportMime(String mime){
        return null != getMediaCodecInfo(mime, true);
    }

    /**
     * Drops the input surface, the format and the buffer info but not the codec, so callers
     * release mCodec themselves. Once it has run, configure must run again before the object is
     * reused.
     */
    private void release() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mMediaFormat = null;
        mBufferInfo = null;
    }


    /**
     * Flushes, stops and releases the codec. Once the try is reached, the finally block clears
     * mCodecOpened and the surface even on failure, so reuse needs configure and codecOpen again.
     * Returns MM_OK if the codec was never opened.
     */
    public int codecClose(){
        Log.v(TAG, "codecClose");
        if (mCodecOpened == false) {
            Log.d(TAG, "AndroidMediaEncoder::codecClose---did't opened");
            return  MM_OK;
        }
        if (mCodec == null) {
            Log.e(TAG, "AndroidMediaEncoder::codecClose---no open:");
            return MM_CODEC_NOT_OPENED;
        }

        try {
            mCodec.flush();
            mCodec.stop();
            mCodec.release();
            mCodec = null;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "AndroidMediaEncoder::codecClose----ERROR:" + e.toString());
            mCodec.release();
            mCodec = null;
            return MM_ERROR;
        } finally {
            mCodecOpened = false;
            release();
        }

        Log.v(TAG, "AndroidMediaEncoder::codecClose---END"  );
        return MM_OK;
    }

    /**
     * Hands the held buffer back to the codec without rendering it, and returns MM_OK when none is
     * held. The finally block clears mOutputBufferId even when the release throws, so a failed
     * release is not tried again.
     */
    public int releaseOutputBuffer() {
        if (mCodecOpened == false) {
            Log.e(TAG, "AndroidMediaEncoder::releaseOutputBuffer---no open:");
            return MM_CODEC_NOT_OPENED;
        }

        if (mOutputBufferId == INVALID_VALUE) {
            return MM_OK;
        }

        try
        {
            mCodec.releaseOutputBuffer(mOutputBufferId, false);
        } catch (IllegalStateException e) {
            Log.d(TAG, "AndroidMediaEncoder::releaseOutputBuffer---ERROR:" + e.toString());
            e.printStackTrace();
            return MM_ERROR;
        } finally {
            mOutputBufferId = INVALID_VALUE;
        }

        return MM_OK;
    }

    /**
     * Tells the surface-fed encoder that no more frames will come; its last output then carries
     * the end-of-stream flag, which dequeueOutputBuffer turns into MM_END_OF_STREAM.
     */
    public int signalEndOfInputStream(){
        if (mCodecOpened == false) {
            Log.e(TAG, "AndroidMediaEncoder::signalEndOfInputStream---no open:");
            return MM_CODEC_NOT_OPENED;
        }

        mCodec.signalEndOfInputStream();
        return MM_OK;
    }
}
