/*
 * Adapts the device camera's callbacks and MTCamera's queries to a smaller set of abstract hooks
 * that each concrete controller implements. Device events (preview prepared, starting, stopped and
 * released; shutter; picture; capture finished) arrive through the CameraApi listener methods, and
 * each is forwarded to one hook. MTCamera's status queries are answered from isBusy, isPreviewing
 * and isCameraReady. The focus callbacks and every layout gesture hook do nothing here: the
 * gesture hooks are empty or return false.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;

/**
 * The camera as its screens drive it: it hears the device through the state controller's
 * listeners and the camera layout's gestures, and answers MTCamera's calls. The device's events
 * reach the controller's hooks below.
 */
public abstract class BaseCameraController extends MTCamera implements unnamed.CameraApi.CameraEvents, unnamed.CameraApi.ErrorListener,
        unnamed.CameraApi.PreviewListener, unnamed.CameraApi.FocusListener, unnamed.CameraApi.FrameCallback, unnamed.CameraApi.PictureCallback, MTCameraLayout.CameraLayoutListener {

    /**
     * Registers this object as the state controller's callback inside the base constructor, so the
     * controller holds it before any subclass constructor body has set that subclass's fields.
     */
    public BaseCameraController(CameraStateController fsm) {
        fsm.setCallback(this);
    }

    public abstract void onCameraResumed(unnamed.CameraApi cameraApi);

    public abstract void onFocusArea(int width, int height, Rect rect, int centerX, int centerY, boolean bl, boolean bl2);

    public abstract boolean trySetSceneMode(String mode);

    /**
     * Backs two MTCamera queries: isFocusing returns this value as it is and isReady returns its
     * negation, so those two answers always differ.
     */
    public abstract boolean isBusy();

    public abstract boolean isCameraReady();

    public abstract void onFrameCaptured(MTCamera.FrameData frameData);

    public abstract void onCameraDetached();

    public abstract void onOpenError(unnamed.CameraApi camera, String error);

    public abstract void onCameraIdle();

    public abstract void cancelPermissionCheck();

    public abstract boolean isPreviewing();

    public abstract boolean isPreviewAvailable();

    public abstract void setDisplayRotation(int rotation);

    public abstract void onClipRectChanged(RectF newBounds, Rect oldBounds);

    public abstract void setPreviewSize(MTCamera.PictureSize captureSize);

    public abstract void onLayoutChanged(RectF previousBounds, boolean hasPreviewBounds, Rect cropBounds, boolean previewBoundsChanged, Rect finalBounds);

    /**
     * The one-argument error hook, reached from onError. It is separate from the two-argument
     * onCameraError below, which goes to onOpenError instead.
     */
    public abstract void onCameraError(String error);

    public abstract void onFrameStopped();

    public abstract void onStateChanged();

    /**
     * Called from onShutter. The picture's bytes arrive separately, through onPictureTaken and
     * onFrameCaptured.
     */
    public abstract void onFrameCaptured2();

    public abstract void onCaptureCompleted();

    // MTCamera's calls, answered by the controller's own.
    public abstract void stopCapture();

    @Override
    public void close() {
        // Closing is handled as stopping capture; nothing else is released at this level.
        stopCapture();
    }

    @Override
    public void configure(int width, int height, Rect area, int orientation, int rotation, boolean mirror, boolean restart) {
        // The seven arguments are passed on in the same order, so orientation arrives as centerX,
        // rotation as centerY, and mirror and restart as the two flags.
        onFocusArea(width, height, area, orientation, rotation, mirror, restart);
    }

    @Override
    public boolean isFocusing() {
        return isBusy();
    }

    @Override
    public boolean isFocused() {
        // Focus state is taken from the preview state: a running preview counts as focused.
        return isPreviewing();
    }

    @Override
    public boolean isOpen() {
        return isCameraReady();
    }

    @Override
    public boolean isReady() {
        return !isBusy();
    }

    @Override
    public boolean setFocusMode(String focusMode) {
        // The focus mode string is tried as a scene mode, and the result says whether the subclass
        // accepted it.
        return trySetSceneMode(focusMode);
    }

    // The device's events.
    @Override
    public void onCameraError(unnamed.CameraApi source, String error) {
        // A device error that comes with its source camera goes to onOpenError.
        onOpenError(source, error);
    }

    @Override
    public void onCameraMessage(String msg) {
    }

    @Override
    public void onCameraWarning(String msg) {
    }

    @Override
    public void onError(String error) {
        onCameraError(error);
    }

    @Override
    public void onPreviewPrepared() {
        // Preview prepared maps to the idle hook. Preview starting maps to the resume hook, which
        // gets the same camera source.
        onCameraIdle();
    }

    @Override
    public void onPreviewStarting(unnamed.CameraApi source) {
        onCameraResumed(source);
    }

    @Override
    public void onFirstFrameAvailable() {
    }

    @Override
    public void onPreviewPaused() {
    }

    @Override
    public void onPreviewResumed() {
    }

    // The device's focus, which the controller hands to its nodes.
    @Override
    public void onFocusStart() {
    }

    @Override
    public void onFocusSuccess() {
    }

    @Override
    public void onFocusFailed() {
    }

    @Override
    public void onFocusCanceled() {
    }

    @Override
    public void onPreviewStopped(unnamed.CameraApi source) {
        // Stop and release are kept apart: a stopped preview reaches onFrameStopped, and a
        // released one reaches onCameraDetached.
        onFrameStopped();
    }

    @Override
    public void onPreviewReleased() {
        onCameraDetached();
    }

    @Override
    public void onShutter() {
        onFrameCaptured2();
    }

    // The device's picture is the controller's captured frame.
    @Override
    public void onPictureTaken(MTCamera.PictureInfo picture) {
        // Only the picture's byte array is set, by reference rather than by copy. Every other
        // FrameData field keeps the value a new FrameData starts with.
        MTCamera.FrameData frameData = new MTCamera.FrameData();
        frameData.data = picture.data;
        onFrameCaptured(frameData);
    }

    @Override
    public void onCaptureFinished() {
        onCaptureCompleted();
    }

    @Override
    public void onPictureSizeChanged(MTCamera.PictureSize pictureSize) {
    }

    @Override
    public void onFlashModeChanged(String flashMode) {
    }

    // The layout's gestures: the controller takes none of them itself.
    @Override
    public void onReset() {
    }

    @Override
    public boolean onGestureBind(MTGestureDetector detector) {
        // This and every later touch hook returns false, which reports the event as not handled by
        // the controller; subclasses override the ones they need.
        return false;
    }

    @Override
    public boolean onFirstDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEnd(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEventFinish(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchIntercept(MotionEvent event) {
        return false;
    }

    @Override
    public boolean isInterceptingTouch() {
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public boolean onPointerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onPointerUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchRelease(PointF center, MotionEvent e) {
    }

    @Override
    public void onGestureEnd(MotionEvent e) {
    }

    @Override
    public void onPress(MotionEvent downEvent, MotionEvent upEvent, boolean insideTouchRect) {
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent event, float dx, float dy) {
        return false;
    }

    @Override
    public boolean onSwipeUp(MotionEvent downEvent, MotionEvent event, float speedX, float speedY) {
        return false;
    }

    @Override
    public boolean onSwipeDown(MotionEvent downEvent, MotionEvent event, float speedX, float speedY) {
        return false;
    }

    @Override
    public boolean onSwipeLeft(MotionEvent downEvent, MotionEvent event, float speedX, float speedY) {
        return false;
    }

    @Override
    public boolean onSwipeRight(MotionEvent downEvent, MotionEvent event, float speedX, float speedY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent event, float speedX, float speedY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e, MotionEvent lastEvent, MotionEvent downEvent) {
        return false;
    }

    @Override
    public boolean onSingleTap(MotionEvent e1, MotionEvent e2) {
        return false;
    }

    @Override
    public boolean onMove(MotionEvent downEvent, MotionEvent event, float dx, float dy) {
        return false;
    }

    /**
     * The layout's own rect-change callback is empty. The abstract onLayoutChanged overload that
     * takes RectF and bound flags is a separate hook.
     */
    @Override
    public void onLayoutChanged(MTCameraLayout camera, Rect newRect, Rect oldRect) {
    }
}
