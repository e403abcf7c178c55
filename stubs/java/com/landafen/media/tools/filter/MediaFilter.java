package com.landafen.media.tools.filter;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.SparseIntArray;

import java.nio.ByteBuffer;

/**
 * Stand-in for the media tools SDK's native video filter (its ffmpeg-based library is not to be
 * had). Opening a file for filtering fails, so the editing calls find no open video and the
 * getters answer 0; each operation answers -1. remuxStripMedia does its work for real with
 * Android's MediaExtractor and MediaMuxer: stripType 0 drops the audio and keeps the video
 * tracks, any other type keeps only the audio; the video's rotation is kept.
 */
public class MediaFilter {
    public interface FrameProcessCallback {
    }

    public static long createNativeCallback(Object listener) {
        return 0;
    }

    public int remuxStripMedia(String srcFile, String dstFile, int stripType, long callback) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcFile);
            muxer = new MediaMuxer(dstFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Tracks are picked by MIME prefix, so stripType 0 keeps every track whose type starts
            // with video/ and any other value, such as 2, keeps the audio/ tracks; a source with
            // none of the kept kind returns -1 before the muxer starts.
            String kept = stripType == 0 ? "video/" : "audio/";
            SparseIntArray tracks = new SparseIntArray();
            // The sample buffer starts at 1 MiB (1 << 20 bytes) and grows to the largest
            // KEY_MAX_INPUT_SIZE a kept track declares, so that track's biggest declared sample
            // fits readSampleData.
            int bufferSize = 1 << 20;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !mime.startsWith(kept)) {
                    continue;
                }
                extractor.selectTrack(i);
                tracks.put(i, muxer.addTrack(format));
                // MediaMuxer takes an orientation hint only before start, hence it is set inside
                // the track loop; if several kept tracks carry a rotation, the last one wins.
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (tracks.size() == 0) {
                return -1;
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int size;
            // The extractor yields samples only from selected tracks, so each track index maps
            // through tracks; readSampleData answers a negative size at the end of the stream,
            // ending the copy.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, size, extractor.getSampleTime(), flags);
                muxer.writeSampleData(tracks.get(extractor.getSampleTrackIndex()), buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    public void init() {
    }

    public boolean open(String path, long callback) {
        return false;
    }

    public void close() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void abort() {
    }

    public void abortCombineMedia() {
    }

    public boolean isAborted() {
        return false;
    }

    public int execute() {
        return -1;
    }

    public int setOutFile(String path) {
        return -1;
    }

    public void setStartPosition(long position) {
    }

    public void setClipPosition(int x, int y) {
    }

    public void setClipSize(int width, int height) {
    }

    public void setWorkMode(int mode) {
    }

    public void setEffectRange(float start, float duration) {
    }

    public int setOutputSize(int width, int height) {
        return -1;
    }

    public int cut(float start, float end) {
        return -1;
    }

    public void setBackgroundColor(int mode, int r, int g, int b) {
    }

    public void setTrimMode(int mode) {
    }

    public void setSpeed(float speed) {
    }

    public void addWatermark(String path, int x, int y, int width, int height, float startTime, float duration) {
    }

    public int combineMedia(String dstFile, String file, String outDir, long callback) {
        return -1;
    }

    public int concatVideo(String outFile, long callback) {
        return -1;
    }

    public void addConcatVideo(String file) {
    }

    public int stripVideo(String srcFile, String dstFile, float start, float end, long callback) {
        return -1;
    }

    public int generateThumb(String src, String dst, double[] times, int amount, long callback) {
        return -1;
    }

    public int getFrameAmount() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getShowWidth() {
        return 0;
    }

    public int getShowHeight() {
        return 0;
    }

    public int getVideoRotation() {
        return 0;
    }

    public long getVideoBitrate() {
        return 0;
    }

    public long getAudioBitrate() {
        return 0;
    }

    public long getVideoStreamDuration() {
        return 0;
    }

    public long getAudioStreamDuration() {
        return 0;
    }

    public double getVideoDuration() {
        return 0;
    }

    public int getStreamNum() {
        return 0;
    }

    public float getAverFramerate() {
        return 0;
    }

    public String getCodecName(int type) {
        return null;
    }

    public float[] getConcatSegmentDuration() {
        return null;
    }

    public int getVideoRGBAFrameSize(int[] width, int[] height) {
        return -1;
    }

    public int getVideoFrame(float time, ByteBuffer buffer, int width, int height) {
        return -1;
    }

    public int getFrame(float time, ByteBuffer buffer) {
        return -1;
    }

    public int startGetFrame(int width, int height) {
        return -1;
    }

    public int stopGetFrame() {
        return -1;
    }

    public void initResample(int srcSampleRate, int srcChannels, int srcFormat, int dstSampleRate, int dstChannels, int dstFormat) {
    }

    public int getNextResampleOutBufferSizeWithNextInputSize(int size) {
        return -1;
    }

    public int getNextResampleOutBufferSizeWithNextInputSamples(int samples) {
        return -1;
    }

    public int resample(byte[] input, int inputSize, byte[] output, int[] outputSize) {
        return -1;
    }

    public int convertAudio(String src, String dst, int channels, int sampleRate, int bitrate) {
        return -1;
    }

    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void setEnableHardwareEncoder(boolean enable) {
    }

    public int setEncodeCodecId(int codecId) {
        return -1;
    }

    public void setNeedFillAudioTrack(boolean fill) {
    }

    public void addCombineAudioSrcFile(String file, boolean channel, float offset) {
    }

    public int setFrameExternalProcessCallback(FrameProcessCallback callback) {
        return -1;
    }

    public int externalFrameProcess(String parameter) {
        return -1;
    }

    public int setExternalFrameProcessFPS(int fps) {
        return -1;
    }
}
