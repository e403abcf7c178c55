/*
 * Draws a rounded progress bar whose look depends on a DownloadState. INIT and FINISH get a plain
 * fill, each in its own color, and DOWNLOADING gets a background with a progress-colored bar whose
 * width is proportional to progress. Colors come from styled attributes with fallback defaults.
 * setProgressState clamps the value, stores it with the state and requests a redraw, and onDraw
 * reads the stored pair.
 */
package com.landafen.makeupmaterialcenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.beautymakeup.selfiecamera.R;


/**
 * 进度条
 */
public class DownLoadProgressButton extends View {

    /**
     * 进度最大值
     */
    public int maxProgress = 100;

    /**
     * 当前进度
     */
    public int progress = 0;

    /**
     * 画笔颜色
     */
    public int backgroundColor;
    /**
     * Fill color of the bar drawn over the DOWNLOADING background; used only by progressPaint.
     */
    public int progressColor;
    public int finishColor;
    /**
     * Background fill for DOWNLOADING; finishColor fills FINISH and backgroundColor fills INIT.
     */
    public int downloadingColor;

    /**
     * 画笔
     */
    public Paint backgroundPaint;
    /**
     * backgroundPaint is recolored on every draw for the current state, while this paint keeps
     * progressColor.
     */
    public Paint progressPaint;

    /**
     * 圆角半径
     */
    public int cornerRadius = 1;

    /**
     * 圆角矩形 - 背景
     */
    public RectF backgroundRect = new RectF();

    /**
     * 圆角矩形 - 进度区
     */
    public RectF progressRect = new RectF();

    /**
     * Chooses which branch onDraw takes; written together with progress in setProgressState.
     */
    public DownloadState state = DownloadState.INIT;

    public DownLoadProgressButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Indices 0 to 3 are positions in the DownLoadProgressButton styleable array, each read
        // with its own fallback color; recycle in finally returns the array even if a read throws.
        TypedArray attributes = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.DownLoadProgressButton);
        try {
            backgroundColor = attributes.getColor(3, Color.parseColor("#9782ff")); //初始状态颜色
            downloadingColor = attributes.getColor(1, Color.parseColor("#f2f2f2"));//下载中背景颜色
            finishColor = attributes.getColor(0, Color.parseColor("#000000"));//下载完成颜色
            progressColor = attributes.getColor(2, Color.parseColor("#000000"));//进度条颜色

        } finally {
            attributes.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case INIT:
                backgroundPaint.setColor(backgroundColor);
                backgroundRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
                break;
            case DOWNLOADING:
                backgroundPaint.setColor(downloadingColor);
                backgroundRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

                // Width of one progress unit; e.g. a 200 px wide canvas with maxProgress 100 gives
                // 2 px per unit, so progress 37 fills 74 px.
                float progressWidth = (float) canvas.getWidth() / (float) maxProgress;
                progressRect.set(0, 0, progressWidth * (float) progress, canvas.getHeight());
                canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
                break;
            case FINISH:
                backgroundPaint.setColor(finishColor);
                backgroundRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
                break;
        }
    }

    public final void setProgressState(int progress, DownloadState state) {
        synchronized (this) {
            // Clamps into 0..maxProgress, e.g. -5 becomes 0 and 150 becomes 100, before storing it
            // with the state under this object's lock.
            if (progress < 0) {
                progress = 0;
            }

            if (progress > maxProgress) {
                progress = maxProgress;
            }

            if (progress <= maxProgress) {
                this.progress = progress;
                this.state = state;
                // postInvalidate may be called off the UI thread; it schedules onDraw to run there
                // with the new values.
                postInvalidate();
            }
        }
    }

    public int getProgress() {
        // Reads under the same lock that setProgressState writes with.
        synchronized (this) {
            return progress;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int newWidthMeasureSpec;
        int newHeightMeasureSpec;
        // Only an exact size from the parent, such as a fixed size, is used; otherwise, including
        // wrap_content, the size comes from a dimension resource, and the values passed on are
        // plain pixel sizes, not measure specs.
        if (widthMode != MeasureSpec.EXACTLY) {
            newWidthMeasureSpec = (int) getResources().getDimensionPixelSize(R.dimen.material_download_progress_width);
        } else {
            newWidthMeasureSpec = widthSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            newHeightMeasureSpec = (int) getResources().getDimensionPixelSize(R.dimen.material_download_progress_height);
        } else {
            newHeightMeasureSpec = heightSize;
        }
        setMeasuredDimension(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
