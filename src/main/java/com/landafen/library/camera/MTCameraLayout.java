/*
 * Hosts a camera preview and fills every child to its own size, turns raw touch input into gesture
 * callbacks for a list of listeners, and paints a cover over the parts of the view outside the
 * visible preview rect. The host reports the preview geometry through onDisplayRectChanged, which
 * fills displayArea and textureRect. onSizeChanged passes the new size to listeners and renderers
 * and then snaps the cover to displayArea. onTouchEvent drives the fields of gestureHelper
 * directly, ORs every listener's return value into its result, then passes the event to the scale
 * detector. The cover only exists after onAttachedToWindow, so cover setters called earlier only
 * store values that the cover picks up when it is built.
 */
package com.landafen.library.camera;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.CameraEvent;
import unnamed.MakeupUtils2;
import unnamed.FrameRenderer;
import unnamed.LayoutHost;
import unnamed.MTGestureDetector;
import com.landafen.beautymakeup.selfiecamera.R;

public class MTCameraLayout extends ViewGroup implements LayoutHost, MTGestureDetector.GestureListener {

   /**
    * Set by onViewAdded to the most recently added SurfaceView or TextureView; onLayout places it
    * separately, and onSizeChanged asks it to lay out again while the camera is open.
    */
   public View previewView;

   /**
    * Gates both FPS setters and the red FPS text that CoverView draws; turning it on does not
    * redraw by itself.
    */
   public boolean fpsEnabled;

   /**
    * Read when onAttachedToWindow builds the cover; if true, the new cover is revealed at once.
    */
   public boolean coverPendingShow;

   /**
    * Visible preview rectangle in this view's coordinates, filled by onDisplayRectChanged; it is
    * the cover's target, the area dispatchTap tests against and the base of the margin getters.
    */
   public final Rect displayArea = new Rect();
   /**
    * Current size of this view, passed to listeners as the new rect in onLayoutChanged.
    */
   public final Rect viewBounds = new Rect();
   /**
    * Holds the previous size (oldw by oldh) and is passed to listeners as the old rect.
    */
   public final Rect layoutBounds = new Rect();

   /**
    * Only used by onDraw in the layout editor.
    */
   public final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


   /**
    * Stores the object that getNodesServer later returns.
    */
   @Override
   public final void setNodesServer(CameraEvent nodesServer) {
      this.nodesServer = nodesServer;
   }

   /**
    * Every dispatch loop walks this list in order and combines results with a non-short-circuit
    * OR, so every listener is called even after an earlier one returns true.
    */
   public ArrayList<CameraLayoutListener> listeners = new ArrayList<>();

   // Told of long presses, show-presses and pinches by the gesture detector.
   public ArrayList<GestureCallback> gestureCallbacks = new ArrayList<>();

   /**
    * Read when CoverView is constructed (background colour and icon visibility) and by
    * revealCover; the setter only assigns the field, so an existing cover keeps its background
    * until the next reveal.
    */
   public boolean previewCoverEnabled = true;

   /**
    * Replaced only when onDisplayRectChanged is called with updateTexture true.
    */
   public Rect textureRect = new Rect();
   /**
    * Pushed into each renderer by setActivityOrientation and compared against the new
    * configuration in onConfigurationChanged.
    */
   public int activityOrientation = Configuration.ORIENTATION_PORTRAIT;
   public boolean autoCorrectPreviewOrientation = false;
   public CameraEvent nodesServer;

   /**
    * Each renderer receives the view size in onSizeChanged and the orientation in
    * setActivityOrientation.
    */
   public ArrayList<FrameRenderer> renderers = new ArrayList<>();


   public int getSurfaceCoverColor() {
      return surfaceCoverColor;
   }

   public final Rect clipRect = new Rect();


   public View getPreviewView() {
      return previewView;
   }

   public void setPreviewCoverEnabled(boolean previewCoverEnabled) {
      this.previewCoverEnabled = previewCoverEnabled;
   }


   /**
    * Resource id of the cover icon; 0, the default, makes the CoverView constructor's drawable
    * lookup throw and leaves the cover without an icon.
    */
   public int coverIconRes;
   /**
    * Icon size in pixels; 0 in either dimension means the drawable's intrinsic size is used for
    * that dimension.
    */
   public int coverIconWidth, coverIconHeight;
   public int coverAnimDuration;
   /**
    * Colour of the bands outside the preview rect; defaults to opaque white.
    */
   public int surfaceCoverColor;
   /**
    * Background colour while the cover is shown; defaults to fully transparent.
    */
   public int previewCoverColor;
   /**
    * Interpolator resource id for the cover animation; defaults to the platform linear
    * interpolator.
    */
   public int coverAnimInterpolator;

   /**
    * Created in the constructor with this layout as its listener; onTouchEvent reads and writes
    * its fields directly and casts its listener back to MTCameraLayout.
    */
   public MTGestureDetector gestureHelper;

   /**
    * Null until onAttachedToWindow and never created in the layout editor, which is why every
    * setter checks it for null.
    */
   public CoverView coverView;

   public boolean cameraOpened;


   /**
    * Moves the cover's target to displayArea. The animator duration is 0 when animations are
    * disabled, so even with animate true the cover jumps straight to the target.
    * setWillNotDraw(false) is needed because the CoverView constructor turns drawing off, so its
    * onDraw would never run.
    */
   public final void layoutCover(boolean animate) {
      CoverView cover = coverView;
      if (cover != null) {
         long duration = animate ? cover.animator.getDuration() : 0L;
         cover.setWillNotDraw(false);

         cover.targetRect.set(displayArea.left, displayArea.top, displayArea.right, displayArea.bottom);
         // Jump case: start and current rects both take the target, so any later animation starts
         // from here.
         if (duration == 0L) {
            cover.currentRect.set(cover.targetRect);
            cover.startRect.set(cover.targetRect);

            // keep the icon centred in the visible area
            if (cover.iconDrawable != null) {
               // Worked example: currentRect (0,100,1080,1540) has centre (540,820); a 96-pixel
               // intrinsic icon gets bounds (492,772,588,868). The integer halving drops a pixel
               // for odd sizes, so 97 becomes 96 wide.
               int cx = cover.currentRect.centerX();
               int cy = cover.currentRect.centerY();
               int iw = cover.iconWidth;
               iw = iw == 0 ? cover.iconDrawable.getIntrinsicWidth() : iw;
               int ih = cover.iconHeight;
               ih = ih == 0 ? cover.iconDrawable.getIntrinsicHeight() : ih;
               cover.iconDrawable.setBounds(cx - iw / 2, cy - ih / 2, cx + iw / 2, cy + ih / 2);
            }
         } else {
            // Animates from startRect, which holds the previous target, towards the new targetRect
            // through onAnimationUpdate.
            cover.animator.start();
         }
         cover.invalidate();
      }
   }

   @Override
   public final void onDisplayRectChanged(
           RectF previewArea,
           boolean updateDisplay,
           Rect displayRect,

           boolean updateTexture,
           Rect newTextureRect) {


      if (MakeupUtils2.timeEnabled) {
         MakeupUtils2.refreshTimeIfEnabled();
         Objects.toString(previewArea);
         Objects.toString(displayRect);
         Objects.toString(newTextureRect);
         MakeupUtils2.refreshTimeIfEnabled();
      }

      // Each flag guards its own rect, so a call can update one rect and keep the other.
      if (updateTexture) {
         textureRect.set(newTextureRect);
      }
      if (updateDisplay) {
         displayArea.set(displayRect);
         // The cover takes this rect directly only the first time; after that it moves only when
         // layoutCover runs, which onSizeChanged triggers.
         if (coverView != null) coverView.setDisplayRect(displayArea);
      }
   }

   /**
    * Tells listeners the new and old sizes before renderers are adjusted, then snaps the cover to
    * displayArea without animation.
    */
   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);

      viewBounds.set(0, 0, w, h);
      layoutBounds.set(0, 0, oldw, oldh);
      viewBounds.set(0, 0, w, h);

      for (int i = 0; i < listeners.size(); i++) {
         listeners.get(i).onLayoutChanged(this, viewBounds, layoutBounds);
      }

      // The shared FULL_SCREEN ratio always gets the shorter side as width: a 1920 by 1080 view
      // sets it to 1080 wide and 1920 high. Because it is a static object, every holder of it sees
      // the change.
      int shorter = Math.min(w, h);
      int longer = Math.max(w, h);
      MTCamera.AspectRatio fullScreen = MTCamera.AspectRatios.FULL_SCREEN;
      fullScreen.width = shorter;
      fullScreen.height = longer;

      if (renderers != null) {
         for (int i = 0; i < renderers.size(); i++) {
            FrameRenderer renderer = renderers.get(i);
            // Renderers get the new view size before adjust is called with their own preview size,
            // so adjust works from the current view size.
            renderer.viewWidth = w;
            renderer.viewHeight = h;
            renderer.adjust(renderer.getPreviewWidth(), renderer.getPreviewHeight());
         }
         if (coverView != null) {
            coverView.setDisplayRect(displayArea);
         }
         layoutCover(false);
      }

      // Re-lays the preview only while the camera is marked open.
      if (cameraOpened && previewView != null) previewView.requestLayout();
   }

   /**
    * Runs the gesture state machine inline on gestureHelper's fields: it computes a focus point,
    * tracks velocity, classifies the action into listener callbacks, then feeds the event to the
    * scale detector and to onTouchEventFinish. The result is true if any of them returned true.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      MTGestureDetector detector = this.gestureHelper;
      // Throws NullPointerException if no detector is set, before any state is touched.
      Objects.requireNonNull(detector);
      detector.pointerCount = event.getPointerCount();
      int action = event.getAction();
      PointF focus = new PointF();
      int maskedAction = action & MotionEvent.ACTION_MASK;
      boolean pointerUp = maskedAction == MotionEvent.ACTION_POINTER_UP;
      // -1 matches no index, so every pointer counts unless a non-primary pointer is lifting.
      int skipIndex = pointerUp ? event.getActionIndex() : -1;
      int count = event.getPointerCount();

      // focus is the average of all pointers that stay on screen
      float sumX = 0.0F;
      float sumY = 0.0F;
      for (int i = 0; i < count; i++) {
         if (skipIndex != i) {
            sumX += event.getX(i);
            sumY += event.getY(i);
         }
      }
      // Worked example: pointers at (100,200) and (300,400) give focus (200,300); if the second is
      // lifting, the sum is (100,200) over 1, so the focus stays on the remaining finger.
      float divisor = pointerUp ? count - 1 : count;
      focus.set(sumX / divisor, sumY / divisor);
      detector.focusPoint.set(focus);

      // Obtained lazily because UP and CANCEL recycle and null it.
      if (detector.velocityTracker == null) {
         detector.velocityTracker = VelocityTracker.obtain();
      }
      detector.velocityTracker.addMovement(event);

      boolean handled;
      switch (maskedAction) {
         case MotionEvent.ACTION_DOWN: {
            // A new gesture resets both the down and last focus, so scroll deltas start from this
            // point.
            detector.downFocusX = detector.lastFocusX = focus.x;
            detector.downFocusY = detector.lastFocusY = focus.y;
            // The old down is still previousDownEvent for the double-tap test below, so it is
            // recycled only once previousDownEvent moves on to the new down.
            MotionEvent oldDown = detector.currentDownEvent;
            // obtain makes a copy that stays valid after this call returns, unlike the event
            // passed in.
            detector.currentDownEvent = MotionEvent.obtain(event);

            // onFirstDown goes out before onTouchDown, which dispatchDown sends.
            MTCameraLayout layout = (MTCameraLayout) detector.listener;
            boolean firstDownHandled = false;
            for (int i = 0; i < layout.listeners.size(); i++) {
               firstDownHandled |= layout.listeners.get(i).onFirstDown(event);
            }
            handled = ((MTCameraLayout) detector.listener).dispatchDown(event) | firstDownHandled;

            // A pending message 3 is what allows a double-tap test; taking it out here means that,
            // whatever the outcome, it is re-posted only if this down is not a double tap.
            boolean hadTapMessage = detector.handler.hasMessages(3);
            if (hadTapMessage) {
               detector.handler.removeMessages(3);
            }
            if (detector.currentDownEvent != null) {
               MotionEvent previousUp = detector.previousUpEvent;
               if (previousUp != null && hadTapMessage) {
                  MotionEvent previousDown = detector.previousDownEvent;
                  boolean doubleTap;
                  // alwaysInBiggerTapRegion still describes the previous gesture here, because it
                  // is reset to true only further down this case.
                  if (detector.alwaysInBiggerTapRegion) {
                     long delta = event.getEventTime() - previousUp.getEventTime();
                     if (delta <= MTGestureDetector.DOUBLE_TAP_TIMEOUT && delta >= 0L) {
                        // Worked example: previous down (100,100) and this down (110,105) give dx
                        // -10 and dy -5, a squared distance of 125, compared against
                        // doubleTapSlopSquare.
                        int dx = (int) previousDown.getX() - (int) event.getX();
                        int dy = (int) previousDown.getY() - (int) event.getY();
                        doubleTap = dy * dy + dx * dx < detector.doubleTapSlopSquare;
                     } else {
                        doubleTap = false;
                     }
                  } else {
                     doubleTap = false;
                  }
                  // After a double tap no message 3 is posted, so a third quick tap cannot start
                  // another double tap test.
                  if (doubleTap) {
                     MTCameraLayout tapLayout = (MTCameraLayout) detector.listener;
                     boolean doubleTapHandled = false;
                     for (int i = 0; i < tapLayout.listeners.size(); i++) {
                        doubleTapHandled |= tapLayout.listeners.get(i).onDoubleTap(
                                detector.previousDownEvent, detector.previousUpEvent, detector.currentDownEvent);
                     }
                     handled |= doubleTapHandled;
                  } else {
                     detector.handler.sendEmptyMessageDelayed(3, MTGestureDetector.DOUBLE_TAP_TIMEOUT);
                  }
               } else {
                  detector.handler.sendEmptyMessageDelayed(3, MTGestureDetector.DOUBLE_TAP_TIMEOUT);
               }
            } else {
               detector.handler.sendEmptyMessageDelayed(3, MTGestureDetector.DOUBLE_TAP_TIMEOUT);
            }

            if (oldDown != null) {
               oldDown.recycle();
            }
            detector.previousDownEvent = detector.currentDownEvent;
            // Fresh gesture: both tap-region flags are true again, and the press and long-press
            // state is cleared.
            detector.isAlwaysInTapRegion = true;
            detector.alwaysInBiggerTapRegion = true;
            detector.stillDown = true;
            detector.isInLongPress = false;
            detector.pressed = false;
            detector.singlePointerGesture = true;
            detector.pressPending = true;
            // Any earlier message 2 is cancelled, so only one is pending, timed from this down's
            // own down time.
            if (detector.isLongPressEnabled) {
               detector.handler.removeMessages(2);
               detector.handler.sendEmptyMessageAtTime(2,
                       detector.currentDownEvent.getDownTime() + detector.longPressTimeout);
            }
            MotionEvent down = detector.currentDownEvent;
            if (down != null) {
               // Message 1 is timed from the down time plus TAP_TIMEOUT, not from the moment this
               // runs.
               detector.handler.sendEmptyMessageAtTime(1, down.getDownTime() + MTGestureDetector.TAP_TIMEOUT);
            }
            break;
         }
         case MotionEvent.ACTION_UP: {
            // previousUpEvent refers to this same object until it is reassigned near the end of
            // this case, and it is not read in between.
            MotionEvent oldUp = detector.currentUpEvent;
            if (oldUp != null) {
               oldUp.recycle();
            }
            MotionEvent upEvent = MotionEvent.obtain(event);
            detector.currentUpEvent = upEvent;
            detector.stillDown = false;

            boolean upHandled;
            // At most one of three paths runs: an active long press, a tap that never left the tap
            // region, or a single-finger release that may be a fling or swipe.
            if (detector.isInLongPress) {
               if (detector.pressPending) {
                  ((MTCameraLayout) detector.listener).dispatchTap(detector.currentDownEvent, upEvent);
               } else {
                  detector.handler.removeMessages(3);
               }
               detector.isInLongPress = false;
               upHandled = false;
            } else if (detector.isAlwaysInTapRegion && detector.pressed) {
               ((MTCameraLayout) detector.listener).dispatchTap(detector.currentDownEvent, upEvent);
               upHandled = false;
            } else if (detector.singlePointerGesture) {
               int deltaX = (int) (focus.x - detector.downFocusX);
               int deltaY = (int) (focus.y - detector.downFocusY);
               VelocityTracker tracker = detector.velocityTracker;
               int pointerId = event.getPointerId(0);
               // Velocity is in pixels per second, capped at maxFlingVelocity, and read for the
               // first pointer's id.
               tracker.computeCurrentVelocity(1000, detector.maxFlingVelocity);
               float velocityY = tracker.getYVelocity(pointerId);
               float velocityX = tracker.getXVelocity(pointerId);
               // The focus must move more than 50 pixels from the down point (2500 squared): a
               // 40,40 move gives 3200 and passes, a 30,30 move gives 1800 and fails. Either axis
               // speed must also exceed minFlingVelocity.
               if (deltaY * deltaY + deltaX * deltaX > 2500.0F
                       && (Math.abs(velocityY) > detector.minFlingVelocity
                       || Math.abs(velocityX) > detector.minFlingVelocity)) {
                  MTCameraLayout layout = (MTCameraLayout) detector.listener;
                  boolean flingHandled = false;
                  for (int i = 0; i < layout.listeners.size(); i++) {
                     // onFling reaches every listener before any swipe is classified, and its
                     // results are kept separately from the swipe results.
                     flingHandled |= layout.listeners.get(i).onFling(detector.currentDownEvent, event, velocityX, velocityY);
                  }

                  MotionEvent downEvent = detector.currentDownEvent;
                  MotionEvent lastUpEvent = detector.currentUpEvent;
                  // Direction uses the raw first-down and up coordinates, not the focus points
                  // used for the threshold.
                  float dx = lastUpEvent.getX() - downEvent.getX();
                  float dy = lastUpEvent.getY() - downEvent.getY();
                  double distance = Math.sqrt(dy * dy + dx * dx);

                  // angle in degrees measured clockwise from straight up, in (-180, 180]
                  float angle = 0.0F;
                  // Worked examples: dx 0, dy -200 (straight up) gives 0; dx 200, dy -200 gives
                  // 45; dx 100, dy 173 gives asin 30 and then 180-30 = 150. When distance is 0 the
                  // ratio is NaN and angle stays 0.
                  float degrees = (float) (Math.asin(dx / distance) * 180.0 / Math.PI);
                  if (!Float.isNaN(degrees)) {
                     if (dx >= 0.0F && dy <= 0.0F || dx <= 0.0F && dy <= 0.0F) {
                        angle = degrees;
                     } else if (dx <= 0.0F && dy >= 0.0F) {
                        angle = -180.0F - degrees;
                     } else if (dx >= 0.0F && dy >= 0.0F) {
                        angle = 180.0F - degrees;
                     }
                  }

                  boolean swipeHandled = false;
                  // The ranges share inclusive edges, so an angle of exactly 45, 135, -45 or -135
                  // fires two swipe callbacks.
                  if (angle >= 45.0F && angle <= 135.0F) {
                     for (int i = 0; i < layout.listeners.size(); i++) {
                        swipeHandled |= layout.listeners.get(i).onSwipeRight(downEvent, lastUpEvent, velocityX, velocityY);
                     }
                  }
                  if (angle <= -45.0F && angle >= -135.0F) {
                     for (int i = 0; i < layout.listeners.size(); i++) {
                        swipeHandled |= layout.listeners.get(i).onSwipeLeft(downEvent, lastUpEvent, velocityX, velocityY);
                     }
                  }
                  if (angle <= -135.0F || angle >= 135.0F) {
                     for (int i = 0; i < layout.listeners.size(); i++) {
                        swipeHandled |= layout.listeners.get(i).onSwipeDown(downEvent, lastUpEvent, velocityX, velocityY);
                     }
                  }
                  if (angle <= 45.0F && angle >= -45.0F) {
                     for (int i = 0; i < layout.listeners.size(); i++) {
                        swipeHandled |= layout.listeners.get(i).onSwipeUp(downEvent, lastUpEvent, velocityX, velocityY);
                     }
                  }
                  upHandled = flingHandled | swipeHandled;
               } else {
                  upHandled = false;
               }
            } else {
               upHandled = false;
            }

            // Kept as the up event for the next down's double-tap test.
            detector.previousUpEvent = detector.currentUpEvent;
            VelocityTracker tracker = detector.velocityTracker;
            if (tracker != null) {
               tracker.recycle();
               detector.velocityTracker = null;
            }
            detector.pressed = false;
            detector.handler.removeMessages(1);
            detector.handler.removeMessages(2);

            // When the finger never left the tap region, the result becomes the OR of the
            // onSingleTap returns alone, replacing the value from the branches above.
            if (detector.isAlwaysInTapRegion) {
               MTCameraLayout layout = (MTCameraLayout) detector.listener;
               upHandled = false;
               for (int i = 0; i < layout.listeners.size(); i++) {
                  upHandled |= layout.listeners.get(i).onSingleTap(detector.currentDownEvent, detector.currentUpEvent);
               }
            }
            // The touch-end callback is sent once, then the flag is cleared until it is set again.
            if (detector.touchEndPending) {
               MTCameraLayout layout = (MTCameraLayout) detector.listener;
               boolean endHandled = false;
               for (int i = 0; i < layout.listeners.size(); i++) {
                  endHandled |= layout.listeners.get(i).onTouchEnd(detector.currentUpEvent);
               }
               upHandled |= endHandled;
               detector.touchEndPending = false;
            }

            // onTouchUp reaches every listener on every final up, whatever path ran above.
            MTCameraLayout layout = (MTCameraLayout) detector.listener;
            boolean touchUpHandled = false;
            for (int i = 0; i < layout.listeners.size(); i++) {
               touchUpHandled |= layout.listeners.get(i).onTouchUp(event);
            }
            handled = upHandled | touchUpHandled;
            break;
         }
         case MotionEvent.ACTION_MOVE: {
            // While a long press is active, moves are ignored unless longPressScrollEnabled.
            if (!detector.isInLongPress || detector.longPressScrollEnabled) {
               // Scroll is last minus current: moving the focus from x 100 to x 130 gives scrollX
               // -30.
               float scrollX = detector.lastFocusX - focus.x;
               float scrollY = detector.lastFocusY - focus.y;
               if (detector.isAlwaysInTapRegion) {
                  int deltaX = (int) (focus.x - detector.downFocusX);
                  int deltaY = (int) (focus.y - detector.downFocusY);
                  int distance = deltaX * deltaX + deltaY * deltaY;
                  // Until the focus leaves touch slop, nothing is dispatched and the last focus
                  // stays at the down point. The first drag delta therefore covers the whole
                  // distance from the down, and pending messages 1, 2 and 3 are dropped.
                  if (distance > detector.touchSlopSquare) {
                     MTCameraLayout layout = (MTCameraLayout) detector.listener;
                     handled = layout.dispatchDrag(detector.currentDownEvent, event, scrollX, scrollY);
                     // onMove is limited to single-finger moves, while onScroll runs for any
                     // pointer count.
                     if (event.getPointerCount() == 1) {
                        handled |= layout.dispatchMove(detector.currentDownEvent, event, scrollX, scrollY);
                     }
                     detector.lastFocusX = focus.x;
                     detector.lastFocusY = focus.y;
                     detector.isAlwaysInTapRegion = false;
                     detector.handler.removeMessages(3);
                     detector.handler.removeMessages(1);
                     detector.handler.removeMessages(2);
                  } else {
                     handled = false;
                  }
                  // Leaving this larger region stops the next down from counting as a double tap.
                  if (distance > detector.slopSquare) {
                     detector.alwaysInBiggerTapRegion = false;
                  }
               } else if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                  MTCameraLayout layout = (MTCameraLayout) detector.listener;
                  handled = layout.dispatchDrag(detector.currentDownEvent, event, scrollX, scrollY);
                  if (event.getPointerCount() == 1) {
                     handled = layout.dispatchMove(detector.currentDownEvent, event, scrollX, scrollY) | handled;
                  }
                  detector.lastFocusX = focus.x;
                  detector.lastFocusY = focus.y;
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            break;
         }
         // A cancel sends onTouchRelease with the current focus instead of any up callbacks, drops
         // all pending messages and clears the gesture flags.
         case MotionEvent.ACTION_CANCEL: {
            MTCameraLayout layout = (MTCameraLayout) detector.listener;
            for (int i = 0; i < layout.listeners.size(); i++) {
               layout.listeners.get(i).onTouchRelease(focus, event);
            }
            detector.handler.removeMessages(1);
            detector.handler.removeMessages(2);
            detector.handler.removeMessages(3);
            detector.velocityTracker.recycle();
            detector.velocityTracker = null;
            detector.stillDown = false;
            detector.isAlwaysInTapRegion = false;
            detector.alwaysInBiggerTapRegion = false;
            detector.pressed = false;
            detector.isInLongPress = false;
            handled = false;
            break;
         }
         case MotionEvent.ACTION_POINTER_DOWN: {
            // Re-anchoring the focus on the new pointer average keeps scroll deltas from jumping
            // when a finger is added.
            detector.downFocusX = detector.lastFocusX = focus.x;
            detector.downFocusY = detector.lastFocusY = focus.y;
            MTCameraLayout layout = (MTCameraLayout) detector.listener;
            boolean pointerDownHandled = false;
            for (int i = 0; i < layout.listeners.size(); i++) {
               pointerDownHandled |= layout.listeners.get(i).onPointerDown(event);
            }
            boolean downHandled = ((MTCameraLayout) detector.listener).dispatchDown(event);
            detector.handler.removeMessages(1);
            detector.handler.removeMessages(2);
            detector.handler.removeMessages(3);
            // A second finger ends tap, double-tap and long-press candidacy, and clearing
            // singlePointerGesture keeps the final up from testing for a fling.
            detector.isAlwaysInTapRegion = false;
            detector.alwaysInBiggerTapRegion = false;
            detector.pressed = false;
            detector.isInLongPress = false;
            detector.singlePointerGesture = false;
            handled = pointerDownHandled | downHandled;
            break;
         }
         case MotionEvent.ACTION_POINTER_UP: {
            // The focus is re-anchored to the remaining pointers, so the next move does not jump
            // by the lifted finger's offset.
            detector.downFocusX = detector.lastFocusX = focus.x;
            detector.downFocusY = detector.lastFocusY = focus.y;
            VelocityTracker tracker = detector.velocityTracker;
            tracker.computeCurrentVelocity(1000, detector.maxFlingVelocity);
            int upIndex = event.getActionIndex();
            int upId = event.getPointerId(upIndex);
            float upVelocityX = tracker.getXVelocity(upId);
            float upVelocityY = tracker.getYVelocity(upId);
            // drop the velocity when a remaining pointer moves against the lifted one
            for (int i = 0; i < event.getPointerCount(); i++) {
               if (i != upIndex) {
                  int id = event.getPointerId(i);
                  // A negative dot product means opposite directions: lifted (300,0) and remaining
                  // (-200,50) give -60000, so the tracker is cleared.
                  if (tracker.getXVelocity(id) * upVelocityX + tracker.getYVelocity(id) * upVelocityY < 0.0F) {
                     tracker.clear();
                     break;
                  }
               }
            }
            MTCameraLayout layout = (MTCameraLayout) detector.listener;
            handled = false;
            for (int i = 0; i < layout.listeners.size(); i++) {
               handled |= layout.listeners.get(i).onPointerUp(event);
            }
            break;
         }
         default:
            handled = false;
            break;
      }

      // The scale detector sees every event, including those the listeners already handled.
      boolean result = detector.scaleDetector.onTouchEvent(event) | handled;

      for (int i = 0; i < listeners.size(); i++) {
         CameraLayoutListener l = listeners.get(i);
         result |= l.onTouchEventFinish(event);
      }

      return result;
   }

   /**
    * Each cover setting has two attribute names. The second read uses the first as its default, so
    * the preview-prefixed name wins when both are set. In the layout editor, drawing is turned on
    * so onDraw can show the display area.
    */
   public MTCameraLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);

      gestureHelper = new MTGestureDetector(context, this);

      if (isInEditMode()) { //allow debug drawer
         setWillNotDraw(false);
      }

      if (attrs != null) {
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MTCameraLayout);

         coverIconRes = a.getResourceId(R.styleable.MTCameraLayout_coverIcon, 0);

         coverIconRes = a.getResourceId(R.styleable.MTCameraLayout_previewCoverIcon, coverIconRes);
         coverIconWidth = a.getDimensionPixelOffset(R.styleable.MTCameraLayout_coverIconWidth, 0);

         coverIconWidth = a.getDimensionPixelOffset(R.styleable.MTCameraLayout_previewCoverIconWidth, coverIconWidth);
         coverIconHeight = a.getDimensionPixelOffset(R.styleable.MTCameraLayout_coverIconHeight, 0);

         coverIconHeight = a.getDimensionPixelOffset(R.styleable.MTCameraLayout_previewCoverIconHeight, coverIconHeight);
         coverAnimDuration = a.getInt(R.styleable.MTCameraLayout_coverAnimDuration, 0);

         coverAnimDuration = a.getInt(R.styleable.MTCameraLayout_previewCoverAnimDuration, coverAnimDuration);
         surfaceCoverColor = a.getColor(R.styleable.MTCameraLayout_coverColor, 0xFFFFFFFF);

         surfaceCoverColor = a.getColor(R.styleable.MTCameraLayout_surfaceCoverColor, surfaceCoverColor);
         previewCoverColor = a.getColor(R.styleable.MTCameraLayout_coverBackgroundColor, 0x00000000);

         previewCoverColor = a.getColor(R.styleable.MTCameraLayout_previewCoverColor, previewCoverColor);
         coverAnimInterpolator = a.getResourceId(R.styleable.MTCameraLayout_previewCoverAnimInterpolator, android.R.anim.linear_interpolator);

         // TypedArray must be recycled once the values are read.
         a.recycle();
      }
   }

   /**
    * Shown by the cover when fpsEnabled; only positive, changed values are stored.
    */
   public long inputFps, outputFps;

   /**
    * Sends onMove to every listener and returns true if any returned true.
    */
   public final boolean dispatchMove(MotionEvent downEvent, MotionEvent event, float dx, float dy) {
      boolean handled = false;
      for (int i = 0; i < listeners.size(); i++) {
         handled |= listeners.get(i).onMove(downEvent, event, dx, dy);
      }
      return handled;
   }

   /**
    * Sends onTouchDown to every listener for both first and extra fingers; the OR means none is
    * skipped.
    */
   public final boolean dispatchDown(MotionEvent event) {
      boolean handled = false;
      for (int i = 0; i < listeners.size(); i++) {
         handled |= listeners.get(i).onTouchDown(event);
      }
      return handled;
   }

   /**
    * Sends onScroll to every listener with last-minus-current deltas.
    */
   public final boolean dispatchDrag(MotionEvent downEvent, MotionEvent event, float dx, float dy) {
      boolean handled = false;
      for (int i = 0; i < listeners.size(); i++) {
         handled |= listeners.get(i).onScroll(downEvent, event, dx, dy);
      }
      return handled;
   }

   /**
    * Rect.contains excludes the right and bottom edges: with displayArea (0,200,1080,1640), a down
    * at (540,100) or at y 1640 passes false. Listener results are not collected.
    */
   public final void dispatchTap(MotionEvent downEvent, MotionEvent previousUpEvent) {
      boolean insideDisplayArea = displayArea.contains((int) downEvent.getX(), (int) downEvent.getY());
      for (int i = 0; i < listeners.size(); i++) {
         listeners.get(i).onPress(downEvent, previousUpEvent, insideDisplayArea);
      }
   }


   public int getMarginTopOfDisplayArea() {
      return displayArea.top;
   }

   public int getMarginBottomOfDisplayArea() {
      // Height 1920 with displayArea.bottom 1640 gives a bottom margin of 280.
      return getHeight() - displayArea.bottom;
   }

   public int getDisplayAreaHeight() {
      return displayArea.height();
   }

   public int getDisplayAreaWidth() {
      return displayArea.width();
   }
   /**
    * Returns the live field, so changes made by the caller alter the rect the cover and tap test
    * use.
    */
   public Rect getDisplayArea() {
      return displayArea;
   }
   public Point getDisplayAreaCenter() {
      // A new Point is built on each call from the rect's integer centre.
      return new Point(displayArea.centerX(), displayArea.centerY());
   }


   @Deprecated
   public Rect getTextureRect() {
      return textureRect;
   }

   /**
    * FPS 模式下 设置输出帧率
    */
   public void setOutputFps(long outputFps) {
      // Ignored when the value is not positive, FPS mode is off, or it is unchanged.
      // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
      if (outputFps <= 0 || !fpsEnabled || this.outputFps == outputFps) return;
      this.outputFps = outputFps;
      if (coverView != null) coverView.postInvalidate();
   }

   /**
    * FPS 模式下 设置输入帧率
    */

   public void setInputFps(long inputFps) {
      // Same checks as setOutputFps, applied to the input rate.
      if (inputFps <= 0 || !fpsEnabled || this.inputFps == inputFps) return;
      this.inputFps = inputFps;
      if (coverView != null) coverView.postInvalidate();
   }

   public void setFpsEnabled(boolean fpsEnabled) {
      this.fpsEnabled = fpsEnabled;
   }

   public void setCameraOpened(boolean cameraOpened) {
      this.cameraOpened = cameraOpened;
   }

   /**
    * Renderers receive the stored value, so later renderers added to the list keep their own until
    * the next call.
    */
   public void setActivityOrientation(int activityOrientation) {
      this.activityOrientation = activityOrientation;
      for (FrameRenderer renderer : renderers) {
         renderer.orientation = this.activityOrientation;
      }
   }

   /**
    * Enables the orientation handling in onConfigurationChanged.
    */
   public void setEnableAutoCorrectPreviewOrientation(boolean enableAutoCorrectPreviewOrientation) {
      this.autoCorrectPreviewOrientation = enableAutoCorrectPreviewOrientation;
   }

   public CameraEvent getNodesServer() {
      return nodesServer;
   }

   public boolean animEnabled;

   /**
    * A zero duration makes layoutCover take its jump path, since it reads the animator's duration.
    */
   public void setAnimEnabled(boolean animEnabled) {
      this.animEnabled = animEnabled;
      if (coverView != null) {
         coverView.animEnabled = animEnabled;
         coverView.animator.setDuration(animEnabled ? coverView.animDuration : 0L);
      }
   }

   /**
    * The duration is always stored, but reaches the animator only while animations are enabled;
    * otherwise it waits for setAnimEnabled(true).
    */
   public void setPreviewCoverAnimDuration(int previewCoverAnimDuration) {
      this.coverAnimDuration = previewCoverAnimDuration;
      if (coverView != null) {
         coverView.animDuration = previewCoverAnimDuration;
         if (coverView.animEnabled) coverView.animator.setDuration(previewCoverAnimDuration);
      }
   }

   public int getPreviewCoverColor() {
      return previewCoverColor;
   }

   /**
    * Stored on the cover and redrawn; it becomes the background only the next time showCover runs.
    */
   public void setPreviewCoverColor(int previewCoverColor) {
      this.previewCoverColor = previewCoverColor;
      if (coverView != null) {
         coverView.previewColor = previewCoverColor;
         coverView.postInvalidate();
      }
   }

   /**
    * The surface colour is read on every cover draw, so a redraw is enough to apply it.
    */
   public void setSurfaceCoverColor(int surfaceCoverColor) {
      this.surfaceCoverColor = surfaceCoverColor;
      if (coverView != null) {
         coverView.surfaceColor = surfaceCoverColor;
         coverView.postInvalidate();
      }
   }

   /**
    * Builds the cover from the stored attributes and adds it full size. Because a cover is not a
    * surface or texture view, previewView is unchanged. The animation setting is applied last
    * because the cover constructor sets the duration to 0.
    */
   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      if (!isInEditMode()) {
         coverView = new CoverView(getContext(),
                 surfaceCoverColor,
                 previewCoverColor,
                 coverIconRes,
                 coverIconWidth,
                 coverIconHeight,
                 coverAnimInterpolator,
                 coverAnimDuration);

         LayoutParams lp = generateDefaultLayoutParams();
         lp.height = LayoutParams.MATCH_PARENT;
         lp.width = LayoutParams.MATCH_PARENT;
         addView(coverView, lp);

         if (coverPendingShow) {
            CoverView.revealCover(coverView);
         }

         CoverView view = coverView;
         view.animEnabled = animEnabled;
         view.animator.setDuration(animEnabled ? view.animDuration : 0L);
      }
   }

   @Override
   public final void onViewAdded(View child) {
      super.onViewAdded(child);

      // A later surface or texture view replaces an earlier one as the preview.
      if (child instanceof SurfaceView || child instanceof TextureView) {
         //the last added surface or texture view becomes the preview view
         previewView = child;
      }
   }

   /**
    * Acts only with auto-correct on and a real orientation change; renderers are updated before
    * listeners are told.
    */
   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);

      if (autoCorrectPreviewOrientation) {
         if (activityOrientation != newConfig.orientation) {
            setActivityOrientation(newConfig.orientation);
            for (int i = 0; i < listeners.size(); i++) {
               listeners.get(i).onOrientationChanged(newConfig.orientation);
            }
         }
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Every child is measured EXACTLY at this view's spec size, ignoring the spec modes, and
      // this view takes that same size.
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int count = getChildCount();
      for (int i = 0; i < count; i++) {
         View view = getChildAt(i);
         view.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                 View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
      }
      setMeasuredDimension(width, height);
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      if (previewView != null) {
         // In the editor the preview is not laid out; every other child gets the full bounds.
         if (!isInEditMode()) previewView.layout(0, 0, getWidth(), getHeight());
      }
      for (int i = 0; i < getChildCount(); i++) {
         final View child = getChildAt(i);
         if (child != previewView) {
            child.layout(0, 0, getWidth(), getHeight());
         }
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      if (isInEditMode()) {
         debugPaint.setStyle(Paint.Style.FILL);
         // 0xAAAAAA has a zero alpha byte, so setAlpha(255) is what makes the grey opaque.
         debugPaint.setColor(0xAAAAAA);
         debugPaint.setAlpha(255);
         canvas.drawRect(displayArea, debugPaint);
      }
   }

   /**
    * Draws four surfaceColor bands around currentRect, the cover icon and, in FPS mode, the frame
    * rates; its background is previewColor while shown. A 0-to-1 animator moves currentRect from
    * startRect to targetRect and shows the cover for the duration.
    */
   public final class CoverView extends View implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

      private MTCameraLayout getLayout() {
         return MTCameraLayout.this;
      }

      /**
       * Bounds are set by layoutCover and onAnimationUpdate; visibility decides whether onDraw
       * paints it.
       */
      public Drawable iconDrawable;
      public int iconWidth, iconHeight;

      public int animDuration, previewColor, surfaceColor;
      public boolean animEnabled;

      public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
      public Rect targetRect = new Rect();
      /**
       * Checked when an animation ends; if set, the cover hides then. revealCover clears it.
       */
      public boolean pendingHide;
      /**
       * Lets setDisplayRect take over only the first rect it receives.
       */
      public boolean rectsInitialized;
      public Rect startRect = new Rect();
      public Rect currentRect = new Rect();

      public boolean coverShown;

      /**
       * coverShown keeps repeated calls from resetting the background and redrawing again.
       */
      public final void showCover() {
         if (!coverShown) {
            coverShown = true;
            setBackgroundColor(previewColor);
            invalidate();
         }

         if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
      }

      /**
       * Always clears the background and redraws, even when already hidden.
       */
      public final void hideCover() {
         coverShown = false;
         setBackgroundColor(Color.TRANSPARENT);
         invalidate();

         if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();
      }

      public CoverView(Context context,
                int surfaceCoverColor, int previewCoverColor, int coverIconRes, int coverIconWidth, int coverIconHeight, int coverAnimInterpolator, int coverAnimDuration) {
         // Drawing starts off and is turned on by layoutCover; the animator duration stays 0 until
         // onAttachedToWindow applies the animation setting.
         super(context, null);

         setWillNotDraw(true);

         surfaceColor = surfaceCoverColor;
         animDuration = coverAnimDuration;
         previewColor = previewCoverColor;

         setBackgroundColor(getLayout().previewCoverEnabled ? previewCoverColor : Color.TRANSPARENT);

         Interpolator interpolator = AnimationUtils.loadInterpolator(context, coverAnimInterpolator);
         if (interpolator != null) {
            animator.setInterpolator(interpolator);
         }
         animator.setDuration(0);
         animator.addListener(this);
         animator.addUpdateListener(this);

         this.iconWidth = coverIconWidth;
         this.iconHeight = coverIconHeight;
         try {
            // A resource id of 0 or a missing drawable throws NotFoundException, which leaves
            // iconDrawable null.
            Drawable d = getResources().getDrawable(coverIconRes);
            iconDrawable = d;
            if (d != null) {
               iconDrawable.setVisible(getLayout().previewCoverEnabled, false);
            }
         } catch (Resources.NotFoundException ignored) {
         }
      }

      /**
       * Clears any pending hide, but shows the cover and icon only when the preview cover is
       * enabled.
       */
      public static void revealCover(CoverView coverView) {
         coverView.pendingHide = false;
         if (coverView.getLayout().previewCoverEnabled) {
            coverView.showCover();
            if (coverView.iconDrawable != null) {
               coverView.iconDrawable.setVisible(true, false);
            }
         }
      }

      /**
       * Bands overlap at the corners. For a 1080 by 1920 view with currentRect (0,240,1080,1680),
       * the top band covers 0 to 240, the bottom band 1680 to 1920, and the side bands have zero
       * width. The icon is drawn first, so a band over its bounds paints over it.
       */
      @Override
      public final void onDraw(Canvas canvas) {
         super.onDraw(canvas);

         paint.setColor(surfaceColor);

         final int w = getWidth();
         final int h = getHeight();

         if (iconDrawable != null && iconDrawable.isVisible()) {
            iconDrawable.draw(canvas);
         }

         canvas.drawRect(0, 0, w, currentRect.top, paint);
         canvas.drawRect(0, currentRect.bottom, w, h, paint);
         canvas.drawRect(0, 0, currentRect.left, h, paint);
         canvas.drawRect(currentRect.right, 0, w, h, paint);
         if (getLayout().fpsEnabled) {
            paint.setColor(Color.RED);
            paint.setTextSize(35);
            // Lines sit 35 pixels apart from the top of currentRect, matching the 35-pixel text
            // size.
            canvas.drawText("Input FPS: " + getLayout().inputFps, currentRect.left, currentRect.top + 35, paint);
            canvas.drawText("Output FPS: " + getLayout().outputFps, currentRect.left, currentRect.top + 70, paint);
         }
      }

      // only the first display rect is taken over directly
      public final void setDisplayRect(Rect rect) {
         // Later calls do nothing; movement after the first rect goes through layoutCover.
         if (!rectsInitialized) {
            startRect.set(rect);
            currentRect.set(rect);
            targetRect.set(rect);
            postInvalidate();
            rectsInitialized = true;
         }
      }

      /**
       * Until a display rect arrives, both rects span the whole view, so the bands are empty and
       * only the background shows.
       */
      @Override
      public final void onSizeChanged(int w, int h, int oldw, int oldh) {
         super.onSizeChanged(w, h, oldw, oldh);

         if (startRect.isEmpty()) {
            startRect.set(0, 0, w, h);
         }

         //set current rect
         if (currentRect.isEmpty()) {
            currentRect.set(0, 0, w, h);
         }
      }

      public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

      @Override
      public final void onAnimationStart(Animator animation) {
         if (iconDrawable != null) {
            iconDrawable.setVisible(true, false);
         }
         showCover();
      }

      @Override
      public final void onAnimationRepeat(Animator animation) {

      }

      /**
       * Snapping both rects to the target makes the next animation start here; the icon is hidden,
       * and the cover is hidden only if a hide was requested.
       */
      @Override
      public final void onAnimationEnd(Animator animation) {
         startRect.set(targetRect);
         currentRect.set(targetRect);
         if (iconDrawable != null) {
            this.iconDrawable.setVisible(false, false);
         }
         if (pendingHide) {
            hideCover();
            pendingHide = false;
         }
      }

      @Override
      public final void onAnimationCancel(Animator animation) {

      }

      /**
       * Each edge moves linearly. For a top edge going from 0 to 240, a ratio of 0.5 gives 120.
       * The ratio is also mapped onto the drawable's 0 to 10000 level range, and the icon is
       * recentred on the moving rect.
       */
      @Override
      public final void onAnimationUpdate(ValueAnimator animation) {
         float ratio = (float) animation.getAnimatedValue();
         int dl = targetRect.left - startRect.left;
         int dr = targetRect.right - startRect.right;
         int dt = targetRect.top - startRect.top;
         int db = targetRect.bottom - startRect.bottom;

         currentRect.left = (int) (startRect.left + dl * ratio);
         currentRect.right = (int) (startRect.right + dr * ratio);
         currentRect.top = (int) (startRect.top + dt * ratio);
         currentRect.bottom = (int) (startRect.bottom + db * ratio);

         if (iconDrawable != null) {
            iconDrawable.setLevel((int) (ratio * 10000));
            int cx = currentRect.centerX();
            int cy = currentRect.centerY();
            int iw = iconWidth;
            iw = iw == 0 ? iconDrawable.getIntrinsicWidth() : iw;
            int ih = iconHeight;
            ih = ih == 0 ? iconDrawable.getIntrinsicHeight() : ih;
            iconDrawable.setBounds(cx - iw / 2, cy - ih / 2, cx + iw / 2, cy + ih / 2);
         }
         invalidate();
      }
   }

   public interface GestureCallback {
      boolean onLongPress(MotionEvent downEvent);

      void onShowPress(MotionEvent downEvent);

      boolean onScale(MTGestureDetector detector);

      boolean onScaleBegin();

      void onScaleEnd();
   }

   /**
    * A set of methods for listening screen gesture && touch event
    */
   public interface CameraLayoutListener {

      void onReset();

      boolean onGestureBind(MTGestureDetector detector);

      /**
       * Sent on a first-finger down before onTouchDown; extra fingers get onPointerDown instead.
       */
      boolean onFirstDown(MotionEvent e);

      boolean onTouchUp(MotionEvent e);

      boolean onTouchDown(MotionEvent e);

      boolean onTouchEnd(MotionEvent e);

      boolean onTouchEventFinish(MotionEvent e);

      boolean onTouchIntercept(MotionEvent event);

      boolean isInterceptingTouch();

      void onOrientationChanged(int orientation);

      boolean onPointerDown(MotionEvent event);

      boolean onPointerUp(MotionEvent event);

      /**
       * Sent on cancel with the focus point of the cancelled pointers.
       */
      void onTouchRelease(PointF center, MotionEvent e);

      void onGestureEnd(MotionEvent e);

      /**
       * Reached through dispatchTap; the flag reports whether the down fell inside displayArea.
       */
      void onPress(MotionEvent downEvent, MotionEvent upEvent, boolean insideTouchRect);

      boolean onScroll(MotionEvent downEvent, MotionEvent event, float dx, float dy);

      boolean onSwipeUp(MotionEvent downEvent, MotionEvent event, float speedX, float speedY);

      boolean onSwipeDown(MotionEvent downEvent, MotionEvent event, float speedX, float speedY);

      boolean onSwipeLeft(MotionEvent downEvent, MotionEvent event, float speedX, float speedY);

      boolean onSwipeRight(MotionEvent downEvent, MotionEvent event, float speedX, float speedY);

      boolean onFling(MotionEvent downEvent, MotionEvent event, float speedX, float speedY);

      /**
       * Arguments arrive as previous down, previous up and current down.
       */
      boolean onDoubleTap(MotionEvent e, MotionEvent lastEvent, MotionEvent downEvent);

      boolean onSingleTap(MotionEvent e1, MotionEvent e2);

      boolean onMove(MotionEvent downEvent, MotionEvent event, float dx, float dy);

      /**
       * Receives this layout, its current size and its previous size.
       */
      void onLayoutChanged(MTCameraLayout camera, Rect newRect, Rect oldRect);
   }


   static {
      // Maps ids 0 through 3 to FULL_SCREEN and the three option ratios.
      SparseArray<MTCamera.AspectRatio> ratiosById = new SparseArray<>();
      ratiosById.put(0, MTCamera.AspectRatios.FULL_SCREEN);
      ratiosById.put(1, MTCamera.AspectRatios.OPTION_1_RATIO);
      ratiosById.put(2, MTCamera.AspectRatios.OPTION_2_RATIO);
      ratiosById.put(3, MTCamera.AspectRatios.OPTION_3_RATIO);
   }
}
