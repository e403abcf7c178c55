/*
 * A CompoundButton that draws its own switch: a rounded track whose color blends from colorOff to
 * colorOn, and a shadowed circular thumb. While touched, the thumb follows the finger and the
 * color follows its position. On release, a short tap flips the state and otherwise the thumb's
 * side decides; animateToState then slides and recolors to that end before setChecked commits it.
 * The checked state lives in this class's own field and its listener is called from setChecked.
 * onSizeChanged must run before onDraw because it creates trackRect and sets the thumb's bounds.
 */
package com.landafen.makeupcore.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.MathUtils;

public class SwitchButton extends CompoundButton {

    public int colorOn = 0;

    public int colorOff = 0;

    public int colorThumb = 0;

    public int shadowColor = 0;

    public RectF trackRect;

    public Paint trackPaint;

    public Paint thumbPaint;

    /**
     * Takes colorOff's initial 0; the constructor sets it again once the colors are read.
     */
    public int currentColor = colorOff;

    public float downX;

    public float downY;

    public float thumbX;

    public float thumbMaxX;

    public float thumbMinX;

    /**
     * Re-entry guard: if a listener calls setChecked, the state still changes but the listener is
     * not called again.
     */
    public boolean notifying;

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Backs isChecked and setChecked; super.setChecked is never called here.
     */
    public boolean checked = false;

    /**
     * The side the thumb settles on when the current gesture ends.
     */
    public boolean targetChecked;

    /**
     * Length of the release animation, recomputed on each move from the distance left; at most 300
     * ms.
     */
    public long animDuration = 300;

    public int cornerRadius;

    public float thumbRadius;

    public ArgbEvaluator argbEvaluator;

    public int shadowPadding;

    /**
     * True while the release animation runs; touches then go to CompoundButton's own handling.
     */
    public boolean touchDisabled;

    /**
     * A release sooner than this many milliseconds after the down, with no movement, counts as a
     * tap.
     */
    public int tapTimeout;

    public int touchSlop;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


        currentColor = colorOff;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int[] iconFontViewAttrs = R.styleable.IconFontView;

        colorOn =
            typedArray.getColor(2, context.getResources().getColor(
                R.color.colorPrimary));
        colorOff =
            typedArray.getColor(1, context.getResources().getColor(
                R.color.color_dfdfdf_10));
        colorThumb =
            typedArray.getColor(0, context.getResources().getColor(
                R.color.white));
        // Unlike the other colors, the shadow color is not read from attributes.
        shadowColor = context.getResources().getColor(R.color.black10);
        typedArray.recycle();

        // init touch params
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        int pressTimeout = ViewConfiguration.getPressedStateDuration();
        tapTimeout = pressTimeout + ViewConfiguration.getTapTimeout();


        argbEvaluator = new ArgbEvaluator();
        // checked is still false here, so the track starts in colorOff.
        currentColor = checked ? colorOn : colorOff;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(currentColor);
        trackPaint.setDither(true);
        trackPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(colorThumb);
        thumbPaint.setDither(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        // shadow for thumb
        int thumbShadowRadius = dpToPx(3);
        int thumbShadowYOffset = dpToPx(2);
        // 5dp of height is kept for the thumb's shadow; onSizeChanged takes it off the track
        // height.
        shadowPadding = dpToPx(5);

        thumbPaint.setShadowLayer(thumbShadowRadius, 0, thumbShadowYOffset, shadowColor);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        // The thumb's y is the track's top offset plus cornerRadius, which is the track's vertical
        // center.
        canvas.drawCircle(thumbX, cornerRadius + shadowPadding / 2 + 0.5f, thumbRadius, thumbPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int old) {
        // Example: with w=100, h=40 and shadowPadding=10, h becomes 30 and cornerRadius 15; at
        // density 2 the thumb radius is 13, the thumb x runs from 15 to 85, and the track spans y
        // 5.5 to 35.5.
        h -= shadowPadding;
        cornerRadius = h / 2;
        int padding = dpToPx(1);
        thumbRadius = cornerRadius - padding;

        thumbMinX = cornerRadius;
        thumbMaxX = w - cornerRadius;
        thumbX = checked ? thumbMaxX : thumbMinX;

        trackRect =
            new RectF(0, 0 + shadowPadding / 2 + 0.5f, w, shadowPadding / 2 + h + 0.5f);
    }

    public final int dpToPx(int dp) {
        // Uses the system display density, not the density of the view's context, and rounds to
        // the nearest pixel.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();

    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (touchDisabled) return super.onTouchEvent(ev);

        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        // downX and downY are reset at the end of every event, so dx and dy measure only the step
        // since the previous event.
        final float dx = Math.abs(x - downX);
        final float dy = Math.abs(y - downY);

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // 禁止父控件拦截触摸事件
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            this.downX = x;
            this.downY = y;
            thumbX = checked ? thumbMaxX : thumbMinX;
            targetChecked = checked;
            break;
        case MotionEvent.ACTION_MOVE:
            // The new position comes from MathUtils.applyScaledDelta and is then clamped to the
            // track ends.
            thumbX = MathUtils.applyScaledDelta(x, downX, 0.9F, thumbX);
            if (thumbX > thumbMaxX) thumbX = thumbMaxX;
            if (thumbX < thumbMinX) thumbX = thumbMinX;
            // Past the midpoint means checked; with ends at 15 and 85 the midpoint is 50.
            targetChecked = (thumbX > (thumbMinX + thumbMaxX) / 2);
            float lenth =
                (targetChecked ? (thumbMaxX - thumbX) : (thumbX - thumbMinX));
            if (lenth <= 0) lenth = thumbMaxX - thumbMinX;
            // Duration scales with the distance left: thumbX 60 heading to 85 leaves 25 of 70, so
            // 107 ms. A thumb already at its end gets the full 300 ms.
            animDuration =
                (long)Math.min((lenth / (thumbMaxX - thumbMinX)) * 300, 300);
            // Blends the color by position; thumbX 50 on a 15–85 track gives 0.5, halfway between
            // the two colors.
            float percentage = (thumbX - thumbMinX) / (thumbMaxX - thumbMinX);
            currentColor = (Integer)argbEvaluator.evaluate(percentage, colorOff, colorOn);
            trackPaint.setColor(currentColor);
            break;
        case MotionEvent.ACTION_UP:
            float eventDelta = ev.getEventTime() - ev.getDownTime();

            // a short tap without movement toggles the state
            if (dy < touchSlop && dx < touchSlop && eventDelta < tapTimeout) targetChecked =
                    !checked;

            final float newX;
            if (targetChecked) {
                newX = thumbMaxX;
            } else {
                newX = thumbMinX;
            }
            final int startColor = currentColor;
            final int endColor = targetChecked ? colorOn : colorOff;
            // Always true here, because disabled touches returned at the top.
            if (!touchDisabled) {
                animateToState(newX, startColor, endColor, animDuration);
            }
            break;
        default:
            break;
        }
        // This event's position becomes the reference for the next event's dx and dy.
        this.downX = ev.getX();
        this.downY = ev.getY();
        invalidate();
        // A disabled switch does not claim the gesture.
        return isEnabled();
    }

    private void animateToState(float targetX, int startColor, int endColor, long duration) {
        // Starts from the current thumbX, so a dragged thumb slides on from where it was released.
        ValueAnimator animator = ValueAnimator.ofFloat(thumbX, targetX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float target = (Float)animation.getAnimatedValue();
                thumbX = target;
                postInvalidate();
            }
        });

        ValueAnimator colorAnim =
            ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentColor = (Integer)animation.getAnimatedValue();
                trackPaint.setColor(currentColor);
                postInvalidate();
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator, colorAnim);
        animSet.setDuration(duration);
        animSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                // Blocks new touch handling until the slide ends.
                touchDisabled = true;
            };

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                touchDisabled = false;
                // setChecked snaps the thumb and color and notifies the listener; if the state is
                // unchanged, the view only redraws at its final position.
                if (targetChecked != checked) {
                    setChecked(targetChecked);
                } else {
                    postInvalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            };
        });

        animSet.start();
    }

    /**
     * Set the checked state.
     *
     * @param checked
     *        The new checked state
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same state does nothing and calls no listener.
        if (this.checked != checked) {

            this.checked = checked;
            // Snaps the thumb and color at once, without animation.
            thumbX = checked ? thumbMaxX : thumbMinX;
            currentColor = checked ? colorOn : colorOff;

            trackPaint.setColor(currentColor);
            invalidate();
            if (!notifying) {
                notifying = true;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    /**
     * Runs setChecked about 10 ms later through the view's message queue.
     */
    public static void applyCheckedDelayed(SwitchButton switchButton, boolean isCheck) {
        switchButton.setCheckedDelayed(isCheck);
    }

    private void setCheckedDelayed(final boolean isCheck) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                SwitchButton.this.setChecked(isCheck);
            }
        }, 10);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        // Toggling goes through setChecked, so it also snaps without animation.
        setChecked(!checked);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        onCheckedChangeListener = l;
    }

}
