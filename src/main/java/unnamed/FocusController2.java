/*
 * Drives focus and metering on a camera preview, from one request when the preview starts and from
 * taps. Camera callbacks supply the camera and its info (onCameraOpened), the display and surface
 * rects (onPreviewLayout) and the rotation (onExposureChanged). startFocus checks the request's
 * priority under the object's monitor, sets the area rect and the normalized focus point, and
 * calls camera.configure. An accepted tap sets touchFocusing and schedules a main-looper message
 * that clears it after touchFocusHoldMillis; until then, requests of a lower type are refused. The
 * focus listener is looked up when the view is created, and it is told of focus events only
 * through runnables posted to the same main-looper handler.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FocusController2 implements Handler.Callback, CameraEventListener, CameraStateListener, ViewLifecycleListener, TouchListener, TextureListener, PreviewLayoutListener, ExposureListener, MTCameraFrameListener {
    private static final int MSG_FOCUS_WHAT = 23424;

    public boolean areaNotified;
    public FocusController2.FocusListener focusListener;
    public CameraEvent cameraEvent;
    public int rotation;
    public MTCamera camera;
    public MTCamera.CameraInfo cameraInfo;
    public boolean showFocusArea;
    public boolean enabled;
    /**
     * True from an accepted tap until the delayed message or the next startFocus clears it; while
     * it is true, requests whose type is below focusPriority are rejected.
     */
    public final AtomicBoolean touchFocusing;
    public final Rect surfaceRect;
    public final Rect displayRect;
    public final Rect focusAreaRect;
    /**
     * Type of the last accepted request: 1 for the preview-start request, 4 for taps.
     */
    public int focusPriority;
    public String autoFocusMode;
    public boolean autoFocusShowArea;
    public boolean autoFocusEnabled;
    public String touchFocusMode;
    public boolean touchFocusShowArea;
    public boolean touchFocusEnabled;
    public long touchFocusHoldMillis;
    public final PointF focusPoint;
    /**
     * Main-looper handler with this object as its callback; it carries the tap hold timer and
     * every focus listener notification.
     */
    public final Handler handler;
    public int listenerKey;
    /**
     * Size of the focus area rectangle, in the same coordinates as the request point it is
     * centered on.
     */
    public int areaWidth;
    public int areaHeight;

    /**
     * Values from params replace the defaults set above. touchFocusHoldMillis stays at 3000 ms
     * whatever params holds. listenerKey (the focus view's id) comes from params.areaSize and is used later in
     * onViewCreated.
     */
    public FocusController2(final FocusController2.FocusParams params) {
        enabled = true;
        touchFocusing = new AtomicBoolean(false);
        surfaceRect = new Rect();
        displayRect = new Rect();
        focusAreaRect = new Rect();
        focusPriority = 0;
        autoFocusMode = "NONE";
        autoFocusShowArea = true;
        autoFocusEnabled = true;
        new Rect();
        touchFocusMode = "FOCUS_AND_METERING";
        touchFocusShowArea = true;
        touchFocusEnabled = true;
        touchFocusHoldMillis = 3000L;
        focusPoint = new PointF(0.0F, 0.0F);
        handler = new Handler(Looper.getMainLooper(), this);
        // The FocusParams constructor leaves areaSize at 0, so it stays 0 unless the caller
        // assigns it.
        listenerKey = params.areaSize;
        areaWidth = params.areaWidth;
        areaHeight = params.areaHeight;
        // The FocusParams defaults give "NONE" here, so onPreviewStarted posts nothing unless the
        // caller sets focusMode.
        autoFocusMode = params.focusMode;
        autoFocusShowArea = params.autoReset;
        touchFocusMode = params.touchMode;
        touchFocusShowArea = params.meterFlag;
        touchFocusHoldMillis = 3000L;
    }

    public final boolean startFocus(
            int requestType,
            int x,
            int y,
            int width,
            int height,
            boolean focus,
            boolean metering,
            boolean meteringActive) {

        // Holds the controller's monitor, which cancelFocus, onTap and handleMessage also take.
        synchronized (this) {
            MTCamera.CameraInfo info = this.cameraInfo;
            MTCamera camera = this.camera;
            // If cameraInfo is null, the controller is disabled, or camera.isReady() is false, nothing
            // changes and the request is rejected.
            if (info != null && this.enabled && camera.isReady()) {
                // While a touch focus is held, requests of lower priority are ignored
                if (requestType < focusPriority && touchFocusing.get()) {
                    // E.g. while a tap (type 4) is held, the preview-start request (type 1)
                    // returns false here; a second tap passes, since 4 < 4 is false, and replaces
                    // the first.
                    return false;
                }

                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                // Clears any held tap before the new priority is taken, so onTap must set
                // touchFocusing again after an accepted tap; Java monitors are reentrant, so this
                // nested lock does not block.
                cancelFocus();
                focusPriority = requestType;
                // The area is centered on (x, y): with areaWidth 200 and areaHeight 100, the point
                // (500, 400) gives left 400, top 350, right 600 and bottom 450. Without
                // meteringActive the previous area is kept.
                if (meteringActive) {
                    int halfWidth = this.areaWidth / 2;
                    int halfHeight = this.areaHeight / 2;
                    Rect area = this.focusAreaRect;
                    area.left = x - halfWidth;
                    area.top = y - halfHeight;
                    area.right = halfWidth + x;
                    area.bottom = y + halfHeight;
                }
                // Only the focus start, failure and success callbacks read this flag.
                this.showFocusArea = meteringActive;
                // Updates focusPoint from displayRect and rotation; configure itself receives the
                // raw x and y.
                setFocusPoint(x, y);
                // surfaceRect holds the latest value delivered to onPreviewLayout.
                camera.configure(x, y, surfaceRect, width, height, focus, metering);
                System.currentTimeMillis();
                return true;
            }
            return false;
        }
    }

    /**
     * Only clears the hold; focusPriority keeps its last value, but it matters only while
     * touchFocusing is true.
     */
    public final void cancelFocus() {
        synchronized (this) {
            if (this.touchFocusing.get()) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                this.touchFocusing.set(false);
            }
        }
    }

    @Override
    public final void onPreviewStarted() {
        if (!"NONE".equals(this.autoFocusMode) && this.autoFocusEnabled) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Aims at the center of displayRect; before onPreviewLayout reports a display
                    // this is an empty rect, whose center is (0, 0).
                    int x = FocusController2.this.displayRect.centerX();
                    int y = FocusController2.this.displayRect.centerY();
                    // FOCUS_ONLY turns on focus, METERING_ONLY turns on metering and
                    // FOCUS_AND_METERING turns on both; any other string turns on neither.
                    boolean focusEnabled = "FOCUS_ONLY".equals(FocusController2.this.autoFocusMode) || "FOCUS_AND_METERING".equals(FocusController2.this.autoFocusMode);
                    boolean meteringEnabled = "METERING_ONLY".equals(FocusController2.this.autoFocusMode) || "FOCUS_AND_METERING".equals(FocusController2.this.autoFocusMode);
                    if (FocusController2.this.startFocus(1, x, y,
                            FocusController2.this.areaWidth,
                            FocusController2.this.areaHeight,
                            focusEnabled,
                            meteringEnabled,
                            FocusController2.this.autoFocusShowArea) && MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }
            }, "msm8994".equalsIgnoreCase(Build.BOARD)
                    && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? 300 :
                    ("msm8916".equalsIgnoreCase(Build.BOARD)
                            && "motorola".equalsIgnoreCase(Build.MANUFACTURER) ? 300 : 0));
        }
    }

    @Override
    public final void onFrame(MTCamera camera, long timestamp) {

        // cameraEvent comes from onCameraEvent, so a frame that arrives before that call throws
        // NullPointerException.
        ArrayList<ExtendedSource> sources = this.cameraEvent.sources;
        boolean isMetering = false;
        // Looks for a source of the top-level FocusListener type, not the nested listener
        // interface; each frame that finds none adds a new CameraMetering callback.
        for (int index = 0; index < sources.size(); ++index) {
            if (sources.get(index) instanceof unnamed.FocusListener) {
                isMetering = true;
            }
        }

        if (!isMetering) {
            this.cameraEvent.addCallback(new CameraMetering());
        }

    }

    @Override
    public final boolean interceptsTouch() {
        return false;
    }

    @Override
    public final void onTap(final MotionEvent motionEvent, boolean FLAG) {
        // Taps start focus only when touchFocusMode is not "NONE", touchFocusEnabled is set and
        // FLAG is true.
        if (!"NONE".equals(this.touchFocusMode) && this.touchFocusEnabled) {
            if (FLAG) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                boolean focusEnabled = "FOCUS_ONLY".equals(this.touchFocusMode) || "FOCUS_AND_METERING".equals(this.touchFocusMode);
                boolean meteringEnabled = "METERING_ONLY".equals(this.touchFocusMode) || "FOCUS_AND_METERING".equals(this.touchFocusMode);

                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
                // Type 4 outranks the preview-start request of type 1.
                if (startFocus(4, x, y, areaWidth, areaHeight, focusEnabled, meteringEnabled, touchFocusShowArea)) {
                    long delay = touchFocusHoldMillis;
                    synchronized (this) {
                        if (MakeupUtils2.timeEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        this.touchFocusing.set(true);
                        // Removing pending messages first keeps a single release timer: taps at 0
                        // ms and 2000 ms release the hold at 5000 ms, not at 3000 ms.
                        this.handler.removeMessages(FocusController2.MSG_FOCUS_WHAT);
                        this.handler.sendEmptyMessageDelayed(FocusController2.MSG_FOCUS_WHAT, delay);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main looper when the hold timer fires and ends the tap hold; because it returns
     * false, Handler then also calls its own handleMessage.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        synchronized (this) {
            if (msg.what == MSG_FOCUS_WHAT) {
                this.cancelFocus();
            }
            return false;
        }
    }

    @Override
    public final void onDoubleTap() {
    }

    @Override
    public final void onTouchIntercept() {
    }

    @Override
    public final void onPointerUp() {
    }

    @Override
    public final void onScroll() {
    }

    @Override
    public final void onFling() {
    }

    @Override
    public final void onSingleTap() {
    }

    @Override
    public final void onPointerDown() {
    }

    @Override
    public final void onTouchDown() {
    }

    @Override
    public final void onTouchUp() {
    }

    @Override
    public final void onMove() {
    }

    @Override
    public final void onTouchCancel() {
    }

    @Override
    public final void onSwipeUp() {
    }

    @Override
    public final void onSwipeDown() {
    }

    @Override
    public final void onTouchEventFinish() {
    }

    @Override
    public final void onSwipeLeft() {
    }

    @Override
    public final void onTouchRelease() {
    }

    /**
     * Stores the rotation in degrees that setFocusPoint applies.
     */
    @Override
    public final void onExposureChanged(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void onTouchEnd() {
    }

    @Override
    public final void onPreviewRatioSet(MTCamera.AspectRatio mode) {
    }

    @Override
    public final void onSwipeRight() {
    }


    @Override
    public final void onFirstDown() {
    }

    @Override
    public final void onScale(float value) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onSaveState() {
    }

    @Override
    public final void beforeCameraOpen() {
    }

    @Override
    public final void beforePreviewStart() {
    }

    @Override
    public final void onFirstFrameAvailable() {
    }

    @Override
    public final void beforePreviewStop() {
    }

    @Override
    public final void onPreviewStopped() {
    }

    @Override
    public final void afterCameraClose() {
    }

    @Override
    public final void onErrorReported() {
    }

    @Override
    public final void onCaptureCanceled() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    /**
     * Must be called before the first onFrame, which reads cameraEvent.
     */
    @Override
    public final void onCameraEvent(CameraEvent event) {
        cameraEvent = event;
    }

    /**
     * Normalizes the point to displayRect, so the rect's edges map to 0 and 1, then rotates it
     * about the center by rotation degrees. E.g. with displayRect (0, 0, 1000, 2000), the point
     * (250, 500) and rotation 90, (0.25, 0.25) becomes (0.75, 0.25).
     */
    public final void setFocusPoint(int x, int y) {
        Rect rect = this.displayRect;
        float[] point = new float[]{(float) (x - rect.left) / rect.width(), (float) (y - rect.top) / this.displayRect.height()};
        int degrees = this.rotation;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, 0.5F, 0.5F);
        matrix.mapPoints(point);
        this.focusPoint.set(point[0], point[1]);
    }

    @Override
    public final void onPreviewLayout(RectF bounds, boolean displayChanged, Rect display, boolean surfaceChanged, Rect surface) {
        // Each rect changes only when its flag is set, so an unchanged display or surface keeps
        // its last value.
        if (displayChanged) {
            this.displayRect.set(display);
        }

        if (surfaceChanged) {
            this.surfaceRect.set(surface);
        }
    }

    @Override
    public final void onConfigured(MTCamera.CameraInfo info) {
    }

    /**
     * Supplies the camera and info that startFocus needs; until info is set, every request is
     * rejected.
     */
    @Override
    public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        this.camera = camera;
        cameraInfo = info;
    }

    @Override
    public final void onViewCreated(HostHolder config) {
        // The view found under listenerKey is cast to FocusListener, so a view of another type
        // throws ClassCastException; a null result leaves notifications off.
        focusListener = (FocusController2.FocusListener) config.findViewById(listenerKey);
    }

    @Override
    public final void onCreate(HostHolder config, Bundle bundle) {
    }


    @Override
    public final void onCameraError(String value) {
    }

    @Override
    public final void onViewStart(MTCamera camera) {
        // Each notification reads showFocusArea when the runnable runs, not when it was posted.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // areaNotified records that an area was shown, so the cancel can clear it later.
                if (FocusController2.this.focusListener != null && FocusController2.this.showFocusArea) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    FocusController2.this.areaNotified = true;
                    // The listener receives the controller's own focusAreaRect, which a later
                    // startFocus with meteringActive overwrites in place.
                    FocusController2.this.focusListener.onFocusStart(FocusController2.this.focusAreaRect);
                }

            }
        });
    }

    @Override
    public final void onBeforeOpen(MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Sends a cancel if an area is showing or onFocusStart announced one, and clears
                // areaNotified.
                if (FocusController2.this.focusListener != null && (FocusController2.this.showFocusArea || FocusController2.this.areaNotified)) {
                    FocusController2.this.areaNotified = false;
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    FocusController2.this.focusListener.onFocusCancel();
                }

            }
        });
    }

    @Override
    public final void onViewResume(MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (FocusController2.this.focusListener != null && FocusController2.this.showFocusArea) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    FocusController2.this.focusListener.onFocusFailed();
                }

            }
        });
    }

    @Override
    public final void onViewStop(MTCamera camera) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (FocusController2.this.focusListener != null && FocusController2.this.showFocusArea) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    FocusController2.this.focusListener.onFocusSuccess(FocusController2.this.focusAreaRect);
                }

            }
        });
    }

    @Override
    public final void onAspectRatioChanged(MTCamera.AspectRatio oldMode, MTCamera.AspectRatio newMode) {
    }

    /**
     * The constructor sets every field except areaSize, which stays 0. By default auto focus is
     * "NONE", tap mode is FOCUS_AND_METERING, and both show-area flags are true.
     */
    public static final class FocusParams {
        public int areaSize;
        public String focusMode;
        public boolean autoReset;
        public String touchMode;
        public boolean meterFlag;
        public int areaWidth;
        public int areaHeight;

        public FocusParams(int width, int height) {
            focusMode = "NONE";
            autoReset = true;
            touchMode = "FOCUS_AND_METERING";
            meterFlag = true;
            areaWidth = width;
            areaHeight = height;
        }
    }

    /**
     * onFocusStart and onFocusSuccess are sent when the device's focus starts and succeeds
     * (onViewStart, onViewStop), onFocusCancel when it is cancelled (onBeforeOpen) and onFocusFailed
     * when it fails (onViewResume). All are posted to the main
     * looper.
     */
    public interface FocusListener {
        void onFocusSuccess(Rect area);

        void onFocusStart(Rect area);

        void onFocusCancel();

        void onFocusFailed();
    }
}
