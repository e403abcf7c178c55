// Stand-in for the MagicIndicator library's circle navigator (not served by any registry): one dot a
// page, the selected page's dot in the selected colour.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CircleNavigator extends View implements ViewPager.OnPageChangeListener {
    public boolean followTouch;
    public int radius;
    public int strokeWidth;
    public int circleSpacing;
    public int selectedCircleColor;
    public int normalCircleColor;
    public int circleCount;
    public int currentIndex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * The stroke width is kept but never applied to the paint here, whereas the library draws the
     * unselected circles as outlines of that width.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        float x = (getWidth() - width) / 2 + radius;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            x += radius * 2 + circleSpacing;
        }
    }

    /**
     * Scroll offsets are dropped here, so the selected dot jumps on onPageSelected instead of
     * sliding with the drag as in the library, whatever followTouch holds.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
