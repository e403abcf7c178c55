/*
 * A view that draws a ring, a progress arc starting at 12 o'clock and running clockwise, and
 * optionally a centered percentage. Colors, sizes, max, the text flag, style and padding are read
 * from styled attributes in the constructor and can be changed through setters. Style 0 draws a
 * stroked arc with the text, and style 1 draws a filled sector with no text. The progress and max
 * accessors hold the object's lock, and setProgress redraws with postInvalidate.
 */
package com.landafen.makeupcore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

public class RoundProgressBar extends View {
    /**
     * 画笔对象
     */
    public Paint paint;

    /**
     * 圆环的颜色
     */
    public int roundColor;

    /**
     * 圆环进度的颜色
     */
    public int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    public int textColor;

    /**
     * 中间进度百分比的字符串的字号
     */
    public float textSize;

    /**
     * 圆环的矩形区域
     */
    public RectF arcRect;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 圆环的宽度
     */
    public float roundWidth;

    /**
     * 进度的最大值
     */
    public int max;

    /**
     * 是否显示中间的进度
     */
    public boolean textVisible;

    /**
     * 进度的风格，实心或者空心
     */
    public int style;

    /**
     * Inset in pixels between the view's edge and the outer edge of the ring stroke.
     */
    public int padding;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        arcRect = new RectF();
        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        int[] iconFontViewAttrs = R.styleable.IconFontView;

        // 获取自定义属性和默认值
        roundColor = typedArray.getColor(2, 0xFFFF0000);
        roundProgressColor = typedArray.getColor(4, 0xFF00FF00);
        textColor = typedArray.getColor(6, 0xFF00FF00);
        textSize = typedArray.getDimension(8, 15);
        roundWidth = typedArray.getDimension(5, 5);
        // Defaults to 100 when the attribute is absent.
        max = typedArray.getInteger(1, 100);
        textVisible = typedArray.getBoolean(7, true);
        // 0 gives a stroked arc with the percentage, 1 a filled sector; onDraw draws no arc for
        // any other value.
        style = typedArray.getInt(0, 0);
        padding = typedArray.getDimensionPixelSize(3, 0);

        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both coordinates use half the width, so the ring is centered vertically only when the
        // height equals the width.
        int centre = getWidth() / 2; // 获取圆形 的x坐标
        // Subtracting half the stroke keeps the stroke inside the padding: with width 200, padding
        // 10 and roundWidth 8, the radius is 86 and the stroke's outer edge sits 10px in from the
        // view's edge.
        int radius = (int) (centre - padding - roundWidth / 2); // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环
        // Stroke width 0 draws the text as hairline strokes.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // Rounds to the nearest percent: progress 1 of 3 gives 33.8 → 33%, and 2 of 3 gives 67%.
        int percent = (int) (((float) progress / (float) max) * 100 + 0.5F); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        String text = percent + "%";
        float textWidth = paint.measureText(text);

        if (textVisible && percent >= 0 && style == 0) {
            // Placing the baseline half a text size below the centre roughly centers the digits
            // vertically.
            canvas.drawText(text, centre - textWidth / 2, centre + textSize / 2, paint); // 画出进度百分比
        }

        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色
        arcRect.set(centre - radius, centre - radius, centre + radius, centre + radius);

        switch (style) {
        case 0: // 空心
            paint.setStyle(Paint.Style.STROKE);
            // The sweep is integer math: progress 1 and max 7 give 360/7 = 51 degrees, with the
            // fraction dropped.
            canvas.drawArc(arcRect, -90, 360 * progress / max, false, paint); // 根据进度画圆弧
            break;
        case 1: // 实心
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // With progress 0 no sector is drawn.
            if (progress != 0) canvas.drawArc(arcRect, -90, 360 * progress
                    / max, true, paint); // 根据进度画圆弧
            break;
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // Zero or negative values are ignored, so the divisions by max in onDraw keep a nonzero
        // divisor. Progress is neither clamped nor redrawn here.
        if (max > 0) {
            this.max = max;

        }
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步，刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        // Clamps to [0, max]: with max 100, -5 becomes 0 and 150 becomes 100.
        if (progress < 0) progress = 0;
        if (progress > max) progress = max;
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getRoundColor() {
        return roundColor;
    }

    /**
     * 设置圆环的颜色
     *
     * @param roundColor
     */
    public void setRoundColor(int roundColor) {
        // Redraws only on change; invalidate must be called from the UI thread.
        if (this.roundColor != roundColor) {
            this.roundColor = roundColor;
            invalidate();
        }
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    /**
     * 设置圆环的进度的颜色
     *
     * @param roundProgressColor
     */
    public void setRoundProgressColor(int roundProgressColor) {
        if (this.roundProgressColor != roundProgressColor) {
            this.roundProgressColor = roundProgressColor;
            invalidate();
        }
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * 设置圆环的宽度
     *
     * @param roundWidth
     */
    public void setRoundWidth(float roundWidth) {
        // Only stores the value; it applies at the next draw.
        this.roundWidth = roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 设置中间百分比的颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 设置中间百分比的字号
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
