/*
 * Base class for a media editor: public methods check isOpened and then delegate to abstract do*
 * methods that subclasses implement. open() closes any current file, checks that the path exists,
 * and records doOpen's result in isOpened; close() calls doClose only while open. Query methods
 * return 0 or null and log when nothing is open, and many operations catch any Throwable from the
 * subclass, print it, and turn it into false or a default value. Some getters cache the last value
 * read in private fields, and those are returned once the file is closed. The static log hooks
 * forward straight to MediaEditJNI.
 */
package com.landafen.media.tools.editor;

import android.graphics.Bitmap;

import com.landafen.media.tools.editor.util.Preconditions;
import com.landafen.media.tools.filter.MediaEditJNI;
import com.landafen.media.tools.filter.MediaFilter;
import com.landafen.media.tools.utils.debug.Logger;

import java.io.File;
import java.util.ArrayList;

public abstract class MTMVVideoEditor {
    // 音视频标志位
    public final static int AV_AUDIO = 0;
    public final static int AV_VIDEO = 1;
    // 播放模式
    public final static int AV_NORMAL = 0;
    /**
     * Mode values; setMode stores any int unchecked, and cutVideo(VideoSetParams) replaces the
     * mode with params.getEncodeMode().
     */
    public final static int AV_SCALE_REGULAR = 1;
    public final static int AV_SCALE_MAX = 2;
    // 视频log 等级
    public static final int LogLevel_ALL = 0;
    /**
     * Passed to setLogCallbackLevel and received as the level argument of LogCallback.log; values
     * rise with severity from ALL (0) to ERROR (5).
     */
    public static final int LogLevel_VERBOSE = 1;
    public static final int LogLevel_DEBUG = 2;
    public static final int LogLevel_INFO = 3;
    public static final int LogLevel_WARN = 4;
    public static final int LogLevel_ERROR = 5;
    // 进度监听
    public final static int VIDEO_EDITER_PROGRESS_BEGAN = 1;
    public final static int VIDEO_EDITER_PROGRESS_CHANGED = 2;
    public final static int VIDEO_EDITER_PROGRESS_ENDED = 3;
    public final static int VIDEO_EDITER_PROGRESS_CANCELED = 4;
    //codec encode type
    public final static int MMKitCodecID_H264 = 1;
    public final static int MMKitCodecID_HEVC = 2;


    /**
     * Audio sample formats; the P variants keep each channel in its own plane instead of
     * interleaving the samples.
     */
    public final static int SAMPLE_FMT_U8    = 0;	          ///< unsigned 8 bits
    public final static int SAMPLE_FMT_S16   = 1;	          ///< signed 16 bits
    public final static int SAMPLE_FMT_S32   = 2;	          ///< signed 32 bits
    public final static int SAMPLE_FMT_FLT   = 3;		        ///< float
    public final static int SAMPLE_FMT_DBL   = 4;		        ///< double
    public final static int SAMPLE_FMT_U8P   = 5;		        ///< unsigned 8 bits, planar
    public final static int SAMPLE_FMT_S16P  = 6;		       ///< signed 16 bits, planar
    public final static int SAMPLE_FMT_S32P  = 7;		       ///< signed 32 bits, planar
    public final static int SAMPLE_FMT_FLTP  = 8;	        ///< float, planar
    public final static int SAMPLE_FMT_DBLP  = 9;	        ///< double, planar

    /**
     * Values for the type argument of reverseVideo(String, int); REVERSE_MEDIA equals
     * REVERSE_AUDIO_ONLY | REVERSE_VIDEO_ONLY.
     */
    public final static int REVERSE_NONE = 0;
    public final static int REVERSE_AUDIO_ONLY = 1;
    public final static int REVERSE_VIDEO_ONLY = 2;
    public final static int REVERSE_MEDIA = 3;

    /**
     * Last values read from the subclass. The matching getters refresh them only while open, so
     * after close they return the last value seen, or 0 if never read.
     */
    private long mVideoStreamDuration;
    private long mAudioStreamDuration;
    private float mAverframeRate;
    private float mRealframeRate;
    private Listener listener;
    /**
     * Set by both reverseVideo overloads to true only when the subclass returned exactly 0,
     * whereas those methods report any non-negative code as success.
     */
    public boolean isWorkNormal;
    /**
     * Set by setVideoOutputBitrate, and by cutVideo(VideoSetParams) from params.startPosition when
     * that is positive.
     */
    private long videoOutputBitrate;
    /**
     * Log callback
     */
    @FunctionalInterface
    public interface LogCallback {

        /**
         * log callback
         *
         * @param level   log level {@link MTMVVideoEditor#LogLevel_ALL} {@link MTMVVideoEditor#LogLevel_VERBOSE} {@link MTMVVideoEditor#LogLevel_DEBUG} {@link MTMVVideoEditor#LogLevel_INFO} {@link MTMVVideoEditor#LogLevel_WARN} {@link MTMVVideoEditor#LogLevel_ERROR}
         * @param message log message
         */
        void log(int level, String message);
    }

    /**
     * Static and independent of any instance: the callback goes straight to MediaEditJNI, so it
     * can be set before any file is opened.
     */
    public static void setLogCallback(LogCallback logCallback) {
        MediaEditJNI.MediaFilter_setLogCallback(logCallback);
    }

    /**
     * Expects one of the LogLevel_ constants; the value is passed through unchecked.
     */
    public static void setLogCallbackLevel(int level) {
        MediaEditJNI.MediaFilter_setLogCallbackLevel(level);
    }

    /**
     * Callbacks for an editing job's start, progress, end and cancel; onProgress gets the current
     * position and the full length as doubles.
     */
    public interface Listener {
        void onBegan(MTMVVideoEditor m);

        void onProgress(MTMVVideoEditor m, double timestamp, double fulltime);

        void onEnded(MTMVVideoEditor m);

        void onCanceled(MTMVVideoEditor m);
    }

    private static final String TAG = MTMVVideoEditor.class.getSimpleName();
    public int mode;


    /**
     * Gate for almost every operation: open() sets it from doOpen's result and close() clears it.
     * The field is public, so writes from outside skip that pairing.
     */
    public boolean isOpened;
    /**
     * Filled by setGlobalWatermark and not cleared by close(). The capacity of 2 only sizes the
     * initial storage, and the list grows as needed.
     */
    public ArrayList<Watermark> watermarks = new ArrayList<Watermark>(2);
    public boolean hardwareExceptionFlag = false;
    public long mFramePerSecond = 0;
    public  long mHlfFrameDelta = 0;
    public long mLastVideoPts = -1;
    public float mOutFrameRate = 0;
    public int mOutVideoRotate = 0;

    /**
     * Unlike the getters, which log and return defaults, this throws when nothing is open.
     */
    public void abort() {
        if(isOpened) {
            doAbort();
        } else {
            throw new IllegalStateException("Please open file first, then abort");
        }
    }

    /**
     * {@hide}
     * */
    public abstract boolean doIsAborted();

    /**
     * {@hide} 取消本次解析
     * */
    public abstract void doAbort();

    /**
     * Get the result for this video is available or not
     * */
    public boolean isAvailable() {
        // All three values must be positive. Each getter already returns 0 when closed, so the
        // isOpened check only short-circuits their logging. Example: width 1920 and height 1080
        // with duration 0 still yields false.
        boolean isOK = false;
        if (isOpened && (getVideoWidth() > 0) && (getVideoHeight() > 0) && (getVideoDuration() > 0)) {
            isOK = true;
        }
        return isOK;
    }

    /**
     * Delegates without an open check, so it can be queried after close.
     */
    public boolean isAborted(){
        return doIsAborted();
    }

    public void pause() {

    }

    public void resume() {

    }

    public void release() {

    }

    /**
     * Get frame count of this video
     **/
    public int getFrameAmount() {
        return 0;
    }

    public boolean concatVideo(VideoSetParams setParams){
        // Any Throwable from doconcatVideo becomes -1, so false means either a negative code or an
        // exception; 0 and positive codes count as success. No open check is made.
        int ret = 0;
        try {
            ret = doconcatVideo(setParams);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ret = -1;
        }
        return ret >= 0;
    }

    @Deprecated
    public abstract int cutVideo(String srcVideoPath,
                                 String dstVideoPath,
                                 float startTime,
                                 float endTime);

    public abstract int addConcatVideo(String meidaSrc);
    /**
     * Get width of this video
     *
     * @return video width,if failed, return 0
     */
    public int getVideoWidth() {
        // Returns 0 and logs when not open; exceptions from doGetVideoWidth are not caught here,
        // unlike in getVideoRotation.
        int width = 0;
        if (isOpened) {
            width = doGetVideoWidth();
        } else {
            Logger.b(TAG, "video not opened [getVideoWidth()]");
        }
        return width;
    }

    /**
     * Get height of this video
     *
     * @return video height,if failed, return 0
     */
    public int getVideoHeight() {
        int height = 0;
        if (isOpened) {
            height = doGetVideoHeight();
        } else {
            Logger.b(TAG, "video not opened(getVideoHeight)");
        }
        return height;
    }

    public long getVideoStreamDuration() {
        // While closed this returns the cached value from an earlier open rather than 0, unlike
        // getVideoWidth.
        if (isOpened) {
            mVideoStreamDuration  = doGetVideoStreamDuration();
        } else {
            Logger.b(TAG, "video not opened(getVideoHeight)");
        }
        return mVideoStreamDuration;
    }

    public long getAudioStreamDuration() {
        if (isOpened) {
            mAudioStreamDuration  = doGetAudioStreamDuration();
        } else {
            Logger.b(TAG, "video not opened(getVideoHeight)");
        }
        return mAudioStreamDuration;
    }

    public float getAverFrameRate() {
        // Same caching rule as getVideoStreamDuration: when closed, the last frame rate read is
        // returned.
        if (isOpened) {
            mAverframeRate  = doGetAverFramerate();
        } else {
            Logger.b(TAG, "video not opened(getVideoHeight)");
        }
        return mAverframeRate;
    }

    @Deprecated
    public void setGlobalWatermark(Bitmap watermark, float x, float y,
                                   float width, float height) {
        // Preconditions throws when not open. The time range is 0 to getVideoDuration() read now,
        // so it covers the whole current file, and the entry stays in watermarks after a later
        // open.
        Preconditions.checkState(isOpened, "Set global watermark must be set after video open success~!");
        Watermark localWaterMark = Watermark.create(watermark, x, y, width, height);
        localWaterMark.setTimeRange(0, getVideoDuration());
        watermarks.add(localWaterMark);
    }

    public void setNeedFillAudioTrack(boolean needFill) {

    }

    /**
     * No range check; AV_NORMAL, AV_SCALE_REGULAR and AV_SCALE_MAX are the defined values.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setEnableHardwareDecoder(boolean enable) {


    }

    public void setEnableHardwareEncoder(boolean enable) {

    }

    public void setVideoOutputBitrate(int bitrate){
        // The int is widened to long; cutVideo(VideoSetParams) may replace it.
        this.videoOutputBitrate = bitrate;
    }

    public long getVideoOutputBitrate() {
        return videoOutputBitrate;
    }


    /**
     * 获取视频旋转角度
     *
     * @return 返回旋转角度
     */
    public int getVideoRotation() {
        int rotation = 0;
        if (isOpened) {
            // Throwables from the subclass are printed and swallowed, leaving 0, so a failure
            // looks the same as an unrotated video.
            try{
                rotation = doGetVideoRotation();
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        } else {
            Logger.b(TAG, "video not opened(getVideoRotation)");
        }

        return rotation;
    }

    public MTMVVideoEditor() {
        this.isOpened = false;
    }

    /**
     * Open the video file
     *
     * @param path file path
     * @return true if the file exists and was opened
     */
    public boolean open(String path) {
        // A null path fails without touching the current file; otherwise any open file is closed
        // first, so a missing path leaves the editor closed. Example: open(a) succeeds, then
        // open(missing) closes a and returns false with isOpened false.
        boolean isOK = true;
        if (path != null) {
            if (isOpened) {
                close();
            }
            if (new File(path).exists()) {
                try {
                    // A doOpen that throws is treated as a failed open.
                    isOpened = doOpen(path);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    isOpened = false;
                }
                isOK = isOpened;
            } else {
                isOK = false;
            }
        } else {
            isOK = false;
        }
        return isOK;
    }

    /**
     * {@hide}
     **/
    abstract public boolean doOpen(String path);

    public boolean combineMedia(String mediaSrc, String dstMediaPath) {
        // Does not require open. ret starts at -1, so an exception yields false; a negative code
        // is also logged.
        int ret = -1;
        try {
            ret = doCombineMedia(mediaSrc,dstMediaPath);
            if(ret < 0){
                Logger.e("[" + TAG + "]" + "JAVA combiner failed: " + ret);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return ret >= 0;
    }

    abstract public int doCombineMedia(String mediaSrc, String dstMediaPath);

    public abstract void abortCombineMedia();

    public int cut(float fromSecond, float destDurationTime) {
        return -1;
    }

    public int scale(float speed) {
        return -1;
    }

    /**
     * Cut the video
     *
     * @param params cutting parameters
     */
    public boolean cutVideo(VideoSetParams params) {
        boolean isOK;
        // Checks open before reading params, so a null params on a closed editor returns false
        // instead of throwing.
        if (!isOpened) {
            isOK = false;
            Logger.b(TAG, "video not opened(cutVideo)");
            return isOK;
        }
        // The bitrate and mode changes happen before the outFile check, so they persist even when
        // the cut is refused for a null outFile.
        if (params.startPosition >0){
            this.videoOutputBitrate =  params.startPosition;
        }
        this.setMode(params.getEncodeMode());

        if (params.outFile != null) {
            try {
                isOK = doCutVideo(params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                isOK = false;
            }
        } else {
            isOK = false;
        }
        return isOK;
    }

    /**
     * {@hide}
     **/
    public abstract boolean doCutVideo(VideoSetParams setParams);

    /**
     * close this video
     */
    public void close() {
        // doClose runs only while open, and isOpened is cleared after it returns, so repeated
        // close() calls are no-ops; if doClose throws, isOpened stays true.
        if (isOpened) {
            doClose();
            isOpened = false;
        }
    }

    /**
     * {@hide}
     **/
    public abstract void doClose();

    /**
     * get the duration of video
     *
     * @return duration, if failed, return 0
     */
    public double getVideoDuration() {
        double duration = 0;
        if (isOpened) {
            try {
                // An exception leaves duration at 0, which also makes isAvailable() return false.
                duration = doGetVideoDuration();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            Logger.a(TAG, "duration " + duration);
        }else {
            Logger.b(TAG, "video not opened");
        }
        return duration;
    }

    /**
     * {@hide}
     **/
    abstract public double doGetVideoDuration();

    /**
     * Set listener for this parsing
     *
     * @param listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Get the current listener
     *
     * @return listener, if not exists, return null
     */
    public Listener getListener() {
        return listener;
    }

    /**
     * 将视频倒放
     *
     * @param path  视频地址
     * @param type  倒放类型，参考{@link #REVERSE_AUDIO_ONLY}、{@link #REVERSE_VIDEO_ONLY}、{@link #REVERSE_MEDIA}
     */
    @Deprecated
    public boolean reverseVideo(String path, int type) {
        boolean isOK = false;
        // ret starts at -1, so an exception returns false while isWorkNormal keeps its previous
        // value; a positive code returns true but sets isWorkNormal to false.
        int ret = -1;
        if (!isOpened) {
            isOK = false;
            Logger.b(TAG, "video not opened[reverseVideo]");
            return isOK;
        }
        try {
            Logger.b(TAG, path + "  doReverseVideo " + type);
            ret = doReverseVideo(path, type);
            this.isWorkNormal = (ret == 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (ret >= 0) {
            isOK = true;
        }
        return isOK;
    }

    public abstract int doReverseVideo(String path, int type);

    public boolean reverseVideo(VideoSetParams setParams){
        boolean isOK = false;
        int ret = -1;
        if (!isOpened) {
            isOK = false;
            Logger.b(TAG, "video not opened[reverseVideo]");
            return isOK;
        }

        // Same result mapping as the path-and-type overload: any code >= 0 is success, and only 0
        // sets isWorkNormal.
        try {
            ret = doReverseVideo(setParams);
            this.isWorkNormal = (ret == 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (ret >= 0) {
            isOK = true;
        }
        return isOK;

    }

    public abstract int doReverseVideo(VideoSetParams setParams);

    public abstract int stripVideo(String srcVideoPath,
                                   String dstVideoPath,
                                   float startTimeS,
                                   float endTimeS);

    public boolean remuxStripMedia(VideoSetParams setParams){
        int ret = 0;
        // No open check. Only exactly 0 counts as success, and a null setParams is dereferenced
        // inside the try, so it becomes -1 and returns false.
        try {
            ret = doremuxStripMedia(setParams.getInputFile(), setParams.outFile,setParams.stripType);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ret = -1;
        }
        return ret == 0;
    }

    public abstract int doremuxStripMedia(String srcVideoPath,String dstVideoPath,int startTime);

    public void addCombineAudioSourceFile(String audioFile, boolean loop) {
        // Uses the default volume 1f. Exceptions are printed and dropped, so callers get no sign
        // of failure.
        try {
            addCombineAudioSrcFile(audioFile, loop, 1f);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    public void addCombineAudioSourceFileWithVolume(String audioFile, boolean loop, float volume) {
        try {
            addCombineAudioSrcFile(audioFile, loop, volume);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public abstract void addCombineAudioSrcFile(String audioFile, boolean loop, float volume);

    /**
     * Get bitmap of specified time
     *
     * @param second
     * @return
     */
    public Bitmap getVideoBitmap(float second) {
        // Same as the three-argument overload with -1 for both dimensions; exceptions from
        // doGetVideoFrame propagate to the caller.
        Bitmap bitmap = null;
        if (!isOpened) {
            Logger.b(TAG, "Please open file first");
        } else {
            bitmap = doGetVideoFrame(second, -1, -1);
        }
        return bitmap;
    }

    /**
     * {@hide}
     **/
    public abstract Bitmap doGetVideoFrame(float second, int dstWidth, int dstHeight);

    /**
     * @param second       特定的时间点
     * @param scaleWidth   缩放宽度
     * @param scaleHeight  缩放高度
     * @return return a Bitmap 位图 可能为null
     */
    public Bitmap getVideoBitmap(float second, int scaleWidth, int scaleHeight) {
        Bitmap bitmap = null;
        if (!isOpened) {
            Logger.b(TAG, "Please open file first");
        } else {
            bitmap = doGetVideoFrame(second, scaleWidth, scaleHeight);
        }
        return bitmap;
    }

    public boolean generateThumb(String inPath, String outPath, double[] timestamps, int scale) {
        // Works from the paths alone, without an open check, and does not catch exceptions from
        // doGenerateThumb; any code >= 0 is success.
        return doGenerateThumb(inPath, outPath, timestamps, scale) >= 0;
    }

    /**
     * {@hide}
     **/
    public abstract int doGenerateThumb(String inPath, String outPath, double[] timestamps, int scale);

    /**
     * Get video stream information from used video file;
     * @return stream_count of video;
     *
     **/
    public int getStreamNums(){
        // Returns 0 and logs when not open.
        int streamNum = 0;
        if (isOpened) {
            streamNum  = doGetStreamNum();
        } else {
            Logger.b(TAG, "Get stream number ,but video not opened");
        }
        return streamNum;
    }

    public String getCodeName(int type){
        // Returns null when not open, so callers must check the result before using it.
        String codeName = null;
        if (isOpened) {
            codeName  = doGetCodecName(type);
        } else {
            Logger.b(TAG, "Get codec name ,but video not opened");
        }
        return codeName;
    }


    /**
     * {@hide}
     **/
    public abstract int doGetStreamNum();

    /**
     * {@hide}
     **/
    public abstract String doGetCodecName(int type);


    public long getVideoBitrate() {
        // Same open guard as the other getters, written as a ternary and without logging.
        return isOpened ? _getVideoBitrate() : 0;
    }

    public long getAudioBitrate() {
        return isOpened ? _getAudioBitrate() : 0;
    }

    /**
     * {@hide}
     **/
    public abstract long _getVideoBitrate();

    /**
     * {@hide}
     **/
    public abstract long _getAudioBitrate();

    public int getShowWidth(){
        int showWidth = 0;
        if (isOpened) {
            showWidth = doGetShowWidth();
        } else {
            Logger.b(TAG, "video not opened(getShowWidth())");
        }
        return showWidth;
    }

    public int getShowHeight(){
        int showHeight = 0;
        if (isOpened) {
            showHeight = doGetShowHeight();
        } else {
            Logger.b(TAG, "video not opened[getShowHeight]");
        }
        return showHeight;
    }

    public abstract int doGetShowWidth();

    public abstract int  doGetShowHeight();

    public int setEncodeCodecId(int encodeCodecId) {
        return -1;
    }

    public abstract int startGetFrame(int imgType, int frame_event_flag);
    public int startGetFrame(){

        // No open check; -1 is passed for both imgType and frame_event_flag.
        return startGetFrame(-1,-1);
    }
    public abstract int stopGetFrame();

    public abstract int getVideoRGBAFrameSize();

    public int setFrameExternalProcessCallback(MediaFilter.FrameProcessCallback callback){ return -1;}
    public int externalFrameProcess(String effectFile) { return -1; }
    public int setExternalFrameProcessFPS(int fps) { return -1; }

    public abstract Bitmap getFrame(float timeStamp);

    public abstract void initResample(int encoderFreq , int encoderChannelMode ,int encodeBitrate ,int encodeSamplerate ,int decodeNumChannels, int decodeSampleRate);

    public abstract int resample(byte[] outBuffer, int outBufferLen, byte[] buffer, int[] resampleCnt);

    public abstract byte[] resample(byte[] buffer, int bufferLen,int[] resampleCnt);

    public abstract int getNextResampleOutBufferSizeWithNextInputSamples(int samples);

    public abstract int getNextResampleOutBufferSizeWithNextInputSize(int bytes);

    public abstract int convertAudio(String audioFile, String dstPath, int encoderFreq, int encoderChannelMode , int encodeBitrate);

    public abstract int doGetVideoRotation();

    public abstract int doGetVideoWidth();

    public abstract int doGetVideoHeight();

    public abstract long doGetVideoStreamDuration();

    public abstract long doGetAudioStreamDuration();

    public abstract float doGetAverFramerate();

    //--------------------------------------Concat Multi sources---------------------------------------//
    public abstract int  doconcatVideo(VideoSetParams setParams);

    public abstract float[] doGetConcatSegmentDuration();

    public float[] getConcatSegmentDuration() {
        // No open check or exception handling, unlike the other getters, so the result depends on
        // the subclass alone.
        return doGetConcatSegmentDuration();
    }

}
