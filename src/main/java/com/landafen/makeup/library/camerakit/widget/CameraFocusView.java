/*
 * Draws a focus marker inside the rectangle that focus callbacks report. A focus start sets the
 * rectangle, shows the view and runs a repeating animator; success, failure or cancel stop that
 * animator and run a one-shot one. Each callback cancels one animator before starting the other.
 * The marker is the styled drawable when one is set, otherwise two concentric circles whose stroke
 * color shows the focus outcome.
 */
package com.landafen.makeup.library.camerakit.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.FocusAnimationListener;
import unnamed.FocusAnimatorListener;
import unnamed.FocusFadeOutListener;
import unnamed.FocusController2;

public class CameraFocusView extends View implements FocusController2.FocusListener {
    public Drawable focusDrawable;
    public Paint paint;
    public Rect focusRect;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public CameraFocusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both animators produce integers between 0 and 255, one rising and one falling, and pass
        // each value to their update listeners.
        this.showAnimator = ValueAnimator.ofInt(new int[]{0, 255});
        this.hideAnimator = ValueAnimator.ofInt(new int[]{255, 0});
        this.focusRect = new Rect();
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CameraFocusView);
            // Uses index 0 of the styleable; with no attributes, or without that attribute, the
            // field stays null and circles are drawn instead.
            this.focusDrawable = obtainStyledAttributes.getDrawable(0);
            obtainStyledAttributes.recycle();
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        this.showAnimator.setRepeatCount(-1);
        this.showAnimator.setRepeatMode(2);
        this.showAnimator.setDuration(300);
        this.showAnimator.addUpdateListener(new FocusAnimationListener(this));
        this.hideAnimator.setDuration(300);
        this.hideAnimator.addUpdateListener(new FocusAnimatorListener(this));
        this.hideAnimator.addListener(new FocusFadeOutListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty rectangle, as before the first focus start, draws nothing.
        if (!this.focusRect.isEmpty()) {
            // Clipping trims the outer half of the 5-pixel stroke where the outer circle meets the
            // rectangle's edges.
            canvas.clipRect(this.focusRect);
            if (this.focusDrawable == null) {
                // The outer radius is half the rectangle width and the inner radius a third of
                // that; a 120-pixel-wide rectangle gives radii 60 and 20.
                int width = this.focusRect.width() / 2;
                int centerX = this.focusRect.centerX();
                int centerY = this.focusRect.centerY();
                canvas.drawCircle((float) centerX, (float) centerY, (float) width, this.paint);
                canvas.drawCircle((float) centerX, (float) centerY, ((float) width) / 3.0f, this.paint);
                return;
            }
            this.focusDrawable.setBounds(this.focusRect);
            this.focusDrawable.draw(canvas);
        }
    }

    @Override
    public final void onFocusCancel() {
        // Cancel keeps the current stroke color, unlike success and failure.
        this.showAnimator.cancel();
        this.hideAnimator.start();
    }

    @Override
    public final void onFocusFailed() {
        this.paint.setColor(-65536);
        this.showAnimator.cancel();
        this.hideAnimator.start();
    }

    @Override
    public final void onFocusStart(Rect rect) {
        this.focusRect.set(rect);
        this.paint.setColor(-1);
        this.hideAnimator.cancel();
        this.showAnimator.start();
        setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFocusSuccess(Rect rect) {
        this.focusRect.set(rect);
        this.paint.setColor(-16711936);
        this.showAnimator.cancel();
        this.hideAnimator.start();
    }
}
