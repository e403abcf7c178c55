package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A drawable laid over the poster, rect in fractions of the poster.
 */
public final class ImageDecoration {
    public RectF rect;
    public ArrayList<RectF> rects;
    public int resId;
}
