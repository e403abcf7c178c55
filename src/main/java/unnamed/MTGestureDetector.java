/*
 * Tracks touch state for a camera layout and turns scale gestures and delayed handler messages
 * into calls on that layout's gesture callbacks. The constructor rejects a null context or
 * listener, builds a ScaleGestureDetector that reports back here, and turns the view configuration
 * into squared slop distances and fling limits. A GestureHandler runs the show-press (code 1),
 * long-press and tap messages, reading and resetting the shared public flags and events. The
 * listener is cast to MTCameraLayout in those paths, so any other listener type throws
 * ClassCastException there.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.landafen.library.camera.MTCameraLayout;

import java.lang.ref.WeakReference;

/**
 * Gesture detector whose listener is an {@link MTCameraLayout}; detected events are
 * forwarded to the layout's gesture callbacks.
 */
public final class MTGestureDetector implements ScaleGestureDetector.OnScaleGestureListener{
  /**
   * Message codes read by GestureHandler; show press uses the literal code 1, so the three codes
   * must stay distinct.
   */
  private static final int LONG_PRESS = 2;
  private static final int TAP = 3;

  public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
  public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

  public ScaleGestureDetector scaleDetector;

  // The time distance in ms needed to consider as double tap.
  public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

  /**
   * Starts at 0; only the value 2 lets scale gestures reach the layout's callbacks.
   */
  public int mode;

  // The time to trigger long press.
  public int longPressTimeout = LONG_PRESS_TIMEOUT;

  /**
   * Has no methods; the shown code always casts the listener to MTCameraLayout to reach its
   * callbacks.
   */
  public interface GestureListener {
  }

  public GestureListener listener;

  public boolean isTapInProgress = false;

  public boolean isTouchActive = false;

  public boolean isCurrentTapValid = true;

  public boolean isStillPossibleTap = true;

  /**
   * Cleared by the long-press message, and set in place of dispatching a tap when deferLongPress
   * is true.
   */
  public boolean isInLongPress;

  public boolean isAlwaysInTapRegion;

  public boolean deferLongPress;

  public boolean isDoubleTapPending;

  public VelocityTracker velocityTracker;

  public MotionEvent secondLastEvent;

  public MotionEvent lastEvent;

  public float lastFocusX;
  public float lastFocusY;
  public float downFocusX;
  public float downFocusY;

  public PointF focusPoint = new PointF();
  public boolean isLongPressEnabled;

  /**
   * The down event handed to the show-press and long-press callbacks and, together with
   * previousUpEvent, to dispatchTap.
   */
  public MotionEvent currentDownEvent;
  public MotionEvent previousUpEvent;
  // The touch state that MTCameraLayout keeps here while it reads a gesture.
  public MotionEvent previousDownEvent;
  public MotionEvent currentUpEvent;
  public int pointerCount;
  public boolean alwaysInBiggerTapRegion;
  public boolean stillDown;
  public boolean pressed;
  public boolean pressPending;
  public boolean singlePointerGesture;
  public boolean touchEndPending;
  public boolean longPressScrollEnabled;
  public int maxFlingVelocity;
  public int minFlingVelocity;
  /**
   * Squared so that distances can be compared as dx*dx + dy*dy without a square root; a slop of 8
   * px gives 64.
   */
  public int touchSlopSquare;
  public int doubleTapSlopSquare;
  public int slopSquare;
  public boolean isInitialized;

  public final GestureHandler handler;

  /**
   * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that builds
   * the detector.
   */
  public static final class GestureHandler extends Handler {

    /**
     * Weak, so queued messages don't keep a discarded detector alive.
     */
    public WeakReference<MTGestureDetector> detectorRef;

    public GestureHandler(MTGestureDetector detector) {
      detectorRef = new WeakReference<>(detector);
    }

    @Override
    public final void handleMessage(Message msg) {
      MTGestureDetector detector = detectorRef.get();
      // Messages that arrive after the detector was collected are dropped.
      if(detector == null) return;
      switch (msg.what) {
        case LONG_PRESS: {
          detector.isInLongPress = false;
          detector.isDoubleTapPending = false;
          detector.isAlwaysInTapRegion = true;
          detector.isTapInProgress = true;
          MotionEvent downEvent = detector.currentDownEvent;
          MTCameraLayout layout = (MTCameraLayout) detector.listener;
          boolean isCapturePage = false;
          // Every callback is notified; the press counts as handled if any of them handled it.
          for (int i = 0; i < layout.gestureCallbacks.size(); i++) {
            isCapturePage |= ((MTCameraLayout.GestureCallback) layout.gestureCallbacks.get(i)).onLongPress(downEvent);
          }
          // If any callback handled the long press, the tap is marked invalid and pending TAP
          // messages are removed, so no tap is dispatched for the same press.
          detector.isCurrentTapValid = !isCapturePage;
          detector.isStillPossibleTap = !isCapturePage;
          if (!detector.isStillPossibleTap) {
            detector.handler.removeMessages(TAP);
          }
          break;
        }

        case TAP:
          if (detector.listener != null) {
            // With deferLongPress set, the tap is withheld and only isInLongPress is flagged.
            if (!detector.deferLongPress) {
              ((MTCameraLayout) detector.listener).dispatchTap(detector.currentDownEvent, detector.previousUpEvent);
            } else {
              detector.isInLongPress = true;
            }
          }
          break;

        case 1: {
          MotionEvent downEvent = detector.currentDownEvent;
          MTCameraLayout layout = (MTCameraLayout) detector.listener;
          for (int i = 0; i < layout.gestureCallbacks.size(); i++) {
            ((MTCameraLayout.GestureCallback) layout.gestureCallbacks.get(i)).onShowPress(downEvent);
          }
          break;
        }

        default:
          throw new RuntimeException("Unknown message " + msg);
      }
    }
  }

  public MTGestureDetector(Context context, GestureListener listener) {

    if (context == null) {
      throw new RuntimeException("Invoke MTGestureDetector(Context, OnGestureListener)"
              + " with null Context.");
    }
    if (listener == null) {
      throw new RuntimeException("Invoke MTGestureDetector(Context, OnGestureListener)"
              + " with null OnGestureListener.");
    }

    handler = new GestureHandler(this);
    scaleDetector = new ScaleGestureDetector(context, this);
    this.listener = listener;
    isInitialized = true;

    final ViewConfiguration configuration = ViewConfiguration.get(context);
    final int touchSlop = configuration.getScaledTouchSlop();
    // Taken from the touch slop rather than the double-tap slop, so slopSquare always equals
    // touchSlopSquare.
    final int doubleTapTouchSlop = configuration.getScaledTouchSlop();
    final int doubleTapSlop = configuration.getScaledDoubleTapSlop();
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    touchSlopSquare = touchSlop * touchSlop;
    slopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
    doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
  }

  // Scale events are only forwarded to the layout's callbacks in mode 2.
  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    // In other modes false is returned, which ScaleGestureDetector treats as an unhandled event,
    // so span changes keep accumulating.
    if (mode == 2) {
      MTCameraLayout layout = (MTCameraLayout) listener;
      boolean handled = false;
      for (int i = 0; i < layout.gestureCallbacks.size(); i++) {
        // The non-short-circuit |= calls every callback and reports handled if any of them
        // returned true.
        handled |= ((MTCameraLayout.GestureCallback) layout.gestureCallbacks.get(i)).onScale(this);
      }
      return handled;
    }
    return false;
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    // Returning false outside mode 2 tells ScaleGestureDetector not to continue this gesture, so
    // no onScale or onScaleEnd follows it.
    if (mode == 2) {
      MTCameraLayout layout = (MTCameraLayout) listener;
      boolean handled = false;
      for (int i = 0; i < layout.gestureCallbacks.size(); i++) {
        handled |= ((MTCameraLayout.GestureCallback) layout.gestureCallbacks.get(i)).onScaleBegin();
      }
      return handled;
    }
    return false;
  }

  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
    // Mode is checked again, since it can change after the gesture began.
    if (mode == 2) {
      MTCameraLayout layout = (MTCameraLayout) listener;
      for (int i = 0; i < layout.gestureCallbacks.size(); i++) {
        ((MTCameraLayout.GestureCallback) layout.gestureCallbacks.get(i)).onScaleEnd();
      }
    }
  }
}
