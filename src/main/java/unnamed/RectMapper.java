package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public interface RectMapper extends Mapper {
  void mapRect(RectF source, Rect target);
}
