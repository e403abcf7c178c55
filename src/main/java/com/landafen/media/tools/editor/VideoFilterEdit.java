/*
 * Implements the video editor by passing almost every operation to one MediaFilter, whose native
 * libraries load once when the class is first initialised. doOpen must succeed before doCutVideo,
 * doReverseVideo(String,int), doClose and getFrameAmount do their work. It also stores the size,
 * display size, rotation, bitrates and stream durations, which the plain getters return without
 * asking the filter again. Cut and reverse jobs go through outParameterAssm, which turns a
 * VideoSetParams into a series of filter setter calls before execute runs. Open, combine, strip,
 * concat and thumbnail calls create a native callback bound to this editor, and postInfo turns
 * event codes 1 to 4 into the listener's began, progress, ended and canceled calls.
 */
package com.landafen.media.tools.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.landafen.media.tools.NativeLoader;
import com.landafen.media.tools.filter.MediaFilter;
import com.landafen.media.tools.utils.debug.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class VideoFilterEdit extends MTMVVideoEditor {

    private static final String TAG = "VideoFilterEdit";

    /**
     * True only between a successful doOpen and the next doClose or reopen. The cut, reverse,
     * close and frame-count methods check it.
     */
    private boolean isOpened = false;
    /**
     * The one filter this editor drives. It is not reassigned anywhere in this class, so the null
     * checks in the resample and convertAudio methods find it set.
     */
    private MediaFilter mediaFilter = new MediaFilter();
    /**
     * Counter that gives each watermark PNG its own cache file name (watermark_0.png,
     * watermark_1.png, ...). It only increases during the life of this editor, including after a
     * failed write.
     */
    private int mWatermarkNum = 0;
    /**
     * Frame size that getFrame uses. A successful startGetFrame sets it and stopGetFrame resets it
     * to 0. While either value is 0, getFrame returns null.
     */
    private int mGetFrameW = 0, mGetFrameH = 0;
    /**
     * This field and the ones down to mRotation are copies taken by doOpen after a successful
     * open. They start at 0, and doClose does not reset them, so they keep the last opened file's
     * values.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private long mVideoStreamDuration;
    private long mVideoBitrate;
    private long mAudioStreamDuration;
    private long mAudioBitrate;
    private int mShowWidth;
    private int mShowHeight;
    private int mRotation;
    /**
     * External cache directory read once at construction. It can be null, and then addWatermark
     * and doCombineMedia throw IllegalStateException.
     */
    private final File mCacheDir;

    /**
     * Static, so it applies to every editor: when true, postInfo drops each event before looking
     * up the listener.
     */
    private static boolean noNotifyInfo = false;
    private static final Handler sHandler;

    static {
        // The native libraries have to be loaded before any MediaFilter native call. Class
        // initialisation happens before any instance exists, so they are loaded before the
        // mediaFilter field initialiser runs.
        NativeLoader.loadNativeLibraries();
        sHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps only the cache directory, not the context. A null context throws NullPointerException
     * here; the factory already rejects null before this point.
     */
    public VideoFilterEdit(Context context) {

        mCacheDir = context.getExternalCacheDir();
    }


    /**
     * Writes the bitmap to a new numbered PNG in the cache directory and then registers that
     * file's path with the filter. A null bitmap is logged and ignored, and a missing cache
     * directory throws.
     */
    public void addWatermark(Bitmap watermark, float x, float y, float width, float height, double startTime, double duration) {
        if (watermark == null) {
            Logger.error("[VideoFilterEdit]WatermarkFile bitmap is null");
            return;
        }

        if (mCacheDir == null || !mCacheDir.isDirectory()) {
            throw new IllegalStateException("Water mark try to use cache dir but it can use for now.");
        }

        // markFile and path name the same file: markFile is used for delete and exists, and path
        // is the string the filter receives.
        String markName = "watermark_" + String.valueOf(mWatermarkNum) + ".png";
        mWatermarkNum++;
        File markFile = new File(mCacheDir, markName);
        String path = mCacheDir + "/" + markName;
        try {
            FileOutputStream out = new FileOutputStream(path);
            // When compress returns false, the file is deleted before the stream is closed. The
            // exists check below then skips this watermark.
            if (!watermark.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                markFile.delete();
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown by close, deletes the file, so the watermark is
            // skipped rather than passing a partial PNG to the filter.
            markFile.delete();
        }
        Logger.debug("[VideoFilterEdit]WatermarkFile  " + path + " x:" + x + "y:" + y + "w:" + width + "h:" + height + "start:" + startTime + "duration " + duration);
        // A failed write removes the file, so this check keeps a missing or partial file from
        // reaching the filter.
        if (markFile.exists()) {
            // The casts truncate the values. For example, x 10.7 becomes 10 and width 99.9 becomes
            // 99, while startTime 1.25 stays 1.25f.
            mediaFilter.addWatermark(path, (int) x, (int) y, (int) width, (int) height, (float) startTime, (float) duration);
        }
    }

    /**
     * Combines dstFile and file using a scratch folder under the cache directory, named mmts plus
     * the current milliseconds. The folder is cleared before use and removed after the native call
     * returns. Returns the filter's result, or -1 if the folder cannot be created.
     */
    @Override
    public int doCombineMedia(String dstFile, String file) {
        long callback = MediaFilter.createNativeCallback(this);
        if (mCacheDir == null || !mCacheDir.isDirectory()) {
            throw new IllegalStateException("doCombineMedia try to use cache dir but it can use for now.");
        }
        int ret = -1;
        final File dstDir = new File(mCacheDir, "mmts" + System.currentTimeMillis());
        // Removes any leftover folder with the same timestamped name, so the filter starts from an
        // empty directory.
        removeFile(dstDir);
        if (dstDir.exists() || dstDir.mkdirs()) {
            // The filter receives the absolute folder path with a trailing separator.
            String outDir = dstDir.getAbsolutePath() + File.separator;
            ret = mediaFilter.combineMedia(dstFile, file, outDir, callback);
            removeFile(dstDir);
        } else {
            Logger.error("[VideoFilterEdit]make temp file dir failed");
        }
        return ret;
    }

    /**
     * Returns the frame at time as an ARGB_8888 bitmap. If w or h is not positive, the filter
     * reports the frame width, height and byte count. Otherwise the size is w*h*4; for example,
     * 320x240 gives 307200 bytes. Returns null when the reported size is not positive or the
     * filter returns a negative value.
     */
    @Override
    public Bitmap doGetVideoFrame(float time, int w, int h) {

        int[] tempW = new int[1];
        int[] tempH = new int[1];
        int size = 0;
        if (w <= 0 || h <= 0) {
            size = mediaFilter.getVideoRGBAFrameSize(tempW, tempH);
            if (size <= 0) {
                Logger.error("[VideoFilterEdit]size is <= 0");
                return null;
            }
            // The filter writes the frame size into the one-element arrays, and those values
            // replace the non-positive arguments.
            w = tempW[0];
            h = tempH[0];
        } else {
            size = w * h * 4;
        }
        // A direct buffer, so native code can fill its memory without copying.
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        Logger.info("[VideoFilterEdit]w " + w + "h " + h + " size " + size);
        if (mediaFilter.getVideoFrame(time, buffer, w, h) < 0) {
            Logger.error("[VideoFilterEdit]Get frame data 2 Bimap null");
            return null;
        }
        // The bytes are copied unchanged, and the four bytes per pixel of ARGB_8888 match the
        // w*h*4 buffer size above.
        Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        map.copyPixelsFromBuffer(buffer);
        return map;
    }

    /**
     * Reads a frame at the size set by startGetFrame. Zero width or height, which is the state
     * before startGetFrame and after stopGetFrame, returns null. If either value is negative, both
     * are replaced by getShowWidth() and getShowHeight() and stored, so later calls reuse that
     * size. For example, startGetFrame(-1, 480) leads to the display size on the first getFrame.
     */
    @Override
    public Bitmap getFrame(float time) {
        if (0 == mGetFrameW || 0 == mGetFrameH) {
            Logger.debug(TAG, "getFrame w " + mGetFrameW + ", h + " + mGetFrameH + " is invalid");
            return null;
        }
        if (mGetFrameW < 0 || mGetFrameH < 0) {
            mGetFrameW = getShowWidth();
            mGetFrameH = getShowHeight();
        }

        // Four bytes per pixel; for example, 640x360 needs 921600 bytes.
        int size = mGetFrameW * mGetFrameH * 4;
        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
        Logger.info("[VideoFilterEdit]w " + mGetFrameW + "h " + mGetFrameH + " size " + size);
        if (mediaFilter.getFrame(time, buffer) < 0) {
            Logger.error("[VideoFilterEdit]getFrame failed");
            return null;
        }
        Bitmap map = Bitmap.createBitmap(mGetFrameW, mGetFrameH, Bitmap.Config.ARGB_8888);
        map.copyPixelsFromBuffer(buffer);

        return map;
    }

    @Override
    public void initResample(int srcSampleRate, int srcChannels, int srcInputFmt, int dstSampleRate, int dstChannels, int dstInputFmt) {
        // Does nothing if there is no filter; otherwise it passes the source and destination rate,
        // channel and format values unchanged.
        if (mediaFilter != null) {
            mediaFilter.initResample(srcSampleRate, srcChannels, srcInputFmt, dstSampleRate, dstChannels, dstInputFmt);
        }
    }

    @Override
    public int getNextResampleOutBufferSizeWithNextInputSize(int size) {

        // Returns -1 when there is no filter; otherwise returns the filter's output size for the
        // given input size.
        return (mediaFilter != null ? mediaFilter.getNextResampleOutBufferSizeWithNextInputSize(size) : -1);
    }

    @Override
    public int getNextResampleOutBufferSizeWithNextInputSamples(int samples) {
        return (mediaFilter != null ? mediaFilter.getNextResampleOutBufferSizeWithNextInputSamples(samples) : -1);
    }

    @Override
    public int resample(byte[] indata, int inputSize, byte[] outData, int[] outputSize) {
        // The caller supplies outData. The filter reports the produced length in outputSize[0],
        // and this method returns -1 without a filter.
        return (mediaFilter != null ? mediaFilter.resample(indata, inputSize, outData, outputSize) : -1);
    }

    /**
     * Easy resample: allocates the output buffer itself, returns null on failure.
     *
     * @param indata
     * @param inputSize
     * @param outputSize
     * @return
     */
    @Override
    public byte[] resample(byte[] indata, int inputSize, int[] outputSize) {

        // Sizes the buffer from the filter's estimate, then returns null for a negative result, an
        // empty output or an output larger than the buffer. The whole buffer is returned, so only
        // the first outputSize[0] bytes are valid. For example, an estimate of 4096 with
        // outputSize[0] 4000 leaves 96 unused bytes at the end.
        if (null != mediaFilter) {
            int outBuffsize = mediaFilter.getNextResampleOutBufferSizeWithNextInputSize(inputSize);
            if (outBuffsize <= 0) {
                Logger.error("[VideoFilterEdit]getNextResampleOutBufferSizeWithNextInputSize failed");
                return null;
            }
            byte[] outBuff = new byte[outBuffsize];
            int sampleOutPut = mediaFilter.resample(indata, inputSize, outBuff, outputSize);
            if ((sampleOutPut < 0) || outputSize[0] <= 0 || outputSize[0] > outBuffsize) {
                Logger.error("[VideoFilterEdit]resample failed");
                return null;
            }
            return outBuff;
        }
        return null;
    }

    /**
     * Applies the output parameters to the media filter
     */
    private void outParameterAssm(VideoSetParams parameter) {

        // Each setting is passed on only when it looks set. The clip position needs x and y of at
        // least 0. The clip size and output size need both sides positive. The effect range needs
        // a start of at least 0 and a positive duration.
        if (parameter.clipX >= 0 && parameter.clipY >= 0) {
            mediaFilter.setClipPosition(parameter.clipX, parameter.clipY);
        }
        if (parameter.clipWidth > 0 && parameter.clipHeight > 0) {
            mediaFilter.setClipSize(parameter.clipWidth, parameter.clipHeight);
        }
        if (parameter.effectStart >= 0 && parameter.effectDuration > 0) {
            // Work mode 2 is set before the effect range whenever a range is given.
            mediaFilter.setWorkMode(2);
            mediaFilter.setEffectRange(parameter.effectStart, parameter.effectDuration);
        }

        if (parameter.outWidth > 0 && parameter.outHeight > 0) {
            mediaFilter.setOutputSize(parameter.outWidth, parameter.outHeight);
        }
        // Without an explicit end the clip runs to the end of the video
        if (parameter.clipEnd <= 0 || parameter.clipEnd == Double.MAX_VALUE) {
            // This writes back into the caller's params, so a reused VideoSetParams keeps this
            // duration as its clipEnd afterwards.
            parameter.clipEnd = mediaFilter.getVideoDuration();
        }
        // With the defaults (clipStart 0, clipEnd MAX_VALUE), this cuts the whole video; for
        // example, a 12.5 s video gives cut(0, 12.5). Both values are narrowed to float.
        if (parameter.clipStart >= 0 && parameter.clipEnd > 0) {
            mediaFilter.cut((float) parameter.clipStart, (float) parameter.clipEnd);
        }
        // The colour is sent when any channel is above 0, so all-zero black is never sent.
        if (parameter.colorR > 0 || parameter.colorG > 0 || parameter.colorB > 0) {
            mediaFilter.setBackgroundColor(parameter.getEncodeMode(), parameter.colorR, parameter.colorG, parameter.colorB);
        }
        if (parameter.colorR > 0 || parameter.colorG > 0 || parameter.colorB > 0) {
            mediaFilter.setBackgroundColor(parameter.encodeMode, parameter.colorR, parameter.colorG, parameter.colorB);
        }
        if (parameter.effectStart >= 0 && parameter.effectDuration > 0) {
            mediaFilter.setWorkMode(2);
            mediaFilter.setEffectRange(parameter.effectStart, parameter.effectDuration);
        }
        // Trim mode and speed are sent only when positive, so the default of 0 sends neither.
        if (parameter.getTrimMode() > 0) {
            mediaFilter.setTrimMode(parameter.getTrimMode());
        }
        if (parameter.getSpeed() > 0) {
            mediaFilter.setSpeed(parameter.getSpeed());
        }

        // Each watermark goes through addWatermark, so it is written to the cache directory and
        // skipped if its bitmap is null or the write fails. A missing cache directory throws here,
        // after the settings above have already been applied to the filter.
        for (VideoSetParams.WatermarkInfo info : parameter.watermarks) {
            addWatermark(info.bitmap, info.x, info.y, info.width, info.height, info.startTime, info.duration);
        }

    }

    /**
     * Deletes recursively: children first, then the directory, because a directory that still has
     * entries cannot be deleted. Failed deletes are ignored. A null listFiles result skips the
     * children, and then the directory's own delete fails if it still has entries.
     */
    private void removeFile(File fileName) {
        if (fileName.exists()) {
            if (fileName.isFile()) {
                fileName.delete();
            } else if (fileName.isDirectory()) {
                File[] files = fileName.listFiles();
                if (files != null) {
                    for (File f : files) {
                        removeFile(f);
                    }
                }
                fileName.delete();
            }
        }
    }

    /**
     * convert Audio
     *
     * @return -99 if there is no media filter
     */
    @Override
    public int convertAudio(String src, String dst, int channels, int sampleRate, int bitrate) {

        return (mediaFilter != null) ? mediaFilter.convertAudio(src, dst, channels, sampleRate, bitrate) : -99;
    }

    @Override
    public int doremuxStripMedia(String dstFile0, String dstFile1, int dstFile2) {

        // Creates a new native callback handle bound to this editor for this job. The three
        // arguments are passed through unchanged, and no open file is required.
        long callback = MediaFilter.createNativeCallback(this);
        return mediaFilter.remuxStripMedia(dstFile0, dstFile1, dstFile2, callback);
    }

    @Override
    public int stripVideo(String srcFile, String dstFile, float startPos, float endPos) {

        long callback = MediaFilter.createNativeCallback(this);
        // Works on srcFile directly, with its own callback, so no prior doOpen is required.
        return mediaFilter.stripVideo(srcFile, dstFile, startPos, endPos, callback);
    }


    /**
     * Close a video file if it opened
     */
    @Override
    public void doClose() {
        // Closing an editor that is not open only logs, so a second doClose after a successful one
        // does nothing.
        if (!isOpened) {
            Logger.error("[VideoFilterEdit]Cut video err, open file first!");
            return;
        }
        // isOpened is cleared only after the filter has closed.
        mediaFilter.close();
        Logger.info("[VideoFilterEdit]video close");
        isOpened = false;
    }

    @Override
    public void pause() {
        mediaFilter.pause();
    }

    @Override
    public void release() {
    }

    @Override
    public void resume() {
        mediaFilter.resume();
    }

    @Override
    public boolean doIsAborted() {
        return mediaFilter.isAborted();
    }

    @Override
    public int doGetVideoHeight() {
        // Value stored by the last successful doOpen; 0 if nothing has been opened yet.
        return mVideoHeight;
    }

    @Override
    public int doGetVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public double doGetVideoDuration() {
        // Unlike the stored getters around it, the duration is read from the filter on each call.
        return mediaFilter.getVideoDuration();
    }

    @Override
    public long doGetVideoStreamDuration() {
        return mVideoStreamDuration;
    }

    @Override
    public long _getVideoBitrate() {
        return mVideoBitrate;
    }

    @Override
    public long doGetAudioStreamDuration() {
        return mAudioStreamDuration;
    }

    @Override
    public long _getAudioBitrate() {
        return mAudioBitrate;
    }

    @Override
    public int doGetShowWidth() {
        return mShowWidth;
    }

    @Override
    public int doGetShowHeight() {
        return mShowHeight;
    }

    @Override
    public int doGetVideoRotation() {
        return mRotation;
    }

    @Override
    public int doGetStreamNum() {
        // Read from the filter on each call, not stored by doOpen.
        return mediaFilter.getStreamNum();
    }

    @Override
    public float doGetAverFramerate() {
        return mediaFilter.getAverFramerate();
    }

    @Override
    public String doGetCodecName(int type) {
        return mediaFilter.getCodecName(type);
    }

    @Override
    public float[] doGetConcatSegmentDuration() {
        return mediaFilter.getConcatSegmentDuration();
    }

    @Override
    public void doAbort() {
        // Logs when nothing is open but still passes the abort to the filter.
        if (!isOpened) {
            Logger.error("[VideoFilterEdit]video not opened, abort");
        }
        mediaFilter.abort();
    }

    @Override
    public void abortCombineMedia() {
        mediaFilter.abortCombineMedia();
    }

    @Override
    public boolean doOpen(String videoPath) {
        // Closes any file that is already open, then re-initialises the filter and creates the
        // callback before checking that the path exists.
        if (isOpened) {
            mediaFilter.close();
            isOpened = false;
        }
        Logger.debug("[VideoFilterEdit]init");
        long callback = MediaFilter.createNativeCallback(this);
        mediaFilter.init();
        File movieFile = new File(videoPath);
        if (!movieFile.exists()) {
            // isOpened is false here, either because no file was open or because it was reset
            // above.
            return isOpened;
        }
        try {
            // Any Throwable from the native open, or from the getters that follow, is printed and
            // reported as false. If the getters threw after a successful open, isOpened stays
            // true.
            isOpened = mediaFilter.open(videoPath, callback);
            if (isOpened) {
                mVideoWidth = mediaFilter.getVideoWidth();
                mVideoHeight = mediaFilter.getVideoHeight();
                mShowWidth = mediaFilter.getShowWidth();
                mShowHeight = mediaFilter.getShowHeight();
                mRotation = mediaFilter.getVideoRotation();

                mVideoBitrate = mediaFilter.getVideoBitrate();
                mAudioBitrate = mediaFilter.getAudioBitrate();
                mVideoStreamDuration = mediaFilter.getVideoStreamDuration();
                mAudioStreamDuration = mediaFilter.getAudioStreamDuration();

                Logger.debug("[VideoFilterEdit]mVideoWidth " + mVideoWidth + " mVideoHeight " + mVideoHeight + "mRotation" + mRotation + "mVideoBitrate" + mVideoBitrate + "mAudioBitrate" + mAudioBitrate + "mediaduration " + mediaFilter.getVideoDuration());
                return true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean doCutVideo(VideoSetParams parameter) {
        // Requires an open file. Returns false if the output file cannot be set. Returns true only
        // when execute returns exactly 0.
        if (!isOpened) {
            Logger.error("[VideoFilterEdit]Cut video err, open file first!");
            return false;
        }
        String outFile = parameter.outFile;
        Logger.debug("[VideoFilterEdit]Set out file name: " + outFile);
        // parameter.startPosition is passed to setStartPosition unchanged, before the output file
        // and other settings.
        long callbck = parameter.startPosition;
        mediaFilter.setStartPosition(callbck);
        if (mediaFilter.setOutFile(outFile) < 0) {
            Logger.error("[VideoFilterEdit]Open out file err!");
            return false;
        }

        // The remaining settings have to be applied after setOutFile and before execute, because
        // execute runs with whatever the filter holds at that point.
        outParameterAssm(parameter);

        if (mediaFilter.execute() == 0)
            return true;
        return false;
    }

    @Override
    public int scale(float grade) {
        // The output size is the filter's display size times grade, truncated. For example,
        // 1280x720 at 0.5 gives 640x360, and 1280 at 0.333 gives 426.
        int w = (int) (mediaFilter.getShowWidth() * grade);
        int h = (int) (mediaFilter.getShowHeight() * grade);

        return mediaFilter.setOutputSize(w, h);
    }

    @Override
    public int cut(float startTime, float endtime) {
        return mediaFilter.cut(startTime, endtime);
    }

    /**
     * Reverse a video if it opened and save as a file
     *
     * @param modeOfReverse : Video or Audio or All need to cue
     * @param outFile       : Output file name
     * @return
     */
    @Override
    public int doReverseVideo(String outFile, int modeOfReverse) {
        // modeOfReverse is passed directly to setWorkMode, and the result of execute is returned.
        // Only this overload checks that a file is open.
        if (!isOpened) {
            Logger.error("[VideoFilterEdit]video not opened");
            return -1;
        }
        mediaFilter.setOutFile(outFile);
        mediaFilter.setWorkMode(modeOfReverse);
        return mediaFilter.execute();
    }

    @Override
    public int cutVideo(String src, String dst, float startSeconds, float endSeconds) {
        Log.d(TAG, "Deprecated cutVideo start");
        // Returns -1 when opening fails or when the cut reports failure, and 0 on success.
        int ret = -1;
        boolean opened = open(src);
        if (!opened) {
            Log.e(TAG, "cutVideo open file failed " + src);
            return ret;
        }
        VideoSetParams params = new VideoSetParams();
        params.setEncodeMode(params.modeOn);
        // Clips the full display frame from position 0,0 between the two times, and writes dst at
        // the same display size.
        params.setClipRegion(0, 0, getShowWidth(), getShowHeight(), startSeconds, endSeconds);
        params.setOutFile(dst, getShowWidth(), getShowHeight());
        if (cutVideo(params)) {
            ret = 0;
        }
        return ret;
    }


    /**
     * @param parameter : parameter class
     */
    @Override
    public int doconcatVideo(VideoSetParams parameter) {
        // Null entries are skipped. Each remaining file is logged at error level and added to the
        // filter through the same call that addConcatVideo(String) uses, and then the concat is
        // written to outFile.
        for (String input : parameter.concatFiles) {
            if (null != input) {
                Logger.error("[VideoFilterEdit]concatFile " + input);
                mediaFilter.addConcatVideo(input);
            }
        }
        long callback = MediaFilter.createNativeCallback(this);
        return mediaFilter.concatVideo(parameter.outFile, callback);
    }

    @Override
    public int doReverseVideo(VideoSetParams parameter) {
        // Applies the params and runs execute without checking for an open file. A negative result
        // is logged and returned unchanged.
        outParameterAssm(parameter);
        int mSuccess = mediaFilter.execute();
        if (mSuccess < 0) {
            Logger.error("[VideoFilterEdit]Reverse err!");
        }
        return mSuccess;
    }

    /**
     * Generate thumb
     *
     * @param src        input video path
     * @param dst        output
     * @param times      input getting points
     * @param amount     amount of frames expected to get
     */
    @Override
    public int doGenerateThumb(String src, String dst, double[] times, int amount) {
        // Needs no open file: src, the times array and amount go straight to the filter along with
        // a callback for this editor.
        long callback = MediaFilter.createNativeCallback(this);
        return mediaFilter.generateThumb(src, dst, times, amount, callback);
    }


    @Override
    public int getFrameAmount() {
        int amount;
        // Returns -1 when no file is open; otherwise asks the filter.
        if (isOpened) {
            amount = mediaFilter.getFrameAmount();
        } else {
            amount = -1;
            Logger.debug("VideoFilterEdit", "video not opened(getFrameAmount)");
        }
        return amount;
    }

    /**
     * @param fps number of frame per second for pass to listener
     * @return
     */
    @Override
    public int setExternalFrameProcessFPS(int fps) {
        return mediaFilter.setExternalFrameProcessFPS(fps);
    }


    /**
     * set the external process
     *
     * @param listener :external process in java layer
     */
    @Override
    public int setFrameExternalProcessCallback(MediaFilter.FrameProcessCallback listener) {
        return mediaFilter.setFrameExternalProcessCallback(listener);
    }

    /**
     * set external process interface
     */
    @Override
    public int externalFrameProcess(String parameter) {
        return mediaFilter.externalFrameProcess(parameter);
    }

    @Override
    public void setEnableHardwareDecoder(boolean enable) {
        mediaFilter.setEnableHardwareDecoder(enable);
    }

    @Override
    public void setEnableHardwareEncoder(boolean enable) {
        mediaFilter.setEnableHardwareEncoder(enable);
    }

    @Override
    public int setEncodeCodecId(int codecId) {
        return mediaFilter.setEncodeCodecId(codecId);
    }

    @Override
    public void setNeedFillAudioTrack(boolean fillZero) {
        mediaFilter.setNeedFillAudioTrack(fillZero);
    }

    @Override
    public void addCombineAudioSrcFile(String srcFile, boolean channel, float offset) {
        if (srcFile == null) {
            Logger.error("[VideoFilterEdit]audio source file name is null");
            return;
        }
        mediaFilter.addCombineAudioSrcFile(srcFile, channel, offset);
    }

    @Override
    public int addConcatVideo(String fileName) {
        if (fileName == null) {
            Logger.error("[VideoFilterEdit]file name  null");
            return -1;
        }
        mediaFilter.addConcatVideo(fileName);
        return 0;
    }

    @Override
    public int startGetFrame(int width, int height) {
        // The requested size is stored only when the filter accepts it (result of at least 0).
        // getFrame then allocates width*height*4 bytes on each call.
        int result = mediaFilter.startGetFrame(width, height);
        if (result >= 0) {
            this.mGetFrameW = width;
            this.mGetFrameH = height;
        }
        return result;
    }

    @Override
    public int stopGetFrame() {
        // The fields are cleared before the native stop, so getFrame returns null from then on
        // whatever the stop returns.
        mGetFrameW = 0;
        mGetFrameH = 0;
        return mediaFilter.stopGetFrame();
    }

    @Override
    public int getVideoRGBAFrameSize() {
        int[] tempW = new int[1];
        int[] tempH = new int[1];
        // Only the byte count is returned; the width and height the filter writes into the arrays
        // are discarded.
        return mediaFilter.getVideoRGBAFrameSize(tempW, tempH);
    }

    /**
     * Sends an event to the current listener: 1 calls onBegan, 2 calls onProgress with arg0 and
     * arg1, 3 calls onEnded, and 4 calls onCanceled. Other codes are ignored. The listener is read
     * while holding the class-wide lock, which all instances share, and then called outside the
     * lock on the caller's thread.
     */
    public void postInfo(final int event, final double arg0, final double arg1) {
        if (noNotifyInfo) {
            return;
        }

        final WeakReference<MTMVVideoEditor.Listener> listener;

        // Both the null check and the read of getListener() happen under the lock, so they see the
        // same listener.
        synchronized (VideoFilterEdit.class) {
            if (getListener() == null) {
                Logger.warn("[VideoFilterEdit]_postInfo getListener() == null return");
                return;
            }
            //noinspection unchecked
            listener = new WeakReference(getListener());
        }

        // For example, event 2 with arg0 3.0 and arg1 10.0 reaches onProgress(this, 3.0, 10.0).
        // Each branch reads the weak reference again and returns if it has been cleared.
        if (event == 1) {
            if (listener.get() == null)
                return;
            final MTMVVideoEditor.Listener listener0 = listener.get();
            if (listener0 != null)
                listener0.onBegan(VideoFilterEdit.this);
        } else if (event == 2) {
            if (listener.get() == null)
                return;
            final MTMVVideoEditor.Listener listener0 = listener.get();
            if (listener0 != null)
                listener0.onProgress(VideoFilterEdit.this, arg0, arg1);

        } else if (event == 3) {
            if (listener.get() == null)
                return;
            final MTMVVideoEditor.Listener listener0 = listener.get();
            if (listener0 != null)
                listener0.onEnded(VideoFilterEdit.this);

        } else if (4 == event) {
            if (listener.get() == null)
                return;
            final MTMVVideoEditor.Listener listener0 = listener.get();
            if (listener0 != null)
                listener0.onCanceled(VideoFilterEdit.this);
        }

    }

    public static enum MTVideoImportSizeMode {
        MT_IMPORT_MAX_SIZE,
        MT_IMPORT_MIN_SIZE,
        MT_IMPORT_MIN_SIZE_MULTIPLE_16,
        MT_IMPORT_FREE
    }


    public static enum MeiPaiWaterMarkType {
        WATERMARK_NONE,
        WATERMARK_TOP_LEFT,
        WATERMARK_TOP_RIGHT,
        WATERMARK_BOTTOM_LEFT,
        WATERMARK_BOTTOM_RIGHT
    }

}
