/*
 * Draws a white 2 dp outline along a Path, with no fill. The owner swaps the path through setPath,
 * which redraws the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Outlines a poster cell's clip path while the cell is being moved.
 */
public final class PathBorderView extends View {
    public Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathBorderView(Context context, Path path) {
        super(context);
        this.path = path;
        paint.setStyle(Paint.Style.STROKE);
        // The width is converted from dp, so the border keeps its thickness across screen
        // densities.
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
        paint.setColor(Color.WHITE);
    }

    public void setPath(Path path) {
        // Without invalidate the old outline would stay on screen until some other redraw.
        this.path = path;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }
}
