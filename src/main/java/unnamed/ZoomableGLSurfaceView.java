/*
 * A GLSurfaceView that keeps an image-to-view Matrix for a zoomable, pannable image and reports
 * the image's scale and offset to a ScaleTranslateListener before requesting a render. fitToView
 * resets the matrix to the largest uniform scale that fits the whole image and centers it;
 * onSizeChanged runs it again with the stored image size. startFling applies a scale and pan to
 * the matrix at once and records per-millisecond steps and a start time for an animation.
 * updateMatrixValues reads the translation and scale back from the matrix, and mapToImagePoint
 * inverts the matrix to turn view points into image pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ZoomableGLSurfaceView extends GLSurfaceView {
    /**
     * The fling length in milliseconds; a move divided by this value gives the step per
     * millisecond.
     */
    private static final long FLING_ANIM_DURATION = 130;

    /**
     * The constructor replaces this with the system's scaled touch slop.
     */
    public float touchSlop = 10; // in pixels

    public PointF touchPoint = new PointF(0, 0);
    public PointF lastTouchPoint = new PointF(0, 0);
    public PointF downPoint = new PointF(0, 0);
    public PointF viewCenter = new PointF();
    public Matrix imageMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public Matrix tempMatrix = new Matrix();
    public Matrix flingStartMatrix = new Matrix();
    public boolean flinging = false;
    public boolean dragging = false;
    /**
     * Mirrors MSCALE_X of imageMatrix; getBitmapScale treats 1 as not yet read.
     */
    public float bitmapScale = 1;
    public float scaledWidth;
    public float scaledHeight;
    /**
     * fitToView raises this when the fit scale alone is larger, so the cap never falls below the
     * fit.
     */
    public float maxScale = 16;
    public Matrix scratchMatrix = new Matrix();
    public boolean animating = false;
    public float offsetX;
    public float offsetY;
    public float flingStepX;
    public float flingStepY;
    public float flingStepScale;
    public ScaleTranslateListener scaleTranslatePainter;
    public float viewWidth;
    public float viewHeight;
    public int imageWidth;
    public int imageHeight;
    public float translateX;
    public float translateY;
    /**
     * Stays -1 until the first fling.
     */
    public long flingStartTime = -1;
    public long lastFrameTime = 0;
    /**
     * True when the width ratio is the smaller one, so the image spans the view's full width.
     */
    public boolean fitToWidth = true;
    public float[] matrixValues = new float[9];
    public boolean touchHandled = false;
    public float oldDistance = 1f;
    public PointF pinchCenter = new PointF();
    public int touchMode = 0;

    /**
     * Returns the distance between the first two pointers. If reading the second pointer throws
     * IllegalArgumentException, it returns 1, the same value as oldDistance's default.
     */
    public final float spacing(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            return 1;
        }
    }

    // Maps a view point into image coordinates; null when it falls outside the image.
    public final PointF mapToImagePoint(float x, float y) {
        // There is nothing to map into before an image size is set.
        if (this.imageWidth == 0 || this.imageHeight == 0) {
            return null;
        }
        float[] fArr = {x, y};
        Matrix matrix = new Matrix();
        // The inverse takes view pixels back to image pixels. For example, at scale 2 with
        // translation (10, 0), the view point (30, 40) maps to (10, 20).
        this.imageMatrix.invert(matrix);
        matrix.mapPoints(fArr);
        PointF pointF = new PointF(fArr[0], fArr[1]);
        // The edges are inclusive: 0, imageWidth and imageHeight all count as inside.
        if (pointF.x < 0.0f) {
            return null;
        }
        if (pointF.y < 0.0f) {
            return null;
        }
        if (pointF.y > this.imageHeight) {
            return null;
        }
        if (pointF.x > this.imageWidth) {
            return null;
        }
        return pointF;
    }

    public ZoomableGLSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = (float) ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * dx and dy are a translation in pixels and scale a scale factor. Identity moves (0, 0, 1) are
     * ignored. Moves whose components are both non-zero and both within 1 px are also dropped.
     */
    public final void startFling(float dx, float dy, float scale) {
        // The scale pivots on the translation last read by updateMatrixValues, which is where the
        // image's origin sat in the view at that time.
        float pivotX = this.translateX;
        float pivotY = this.translateY;
        if ((dx != 0.0f || dy != 0.0f || scale != 1.0f) && (Math.abs(dy) > 1.0f || Math.abs(dx) > 1.0f || Math.abs(dx) == 0.0f || Math.abs(dy) == 0.0f)) {
            // For example, dx = 260 gives a step of 2 px per millisecond.
            this.flingStepX = dx / ((float) FLING_ANIM_DURATION);
            this.flingStepY = dy / ((float) FLING_ANIM_DURATION);
            this.flingStepScale = 1.0f;
            if (scale != 1.0f) {
                // E.g. scale = 2 gives (2 - 1) / 130 ≈ 0.0077 per ms. When the scale does not change,
                // the step stays 1.
                this.flingStepScale = (scale - 1.0f) / ((float) FLING_ANIM_DURATION);
            }
            // The matrix from before the move is kept in flingStartMatrix; the full move is then
            // applied to imageMatrix at once.
            this.flingStartMatrix.set(this.imageMatrix);
            this.animating = true;
            this.flinging = true;
            this.lastFrameTime = System.currentTimeMillis();
            this.flingStartTime = this.lastFrameTime;
            // Scaling comes before translating, so dx and dy are in view pixels and are not
            // scaled.
            this.imageMatrix.postScale(scale, scale, pivotX, pivotY);
            this.imageMatrix.postTranslate(dx, dy);
            requestRender();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = (float) w;
        this.viewHeight = (float) h;
        // Fits again with the stored image size; this does nothing while the image size is still
        // zero.
        fitToView(this.imageWidth, this.imageHeight);
    }

    // Scales the image to fit the view and centers it.
    public final void fitToView(int width, int height) {
        // The size is stored even when fitting is skipped, so a later onSizeChanged can still fit
        // the image.
        this.imageWidth = width;
        this.imageHeight = height;
        if (this.viewHeight != 0.0f && this.viewWidth != 0.0f && width != 0 && height != 0) {
            this.imageMatrix.reset();
            // For example, a 1000x500 view and a 200x200 image give ratios of 5 and 2.5. The
            // smaller ratio, 2.5, is used, so fitToWidth is false, the image becomes 500x500,
            // offsetX is 250 and offsetY is 0.
            float f = (this.viewWidth * 1.0f) / ((float) this.imageWidth);
            float f2 = (this.viewHeight * 1.0f) / ((float) this.imageHeight);
            this.viewCenter.set(this.viewWidth / 2.0f, this.viewHeight / 2.0f);
            if (f < f2) {
                this.fitToWidth = true;
            } else {
                this.fitToWidth = false;
            }
            float min = Math.min(f, f2);
            if (min > this.maxScale) {
                this.maxScale = min;
            }
            this.imageMatrix.postScale(min, min);
            this.scaledWidth = ((float) this.imageWidth) * min;
            this.scaledHeight = ((float) this.imageHeight) * min;
            this.offsetX = (this.viewWidth / 2.0f) - (this.scaledWidth / 2.0f);
            this.offsetY = (this.viewHeight / 2.0f) - (this.scaledHeight / 2.0f);
            this.imageMatrix.postTranslate(this.offsetX, this.offsetY);
            // Without a listener the matrix is updated but no render is requested.
            if (this.scaleTranslatePainter != null) {
                this.scaleTranslatePainter.onScale(min);
                // For the example above this reports (250, 0).
                this.scaleTranslatePainter.onTranslate(this.offsetX, (this.viewHeight - this.offsetY) - this.scaledHeight);
                requestRender();
            }
        }
    }

    public final void midPoint(PointF pointF, MotionEvent motionEvent) {
        try {
            // Sets pointF to the midpoint of the first two pointers; if reading them throws,
            // pointF keeps its previous value.
            pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void updateMatrixValues() {
        // offsetX/offsetY are centring offsets for the current scale, not the current translation.
        this.imageMatrix.getValues(this.matrixValues);
        this.translateX = this.matrixValues[Matrix.MTRANS_X];
        this.translateY = this.matrixValues[Matrix.MTRANS_Y];
        // Only MSCALE_X is read, so the x and y scales are expected to be equal, as every scale
        // applied in this class is uniform.
        this.bitmapScale = this.matrixValues[Matrix.MSCALE_X];
        this.scaledWidth = ((float) this.imageWidth) * this.bitmapScale;
        this.scaledHeight = ((float) this.imageHeight) * this.bitmapScale;
        this.offsetX = (this.viewWidth / 2.0f) - (this.scaledWidth / 2.0f);
        this.offsetY = (this.viewHeight / 2.0f) - (this.scaledHeight / 2.0f);
        if (this.scaleTranslatePainter != null) {
            this.scaleTranslatePainter.onScale(this.bitmapScale);
            this.scaleTranslatePainter.onTranslate(this.translateX, (this.viewHeight - this.translateY) - this.scaledHeight);
            requestRender();
        }
    }

    public void setScaleTranslatePainter(ScaleTranslateListener scaleTranslateListener) {
        this.scaleTranslatePainter = scaleTranslateListener;
    }

    public float getBitmapScale() {
        // A value of 1 also means not yet read, so a real scale of 1 is read from the matrix again
        // on every call.
        if (this.bitmapScale == 1.0f) {
            this.imageMatrix.getValues(this.matrixValues);
            this.bitmapScale = this.matrixValues[Matrix.MSCALE_X];
        }
        return this.bitmapScale;
    }

    /**
     * Told the image's scale and its offset from the view's left and bottom edges.
     */
    public interface ScaleTranslateListener {
        void onScale(float scale);

        void onTranslate(float offsetX, float offsetY);
    }
}
