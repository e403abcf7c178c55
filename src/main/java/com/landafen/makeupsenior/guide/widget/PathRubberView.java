/*
 * Shows a bitmap with a stroked path erased out of it. onDraw paints the result bitmap into an
 * offscreen layer, strokes maskPath over it with a DST_OUT paint so the stroke clears the pixels
 * beneath, and restores the layer onto the view. setResultBitmap supplies the image and
 * setMaskPath the path to cut out.
 */
package com.landafen.makeupsenior.guide.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BitmapUtils;
import unnamed.DensityUtils;

public class PathRubberView extends View {

    public Paint strokePaint;
    public Paint bitmapPaint;
    public Path maskPath;
    public Bitmap resultBitmap;

    public PathRubberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // A 28 dp stroke with round caps and joins, so each erased trail is 28 dp wide with
        // rounded ends.
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(28.0f));
        strokePaint.setColor(getResources().getColor(R.color.white));
        // the stroke erases the bitmap drawn below it in the same layer
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        maskPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a valid bitmap has been set.
        if(!BitmapUtils.isValid(resultBitmap)) return;
        // The separate layer limits DST_OUT to the bitmap drawn into it; without it the stroke
        // would also clear whatever was already on the canvas below.
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(resultBitmap,0,0,bitmapPaint);
        if (strokePaint != null) {
            canvas.drawPath(maskPath, strokePaint);
        }
        canvas.restoreToCount(layerId);
    }

    public void setMaskPath(Path path) {
        // Copies the contents of the given path, so later changes to the caller's Path are not
        // seen until it is passed again.
        this.maskPath.set(path);
        invalidate();
    }

    /**
     * Invalid bitmaps are ignored and the previous one is kept; no invalidate is issued, so a new
     * image appears on the next redraw.
     */
    public void setResultBitmap(Bitmap bm) {
        if (BitmapUtils.isValid(bm)) {
            this.resultBitmap = bm;
        }
    }
}
