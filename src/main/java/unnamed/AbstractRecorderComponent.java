/*
 * Base recorder component that collects recorded segments and the camera state a recorder needs.
 * addSegment appends segments in order, and getSegmentList flattens their audio listeners.
 * onPreviewLayout and setCameraListener keep the latest preview rectangle and camera listener.
 * buildOutputPath prepares the output directory and file path, and postOnMain hands work to a
 * main-thread handler. scheduleStop works only when the object is a VideoRecordComponent; its
 * record state decides between stopping at once and posting a stop 300 ms later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.landafen.library.camera.MTCamera;

import java.io.File;
import java.util.ArrayList;

public abstract class AbstractRecorderComponent implements CameraStateListener, ListenerNode, CameraLifecycleListener, RecordListener, TouchListener, TextureListener, RenderFrameListener {
    @Override
    public final void addSegment(CameraEvent cameraEvent) {
        // Segments keep the order of the calls, and duplicates are not filtered out.
        this.segments.add(cameraEvent);
    }

    public MTCamera.g cameraCallback;

    public MTCamera.m cameraListener;

    public RectF previewRect;

    public int state = 0;

    public RecordRenderer renderer;

    public ArrayList<CameraEvent> segments = new ArrayList<CameraEvent>();

    public final Object lock = new Object();

    /**
     * Builds a new list on each call by joining each segment's audio listeners in segment order;
     * with no segments the list is empty.
     */
    public final ArrayList<AudioListener> getSegmentList() {
        ArrayList<AudioListener> list = new ArrayList<>();
        for (CameraEvent cameraEvent : this.segments) {
            list.addAll(cameraEvent.audioListeners);
        }
        return list;
    }

    @Override
    public final void setCameraListener(MTCamera.m cb) {
        this.cameraListener = cb;
    }

    public  abstract static  class Config<T extends Config> {

        public Listener listener;
    }

    public interface Listener {
    }

    public MTCamera camera;
    public static final class RecordParams {
        public Bitmap watermark;

        @Override
        public final String toString() {
            // Several entries are printed as fixed literals (false, 1.0, 0, true, empty text)
            // rather than fields, so only the stored fields differ between instances.
            return "RecordParams{mVideoDir='" + this.videoDir + '\'' + ", mIsAudioSeparateSave=" + false + '\'' + ", mVideoName='" + this.videoName + '\'' + ", mAudioName='" + (String) null + '\'' + ", mOrientation=" + this.orientation + ", mMaxOutputVideoDuration=" + this.maxOutputDuration + ", mWatermarkWidth=" + this.watermarkWidth + ", mWatermarkHeight=" + this.watermarkHeight + ", mWatermarkPosition=" + this.watermarkPosition + ", mWatermark=" + this.watermark + ", mRecordSpeed=" + 1.0F + ", mRecordAudioPitch=" + 1.0F + ", mRecordAudio=" + this.recordAudio + ", mRecordMutelyWhenAudioPermissionDenied=" + this.muteOnAudioPermissionDenied + ", mRecordAudioTrackOnly=" + false + ", mAutoMirror=" + true + ", mVideoWidth=" + 0 + ", mVideoHeight=" + 0 + ", mVideoBitrate=" + 0 + ", mAudioBitrate=" + 0 + ", mRecordRendererCount=" + this.recordRendererCount + ", mDiscardDelta=" + 0L + ", mTimeStamper=" + "" + ", mSkipTimeArray=" + "" + ", mRecordScene=" + "" + '}';
        }
        public String videoDir;

        public boolean muteOnAudioPermissionDenied;

        /**
         * Defaults are orientation -1, maximum duration 600000, watermark size 0x0, position 3 and
         * audio on; videoName stays null and recordRendererCount stays 0 until assigned.
         */
        public RecordParams(String videoDir) {
            this.orientation = -1;
            this.maxOutputDuration = 600000L;
            this.watermarkWidth = 0;
            this.watermarkHeight = 0;
            this.watermarkPosition = 3;
            this.recordAudio = true;
            this.videoDir = videoDir;
        }

        public int orientation;
        public String videoName;
        public long maxOutputDuration;
        public int watermarkWidth;


        public int watermarkHeight;

        public int watermarkPosition;
        public boolean recordAudio;


        public int recordRendererCount;
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread whichever
     * thread posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Removes one trailing separator from dir and one leading separator from name before joining
     * them. An empty or null name gives dir, a separator, the current time in milliseconds and
     * ".mp4"; for example, "/x/" gives "/x/" followed by the millisecond count and ".mp4". dir
     * must be non-null.
     */
    public final String buildOutputPath(String dir, String name, boolean replace) {
        File file;
        String sep = File.separator;
        if (dir.endsWith(sep)) {
            dir = dir.substring(0, dir.lastIndexOf(sep));
        }
        if (!TextUtils.isEmpty(name) && name.startsWith(sep)) {
            name = name.substring(1, name.length());
        }
        String video_path = TextUtils.isEmpty(name) ? new StringBuilder()
                .append(dir).append(sep).append(System.currentTimeMillis()).append(".mp4").toString() : StringConcat.join(dir, sep, name);
        try {
            // Creates the directory when it is missing, without checking the result of mkdirs; any
            // exception is printed and the path is still returned.
            file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // When replace is set, an empty file is created at the path if none exists; an
            // existing file is left as it is.
            if (replace) {
                file = new File(video_path);
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return video_path;
    }

    public final void postOnMain(Runnable mRunnable) {
        this.handler.post(mRunnable);
    }

    @Override
    public final void onCameraConfigured(MTCamera.c previewSize) {
    }

    @Override
    public final void onCallbackSet(MTCamera.g callback) {
    }

    @Override
    public final void onConfigChanged(ViewState viewState) {
        synchronized (this.lock) {

        }
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onExposureChanged() {
    }

    @Override
    public final void onFocusChanged() {
    }

    @Override
    public final void onPause3() {

    }

    @Override
    public final void onPreviewLayout(RectF rect, boolean changed, Rect displayRect, boolean displayChanged, Rect validRect) {
        this.previewRect = rect;
    }

    @Override
    public final void onPreviewSizeChanged(MTCamera.c old, MTCamera.c n) {
    }

    @Override
    public final void onRecordFinish() {
    }

    @Override
    public final void onRecordStart() {
    }

    @Override
    public final void onRelease() {
        synchronized (this.lock) {
            ;
        }
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSegmentReady() {
    }

    @Override
    public final void onSnapshot() {

    }

    @Override
    public final void onStatusText(String str) {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onZoomChanged() {
    }

    /**
     * The cast throws unless the runtime type is VideoRecordComponent, and the body runs under
     * that object's own monitor, not lock; nothing happens when recorder is null.
     */
    public final void scheduleStop() {
        synchronized (this.lock) {
        }
        VideoRecordComponent component = (VideoRecordComponent) this;
        synchronized (component) {
            if (RecordLog.enabled) {
                RecordLog.debug();
            }
            if (component.recorder != null) {
                if (component.stopImmediately && component.recordState.get() == 2) {
                    if (RecordLog.enabled) {
                        RecordLog.debug();
                    }
                    component.stopRecording();
                } else if (component.recordState.get() == 1 || component.recordState.get() == 2 && !component.stopScheduled) {
                    if (RecordLog.enabled) {
                        RecordLog.warn();
                    }
                    // Stop after a short delay instead of right away
                    component.stopScheduled = true;
                    Runnable stopRunnable = component.stopRunnable;
                    // The runnable runs on the main looper 300 ms later.
                    component.handler.postDelayed(stopRunnable, 300);
                }
            }
        }
    }
}
