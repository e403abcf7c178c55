/*
 * Draws a pager tab indicator as a single shape: the drawable if one is set, otherwise a rectangle
 * filled in the indicator color. Most members only store the settings an IPagerIndicator host
 * reads back. setMode accepts only five values and throws on any other, while the color and
 * drawable setters redraw only when the value actually changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class IndicatorView extends View implements IPagerIndicator {
    public List<PositionData> tabs;

    /**
     * Always one of 0 to 4, because setMode rejects any other value.
     */
    public int mode;

    public int selectedPosition;
    public int lastPosition;
    public int scrollState;
    public float xOffset;
    public float yOffset;
    public Interpolator startInterpolator;
    public Interpolator endInterpolator;
    public Drawable indicatorDrawable;
    public float indicatorWidth;
    public float indicatorHeight;
    public int indicatorColor;
    public int adjacentGap;

    public Rect indicatorBounds;
    public Paint paint;

    public IndicatorView(Context context) {
        super(context);
        this.startInterpolator = new LinearInterpolator();
        this.endInterpolator = new LinearInterpolator();
        // Starts at 1 until setAdjacentGap changes it.
        this.adjacentGap = 1;
        this.indicatorBounds = new Rect();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Empty, so scrolling alone never moves or redraws the indicator.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, float offset, Rect containerFrame, boolean forceScroll) {
    }

    public int getAdjacentGap() {
        return this.adjacentGap;
    }

    public Interpolator getEndInterpolator() {
        return this.endInterpolator;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public Drawable getIndicatorDrawable() {
        return this.indicatorDrawable;
    }

    public float getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public float getIndicatorWidth() {
        return this.indicatorWidth;
    }

    public int getMode() {
        return this.mode;
    }

    public Interpolator getStartInterpolator() {
        return this.startInterpolator;
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = this.indicatorDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawRect(this.indicatorBounds, this.paint);
        }
    }

    public void setAdjacentGap(int adjacentGap) {
        this.adjacentGap = adjacentGap;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setIndicatorColor(int indicatorColor) {
        // Repeating the current color skips the paint update and the redraw.
        if (this.indicatorColor != indicatorColor) {
            this.indicatorColor = indicatorColor;
            this.paint.setColor(indicatorColor);
            invalidate();
        }
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        // Compared by reference, so a different drawable instance with the same content still
        // triggers a redraw.
        if (this.indicatorDrawable != indicatorDrawable) {
            this.indicatorDrawable = indicatorDrawable;
            invalidate();
        }
    }

    /**
     * Width and height setters do not invalidate, so a redraw must come from elsewhere.
     */
    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public void setMode(int mode) {
        // Any value outside 0 to 4, such as 5 or -1, throws IllegalArgumentException and leaves
        // the mode unchanged.
        if (mode == 2 || mode == 0 || mode == 1 || mode == 3 || mode == 4) {
            this.mode = mode;
            return;
        }
        StringBuilder stringBuilder = StringBuilderUtil.build("mode ", mode, " not supported.");
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
