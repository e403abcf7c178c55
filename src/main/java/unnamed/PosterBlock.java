package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A picture cell of the poster: rect in fractions of the poster, inset in fractions of the cell.
 */
public final class PosterBlock {
    public RectF rect;
    public ArrayList<RectF> rects;
    public RectF inset = new RectF(0, 0, 1, 1);
}
