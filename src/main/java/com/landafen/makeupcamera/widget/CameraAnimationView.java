/*
 * Draws a camera shutter button itself rather than using the button's own look, choosing the
 * picture in onDraw from animSection. Entry is a self-driven loop: drawEnter advances animTime by
 * 10 each frame and invalidates until the shape has morphed from a rounded rectangle into the
 * button. Sunrise, sunset, press and cancel-press are timed by sunAnimator (300 ms) or
 * pressAnimator (250 ms), which share one AnimUpdateListener and one AnimStateListener built with
 * this view. startAnimSection ignores calls while animating is set, and setAnimSection switches
 * sections without any animation. For touch, dispatchTouchEvent rejects some touches and hands
 * quick horizontal swipes to the parent, and onTouchEvent splits a gesture into a short click or a
 * long press at 300 ms. While recording, drawButton adds a progress arc from progress and
 * maxProgress.
 */
package com.landafen.makeupcamera.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.AnimStateListener;
import unnamed.AnimUpdateListener;
import unnamed.CameraAnimationListener;
import unnamed.DensityUtils;

/**
 * 相机按钮动画的实现
 *
 */
public class CameraAnimationView extends AppCompatButton {

    /**
     * Shared by every ring, fill and arc; each draw sets its style, width and color before use, so
     * nothing carries over between drawings.
     */
    public Paint strokePaint;  //画笔
    public Paint bitmapPaint;  //画笔
    public Matrix bitmapMatrix;
    /**
     * Created in onSizeChanged. Each drawing overwrites it with the rectangle or square it clips
     * to, and dispatchTouchEvent hit-tests DOWN events against it, so a touch only starts a
     * gesture inside the area drawn last.
     */
    public RectF viewBounds;   //相机界面的范围
    public RectF arcBounds;


    public ValueAnimator sunAnimator;
    public ValueAnimator pressAnimator;

    /**
     * The system touch slop in pixels; a horizontal move larger than this within 300 ms of DOWN
     * counts as a swipe for the parent.
     */
    public int touchSlop;
    public float touchDownX;
    /**
     * Alpha fraction for the inner ring; 0.6 becomes (int)(0.6 * 255) = 153 in withAlpha.
     */
    public float dimFactor; //中心圆内部的颜色的透明值
    public float strokeWidthPx; //外圈的线宽
    public boolean fullscreenMode = false;
    /**
     * Set when a swipe is handed to the parent. Later UP or CANCEL events of that gesture are then
     * refused, and the next DOWN clears the flag and is itself refused.
     */
    public boolean touchIntercepted;

    public boolean recording = false;
    public int progress = 0;
    /**
     * The arc sweep is progress * 360 / maxProgress in integer math; for example 25 of 100 gives
     * 9000 / 100 = 90 degrees.
     */
    public int maxProgress = 100;
    /**
     * Passed as the inner ring width (rectPaddingH), multiplied by shrinkScale during entry.
     */
    public float strokeScale;
    public ColorPalette colorPalette;
    public ArgbEvaluator argbEvaluator;

    public int viewWidth;
    public int viewHeight;

    public int sunriseDistance;

    // 是否正在播放动画
    public boolean animating;

    /**
     * Starts at INIT, where onDraw holds the first entry frame and dispatchTouchEvent refuses
     * every touch.
     */
    public AnimSection animSection = AnimSection.INIT;

    // 底部的边距
    public int paddingBottom = 0;

    /**
     * Blend fraction from 0 to 1 that drawButton uses for the sunrise and sunset colors;
     * startAnimSection and setAnimSection reset it to 0.
     */
    public float colorFraction;

    public int radius; //按钮半径
    public int viewPadding;

    // 相机界面开始播放动画的第几帧
    public int animTime;

    // 播放动画的进度
    public float sectionProgress;

    // 动画播放的监听事件
    public OnAnimListener animListener;
    public OnCameraActionListener cameraActionListener;
    /**
     * Optional image drawn only during the shrink phase of entry; it fades out and scales down
     * from iconScale to 0.
     */
    public Bitmap icon;
    public float iconScale;

    /**
     * Used as a color, it is fully transparent black, so a ring painted with it is invisible.
     */
    public static final int ZERO = 0;

    public enum AnimSection {
        INIT,             // 初始化
        ENTER,            // 最初播放的动画阶段
        SUNRISE,          // 上升
        SUNSET,           // 下降
        PRESSED,          // 按下
        CANCEL_PRESSED    // 按下取消
    }


    /**
     * drawEnter casts any listener set here to CameraAnimationListener, so only that type can be
     * used.
     */
    public interface OnAnimListener {
    }

    public interface OnCameraActionListener {
        /**
         * 短按事件
         */
        void onShortClick();


        /**
         * 长按事件
         */
        void onLongPressStart();

        /**
         * 长按之后抬起
         */
        void onLongPressEnd();
    }

    public CameraAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapMatrix = new Matrix();
        arcBounds = new RectF();
        strokeScale = 1;
        // Outer ring width of 4 dp converted to pixels; drawPressed and drawEnter scale it.
        strokeWidthPx = DensityUtils.dp2px(context, 4);
        dimFactor = 0.6f;


        colorPalette = new ColorPalette();
        argbEvaluator = new ArgbEvaluator();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        AnimUpdateListener animUpdateListener = new AnimUpdateListener(this);
        AnimStateListener animStateListener = new AnimStateListener(this);
        sunAnimator = ValueAnimator.ofFloat(0, 1);
        sunAnimator.setDuration(300);
        sunAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sunAnimator.addUpdateListener(animUpdateListener);
        sunAnimator.addListener(animStateListener);
        pressAnimator = ValueAnimator.ofFloat(0, 1);
        // OvershootInterpolator briefly returns values above 1, so a press grows slightly past
        // 1.33 times the radius before settling.
        pressAnimator.setInterpolator(new OvershootInterpolator());
        pressAnimator.setDuration(250);
        pressAnimator.addUpdateListener(animUpdateListener);
        pressAnimator.addListener(animStateListener);
    }

    /**
     * 绘制按钮
     *
     * @param canvas       画布
     * @param radius       按钮半径
     * @param cx           按钮中心x
     * @param cy           按钮中心y
     * @param rectPaddingW 外圈的线宽
     * @param rectPaddingH 内圈的线宽
     */
    public final void drawButton(Canvas canvas, float radius, float cx, float cy, float rectPaddingW, float rectPaddingH) {
        // Leaves room for the inner stroke and half the outer stroke, since a stroke is centred on
        // its circle. For example, radius 100, W 8 and H 1 give 100 - 0.5 - 0.5 - 4 = 95, so the
        // outer ring covers 91 to 99.
        float circleRadius = radius - rectPaddingH / 2 - rectPaddingH / 2 - rectPaddingW / 2;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(rectPaddingW);
        // Outer ring color. Full screen uses white, or white at 30% alpha while recording.
        // Otherwise gray while recording; default-to-white during sunrise and white-to-default
        // during sunset, both by colorFraction; and default at all other times.
        strokePaint.setColor(fullscreenMode ? (recording ? ColorPalette.withAlpha(colorPalette, colorPalette.whiteColor, 0.3f) : colorPalette.whiteColor) : (recording ? colorPalette.grayColor :
                (animSection == AnimSection.SUNRISE ? (Integer) argbEvaluator.evaluate(colorFraction, colorPalette.defaultColor, colorPalette.whiteColor) :
                        (animSection == AnimSection.SUNSET ? (Integer) argbEvaluator.evaluate(colorFraction, colorPalette.whiteColor, colorPalette.defaultColor) : colorPalette.defaultColor))));
        canvas.drawCircle(cx, cy, circleRadius, strokePaint);

        strokePaint.setStrokeWidth(rectPaddingH);
        // Inner ring color. Full screen always uses pressedColor at dimFactor alpha. Otherwise it
        // is transparent while recording or at rest, fades in during sunrise and fades out during
        // sunset.
        strokePaint.setColor(fullscreenMode ? ColorPalette.withAlpha(colorPalette, colorPalette.pressedColor, dimFactor) : (recording ? ZERO :
                (animSection == AnimSection.SUNRISE ? (Integer) argbEvaluator.evaluate(colorFraction, ZERO, ColorPalette.withAlpha(colorPalette, colorPalette.pressedColor, dimFactor)) :
                        (animSection == AnimSection.SUNSET ? (Integer) argbEvaluator.evaluate(colorFraction, ColorPalette.withAlpha(colorPalette, colorPalette.pressedColor, dimFactor), ZERO) : ZERO)
                )
        ));
        // With the numbers above, this circle is at 95 - 4 - 0.5 = 90.5 and covers 90 to 91,
        // directly inside the outer ring.
        canvas.drawCircle(cx, cy, circleRadius - rectPaddingW / 2 - rectPaddingH / 2, strokePaint);

        // Still uses the inner ring's paint, so a hairline of the same color also edges the button
        // at 99 to 100.
        canvas.drawCircle(cx, cy, radius - rectPaddingH / 2, strokePaint);
        if (recording) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(rectPaddingW);
            strokePaint.setColor(fullscreenMode ? colorPalette.highlightColor : colorPalette.defaultColor);

            arcBounds.set(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
            // Starts at 12 o'clock (-90 degrees) and runs clockwise on the outer ring's circle,
            // painting over it.
            canvas.drawArc(arcBounds, -90, progress * 360 / maxProgress, false, strokePaint);
        }
    }

    /**
     * 开始当前动画阶段
     */
    public final void startAnimSection(AnimSection animSection) {
        // While a section is animating, further calls are ignored, so a running animation cannot
        // be replaced this way; setAnimSection is the way to force a change.
        if (!animating) {
            animating = true;
            this.animSection = animSection;
            animTime = 0;
            sectionProgress = 0;
            colorFraction = 0f;
            ValueAnimator valueAnimator = null;
            // ENTER and INIT have no animator; for them only a redraw is requested, and drawEnter
            // keeps the frames coming.
            switch (animSection) {
                case SUNSET:
                case SUNRISE:
                    valueAnimator = sunAnimator;
                    break;
                case PRESSED:
                case CANCEL_PRESSED:
                    valueAnimator = pressAnimator;
                    break;
                default:
                    break;
            }

            if (null != valueAnimator) {
                valueAnimator.start();
            } else {
                // invalidate may only be called on the main thread, so other threads post the
                // redraw instead.
                if (isOnMainThread()) {
                    invalidate();
                } else {
                    postInvalidate();
                }
            }
        }
    }

    /**
     * 绘制入场动画
     */
    public final void drawEnter(Canvas canvas) {
        final int totalTime = 230;
        // Captured before the increment, so this frame draws at the old time and the next frame at
        // time + 10.
        final long longTime = animTime;
        if (animating) {
            animTime += 10;
        }
        // Shrink phase for times 0 to 150: a filled rounded rectangle closes in from the whole
        // view toward a 1.6 * radius square near the bottom centre.
        if (longTime <= (totalTime - 80)) {
            float shrinkScale = 0.8f;
            float newRadius = radius * shrinkScale;
            // For example, time 75 gives 75 / 150 = 0.5.
            float progress = longTime * 1f / (totalTime - 80);
            // The total inset grows to viewWidth - 1.6 * radius, so at progress 1 the rectangle is
            // exactly as wide as the shrunken button.
            float newWidth = (viewWidth - (newRadius * 2)) * progress;

            float newHeight = (viewHeight - (newRadius * 2)) * progress;
            float realWidth = (viewWidth - newWidth);

            float realHeight = (viewHeight - newHeight);
            float cnsWidth = newRadius * progress;
            // Lifts the rectangle by up to 1.2 * paddingBottom while its corner radius (cnsWidth)
            // grows to 0.8 * radius, making it round at the end.
            float cnsHeight = (paddingBottom * 1.2f) * progress;
            viewBounds.set(newWidth / 2, newHeight - cnsHeight, realWidth + (newWidth / 2), realHeight + newHeight - cnsHeight);
            canvas.clipRect(viewBounds);
            strokePaint.setColor(colorPalette.enterColor);
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(viewBounds, cnsWidth, cnsWidth, strokePaint);
            if (null != icon) {
                // The icon alpha runs from 255 down to 0; at progress 0.5 it is (int)127.5 = 127.
                bitmapPaint.setAlpha((int) (255 * (1.0f - progress)));
                bitmapMatrix.reset();
                float tempScale = iconScale * (1 - progress);
                bitmapMatrix.postScale(tempScale, tempScale);
                float bitmapX = (realWidth - (icon.getWidth() * tempScale)) / 2f + (viewBounds.left);
                float bitmapY = (realHeight - (icon.getHeight() * tempScale)) / 2f + (viewBounds.top);
                bitmapMatrix.postTranslate(bitmapX, bitmapY);
                canvas.drawBitmap(icon, bitmapMatrix, bitmapPaint);
            }
        } else {
            float totalTime1 = 80;
            // Grow phase: for example, time 190 gives (190 - 150) / 80 = 0.5, so shrinkScale is
            // about 0.9; values past 230 are clamped to 1.
            float progress = (longTime - 150) * 1f / totalTime1;


            if (progress > 1) {
                progress = 1;
            }
            canvas.save();
            // 从 0.8 倍放大到原始大小
            float shrinkScale = 0.8f + progress * 0.19999999f;
            float newRadius = radius * shrinkScale;
            float tempX = viewWidth / 2f;
            float tempY = viewHeight - paddingBottom - radius;
            float tempWidth = strokeWidthPx * shrinkScale;
            float rectPaddingH = strokeScale * shrinkScale;

            viewBounds.set(tempX - newRadius, tempY - newRadius, tempX + newRadius, tempY + newRadius);
            canvas.clipRect(viewBounds);
            drawButton(canvas, newRadius, tempX, tempY, tempWidth, rectPaddingH);
            canvas.restore();
            // Runs once per entry, because animating is cleared here. INIT never sets animating,
            // so only a started ENTER reaches onEnterFinished.
            if (progress == 1f && animating) {
                animating = false;
                if (null != animListener) {
                    AnimSection animationSection = animSection;
                    CameraAnimationListener animationListener = ((CameraAnimationListener) animListener);
                    if (animationSection == AnimSection.ENTER) {
                        animationListener.presenter.onEnterFinished();
                    }
                }
            }
        }
        // Keeps the frame loop going; each redraw calls drawEnter again, which advances animTime.
        if (animating) {
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (animSection) {
            case INIT:
                // Reset on every frame, so INIT keeps showing the first full-view entry frame.
                animTime = 0;
                drawEnter(canvas);
                break;
            case ENTER:
                drawEnter(canvas);
                break;
            case SUNSET:
                // Sunset reuses the sunrise drawing with the progress reversed, so it retraces the
                // same path back down.
                drawSunAnimation(canvas, 1.0f - sectionProgress);
                break;
            case SUNRISE:
                drawSunAnimation(canvas, sectionProgress);
                break;
            case PRESSED: {
                float pressProgress = sectionProgress;
                // The pressed button grows toward 1.33 * radius, and its outer stroke widens up to
                // 1.25 times.
                drawPressed(canvas, pressProgress, 1.33f, 0f, 0.25f * pressProgress + 1.0f);
                break;
            }
            case CANCEL_PRESSED: {
                float releaseProgress = 1.0f - sectionProgress;
                drawPressed(canvas, releaseProgress, 1.33f, 0f, 0.25f * releaseProgress + 1.0f);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 直接切换动画阶段，不播放动画
     */
    public void setAnimSection(AnimSection animSection) {
        // animating is cleared first, so unlike startAnimSection this works even while a section
        // is running.
        this.animating = false;
        this.animSection = animSection;
        animTime = 0;
        sectionProgress = 0;
        colorFraction = 0f;
        if (isOnMainThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 上升或下降时的按钮绘制
     */
    public final void drawSunAnimation(Canvas canvas, float progress) {
        float scale = 0.72f;
        // At progress 1 the centre lands at viewHeight - 0.72 * radius - sunriseDistance, so the
        // shrunken button's bottom edge rests sunriseDistance above the view's bottom.
        drawPressed(canvas, progress, scale, progress * (scale * this.radius + this.sunriseDistance - this.paddingBottom - this.radius), 1.0f);
    }

    /**
     * 按钮缩放（点击，长按抬起会进行动画）
     *
     * @param progress 动画进度
     * @param proportion 大小
     * @param offsetY 偏移量
     * @param exaggerate 外圈线宽放大的倍数
     */
    public final void drawPressed(Canvas canvas, float progress, float proportion, float offsetY, float exaggerate) {
        canvas.save();
        // Moves linearly from radius at progress 0 to proportion * radius at progress 1; for
        // example, 1.33 at 0.5 gives 1.165 * radius.
        float tmpRadius = radius * (1 - (1 - proportion) * progress);
        float newX = viewWidth / 2f;
        float newY = viewHeight - paddingBottom - radius - offsetY;
        float strokeWith = strokeWidthPx * exaggerate;
        float rectPaddingH = strokeScale;
        viewBounds.set(newX - tmpRadius, newY - tmpRadius, newX + tmpRadius, newY + tmpRadius);
        // Clipping to the button's square keeps drawing inside it; save and restore undo the clip
        // for later drawing.
        canvas.clipRect(viewBounds);
        drawButton(canvas, tmpRadius, newX, newY, strokeWith, rectPaddingH);
        canvas.restore();
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (viewBounds == null) {
            viewBounds = new RectF();
        }
        // Reset to the whole view, so hit-testing covers everything until the next drawing narrows
        // it.
        viewBounds.set(0, 0, w, h);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Refused: everything in INIT, everything while entry or cancel-press is animating, and a
        // DOWN outside the last drawn bounds. A refused DOWN means the rest of that gesture never
        // arrives.
        if (animSection == AnimSection.INIT
                || (
                animating
                        && (animSection == AnimSection.ENTER
                        || animSection == AnimSection.CANCEL_PRESSED))
                || (ev.getAction() == MotionEvent.ACTION_DOWN && !viewBounds.contains(ev.getX(), ev.getY()))) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (touchIntercepted) {
                    touchIntercepted = false;
                    return false;
                }
                touchDownX = ev.getX();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchIntercepted) {
                    return false;
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                long time = ev.getEventTime() - ev.getDownTime();
                float dX = Math.abs(ev.getX() - touchDownX);
                // A fast horizontal drag cancels the pending long press, and a new DOWN at the
                // current point lets the parent start its own gesture from here.
                if (time <= 300 && dX > touchSlop) {
                    // 快速横向滑动时把事件交给父布局处理
                    touchIntercepted = true;
                    getHandler().removeCallbacks(longPressRunnable);
                    MotionEvent newEvent = MotionEvent.obtain(ev.getEventTime(), ev.getEventTime(), MotionEvent.ACTION_DOWN, ev.getX(), ev.getY(), ev.getMetaState());
                    ((ViewGroup) getParent()).dispatchTouchEvent(newEvent);
                    return false;
                }
                // Other moves are consumed here and never reach onTouchEvent.
                return true;
            }
            default:
                break;
        }

        // Only DOWN, UP and CANCEL continue to onTouchEvent through the superclass.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Fires onLongPressStart unless an early UP, a CANCEL or a swipe removes it within
                // 300 ms.
                getHandler().postDelayed(longPressRunnable, 300);
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long time = event.getEventTime() - event.getDownTime();
                // Only an UP within 300 ms reports a short click; a CANCEL just drops the pending
                // long press. After a long press, the end is reported 250 ms after release.
                if (time <= 300) {
                    getHandler().removeCallbacks(longPressRunnable);
                    if (null != cameraActionListener && event.getAction() == MotionEvent.ACTION_UP) {
                        cameraActionListener.onShortClick();
                    }
                } else {
                    getHandler().postDelayed(releaseRunnable, 250);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the gesture's later events.
        return true;
    }

    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != cameraActionListener) {
                cameraActionListener.onLongPressStart();
            }
        }
    };

    public Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != cameraActionListener) {
                cameraActionListener.onLongPressEnd();
            }
        }
    };

    public final boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public AnimSection getAnimSection() {
        return animSection;
    }

    /**
     * No redraw is requested; the new color shows on the next entry frame drawn.
     */
    public void setEnterSectionColor(int enterColor) {
        if (colorPalette.enterColor != enterColor) {
            colorPalette.enterColor = enterColor;
        }
    }

    public void setEnterSectionColorRes(int enterColorRes) {
        setEnterSectionColor(getResources().getColor(enterColorRes));
    }

    public void setFullscreenMode(boolean fullscreenMode) {
        if (this.fullscreenMode != fullscreenMode) {
            this.fullscreenMode = fullscreenMode;
            if (isOnMainThread()) {
                invalidate();
            } else {
                postInvalidate();
            }
        }
    }

    public void setMaxProgress(int maxProgress) {
        // Values of 0 or below are ignored, which keeps the divisor in the arc sweep positive.
        if (maxProgress > 0) {
            this.maxProgress = maxProgress;
        }
    }

    public void setOnAnimListener(OnAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setOnCameraActionListener(OnCameraActionListener onCameraActionListener) {
        this.cameraActionListener = onCameraActionListener;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setProgress(int progress) {
        // Values outside 0..maxProgress and unchanged values are ignored without a redraw.
        if (progress >= 0 && progress <= maxProgress) {
            if (this.progress != progress) {
                this.progress = progress;
                if (isOnMainThread()) {
                    invalidate();
                } else {
                    postInvalidate();
                }
            }
        }
    }

    /**
     * No redraw is requested; the new radius is used the next time the button is drawn.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRecording(boolean recording) {
        if (this.recording != recording) {
            this.recording = recording;
            // A change of recording state clears progress, so a new recording starts with an empty
            // arc.
            this.progress = 0;
            if (isOnMainThread()) {
                invalidate();
            } else {
                postInvalidate();
            }
        }
    }

    public void setSunriseDistance(int sunriseDistance) {
        this.sunriseDistance = sunriseDistance;
    }

    /**
     * An inner class so it can read colors from the view's resources when the view is built.
     */
    public final class ColorPalette {
        public int enterColor;
        public int defaultColor;
        public int pressedColor;
        public int whiteColor;
        public int highlightColor;
        public int grayColor;

        public ColorPalette() {
            this.enterColor = getResources().getColor(R.color.home_makeup_camera_btn_bg);
            this.defaultColor = getResources().getColor(R.color.color262626);
            this.pressedColor = Color.parseColor("#3e3f42");
            this.whiteColor = Color.WHITE;
            this.grayColor = getResources().getColor(R.color.colore5e5e5);
            this.highlightColor = this.whiteColor;
        }

        /**
         * Replaces the alpha and ignores the palette argument; 0.3 gives (int)(0.3 * 255) = 76.
         */
        public static int withAlpha(ColorPalette colorPalette, int color, float alphaFraction) {
            return Color.argb((int) (alphaFraction * 255), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

}
