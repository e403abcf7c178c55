/*
 * Fires the listener on a touch-up that counts as a tap or a swipe, only if the touch-down fell
 * inside the anchor view's on-screen bounds. Down (action 0) records those bounds, the raw screen
 * point and the time. Up (action 1) compares the movement with touchSlop, and every other action
 * is accepted without effect. The anchor is stored only from a Runnable posted to it, so until
 * that runs the bounds are an empty RectF.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractViewContainer;

import java.lang.ref.SoftReference;

public final class LimitTouchListener implements View.OnTouchListener {
   /**
    * Starts empty and is filled in later on the anchor's thread. If never filled or cleared by the
    * collector, down records an empty rectangle.
    */
   public SoftReference<ViewGroup> anchorView;
   public long downTime;
   public float downX;
   public float downY;
   public RectF limitRect;
   public InteractTrigger listener;
   /**
    * Defaults to 10; only a positive constructor value replaces it.
    */
   public int touchSlop;

   public LimitTouchListener(InteractTrigger listener, int touchSlop, ViewGroup anchor) {
      this.touchSlop = 10;
      this.limitRect = new RectF();
      this.downTime = 0L;
      this.anchorView = new SoftReference<>(null);
      this.listener = listener;
      if (touchSlop > 0) {
         this.touchSlop = touchSlop;
      }

      if (anchor != null) {
         anchor.post(new Runnable() {
            @Override
            public final void run() {
               LimitTouchListener.this.anchorView = new SoftReference<>(anchor);
            }
         });
      }
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case 0: {
         View anchor = this.anchorView.get();
         RectF limit;
         // An empty RectF contains no point, so the following up returns false without firing.
         if (anchor == null) {
            limit = new RectF();
         } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            float left = (float)location[0];
            float top = (float)location[1];
            limit = new RectF(left, top, (float)(location[0] + anchor.getWidth()), (float)(location[1] + anchor.getHeight()));
         }

         this.limitRect = limit;
         this.downX = event.getRawX();
         this.downY = event.getRawY();
         this.downTime = System.currentTimeMillis();
         break;
      }
      case 1: {
         RectF limitRect = this.limitRect;
         // The down point, not the up point, must lie inside the recorded bounds; outside, the
         // event is reported as not handled.
         if (limitRect != null && !limitRect.contains(this.downX, this.downY)) {
            return false;
         }

         float touchX = event.getRawX();
         float touchY = event.getRawY();
         float a = Math.abs(touchX - this.downX);
         float b = Math.abs(touchY - this.downY);
         float slop = (float)this.touchSlop;
         // Movement of at least slop on both axes counts as a swipe. For example, with slop 10,
         // down (100,100) and up (115,120) give a=15 and b=20, so the listener fires.
         if (!(a < slop) && !(b < slop)) {
            if (this.listener != null) {
               ((InteractViewContainer)this.listener).a();
            }
         } else {
            long elapsed = System.currentTimeMillis() - this.downTime;
            SdkLogger.log("limittouch", "d:" + elapsed + " a:" + a + " b:" + b);
            // a short press or a nearly still touch still counts
            if (elapsed < 200L || a < 3.0F && b < 3.0F) {
               if (this.listener != null) {
                  ((InteractViewContainer)this.listener).a();
               }
            }
         }
         break;
      }
      default:
         break;
      }

      return true;
   }
}
