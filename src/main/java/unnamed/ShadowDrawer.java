/*
 * Holds the path, paints and colours for drawing a shadow, all derived from one base colour.
 * setBaseColor computes ambient, spot and penumbra colours through ColorUtils.withAlpha with 68,
 * 20 and 0, and sets the fill paint to the ambient colour. The static arrays fix gradient layouts:
 * three colour slots at stops 0, 0.5 and 1, and four spot slots at 0, 0, 0.5 and 1.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowDrawer
{
    public static final float[] shadowStops;
    public static final int[] shadowColors;
    public static final float[] spotStops;
    public static final int[] spotColors;
    public int ambientColor;
    public Paint clearPaint;
    public final Path path;
    public int penumbraColor;
    public int spotColor;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Paint spotPaint;
    
    static {
        // Both colour arrays start with every entry 0.
        shadowColors = new int[3];
        shadowStops = new float[] { 0.0f, 0.5f, 1.0f };
        spotColors = new int[4];
        spotStops = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };
    }
    
    public ShadowDrawer() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.fillPaint = new Paint();
        // Needs fillPaint created first, since setBaseColor writes to it; the default base is
        // Color.BLACK, -16777216.
        this.setBaseColor(-16777216);
        // 0 is Color.TRANSPARENT.
        this.clearPaint.setColor(0);
        (this.shadowPaint = new Paint(4)).setStyle(Paint.Style.FILL);
        // The copy constructor takes shadowPaint's flags and fill style, so it must follow the
        // line above.
        this.spotPaint = new Paint(this.shadowPaint);
    }
    
    public final void setBaseColor(final int n) {
        this.ambientColor = ColorUtils.withAlpha(n, 68);
        this.spotColor = ColorUtils.withAlpha(n, 20);
        this.penumbraColor = ColorUtils.withAlpha(n, 0);
        // Calling setBaseColor again later also updates fillPaint.
        this.fillPaint.setColor(this.ambientColor);
    }
}
