/*
 * Relays camera controller callbacks to the listeners held by featureHost, a CameraEvent. Each
 * override walks one of its lists (listeners, extensions, or the stateListeners and
 * layoutListeners groups) by index and calls a matching method on each element of a given
 * interface type. Lifecycle steps notify the stateListeners group before AppStateListeners, and
 * where a superclass handler is called it runs before the listener passes, with attachLayout as
 * the one exception. Gesture callbacks reach CameraEventListeners only through shouldDispatch,
 * which, when dispatchAll is false, ends the walk at the first RestrictedListener. The boolean
 * gesture handlers return a fixed constant, while isInterceptingTouch and isOpenPending combine
 * the answers of the listeners they reach.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Forwards camera lifecycle, preview and gesture callbacks to the listeners
 * registered on the camera's CameraEvent (stored as featureHost).
 */
public final class FeatureCameraView extends com.landafen.library.camera.CameraController {
    /**
     * Set from state.pipeline in the constructor. Every callback reads featureHost.listeners,
     * extensions or groups afresh on each call and caches nothing, so a replaced featureHost or a
     * changed list is picked up at the next callback.
     */
    public CameraEvent featureHost;
    // Controls whether RestrictedListeners receive gesture events
    public boolean dispatchAll;

    /**
     * Relays a focus cancel to each ViewLifecycleListener as onBeforeOpen, passing this
     * controller. With an empty list nothing is called, and no superclass handler runs.
     */
    @Override
    public final void onFocusCanceled() {
        // Indexing by position with no iterator means a listener appended while the loop runs is
        // still visited in this pass, and no ConcurrentModificationException is raised.
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ViewLifecycleListener) {
                    ((ViewLifecycleListener) listeners.get(i)).onBeforeOpen(this);
                }
            }
        }
    }

    /**
     * Each RefreshableListener gets onRefresh with no arguments. The superclass version of this
     * callback is not invoked.
     */
    @Override
    public final void onPreviewRestored() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof RefreshableListener) {
                ((RefreshableListener) listeners.get(i)).onRefresh();
            }
        }
    }

    /**
     * The superclass sees the resumed camera first, then each TouchListener is asked to prepare
     * through beforePreviewStart. The camera argument reaches only the superclass.
     */
    @Override
    public final void onCameraResumed(unnamed.CameraApi camera) {
        super.onCameraResumed(camera);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).beforePreviewStart();
                }
            }
        }
    }

    /**
     * Sends onViewCreated(config) to the whole state group before any AppStateListener gets
     * onAttachLayout. args is used only by the superclass call at the end.
     */
    @Override
    public final void attachLayout(HostHolder config, Bundle args) {
        // The group is a raw list, so each element is cast. An element that is not a
        // CameraStateListener throws ClassCastException, which skips the remaining state
        // listeners, every AppStateListener and the superclass call.
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onViewCreated(config);
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onAttachLayout();
            }
        }
        // super.attachLayout runs last here, so both groups see the config before the superclass handles it.
        // The other lifecycle forwards in this class call super first.
        super.attachLayout(config, args);
    }

    /**
     * The state string is not forwarded. SecurityListeners only learn that a message arrived,
     * through onStateChanged.
     */
    @Override
    public final void onCameraMessage(String state) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof SecurityListener) {
                    ((SecurityListener) listeners.get(i)).onStateChanged();
                }
            }
        }
    }

    /**
     * The superclass saves first, then the state group, then every AppStateListener through
     * onSaveState. args is used only by the superclass.
     */
    @Override
    public final void logSavedState(Bundle args) {
        super.logSavedState(args);
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onSaveState();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onSaveState();
            }
        }
    }

    /**
     * Delivers a double tap to CameraEventListeners in list order. When shouldDispatch refuses
     * one, the method returns at once, so that listener and every later one miss the event. With
     * dispatchAll false and listeners [A, R, B], where R is a RestrictedListener, only A is
     * called. None of the three MotionEvents are passed on.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onDoubleTap();
                } else {
                    // Returning here instead of continuing is what cuts off the listeners after
                    // the restricted one. Both exits give false, so the tap is never reported as
                    // consumed.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The zoom progress is dropped, and each TextureListener just receives onReady.
     */
    @Override
    public final void onZoomUpdate(int progress) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TextureListener) {
                    ((TextureListener) listeners.get(i)).onReady();
                }
            }
        }
    }

    /**
     * Tells each CaptureListener the session is ready, passing this controller. No superclass
     * handler runs first.
     */
    @Override
    public final void onFrameCaptured2() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof CaptureListener) {
                    ((CaptureListener) listeners.get(i)).onSessionReady(this);
                }
            }
        }
    }

    /**
     * Same gated walk as onDoubleTap, calling onTouchIntercept. The event is not passed on, and
     * the result is false however the loop ends.
     */
    @Override
    public final boolean onTouchIntercept(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchIntercept();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void resumeCamera() {
        super.resumeCamera();
        // Superclass first, then the state group, then AppStateListeners.
        ArrayList stateListeners = featureHost.groups.stateListeners;
        // The state group receives onStart here, while startSession sends onResume. A maintainer
        // mapping the controller to the listener lifecycle must keep these pairings.
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onStart();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onResumeCamera();
            }
        }
    }

    /**
     * After the superclass has seen the open, each TouchListener receives this controller and the
     * CameraInfo that came with it.
     */
    @Override
    public final void onCameraOpened(unnamed.CameraApi camera, MTCamera.CameraInfo info) {
        super.onCameraOpened(camera, info);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onCameraOpened(this, info);
                }
            }
        }
    }

    @Override
    public final void onFocusUpdate(int progress) {
        // Unlike onZoomUpdate, the progress value is passed on unchanged.
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TextureListener) {
                    ((TextureListener) listeners.get(i)).onStatusChanged(progress);
                }
            }
        }
    }

    /**
     * Unlike onCameraMessage, the text is forwarded here. Each SecurityListener gets
     * onErrorMessage with the same string, null included.
     */
    @Override
    public final void onCameraWarning(String message) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof SecurityListener) {
                    ((SecurityListener) listeners.get(i)).onErrorMessage(message);
                }
            }
        }
    }

    /**
     * Order is the superclass, then onResume to the state group, then onStartSession to
     * AppStateListeners. A state listener that throws keeps every AppStateListener from hearing of
     * the start.
     */
    @Override
    public final void startSession() {
        super.startSession();
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onResume();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onStartSession();
            }
        }
    }

    /**
     * Gated walk as in onDoubleTap, delivering onPointerUp without the event. Always returns
     * false.
     */
    @Override
    public final boolean onPointerUp(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onPointerUp();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Four steps run in order: the superclass, onPause to the state group, onSessionStopped to
     * each FrameListenerHolder, then onStopSession(host) to AppStateListeners. The two passes over
     * listeners are separate, so every holder is told before any AppStateListener, even a holder
     * placed later in the list.
     */
    @Override
    public final void stopSession() {
        super.stopSession();
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onPause();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof FrameListenerHolder) {
                ((FrameListenerHolder) listeners.get(i)).onSessionStopped();
            }
        }
        // A listener that is both a FrameListenerHolder and an AppStateListener is visited in both
        // passes, first as a holder.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onStopSession(host);
            }
        }
        // requireNonNull throws NullPointerException when appContext is null. By then the stop has
        // already been relayed to every listener, so the throw comes after all notifications.
        Objects.requireNonNull(((ServiceLocator.AppContext) ServiceLocator.get()).appContext);
    }

    /**
     * Gated walk delivering onScroll without the events or distances. Returns false on both exits.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onScroll();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onDestroy();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            // Because of the else-if, a listener that is both an AppStateListener and a
            // SurfaceListener receives only onReleaseResources, never stopThreads.
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onReleaseResources(host);
            } else if (listeners.get(i) instanceof SurfaceListener) {
                // The GL preview lets its render threads go with the host.
                ((SurfaceListener) listeners.get(i)).stopThreads(host);
            }
        }
    }

    /**
     * No superclass call is made. Each PrepareListener gets onPrepareCapture in list order.
     */
    @Override
    public final void prepareCapture() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof PrepareListener) {
                    ((PrepareListener) listeners.get(i)).onPrepareCapture();
                }
            }
        }
    }

    /**
     * Messages with code 0 are removed from handler first. Only then does each TouchListener get
     * beforePreviewStop.
     */
    @Override
    public final void cancelPermissionCheck() {
        handler.removeMessages(0);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).beforePreviewStop();
                }
            }
        }
    }

    /**
     * Not an override. When MakeupUtils2.timeEnabled is set, the time is refreshed before anything
     * else. Then the superclass state is reset, onStop goes to the state group, and
     * onRestartCamera goes to AppStateListeners.
     */
    public final void restartCamera() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Listeners hear of the restart only after super.resetState returns. If it throws, no
        // listener is notified.
        super.resetState();
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onStop();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onRestartCamera();
            }
        }
    }

    /**
     * Not an override and no superclass call. Only PreviewAwareListeners are told, through their
     * own onCameraStop.
     */
    public final void onCameraStop() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof PreviewAwareListener) {
                ((PreviewAwareListener) listeners.get(i)).onCameraStop();
            }
        }
    }

    /**
     * The new PreviewSize goes to the superclass first and then, as the same object, to each
     * ParameterListener.
     */
    @Override
    public final void onPreviewSizeChanged(MTCamera.PreviewSize params) {
        super.onPreviewSizeChanged(params);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ParameterListener) {
                ((ParameterListener) listeners.get(i)).onParametersChanged(params);
            }
        }
    }

    /**
     * Each TouchListener gets beforeCameraOpen. onCameraOpened later sends the matching
     * onCameraOpened to the same listener type.
     */
    @Override
    public final void onPrepareOpen() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).beforeCameraOpen();
                }
            }
        }
    }

    /**
     * The int is handed to the superclass and then, with the same value, to every ExposureListener
     * as onExposureChanged.
     */
    @Override
    public final void setDisplayRotation(int exposure) {
        super.setDisplayRotation(exposure);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ExposureListener) {
                ((ExposureListener) listeners.get(i)).onExposureChanged(exposure);
            }
        }
    }

    /**
     * The superclass cancels first. TouchListeners then receive onCaptureCanceled.
     */
    @Override
    public final void cancelCapture() {
        super.cancelCapture();
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onCaptureCanceled();
                }
            }
        }
    }

    /**
     * The same RectF and Rect objects are passed to every RectMapper. Any change one mapper makes
     * to them is therefore seen by the mappers after it. No superclass call is made.
     */
    @Override
    public final void onClipRectChanged(RectF oldRect, Rect newRect) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof RectMapper) {
                ((RectMapper) listeners.get(i)).mapRect(oldRect, newRect);
            }
        }
    }

    /**
     * Starts from openPending and ORs in isEnabled from each FrameListener among the extensions.
     * The |= operator evaluates its right side every time, so every FrameListener is queried even
     * after pending is true. For example, openPending false with extensions [F1 disabled, X, F2
     * enabled] stays false at F1, skips X, then becomes true at F2.
     */
    @Override
    public final boolean isOpenPending() {
        boolean pending = openPending;
        ArrayList<CameraExtension> extensions = featureHost.extensions;
        for (int i = 0; i < extensions.size(); i++) {
            if (extensions.get(i) instanceof FrameListener) {
                pending |= ((FrameListener) extensions.get(i)).isEnabled();
            }
        }
        return pending;
    }

    /**
     * The size is stored in previewSize before any listener is called. ParameterListeners then
     * receive onPreviewSizeSet with no argument. The superclass method is not invoked.
     */
    @Override
    public final void setPreviewSize(MTCamera.PictureSize previewSize) {
        this.previewSize = previewSize;
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof ParameterListener) {
                ((ParameterListener) listeners.get(i)).onPreviewSizeSet();
            }
        }
    }

    /**
     * Updates the MakeupUtils2 time only when timeEnabled is set, then tells each
     * CameraEventListener2. This delivery is not gated by shouldDispatch.
     */
    @Override
    public final void onProgramsUnavailable() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTime();
        }
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener2) {
                ((CameraEventListener2) listeners.get(i)).onProgramsUnavailable();
            }
        }
    }

    @Override
    public final void onFrameCaptured(MTCamera.FrameData result) {
        // The superclass processes the capture result before CaptureListeners receive it.
        super.onFrameCaptured(result);
        // Each CaptureListener gets this controller and the same FrameData object the superclass
        // already processed.
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof CaptureListener) {
                    ((CaptureListener) listeners.get(i)).onCaptureFinished(this, result);
                }
            }
        }
    }

    /**
     * Walks extensions, not listeners. Each DeferredListener found there gets onPreviewStopped,
     * and the listeners list is not consulted.
     */
    @Override
    public final void onPreviewStopped() {
        ArrayList<CameraExtension> extensions = featureHost.extensions;
        for (int i = 0; i < extensions.size(); i++) {
            if (extensions.get(i) instanceof DeferredListener) {
                ((DeferredListener) extensions.get(i)).onPreviewStopped();
            }
        }
    }

    /**
     * Reads the scale factor once from the detector's scaleDetector, so every CameraEventListener
     * reached gets the same value. Both exits return true, unlike the other gesture handlers,
     * which return false.
     */
    @Override
    public final boolean onGestureBind(MTGestureDetector scaleGesture) {
        float scaleFactor = scaleGesture.scaleDetector.getScaleFactor();
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onScale(scaleFactor);
                } else {
                    // Even when a restricted listener ends the walk, the result stays true.
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Not an override. TimerListeners get onSurfaceReady in list order.
     */
    public final void onSurfaceReady() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof TimerListener) {
                ((TimerListener) listeners.get(i)).onSurfaceReady();
            }
        }
    }

    /**
     * After the superclass, all five arguments reach each PreviewLayoutListener unchanged. The
     * shouldDispatch gate also applies here: with dispatchAll false, the first restricted
     * PreviewLayoutListener ends the walk and no later one is told.
     */
    @Override
    public final void onLayoutChanged(RectF screenRect, boolean preRotation, Rect previewRect, boolean postRotation, Rect displayRect) {
        super.onLayoutChanged(screenRect, preRotation, previewRect, postRotation, displayRect);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        PreviewLayoutListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof PreviewLayoutListener) {
                listener = (PreviewLayoutListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onPreviewLayout(screenRect, preRotation, previewRect, postRotation, displayRect);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void processPendingFrame() {
        super.processPendingFrame();
        ArrayList<CameraListener> listeners = featureHost.listeners;
        // size is read once and used for both guards, but each loop re-reads listeners.size() as
        // its bound.
        int size = listeners.size();
        if (size > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                // In the first pass a TouchListener gets onFirstFrameAvailable, and otherwise a
                // FrameListener gets onPendingFrame. Because of the else-if, an element of both
                // types gets only the TouchListener call.
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onFirstFrameAvailable();
                } else if (listeners.get(i) instanceof FrameListener) {
                    ((FrameListener) listeners.get(i)).onPendingFrame();
                }
            }
        }
        // The PreviewAwareListener pass starts only after the first pass has finished, so every
        // TouchListener and FrameListener is told before any PreviewAwareListener.
        if (size > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof PreviewAwareListener) {
                    ((PreviewAwareListener) listeners.get(i)).onPendingFrame();
                }
            }
        }
    }

    /**
     * Gated walk delivering onFling without the velocities. Returns false on both exits.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onFling();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void onCameraError(String errorCode) {
        // Only this exact code triggers loadSecurityPrograms, and it runs before the TouchListeners are notified.
        // Calling equals on the literal means a null errorCode does not throw; null, like any
        // other code, goes straight to the listeners.
        if ("FAILED_TO_GET_CAMERA_INFO".equals(errorCode)) {
            loadSecurityPrograms();
        }
        // TouchListeners get onErrorReported whatever the code was, and the code itself is not
        // passed to them.
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof TouchListener) {
                ((TouchListener) listeners.get(i)).onErrorReported();
            }
        }
    }

    /**
     * The superclass runs first, then onPreviewStarted goes to each TouchListener. The camera
     * argument reaches only the superclass.
     */
    @Override
    public final void onPreviewStarted(unnamed.CameraApi camera) {
        super.onPreviewStarted(camera);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onPreviewStarted();
                }
            }
        }
    }

    /**
     * Gated walk delivering onSingleTap without the events. Returns false on both exits.
     */
    @Override
    public final boolean onSingleTap(MotionEvent e1, MotionEvent e2) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onSingleTap();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * requestCode reaches only the superclass. LifecycleListeners get the same permissions and
     * grantResults arrays that were passed in.
     */
    @Override
    public final void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.handlePermissionResult(requestCode, permissions, grantResults);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) listeners.get(i)).onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }

    /**
     * Gated walk delivering onPointerDown. Returns false on both exits.
     */
    @Override
    public final boolean onPointerDown(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onPointerDown();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void requestCameraPermission(HostHolder config, Bundle args) {
        super.requestCameraPermission(config, args);
        // Every element of the group must be a CameraStateListener, as in attachLayout. The group receives
        // config and args, while AppStateListeners get the call with no arguments.
        ArrayList stateListeners = featureHost.groups.stateListeners;
        for (int i = 0; i < stateListeners.size(); i++) {
            ((CameraStateListener) stateListeners.get(i)).onCreate(config, args);
        }
        // onRequestPermission goes to AppStateListeners only after every state listener's onCreate
        // has returned.
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof AppStateListener) {
                ((AppStateListener) listeners.get(i)).onRequestPermission();
            }
        }
    }

    /**
     * Gated walk delivering onTouchDown. Returns false on both exits.
     */
    @Override
    public final boolean onTouchDown(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchDown();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Gated walk delivering onTouchUp. Returns false on both exits.
     */
    @Override
    public final boolean onTouchUp(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchUp();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The superclass applies the ratio first. Each TouchListener then receives the same
     * AspectRatio through onPreviewRatioSet.
     */
    @Override
    public final void setPreviewRatio(MTCamera.AspectRatio ratio) {
        super.setPreviewRatio(ratio);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onPreviewRatioSet(ratio);
                }
            }
        }
    }

    /**
     * Only the first event and the start flag reach listeners, as onTap, and e2 is not forwarded.
     * With no return value, a restricted listener simply ends the walk.
     */
    @Override
    public final void onPress(MotionEvent e1, MotionEvent e2, boolean start) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTap(e1, start);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Both ratios go to TouchListeners, while flag1 and flag2 reach only the superclass. The two
     * type checks are independent ifs, so a listener that is both a TouchListener and a
     * FrameListenerHolder gets onAspectRatioChanged, then onRatioUpdate, before the next listener
     * is visited.
     */
    @Override
    public final void handleRatioUpdate(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio, boolean flag1, boolean flag2) {
        super.handleRatioUpdate(oldRatio, newRatio, flag1, flag2);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onAspectRatioChanged(oldRatio, newRatio);
                }
                if (listeners.get(i) instanceof FrameListenerHolder) {
                    ((FrameListenerHolder) listeners.get(i)).onRatioUpdate();
                }
            }
        }
    }

    /**
     * Gated walk delivering onMove without the events or distances. Returns false on both exits.
     */
    @Override
    public final boolean onMove(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onMove();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A gesture end reaches CameraEventListeners as onTouchCancel under the same gate. With no
     * return value, a refusal just ends the walk.
     */
    @Override
    public final void onGestureEnd(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchCancel();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Goes to the layoutListeners group, not listeners. Each element is cast to LayoutListener and
     * given the attached layout, and a wrong type throws ClassCastException and skips the rest.
     */
    @Override
    public final void onLayoutAttached(MTCameraLayout layout) {
        ArrayList layoutListeners = featureHost.groups.layoutListeners;
        for (int i = 0; i < layoutListeners.size(); i++) {
            ((LayoutListener) layoutListeners.get(i)).onLayoutAttached(layout);
        }
    }

    /**
     * Gated walk delivering onSwipeUp. Returns false on both exits.
     */
    @Override
    public final boolean onSwipeUp(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onSwipeUp();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Gated walk delivering onSwipeDown. Returns false on both exits.
     */
    @Override
    public final boolean onSwipeDown(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onSwipeDown();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * After the superclass has seen the loaded list, the same list object is handed to every
     * CameraEventListener2 as onSecurityProgramsFound.
     */
    @Override
    public final void onSecurityProgramsLoaded(List<MTCamera.SecurityProgram> programs) {
        super.onSecurityProgramsLoaded(programs);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener2) {
                ((CameraEventListener2) listeners.get(i)).onSecurityProgramsFound(programs);
            }
        }
    }

    /**
     * Gated walk delivering onTouchEventFinish. Returns false on both exits.
     */
    @Override
    public final boolean onTouchEventFinish(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchEventFinish();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The superclass runs first. TouchListeners then get afterCameraClose, the counterpart of
     * beforeCameraOpen from onPrepareOpen.
     */
    @Override
    public final void onCameraClosed(unnamed.CameraApi camera) {
        super.onCameraClosed(camera);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).afterCameraClose();
                }
            }
        }
    }

    @Override
    public final void onFrameStopped() {
        // Both flags are cleared before checkAspectMismatch runs and before any listener is told,
        // so code reached from those calls sees them as false.
        frameReceived.set(false);
        previewReady.set(false);
        checkAspectMismatch(cameraInfo);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (!listeners.isEmpty()) {
            // As in the other loops, the bound is re-read on each pass. Each is handed the
            // camera's info with the stop.
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    TouchListener listener = (TouchListener) listeners.get(i);
                    // For each TouchListener, onPreviewStopped comes before onConfigured, and one
                    // listener receives both before the next is visited.
                    listener.onPreviewStopped();
                    listener.onConfigured(cameraInfo);
                }
            }
        }
    }

    /**
     * Gated walk delivering onSwipeLeft. Returns false on both exits.
     */
    @Override
    public final boolean onSwipeLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onSwipeLeft();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final void onLayoutChanged(MTCameraLayout layout, Rect bounds, Rect previous) {
        // The layout and both rects are not passed on, so listeners must
        // fetch what they need themselves.
        ArrayList layoutListeners = featureHost.groups.layoutListeners;
        for (int i = 0; i < layoutListeners.size(); i++) {
            ((LayoutListener) layoutListeners.get(i)).onLayoutChanged();
        }
    }

    /**
     * point and event are dropped. With no return value, a restricted listener just stops the
     * walk.
     */
    @Override
    public final void onTouchRelease(PointF point, MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchRelease();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Gated walk delivering onTouchEnd. Returns false on both exits.
     */
    @Override
    public final boolean onTouchEnd(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onTouchEnd();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Gated walk delivering onSwipeRight. Returns false on both exits.
     */
    @Override
    public final boolean onSwipeRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onSwipeRight();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * After the superclass, the error code goes to each TouchListener as onCameraError. The
     * one-argument onCameraError above does not forward its code.
     */
    @Override
    public final void onOpenError(unnamed.CameraApi camera, String errorCode) {
        super.onOpenError(camera, errorCode);
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof TouchListener) {
                    ((TouchListener) listeners.get(i)).onCameraError(errorCode);
                }
            }
        }
    }

    @Override
    public final void onPreviewFrame(byte[] data, int width, int height) {
        super.onPreviewFrame(data, width, height);
        ArrayList<CameraExtension> extensions = featureHost.extensions;
        // An empty extension list skips both passes; super.onPreviewFrame has already handled the frame by
        // then.
        if (extensions.size() > 0) {
            // Only enabled FrameListeners get the frame, and every one of them gets it before any
            // DeferredListener is checked. The same data array is passed to each, so changes one
            // listener makes are visible to the next.
            for (int i = 0; i < extensions.size(); i++) {
                if (extensions.get(i) instanceof FrameListener) {
                    FrameListener listener = (FrameListener) extensions.get(i);
                    if (listener.isEnabled()) {
                        listener.onFrame(data, width, height);
                    }
                }
            }
            for (int i = 0; i < extensions.size(); i++) {
                // DeferredListeners get no frame data. isPending decides whether onFrameAvailable
                // is called for this frame.
                if (extensions.get(i) instanceof DeferredListener) {
                    DeferredListener deferred = (DeferredListener) extensions.get(i);
                    if (deferred.isPending()) {
                        deferred.onFrameAvailable();
                    }
                }
            }
        }
    }

    /**
     * Gated walk delivering onFirstDown. Returns false on both exits.
     */
    @Override
    public final boolean onFirstDown(MotionEvent event) {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onFirstDown();
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Gated walk delivering onReset. Being void, the early return just ends notification.
     */
    @Override
    public final void onReset() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    listener.onReset();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * No superclass call is made. CaptureListeners get onSessionEnd with this controller, pairing
     * with onSessionStart from onCaptureStarted.
     */
    @Override
    public final void onCaptureCompleted() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof CaptureListener) {
                    ((CaptureListener) listeners.get(i)).onSessionEnd(this);
                }
            }
        }
    }

    @Override
    public final void onCaptureStarted() {
        // The superclass starts before CaptureListeners receive onSessionStart.
        super.onCaptureStarted();
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof CaptureListener) {
                    ((CaptureListener) listeners.get(i)).onSessionStart(this);
                }
            }
        }
    }

    /**
     * A focus start reaches each ViewLifecycleListener as onViewStart with this controller.
     */
    @Override
    public final void onFocusStart() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ViewLifecycleListener) {
                    ((ViewLifecycleListener) listeners.get(i)).onViewStart(this);
                }
            }
        }
    }

    /**
     * A focus success reaches each ViewLifecycleListener as onViewStop with this controller.
     */
    @Override
    public final void onFocusSuccess() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ViewLifecycleListener) {
                    ((ViewLifecycleListener) listeners.get(i)).onViewStop(this);
                }
            }
        }
    }

    /**
     * A focus failure reaches each ViewLifecycleListener as onViewResume with this controller.
     */
    @Override
    public final void onFocusFailed() {
        ArrayList<CameraListener> listeners = featureHost.listeners;
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ViewLifecycleListener) {
                    ((ViewLifecycleListener) listeners.get(i)).onViewResume(this);
                }
            }
        }
    }

    /**
     * ORs interceptsTouch over the CameraEventListeners that pass shouldDispatch and stops at the
     * first that does not. With dispatchAll false and listeners [A answers false, R restricted, B
     * answers true], the result is false because B is never asked. With dispatchAll true the same
     * list gives true. As in isOpenPending, |= calls every reached listener even after a true
     * answer.
     */
    @Override
    public final boolean isInterceptingTouch() {
        boolean anyConsumed = false;
        ArrayList<CameraListener> listeners = featureHost.listeners;
        CameraEventListener listener;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CameraEventListener) {
                listener = (CameraEventListener) listeners.get(i);
                if (shouldDispatch(listener)) {
                    anyConsumed |= listener.interceptsTouch();
                } else {
                    return anyConsumed;
                }
            }
        }
        return anyConsumed;
    }

    /**
     * featureHost is taken from the builder's pipeline. dispatchAll starts true, so every gated
     * callback reaches all listeners until dispatchAll is cleared.
     */
    public FeatureCameraView(CameraStateController controller, MTCamera.CameraBuilder state) {
        super(controller, state);
        this.featureHost = state.pipeline;
        this.dispatchAll = true;
    }

    /**
     * True when dispatchAll is set. Otherwise true only for listeners that are not
     * RestrictedListeners, so dispatchAll false with a RestrictedListener gives false, and the
     * caller ends its walk there.
     */
    public final boolean shouldDispatch(ResultCallback listener) {
        return dispatchAll || !(listener instanceof RestrictedListener);
    }

    /**
     * Adds nothing to the superclass behaviour, and no listener is notified here.
     */
    @Override
    public final void openCamera() {
        super.openCamera();
    }

    /**
     * savedState goes to the superclass only, and no listener is notified here.
     */
    @Override
    public final void initialize(Bundle savedState) {
        super.initialize(savedState);
    }
}
