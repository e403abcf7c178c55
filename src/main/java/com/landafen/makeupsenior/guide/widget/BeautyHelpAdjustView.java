/*
 * Draws a help illustration: a before image chosen by locale region, plus a point marker whose
 * placement depends on a state value. The constructor decodes both bitmaps and rescales the two
 * marker positions from 590x590 reference coordinates to the decoded bitmap's size. onDraw picks
 * what to paint from state, and setState changes state and schedules a redraw.
 */
package com.landafen.makeupsenior.guide.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.LocaleRegionUtils;

public class BeautyHelpAdjustView extends View {

    public Bitmap beforeBitmap;
    public Bitmap pointBitmap;
    public Paint bitmapPaint;

    /**
     * Marker positions are in 590x590 reference pixels until the constructor rescales them in
     * place.
     */
    public PointF beforePoint = new PointF(382, 168);
    public PointF afterPoint = new PointF(382, 175);
    public float baseWidth = 590;
    public float baseHeight = 590;

    public static final int DEFAULT_STATE = 0;
    private static final int AFTER_STATE = 1;
    public int state = DEFAULT_STATE;

    public BeautyHelpAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        beforeBitmap = BitmapFactory.decodeResource(getResources(),
                LocaleRegionUtils.isAsiaLocation() ?
                        R.drawable.beauty_help_dialog_adjust_before_ic :
                        R.drawable.beauty_help_dialog_adjust_before_en_ic);
        pointBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.beauty_help_dialog_adjust_point_ic);
        int wBitmap = beforeBitmap.getWidth();
        int hBitmap = beforeBitmap.getHeight();
        // points are given for a 590x590 reference image; scale them to the decoded bitmap
        beforePoint.set(beforePoint.x / baseWidth * wBitmap, beforePoint.y / baseHeight * hBitmap);
        // Same scaling for the second marker: with a 295x295 bitmap, beforePoint (382,168) becomes
        // (191,84) and afterPoint (382,175) becomes (191,87.5).
        afterPoint.set(afterPoint.x / baseWidth * wBitmap, afterPoint.y / baseHeight * hBitmap);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // State 0 draws the image with the marker at beforePoint; state 1 draws the image alone;
        // any other value draws only the marker at afterPoint, with no image beneath it.
        if (state == DEFAULT_STATE) {
            canvas.drawBitmap(beforeBitmap, 0, 0, bitmapPaint);
            canvas.drawBitmap(pointBitmap, beforePoint.x, beforePoint.y, bitmapPaint);
        } else if (state == AFTER_STATE) {
            canvas.drawBitmap(beforeBitmap, 0, 0, bitmapPaint);
        } else {
            canvas.drawBitmap(pointBitmap, afterPoint.x, afterPoint.y, bitmapPaint);
        }
    }

    /**
     * Accepts any int; values other than DEFAULT_STATE and AFTER_STATE fall into the marker-only
     * branch of onDraw, and invalidate makes the change visible.
     */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }
}
