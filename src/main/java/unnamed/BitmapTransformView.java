/*
 * Displays one bitmap inside a custom view through a base Matrix, and animates rotation, zoom and
 * pan changes to it. fitBitmapToView builds that matrix so the bitmap fits and is centered in the
 * drawing area. autoRotate and zoomToRect work out a target transform on a scratch matrix, compute
 * edge offsets that keep the image covering or centered in the area, and pass the deltas to
 * startAnimation. startAnimation writes the final transform into baseMatrix at once, while onDraw
 * rebuilds each frame from a saved start matrix by elapsed time until the duration passes. The
 * corner points, bounds and scale fields are shared scratch state, rewritten by each of these
 * methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BitmapTransformView extends View {
    /**
     * Default upper bound for the displayed size relative to the bitmap; fitBitmapToView raises
     * maxScale when the fit scale alone exceeds it.
     */
    private static final float DEF_MAX_SCALE = 8.0f;
    /**
     * Default animation length in milliseconds; onDraw restores animDuration to this after each
     * animation ends.
     */
    private static final long DEF_MIN_ANIM_TIME = 300;

    public float boundsTop;
    public float bitmapHeight;
    /**
     * Angle in degrees of the bitmap's own top-left to bottom-right diagonal, set by
     * fitBitmapToView; autoRotate subtracts it from the on-screen diagonal angle to recover the
     * current rotation.
     */
    public float diagonalAngle;
    public Paint glassPaint;
    public float canvasWidth;
    public float canvasHeight;
    public RectF unMapContourRect;
    public RectF glassSrcRect;
    public RectF glassDstRect;
    public TransformListener listener;
    public Bitmap backBlurBitmap;
    public Bitmap bitmap;
    /**
     * animDx, animDy, animScaleInc and animRotateInc are per-millisecond rates set by
     * startAnimation, and onDraw multiplies them by elapsed time. An animScaleInc of exactly 1
     * means the animation has no zoom.
     */
    public float animDx;
    public float animDy;
    public float animScaleInc;
    public float animRotateInc;
    public float boundsWidth;
    public float boundsLeft;
    public float boundsHeight;
    public float bitmapWidth;
    public float downX = 0.0F;
    public float downY = 0.0F;
    public PointF scalePivot = new PointF();
    public float baseScale = 1.0F;
    public float rotateDegree = 0.0F;
    public int lastAction = 0;
    public boolean isSupportRotary = false;
    /**
     * Displayed box width divided by bitmap width, recomputed after every draw.
     */
    public float bitmapScale = 1.0F;
    public PointF viewCenter = new PointF();
    public PointF animCenterF = new PointF();
    public float drawWidth = 0.0F;
    public float drawHeight = 0.0F;
    /**
     * 尺寸变化时是否保持绘制区域的长宽比
     */
    public boolean isKeepOriginalRatio = false;
    /**
     * Top-left of the drawing area inside the view; bounds checks subtract it and centering adds
     * it.
     */
    public PointF drawOffset = new PointF();
    /**
     * Transform from bitmap pixels to view coordinates; while an animation runs it already holds
     * the end state.
     */
    public Matrix baseMatrix = new Matrix();
    public Matrix tempMatrix = new Matrix();
    public float minMoveDis = 10.0F;
    public boolean canvasInitDone = false;
    public boolean animating = false;
    public Matrix animMatrix = new Matrix();
    /**
     * Snapshot of baseMatrix at animation start; each frame copies it into animMatrix before
     * applying progress.
     */
    public Matrix animStartMatrix = new Matrix();
    /**
     * Ratio of drawing-area size to the displayed image box on the tighter axis; above 1 the image
     * is smaller than the area.
     */
    public float scale = 1.0F;
    public float maxScale = DEF_MAX_SCALE;
    /**
     * Set when an animation starts and cleared when it ends; setLock can also change it.
     */
    public boolean touchLock = false;
    public long animStartTime = -1L;
    public long animDuration = DEF_MIN_ANIM_TIME;
    /**
     * srcTopLeft and srcBottomRight are bitmap corners in bitmap pixels (srcBottomRight is set by
     * fitBitmapToView); the dst points receive them after mapping, and boundsMin/boundsMax hold
     * the box spanned by the two mapped corners.
     */
    public PointF srcTopLeft = new PointF(0.0F, 0.0F);
    public PointF dstTopLeft = new PointF(0.0F, 0.0F);
    public PointF srcBottomRight = new PointF(0.0F, 0.0F);
    public PointF dstBottomRight = new PointF(0.0F, 0.0F);
    public PointF boundsMin = new PointF(0.0F, 0.0F);
    public PointF boundsMax = new PointF(0.0F, 0.0F);
    public boolean rotating = false;
    public boolean isSupportGlass = false;
    public boolean down = false;
    public PointF touchPoint = new PointF();
    public PointF glassCenter = new PointF();
    public float glassRadius = 0.0F;
    public boolean canDrawBase = true;
    /**
     * Zero means no background is drawn before the bitmap.
     */
    public int backColor = 0;
    public Rect mDrawRect = new Rect();
    public Paint p;
    /**
     * Glass size in pixels, from 65.5 dp; the glass contour rect is twice this on each side.
     */
    public int glassDrawLength;

    public interface TransformListener {
        void onViewReady();

        void onAnimationEnd();
    }

    public BitmapTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);

        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setFilterBitmap(true);

        glassDrawLength = DensityUtils.dp2px(context, 65.5F);
    }

    public void setBitmapBackColor(int color) {
        backColor = color;
    }

    public void setIsSupportRotary(boolean isSupportRotary) {
        this.isSupportRotary = isSupportRotary;
    }

    public final void autoRotate(boolean isAutoRotate, boolean isAnimZoomIn, float rotate) {
        // Snaps to the nearest right-angle rotation when isAutoRotate is true, otherwise applies
        // the given rotate, then animates a move and zoom chosen so the rotated image fits.
        // Clearing animating first makes mapPoint use baseMatrix, which already holds the end
        // state of any running animation.
        animating = false;

        mapPoint(srcTopLeft, dstTopLeft);
        mapPoint(srcBottomRight, dstBottomRight);

        // Center of the image on screen, taken as the midpoint of its mapped opposite corners;
        // rotation and zoom pivot here.
        animCenterF.set((dstTopLeft.x + dstBottomRight.x) / 2.0F, (dstTopLeft.y + dstBottomRight.y) / 2.0F);

        if (isAutoRotate) {
            float angle = 0.0F;
            try {
                angle = (float) Math.toDegrees(Math.atan2(dstBottomRight.y - animCenterF.y, dstBottomRight.x - animCenterF.x));
            } catch (Exception e) {
            }
            // Current rotation in [0, 360): the on-screen diagonal angle minus the unrotated
            // diagonal angle.
            float delta = angle - diagonalAngle;
            if (delta < 0.0F) {
                delta += 360.0F;
            }
            // 吸附到最近的直角
            if (delta < 45.0F) {
                rotate = -delta;
            } else if (delta < 135.0F) {
                rotate = 90.0F - delta;
            } else if (delta < 225.0F) {
                rotate = 180.0F - delta;
            } else if (delta < 315.0F) {
                rotate = 270.0F - delta;
            } else if (delta >= 315.0F) {
                rotate = 360.0F - delta;
            } else {
                rotate = 0.0F;
            }
        }

        // 位移并缩放使其在范围内
        tempMatrix.set(baseMatrix);
        // Scratch copy, so baseMatrix is untouched until startAnimation applies the chosen deltas.
        tempMatrix.postRotate(rotate, animCenterF.x, animCenterF.y);

        mapPointWith(srcTopLeft, dstTopLeft, tempMatrix);
        mapPointWith(srcBottomRight, dstBottomRight, tempMatrix);
        boundsMin.set(Math.min(dstTopLeft.x, dstBottomRight.x), Math.min(dstTopLeft.y, dstBottomRight.y));
        boundsMax.set(Math.max(dstTopLeft.x, dstBottomRight.x), Math.max(dstTopLeft.y, dstBottomRight.y));

        float zoom = 1.0F;
        // Fit ratio of the rotated box, below 1 when the box is larger than the area. Example: a
        // 2000x1000 box in a 1000x1500 area gives min(0.5, 1.5) = 0.5.
        float fitScale = Math.min(drawWidth * 1.0F / (boundsMax.x - boundsMin.x), drawHeight * 1.0F / (boundsMax.y - boundsMin.y));
        scale = fitScale;

        float dx;
        float dy;
        // When the image is larger than the area and no zoom-in is requested, the size is kept
        // unless it exceeds maxScale, then the image is pushed back to cover the area. Otherwise
        // the else branch scales the box exactly to fit and moves its center to viewCenter.
        if (!(fitScale >= 1.0F) && !isAnimZoomIn) {
            float moveX;
            float moveY;
            // 1 / fitScale is how many times the box exceeds the area, and zoom = maxScale *
            // fitScale shrinks it to exactly maxScale times the area. Example: fitScale 0.1 and
            // maxScale 8 give zoom 0.8, a box 8 times the area.
            if (1.0F / fitScale >= maxScale) {
                zoom = maxScale * fitScale;
                tempMatrix.postScale(zoom, zoom, scalePivot.x, scalePivot.y);
                mapPointWith(srcTopLeft, dstTopLeft, tempMatrix);
                mapPointWith(srcBottomRight, dstBottomRight, tempMatrix);
                boundsMin.set(Math.min(dstTopLeft.x, dstBottomRight.x), Math.min(dstTopLeft.y, dstBottomRight.y));
                boundsMax.set(Math.max(dstTopLeft.x, dstBottomRight.x), Math.max(dstTopLeft.y, dstBottomRight.y));
                // Shift of the box center caused by scaling about scalePivot, carried into the
                // final translation.
                moveX = (dstTopLeft.x + dstBottomRight.x) / 2.0F - animCenterF.x;
                moveY = (dstTopLeft.y + dstBottomRight.y) / 2.0F - animCenterF.y;
            } else {
                moveY = 0.0F;
                moveX = 0.0F;
            }

            // Box position relative to the drawing area's top-left; a positive left or top means a
            // gap on that side.
            boundsLeft = boundsMin.x - drawOffset.x;
            boundsTop = boundsMin.y - drawOffset.y;
            boundsHeight = boundsMax.y - boundsMin.y;
            boundsWidth = boundsMax.x - boundsMin.x;

            // Four cases by which sides leave a gap. A positive left or top is closed by moving
            // back by that amount, otherwise a right or bottom gap is closed by Math.max(area -
            // (size + start), 0). Where the box is shorter than the area, and in three branches
            // also where it is narrower, LayoutMath.centerShift gives the offset instead.
            if (boundsLeft > 0.0F) {
                if (!(boundsTop < 0.0F)) {
                    float offX = -boundsLeft;
                    float offY = -boundsTop;
                    if (boundsHeight < drawHeight) {
                        offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                    }
                    if (boundsWidth < drawWidth) {
                        offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                    }
                    dx = offX + moveX;
                    dy = offY + moveY;
                } else {
                    float offX = -boundsLeft;
                    float offY = Math.max(drawHeight - (boundsHeight + boundsTop), 0.0F);
                    if (boundsHeight < drawHeight) {
                        offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                    }
                    if (boundsWidth < drawWidth) {
                        offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                    }
                    dy = moveY + offY;
                    dx = offX + moveX;
                }
            } else if (!(boundsTop < 0.0F)) {
                float offX = Math.max(drawWidth - (boundsWidth + boundsLeft), 0.0F);
                float offY = -boundsTop;
                if (boundsHeight < drawHeight) {
                    offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                }
                dx = offX + moveX;
                dy = offY + moveY;
            } else {
                float offX = Math.max(drawWidth - (boundsWidth + boundsLeft), 0.0F);
                float offY = Math.max(drawHeight - (boundsTop + boundsHeight), 0.0F);
                if (boundsHeight < drawHeight) {
                    offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                }
                if (boundsWidth < drawWidth) {
                    offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                }
                dy = moveY + offY;
                dx = offX + moveX;
            }
        } else {
            // The whole rotated image fits, or zoom-in was requested, so it is scaled to the exact
            // fit and centered on viewCenter.
            zoom = fitScale;
            dy = viewCenter.y - animCenterF.y;
            dx = viewCenter.x - animCenterF.x;
        }

        // The pivot is the pre-animation image center, the same pivot used for the rotation on
        // tempMatrix.
        startAnimation(dx, dy, zoom, rotate, animCenterF.x, animCenterF.y);
    }

    public final void fitBitmapToView() {
        // Resets baseMatrix so the bitmap is scaled uniformly to fit inside the drawing area and
        // centered, and records the bitmap size and diagonal angle. Does nothing unless the bitmap
        // is valid and both canvas and drawing sizes are non-zero, so before onSizeChanged the
        // matrix stays as it was.
        if (BitmapUtils.isValid(bitmap) && canvasWidth != 0.0 && canvasHeight != 0.0 && drawWidth != 0.0 && drawHeight != 0.0) {
            baseMatrix.reset();

            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            float angle = 0.0F;
            try {
                // Example: a 400x300 bitmap gives atan2(300, 400), about 36.87 degrees.
                angle = (float) Math.toDegrees(Math.atan2(bitmapHeight, bitmapWidth));
            } catch (Exception e) {
            }
            diagonalAngle = angle;

            animCenterF.set(bitmapWidth / 2.0F, bitmapHeight / 2.0F);
            srcBottomRight.set(bitmapWidth, bitmapHeight);

            float wScale = drawWidth * 1.0f / bitmapWidth;
            float hScale = 1.0f * drawHeight / bitmapHeight;

            viewCenter.set(drawWidth / 2.0F + drawOffset.x, drawHeight / 2.0F + drawOffset.y);

            // Example: a 1080x1500 area and a 2000x1000 bitmap give min(0.54, 1.5) = 0.54, a
            // 1080x540 image.
            float fitScale = Math.min(wScale, hScale);
            scale = fitScale;
            // Keeps maxScale at least the fit scale, so the fitted size never exceeds maxScale.
            if (fitScale > maxScale) {
                maxScale = fitScale;
            }

            baseMatrix.postScale(fitScale, fitScale);

            // Scale first, then translate so the scaled image's center lands on the area center;
            // in the example the offset is (0, 480) plus drawOffset.
            baseMatrix.postTranslate(
                    drawWidth / 2.0F - bitmapWidth * fitScale / 2.0F + drawOffset.x,
                    drawHeight / 2.0F - fitScale * bitmapHeight / 2.0F + drawOffset.y);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The blur bitmap's top-left canvas-sized region is copied 1:1 when valid, otherwise the
        // color fills the canvas.
        if (backColor != 0) {
            int sc = canvas.save();
            if (BitmapUtils.isValid(backBlurBitmap)) {
                mDrawRect.set(0, 0, (int) canvasWidth, (int) canvasHeight);
                canvas.drawBitmap(this.backBlurBitmap, this.mDrawRect, this.mDrawRect, p);
            } else {
                canvas.drawColor(backColor);
            }
            canvas.restoreToCount(sc);
        }

        if (BitmapUtils.isValid(bitmap)) {
            // canDrawBase only hides the bitmap; animation timing, listener calls and bounds
            // updates still run.
            boolean canDrawImage = canDrawBase;
            if (animating) {
                animMatrix.set(animStartMatrix);
                long time = System.currentTimeMillis() - animStartTime;
                // Each frame rebuilds from animStartMatrix using elapsed milliseconds. Example:
                // zoom 2 over 300 ms gives animScaleInc 1/300, so at 150 ms the factor is 1.5, and
                // dx 60 gives a 30 px move.
                if (time <= animDuration) {
                    // 缩放进度
                    if (animScaleInc != 1.0f) {
                        float zoomProgress = animScaleInc * time + 1.0f;
                        animMatrix.postScale(zoomProgress, zoomProgress, animCenterF.x, animCenterF.y);
                    }

                    // 位移进度
                    float progress = time;
                    float xProgress = animDx * progress;
                    float yProgress = animDy * progress;
                    animMatrix.postTranslate(xProgress, yProgress);

                    // 旋转进度
                    if (animRotateInc != 0.0f) {
                        // The pivot follows the translated center, so the image turns about where
                        // its center sits in this frame.
                        animMatrix.postRotate(progress * animRotateInc,
                                xProgress + animCenterF.x, yProgress + animCenterF.y);
                    }

                    // 图片动画
                    if (canDrawImage) {
                        canvas.drawBitmap(this.bitmap, animMatrix, p);
                    }

                    // Requests the next frame; the loop stops only once elapsed time passes
                    // animDuration.
                    invalidate();
                } else {
                    // 动画结束
                    animating = false;
                    touchLock = false;
                    animMatrix.reset();
                    animStartMatrix.reset();
                    // The default duration returns here, so setAnimationTime affects a single
                    // animation.
                    animDuration = DEF_MIN_ANIM_TIME;
                    // onAnimationEnd fires only for animations that included a rotation.
                    if (rotating && listener != null) {
                        rotating = false;
                        listener.onAnimationEnd();
                    }
                    if (canDrawImage) {
                        canvas.drawBitmap(this.bitmap, baseMatrix, p);
                    }
                }
            } else if (canDrawImage) {
                // 显示图片
                canvas.drawBitmap(this.bitmap, baseMatrix, p);
            }

            // Bounds are refreshed after every draw from the matrix in use, so scale and
            // bitmapScale follow animation frames. Example: a 1080-wide box for a 2000-wide bitmap
            // gives bitmapScale 0.54.
            mapPoint(srcTopLeft, dstTopLeft);
            mapPoint(srcBottomRight, dstBottomRight);
            boundsMin.set(Math.min(dstTopLeft.x, dstBottomRight.x), Math.min(dstTopLeft.y, dstBottomRight.y));
            boundsMax.set(Math.max(dstTopLeft.x, dstBottomRight.x), Math.max(dstTopLeft.y, dstBottomRight.y));

            scale = Math.min(drawWidth * 1.0f / (boundsMax.x - boundsMin.x), drawHeight * 1.0f / (boundsMax.y - boundsMin.y));
            bitmapScale = (boundsMax.x - boundsMin.x) * 1.0f / bitmapWidth;
        }
    }

    public void setIsSupportGlass(boolean value) {
        // Enabling creates the contour rect and the default radius once; disabling keeps them.
        isSupportGlass = value;
        if (isSupportGlass) {
            if (unMapContourRect == null) {
                float size = glassDrawLength * 2;
                unMapContourRect = new RectF(0.0F, 0.0F, size, size);
            }
            if (glassRadius == 0.0F) {
                glassRadius = DensityUtils.getDensity(App.instance) * 1.5F;
            }
        }
    }

    /**
     * 以 (cx, cy) 为中心启动旋转、缩放、位移动画，并把动画后的状态写入 baseMatrix
     */
    public final void startAnimation(float dx, float dy, float zoom, float rotate, float cx, float cy) {
        // An identity request (no move, zoom 1, rotate 0) starts nothing and leaves touchLock as
        // it was.
        if (dx != 0.0F || dy != 0.0F || zoom != 1.0F || rotate != 0.0F) {
            // The rates are per millisecond of animDuration, which needs to be positive because
            // each rate is divided by it.
            long duration = animDuration;
            float durationF = duration;
            animDx = dx / durationF;
            animDy = dy / durationF;
            animScaleInc = 1.0F;
            if (zoom != 1.0F) {
                animScaleInc = (zoom - 1.0F) / durationF;
            }
            animRotateInc = 0.0F;
            if (rotate != 0.0F) {
                rotating = true;
                animRotateInc = rotate / duration;
            }

            // The snapshot comes first because baseMatrix is moved to the end state below, and
            // onDraw interpolates from this copy.
            animStartMatrix.set(baseMatrix);
            touchLock = true;
            animating = true;
            animStartTime = System.currentTimeMillis();

            // End state: rotate and scale about (cx, cy), then translate.
            baseMatrix.postRotate(rotate, cx, cy);
            baseMatrix.postScale(zoom, zoom, cx, cy);
            baseMatrix.postTranslate(dx, dy);
        }
    }

    public final void setBitmap(Bitmap bitmap, boolean fitToView) {
        // Invalid bitmaps are ignored and the previous bitmap stays. Without fitToView the
        // existing baseMatrix is reused unchanged.
        if (BitmapUtils.isValid(bitmap)) {
            this.bitmap = bitmap;
            if (fitToView) {
                fitBitmapToView();
            }
            invalidate();
        }
    }

    public final void mapPoint(PointF src, PointF dst) {
        // While animating, this maps through the current frame's matrix, otherwise through
        // baseMatrix; null points are ignored.
        if (src != null && dst != null) {
            float[] pts = {src.x, src.y};
            (animating ? animMatrix : baseMatrix).mapPoints(pts);
            dst.set(pts[0], pts[1]);
        }
    }

    public final void mapPointWith(PointF src, PointF dst, Matrix matrix) {
        if (src != null && dst != null && matrix != null) {
            float[] pts = {src.x, src.y};
            matrix.mapPoints(pts);
            dst.set(pts[0], pts[1]);
        }
    }

    /**
     * 把以图片宽高为单位的区域放大到视图中心
     */
    public final void zoomToRect(RectF rect) {
        // The passed rect is overwritten with the view-space rectangle. Any running animation is
        // stopped first, so later mapping uses baseMatrix.
        animating = false;
        rect.left *= bitmapWidth;
        rect.right *= bitmapWidth;
        rect.top *= bitmapHeight;
        rect.bottom *= bitmapHeight;
        baseMatrix.mapRect(rect, rect);

        float centerX = rect.centerX();
        float centerY = rect.centerY();
        // This zoom makes the region fill 60% of the area on the tighter axis. Example: a
        // 1000x1500 area and a 200x100 region give min(5, 15) = 5.
        float zoom = drawWidth * 0.6F / rect.width();
        float hZoom = drawHeight * 0.6F / rect.height();
        if (!(zoom < hZoom)) {
            zoom = hZoom;
        }

        mapPoint(srcTopLeft, dstTopLeft);
        mapPoint(srcBottomRight, dstBottomRight);
        boundsMin.set(Math.min(dstTopLeft.x, dstBottomRight.x), Math.min(dstTopLeft.y, dstBottomRight.y));
        boundsMax.set(Math.max(dstTopLeft.x, dstBottomRight.x), Math.max(dstTopLeft.y, dstBottomRight.y));

        // Current displayed size per bitmap pixel; zoom is capped so the result stays at or below
        // maxScale. Example: currentScale 0.5, zoom 20 and maxScale 8 give zoom 16.
        float currentScale = Math.min((boundsMax.x - boundsMin.x) / bitmapWidth * 1.0F, (boundsMax.y - boundsMin.y) / bitmapHeight * 1.0F);
        if (currentScale * zoom > maxScale) {
            zoom = maxScale / currentScale;
        }

        animCenterF.set(centerX, centerY);
        // Tentative transform: scale about the region center and move that center to viewCenter,
        // then check the result against the area.
        tempMatrix.set(baseMatrix);
        tempMatrix.postRotate(0.0F, animCenterF.x, animCenterF.y);
        tempMatrix.postScale(zoom, zoom, centerX, centerY);
        float moveX = viewCenter.x - centerX;
        float moveY = viewCenter.y - centerY;
        tempMatrix.postTranslate(moveX, moveY);

        mapPointWith(srcTopLeft, dstTopLeft, tempMatrix);
        mapPointWith(srcBottomRight, dstBottomRight, tempMatrix);
        boundsMin.set(Math.min(dstTopLeft.x, dstBottomRight.x), Math.min(dstTopLeft.y, dstBottomRight.y));
        boundsMax.set(Math.max(dstTopLeft.x, dstBottomRight.x), Math.max(dstTopLeft.y, dstBottomRight.y));

        // Edge corrections are computed and the animation started only when the zoomed image is
        // larger than the area; otherwise nothing animates and touchLock is cleared.
        if (Math.min(drawWidth * 1.0F / (boundsMax.x - boundsMin.x), drawHeight * 1.0F / (boundsMax.y - boundsMin.y)) < 1.0F) {
            boundsLeft = boundsMin.x - drawOffset.x;
            boundsTop = boundsMin.y - drawOffset.y;
            boundsHeight = boundsMax.y - boundsMin.y;
            boundsWidth = boundsMax.x - boundsMin.x;

            float dx;
            float dy;
            // Same gap cases as autoRotate: close a left or top gap directly, close a right or
            // bottom gap through Math.max, or use centerShift on a shorter axis.
            if (boundsLeft > 0.0F) {
                float offX = -boundsLeft;
                if (!(boundsTop < 0.0F)) {
                    float offY = -boundsTop;
                    if (boundsHeight < drawHeight) {
                        offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                    }
                    if (boundsWidth < drawWidth) {
                        offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                    }
                    dy = offY + moveY;
                    dx = offX + moveX;
                } else {
                    float offY = Math.max(drawHeight - (boundsHeight + boundsTop), 0.0F);
                    if (boundsHeight < drawHeight) {
                        offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                    }
                    if (boundsWidth < drawWidth) {
                        offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                    }
                    dy = offY + moveY;
                    dx = offX + moveX;
                }
            } else if (!(boundsTop < 0.0F)) {
                float offX = Math.max(drawWidth - (boundsWidth + boundsLeft), 0.0F);
                float offY = -boundsTop;
                if (boundsHeight < drawHeight) {
                    offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                }
                dy = offY + moveY;
                dx = offX + moveX;
            } else {
                float offX = Math.max(drawWidth - (boundsWidth + boundsLeft), 0.0F);
                float offY = Math.max(drawHeight - (boundsTop + boundsHeight), 0.0F);
                if (boundsHeight < drawHeight) {
                    offY = -LayoutMath.centerShift(boundsHeight, drawHeight, 2.0F, boundsTop);
                }
                if (boundsWidth < drawWidth) {
                    offX = -LayoutMath.centerShift(boundsWidth, drawWidth, 2.0F, boundsLeft);
                }
                dy = offY + moveY;
                dx = offX + moveX;
            }
            // No rotation, with the pivot at the region center where the tentative scale was
            // applied.
            startAnimation(dx, dy, zoom, 0.0F, centerX, centerY);
        } else {
            touchLock = false;
        }
    }

    /**
     * 把以图片宽高为单位的区域映射到视图坐标
     */
    public final RectF mapRelativeRect(RectF rect) {
        // Uses the recorded size, or the bitmap's own size before fitBitmapToView has run. Maps
        // with baseMatrix even mid-animation, so the result is the end-state position; the same
        // rect instance is modified and returned.
        float width = getBitmapWidth();
        float height = getBitmapHeight();
        rect.left *= width;
        rect.top *= height;
        rect.right = width * rect.right;
        rect.bottom *= height;
        baseMatrix.mapRect(rect);
        return rect;
    }

    public float getBitmapHeight() {
        // Returns 0 when nothing is recorded and no bitmap is set.
        if (bitmapHeight > 0) {
            return bitmapHeight;
        }
        if (bitmap != null) {
            return bitmap.getHeight();
        }
        return 0;
    }

    public Matrix getBitmapMatrix() {
        // Returns the live field, not a copy, so changing it changes what is drawn.
        return animating ? animMatrix : baseMatrix;
    }

    public float getBitmapScale() {
        return bitmapScale;
    }

    public float getBitmapWidth() {
        if (bitmapWidth > 0) {
            return bitmapWidth;
        }
        if (bitmap != null) {
            return bitmap.getWidth();
        }
        return 0;
    }

    public Bitmap getDisplayBitmap() {
        return bitmap;
    }

    public Matrix getImageInvertMatrix() {
        // Inverse of the end-state matrix, mapping view coordinates back to bitmap pixels, in a
        // new instance on each call.
        Matrix m = new Matrix();
        baseMatrix.invert(m);
        return m;
    }

    public float getMinMoveDis() {
        return minMoveDis;
    }

    public float getScale() {
        return scale;
    }

    public float getViewHeight() {
        return canvasHeight;
    }

    public float getViewWidth() {
        return canvasWidth;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // After the first call, repeated calls with an unchanged size are ignored.
        if (canvasInitDone && canvasWidth == w && canvasHeight == h) return;

        canvasWidth = w;
        canvasHeight = h;

        float oldWidth = drawWidth;
        float oldHeight;
        // With isKeepOriginalRatio and an earlier size, the height follows the new width at the
        // old aspect. Example: 1080x1500 then width 720 gives 720x1000, whatever h is.
        if (oldWidth != 0.0 && (oldHeight = drawHeight) != 0.0 && isKeepOriginalRatio) {
            drawWidth = w;
            drawHeight = w * (oldHeight * 1.0f / oldWidth);
        } else {
            drawWidth = w;
            drawHeight = h;
        }

        if (this.bitmap != null) {
            fitBitmapToView();
        }

        // onViewReady fires only on the first size change, before canvasInitDone is set.
        if (listener != null && !canvasInitDone) listener.onViewReady();

        canvasInitDone = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tracks the finger position and pressed state for the glass only when it is enabled; a
        // second finger, lifting or a cancel ends the press.
        if (isSupportGlass) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    down = true;
                    touchPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    down = false;
                    break;
                default:
                    break;
            }
        }
        // Returns false in every case, so the event is never reported as consumed.
        return false;
    }

    public void setAnimationTime(long time) {
        // Applies to the next startAnimation only; onDraw restores the default when that animation
        // ends.
        this.animDuration = time;
    }

    public void setBackBlurBitmap(Bitmap backBlurBitmap) {
        this.backBlurBitmap = backBlurBitmap;
    }

    public void setBeautyMakeupViewListener(TransformListener listener) {
        this.listener = listener;
    }

    public void setIsNeedDrawBase(boolean value) {
        canDrawBase = value;
    }

    public void setLock(boolean lockTouch) {
        // Animations also write this field, setting it on start and clearing it on end.
        touchLock = lockTouch;
    }
}
