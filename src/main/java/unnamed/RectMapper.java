/*
 * Camera listener that also maps a RectF source onto a Rect target passed in by the caller.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public interface RectMapper extends CameraListener {
  void mapRect(RectF source, Rect target);
}
