/*
 * Draws a single circle of diameter `paintSize` centred at (`posX`, `posY`), with a white 3-pixel
 * outline and a translucent white fill. `setPosition` moves the circle and asks for a redraw, and
 * `postInvalidate` lets it be called from any thread.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * <p> 工具点状图标的view
 */

public class PathBallView extends View {

    public Paint strokePaint;
    public Paint fillPaint;

    public float viewWidth;
    public float viewHeight;
    public float posX;
    public float posY;
    public float paintSize;

    public PathBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(getResources().getColor(R.color.white));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(3);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(getResources().getColor(R.color.white30));
    }

    /**
     * No redraw is requested here; the new size appears on the next draw, for example after the
     * next `setPosition`.
     */
    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public final void setPosition(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // The radius is half of `paintSize`. Example: a size of 40 gives radius 20, so the 3-pixel
        // stroke spans about 18.5 to 21.5. The fill drawn after it covers the stroke's inner half.
        canvas.drawCircle(posX, posY, paintSize / 2, strokePaint);
        canvas.drawCircle(posX, posY, paintSize / 2, fillPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the view's size in pixels each time the layout changes it.
        viewWidth = w;
        viewHeight = h;
    }
}
