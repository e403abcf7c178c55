/*
 * On every touch event, notifies the host's touch handler and performs a click on the touched
 * view, returning false so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchClickForwarder implements View.OnTouchListener {
   public final AdOverlayView host;

   public TouchClickForwarder(AdOverlayView host) {
      this.host = host;
   }

   public final boolean onTouch(View view, MotionEvent ev) {
      this.host.touchHandler.handleTouch();
      if (view != null) {
         view.performClick();
      }

      return false;
   }
}
