/*
 * Shows one poster bitmap inside a clip rectangle taken from metaInfo.bounds and lets the user
 * drag it and pinch-scale it. A border view outlines the clip while a gesture runs.
 * invalidateViewContent() builds the clip path once, copies the saved crop offsets and scale from
 * metaInfo, and calls layoutImage(). That method sizes and places the child image view and resets
 * imageMatrix to baseScale. Touch events drive dragImage() and scaleByPinch(), which change
 * imageMatrix and keep mappedRect and mappedPoints in step with it. On finger up, restoreMatrix()
 * reverts to a saved matrix when a pinch left the allowed range. posterBitmap and metaInfo must be
 * set before layout or touch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landafen.makeupsenior.saveshare.compare.pic.MetaInfo;

import java.util.Objects;

public final class PosterItemView extends MetaInfoLayout {
    public Path clipPath;

    /**
     * Matrix saved when a pinch first enters an out-of-range state; restoreMatrix() puts it back
     * on finger up.
     */
    public Matrix savedMatrix;

    public float savedScale;

    /**
     * 0 when idle, 1 while one finger drags, 2 after a second finger lands.
     */
    public int touchMode;

    /**
     * Scale from bitmap pixels to drawn pixels, multiplied by each pinch step.
     */
    public float baseScale;

    public float pinchScale;

    public Matrix imageMatrix;

    public Matrix startMatrix;

    /**
     * -1 means in range; 0 means the scaled width reached four times the bounds width; 1 means the
     * scaled image, centred on the pivot, no longer covers the bounds on some side.
     */
    public int matrixState;




    public RectF bitmapRect;

    /**
     * Four corners in order top-left, top-right, bottom-right, bottom-left, then the centre, as
     * x,y pairs in bitmap pixels. mappedPoints holds the same points after imageMatrix.
     */
    public float[] originalPoints;

    public float[] mappedPoints;

    public RectF mappedRect;

    /**
     * Edges of mappedRect captured at ACTION_DOWN and used to clamp every later drag in that
     * gesture.
     */
    public float boundLeft;

    public float boundRight;

    public float boundTop;

    public float boundBottom;

    /**
     * Holds the previous finger spacing, not a scale factor; it is fed back into the next pinch
     * step.
     */
    public float lastScale;

    public float currentDistance;

    public GestureDetector gestureDetector;

    public int viewWidth;

    public int viewHeight;

    public int scaledBitmapWidth;

    public Listener listener;

    public MovePressListener movePressListener;

    public ActionPointUpListener actionUpListener;

    public PosterImageView imageView;

    public PathBorderView borderView;

    /**
     * Cleared on each size change so the next changed layout pass places the image again.
     */
    public boolean layoutDone;

    public PosterBitmap posterBitmap;

    /**
     * Ratio from bitmap size to bounds size picked in layoutImage(); getItemInfo() divides by it
     * to recover the item scale.
     */
    public float fitScale;

    /**
     * Saved left and top of the image view and saved scale, copied from metaInfo. Any non-default
     * value makes layoutImage() use them instead of centring.
     */
    public float offsetX;

    public float offsetY;

    public float targetScale;

    public boolean movedFlag;

    public float dragDeltaX;

    public float dragDeltaY;

    public float pivotX;

    public float pivotY;

    public float downX;

    public float downY;

    public interface Listener {
    }

    public interface MovePressListener {
        void onMoveStart();

        void onMoveEnd();
    }

    public interface ActionPointUpListener {
        void onActionPointUp();
    }

    public PosterItemView(Context context) {
        super(context, null);
        this.clipPath = null;
        this.touchMode = 0;
        new PointF();
        new PointF();
        this.imageMatrix = new Matrix();
        this.startMatrix = new Matrix();
        this.baseScale = 1;
        this.pinchScale = 1;
        this.matrixState = -1;
        this.bitmapRect = new RectF();
        this.mappedRect = new RectF();
        new RectF();
        this.lastScale = 1;
        this.currentDistance = 1;
        this.listener = null;
        this.movePressListener = null;
        this.actionUpListener = null;
        this.imageView = null;
        this.borderView = null;
        this.layoutDone = false;
        this.posterBitmap = null;
        this.fitScale = 1;
        this.offsetX = 0;
        this.offsetY = 0;
        this.targetScale = 1;
        this.movedFlag = false;
        this.dragDeltaX = 0;
        this.dragDeltaY = 0;
        this.pivotX = 0;
        this.pivotY = 0;
        this.downX = 0;
        this.downY = 0;

        // Gestures act only when a listener is set and the touch lies inside clipPath. A long
        // press there ends any drag by setting touchMode to 0 and shows the border.
        this.gestureDetector = new GestureDetector(
                this.getContext(),
                new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        if ((listener != null) &&
                                isPointInPath(PosterItemView.this, clipPath, e.getX(), e.getY())) {
                            PosterItemListener handler = (PosterItemListener) listener;
                            Objects.requireNonNull(handler);
                            try {
                                Objects.requireNonNull(handler.owner);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if ((listener != null) &&
                                isPointInPath(PosterItemView.this, clipPath, e.getX(), e.getY())) {
                            Objects.requireNonNull(listener);
                        }
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if ((listener != null) &&
                                isPointInPath(PosterItemView.this, clipPath, e1.getX(), e1.getY())) {
                            PosterItemListener handler = (PosterItemListener) listener;
                            Objects.requireNonNull(handler);
                            try {
                                Objects.requireNonNull(handler.owner);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if ((listener != null) &&
                                isPointInPath(PosterItemView.this, clipPath, e.getX(), e.getY())) {
                            touchMode = 0;
                            PosterItemListener handler = (PosterItemListener) listener;
                            Objects.requireNonNull(handler);
                            try {
                                PosterLayoutHelper.Callback callback = handler.owner.callback;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            borderView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return false;
                    }
                });

        // Lets this layout's own onDraw run, since view groups skip drawing by default.
        this.setWillNotDraw(false);
        PosterImageView imageView = new PosterImageView(this.getContext());
        this.imageView = imageView;
        this.addView(imageView);
        PathBorderView borderView = new PathBorderView(this.getContext(), this.clipPath);
        this.borderView = borderView;
        // The border fills the whole item (-1 is MATCH_PARENT). It is added after the image so it
        // draws on top, and stays hidden until a gesture shows it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        borderView.setLayoutParams(layoutParams);
        this.addView(this.borderView);
        this.borderView.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns the path into a Region clipped to the path's rounded bounds, then tests the truncated
     * integer point. A null path counts as a miss, so gestures do nothing until
     * invalidateViewContent() has built the path.
     */
    public static boolean isPointInPath(PosterItemView posterItemView,
                                        Path path,
                                        float x,
                                        float y) {
        if (path == null) {
            return false;
        }
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path,
                new Region((int) rectF.left,
                        (int) rectF.top,
                        (int) rectF.right,
                        (int) rectF.bottom));
        return region.contains((int) x, (int) y);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMovePressListener(MovePressListener listener) {
        this.movePressListener = listener;
    }

    public void setPosterActionPointUpListener(ActionPointUpListener listener) {
        this.actionUpListener = listener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        XLog.debug("PosterItemView", "onSizeChanged", null);
        this.viewWidth = w;
        this.viewHeight = h;
        this.layoutDone = false;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        PosterBitmap posterBitmap;
        // Placement runs only on a changed layout, once per size, and only when the bitmap is
        // usable.
        if ((changed) && (!this.layoutDone) && ((posterBitmap = this.posterBitmap) != null && BitmapUtils.isUsable(posterBitmap.bitmap))) {
            this.layoutImage();
            this.layoutDone = true;
        }
    }

    public void setPosterBitmap(PosterBitmap posterBitmap) {
        this.posterBitmap = posterBitmap;
    }

    public PosterBitmap getPosterBitmap() {
        return this.posterBitmap;
    }

    public void setImageAlpha(int alpha) {
        this.imageView.setAlpha(alpha);
    }
    
    /**
     * Sizes the child image view from the bounds and the bitmap. For bounds 300x200 and a 600x800
     * bitmap, fitWidth is 0.5 and fitHeight 0.25. Mode above 1 takes the smaller (0.25, view
     * 150x200, whole image fits); otherwise the larger (0.5, view 300x400, bounds covered). With
     * any zero size, fitScale is 1 but rect stays empty, so the view is laid out at 0x0.
     */
    public final void layoutImage() {
        Rect rect = new Rect();
        this.imageMatrix = new Matrix();
        Bitmap bitmap = this.posterBitmap.bitmap;
        int width = (int) this.metaInfo.bounds.width();
        int height = (int) this.metaInfo.bounds.height();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float fitScale;
        if (bitmapWidth != 0 && bitmapHeight != 0 && height != 0 && width != 0) {
            float fitWidth = width / (float) bitmapWidth;
            float fitHeight = height / (float) bitmapHeight;
            fitScale = ((PosterConfig.Holder) null).current.getMode() > 1 ?
                    (fitHeight > fitWidth ? fitWidth : fitHeight) :
                    (fitHeight < fitWidth ? fitWidth : fitHeight);
            rect.left = 0;
            rect.top = 0;
            rect.right = Math.round(bitmapWidth * fitScale);
            rect.bottom = Math.round(bitmapHeight * fitScale);
        } else {
            fitScale = 1.0f;
        }
        this.fitScale = fitScale;
        this.bitmapRect = new RectF(
                0,
                0,
                this.posterBitmap.bitmap.getWidth(),
                this.posterBitmap.bitmap.getHeight());
        this.originalPoints = new float[]{
                0.0f, 0.0f,
                this.posterBitmap.bitmap.getWidth(), 0.0f,
                this.posterBitmap.bitmap.getWidth(), this.posterBitmap.bitmap.getHeight(),
                0.0f, this.posterBitmap.bitmap.getHeight(),
                this.posterBitmap.bitmap.getWidth() / 2, this.posterBitmap.bitmap.getHeight() / 2
        };
        this.mappedPoints = originalPoints.clone();
        this.mappedRect = new RectF();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                rect.width(),
                rect.height());
        this.scaledBitmapWidth = rect.right;

        XLog.debug("PosterItemView", "layoutImageView layoutWidth = " + this.viewWidth + " getWidth = " + this.getWidth(), null);

        // Centres the view by default, e.g. view width 300 and image width 400 give left -50.
        int left = (this.viewWidth - layoutParams.width) / 2;
        int top = (this.viewHeight - layoutParams.height) / 2;
        // this.offsetY != 0 表示 top!=0
        if (offsetY != 0 || offsetX != 0 || targetScale != 1) {
            float ratio = targetScale / this.fitScale;
            layoutParams = new RelativeLayout.LayoutParams(
                    Math.round(ratio * rect.width()),
                    Math.round(ratio * rect.height()));
            left = (int) offsetX;
            top = (int) offsetY;
        }
        this.imageView.setLayoutParams(layoutParams);
        // Measuring and laying out the child by hand applies its size and position at once, also
        // when called from invalidateViewContent() outside a layout pass.
        this.imageView.measure(
                MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
        this.baseScale = (float) rect.width() / this.posterBitmap.width;
        XLog.debug("hsl", "(float) rect.width():" + (float) rect.width(), null);
        this.imageMatrix.reset();
        this.imageMatrix.postScale(this.baseScale, this.baseScale);
        this.imageMatrix.mapRect(this.mappedRect, this.bitmapRect);
        this.imageMatrix.mapPoints(this.mappedPoints, this.originalPoints);
        this.mappedPoints.clone();
        // The pivot starts at the centre of the drawn image; pinches scale around it.
        this.pivotX = this.mappedRect.centerX();
        this.pivotY = this.mappedRect.centerY();
        this.imageView.setImageMatrix(this.imageMatrix);

        RectF rectF = new RectF(left,
                top,
                (float) layoutParams.width + left,
                (float) layoutParams.height + top);
        this.imageView.layout((int) left,
                top,
                (int) (left + layoutParams.width),
                top + layoutParams.height);
        this.imageView.invalidate();
    }

    /**
     * Returns the item scale and the image view's left and top, the same triple layoutImage()
     * reads back as targetScale and offsets. For example, width 450, fitScale 0.5 and
     * scaledBitmapWidth 300 give 0.75, matching the earlier example. With an empty layout,
     * scaledBitmapWidth is 0 and the float division gives infinity or NaN.
     */
    public float[] getItemInfo() {
        float[] fArr = new float[3];
        float width = (float) this.imageView.getWidth();
        float f = this.fitScale;
        fArr[0] = (width * f) / this.scaledBitmapWidth;
        fArr[1] = (float) this.imageView.getLeft();
        fArr[2] = (float) this.imageView.getTop();
        return fArr;
    }

    /**
     * Returns a new, detached ImageView on the application context, not the child shown here.
     */
    public ImageView getImageView() {
        ImageView view = new ImageView(App.instance);
        PosterBitmap posterBitmap = this.posterBitmap;
        if (posterBitmap != null) {
            view.setImageBitmap(posterBitmap.bitmap);
        }
        return view;
    }

    /**
     * Needs both metaInfo and posterBitmap. The clip path and border geometry are built only once,
     * from the bounds size at local origin 0,0. Later calls only refresh offsets, scale and
     * bitmap.
     */
    @Override
    public final void invalidateViewContent() {
        if (this.metaInfo != null && this.posterBitmap != null) {
            if (this.clipPath == null) {
                this.clipPath = new Path();
                this.clipPath.lineTo(0.0f, 0.0f);
                this.clipPath.lineTo(this.metaInfo.bounds.width(), 0.0f);
                this.clipPath.lineTo(this.metaInfo.bounds.width(), this.metaInfo.bounds.height());
                this.clipPath.lineTo(0.0f, this.metaInfo.bounds.height());
                this.clipPath.lineTo(0.0f, 0.0f);
                this.borderView.setPath(this.clipPath);
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                (int) this.metaInfo.bounds.width(),
                                (int) this.metaInfo.bounds.height());
                this.borderView.setLayoutParams(layoutParams);
                this.borderView.measure(
                        MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
                this.borderView.layout(
                        0,
                        0,
                        (int) this.metaInfo.bounds.width(),
                        (int) this.metaInfo.bounds.height());
                XLog.debug(
                        "invalidateViewContent mMetaInfo.mScreenRect = " + this.metaInfo.bounds);
            }
            // A NaN saved scale is reset to 1 so the layout maths stays finite.
            if (Float.isNaN(this.metaInfo.scale)) {
                this.metaInfo.scale = 1.0f;
            }
            MetaInfo metaInfo = this.metaInfo;
            this.offsetX = metaInfo.cropLeft;
            this.offsetY = metaInfo.cropTop;
            this.targetScale = metaInfo.scale;
            this.imageView.setImageBitmap(this.posterBitmap.bitmap);
            this.layoutImage();
        }
    }

    public void setBordVisible(boolean visible) {
        PathBorderView borderView = this.borderView;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE.
        int visibility = visible ? 0 : 4;
        borderView.setVisibility(visibility);
    }

    /**
     * Distance between the first two pointers, e.g. offsets 3 and 4 give 5. With one pointer
     * getX(1) throws, and the result is 0.
     */
    public final float spacing(MotionEvent event) {
        float spacing;
        try {
            float xSpacing = event.getX(0) - event.getX(1);
            float ySpacing = event.getY(0) - event.getY(1);
            spacing = (float) Math.sqrt((xSpacing * xSpacing) + (ySpacing * ySpacing));
        } catch (Exception e) {
            spacing = 0;
        }
        return spacing;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        try {
            if (((PosterConfig.Holder) null).current.getMode() <= 1) {
                this.gestureDetector.onTouchEvent(event);
                // Masking with 255 drops the pointer index, leaving 0 DOWN, 1 UP, 2 MOVE, 5
                // POINTER_DOWN and 6 POINTER_UP.
                int action = event.getAction() & 255;
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 5) {
                                if (action != 6) {
                                    return result;
                                } else {
                                    if (this.actionUpListener != null) {
                                        this.actionUpListener.onActionPointUp();
                                    }
                                    this.borderView.setVisibility(View.INVISIBLE);
                                    // Leaving a pinch sets touchMode to 0, so the remaining finger
                                    // does not start dragging.
                                    this.touchMode = 0;
                                    return result;
                                }
                            } else {
                                // Starts a pinch. The first spacing becomes the baseline for the
                                // first scale step.
                                this.borderView.setVisibility(View.VISIBLE);
                                this.lastScale = this.spacing(event);
                                this.touchMode = 2;
                                this.spacing(event);
                            }
                        } else {
                            if (this.touchMode == 2) {
                                if (this.movePressListener != null) {
                                    this.movePressListener.onMoveEnd();
                                }
                                if (this.imageMatrix == null) {
                                    this.layoutImage();
                                }
                                // Pinch steps need more than 10 px between fingers; this also
                                // skips the 0 that spacing() returns when a second pointer is
                                // gone.
                                if (this.spacing(event) > 10.0f) {
                                    try {
                                        // Marks metaInfo as changed whenever the image is really
                                        // scaled.
                                        this.metaInfo.mirrored = true;
                                        this.scaleByPinch(event);
                                        this.imageView.setImageMatrix(this.imageMatrix);
                                        this.imageMatrix.mapRect(this.mappedRect, this.bitmapRect);
                                        this.imageMatrix.mapPoints(this.mappedPoints, this.originalPoints);
                                        this.imageView.invalidate();
                                        this.borderView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        XLog.error("hsl", null, e);
                                    }
                                }
                            } else if (this.touchMode == 1) {
                                this.dragImage(event);
                            }
                            return result;
                        }
                    } else {
                        if (this.movePressListener != null) {
                            this.movePressListener.onMoveEnd();
                        }
                        this.borderView.setVisibility(View.INVISIBLE);

                        this.movedFlag = false;
                        // A pinch that ended out of range snaps back to the matrix saved when it
                        // left the range.
                        this.restoreMatrix();
                        this.touchMode = 0;
                        return result;
                    }
                } else {
                    // DOWN is tested in parent coordinates against the bounds. Returning false
                    // outside them declines the rest of the gesture.
                    float tx = (float) this.getLeft() + event.getX();
                    float ty = (float) this.getTop() + event.getY();
                    if (!this.metaInfo.bounds.contains((int) tx, (int) ty)) {
                        return false;
                    }

                    this.borderView.bringToFront();
                    this.touchMode = 1;

                    this.boundLeft = this.mappedRect.left;
                    this.boundRight = this.mappedRect.right;
                    this.boundTop = this.mappedRect.top;
                    this.boundBottom = this.mappedRect.bottom;

                    this.downX = event.getX();
                    this.downY = event.getY();
                }
                // Reached after DOWN and POINTER_DOWN only. Later moves rebuild from this
                // snapshot, so drag deltas are absolute from the press, not cumulative.
                this.startMatrix.set(this.imageMatrix);
            }
        } catch (Exception e) {
            XLog.error(e);
        }
        return result;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public final void dragImage(MotionEvent event) {
        // onMoveStart fires once per gesture; ACTION_UP clears movedFlag.
        if (!movedFlag) {
            this.movedFlag = true;
            if (this.movePressListener != null) {
                this.movePressListener.onMoveStart();
            }
        }
        this.borderView.setVisibility(View.VISIBLE);
        this.dragDeltaX = event.getX() - this.downX;
        this.dragDeltaY = event.getY() - this.downY;
        // Moves under 5 px in both axes are ignored, so a plain tap does not shift the image.
        if (Math.abs(this.dragDeltaX) > 5 || Math.abs(this.dragDeltaY) > 5) {
            this.metaInfo.mirrored = true;
            try {
                // Clamps the delta so the image keeps covering the bounds. Example: boundRight
                // 300, left -20, bounds width 250, dx -60 gives 220 < 250, so dx becomes 250 - 280
                // = -30 and the right edge stops at the bounds edge.
                if (this.boundRight + (float) this.imageView.getLeft() + this.dragDeltaX < (float) this.metaInfo.bounds.width()) {
                    this.dragDeltaX = (float) this.metaInfo.bounds.width() - (this.boundRight + (float) this.imageView.getLeft());
                } else if (this.boundLeft + (float) this.imageView.getLeft() + this.dragDeltaX > (float) 0) {
                    this.dragDeltaX = 0 - (this.boundLeft + (float) this.imageView.getLeft());
                }
                if (this.boundBottom + (float) this.imageView.getTop() + this.dragDeltaY < (float) this.metaInfo.bounds.height()) {
                    this.dragDeltaY = (float) this.metaInfo.bounds.height() - (this.boundBottom + (float) this.imageView.getTop());
                } else if (this.boundTop + (float) this.imageView.getTop() + this.dragDeltaY > (float) 0) {
                    this.dragDeltaY = 0 - (this.boundTop + (float) this.imageView.getTop());
                }
            } catch (Exception e) {
                System.err.println(e.toString());
            }
            // Translating a copy of startMatrix, not the current matrix, keeps each move relative
            // to the press point.
            this.imageMatrix.set(this.startMatrix);
            this.imageMatrix.postTranslate(this.dragDeltaX, this.dragDeltaY);
            this.imageView.setImageMatrix(this.imageMatrix);
            this.imageMatrix.mapRect(this.mappedRect, this.bitmapRect);
            this.imageMatrix.mapPoints(this.mappedPoints, this.originalPoints);
            this.pivotX = this.mappedRect.centerX();
            this.pivotY = this.mappedRect.centerY();

            this.imageView.invalidate();

        }
    }

    /**
     * More than two pointers are ignored. Two pointers take the step from the spacing change. One
     * pointer compares the distance from the image centre (points 8,9) to the touch with its
     * distance to the bottom-right corner (points 4,5), e.g. 150 against 100 gives 1.5.
     */
    public final void scaleByPinch(MotionEvent event) {
        float scale;
        if (event.getPointerCount() > 2) {
        } else {
            if (event.getPointerCount() == 2) {
                this.currentDistance = this.spacing(event);
                scale = Logger4.computeScale(this.currentDistance, this.lastScale, 1000.0f, 1.0f);
            } else {
                float oldX = this.mappedPoints[4];
                float oldY = this.mappedPoints[5];
                float newX = event.getX();
                float newY = event.getY();
                float oldXLength = oldX - this.mappedPoints[8];
                float oldYLength = oldY - this.mappedPoints[9];
                float oldDistance =
                        new Float(Math.sqrt(
                                oldXLength * oldXLength +
                                        oldYLength * oldYLength)).floatValue();
                float newXLength = newX - this.mappedPoints[8];
                float newYLength = newY - this.mappedPoints[9];
                float newDistance =
                        new Float(Math.sqrt(
                                newXLength * newXLength +
                                        newYLength * newYLength)).floatValue();
                scale = newDistance / oldDistance;
            }
            this.pinchScale = scale;
            try {
                // Tests the width after this step. Bitmap width 1000, baseScale 0.5 and scale 1.2
                // give 600; with bounds width 150 that reaches 4x, so state 0 is entered and the
                // pre-step matrix saved.
                float newScale = this.posterBitmap.width * this.baseScale * scale;
                if (newScale >= this.metaInfo.bounds.width() * 4.0f) {
                    if (this.matrixState != 0) {
                        this.matrixState = 0;
                        this.savedMatrix = new Matrix(this.imageMatrix);
                        this.savedScale = this.baseScale;
                    }
                } else if (!(((float) this.posterBitmap.width) * this.baseScale * this.pinchScale / 2.0f <= this.pivotX ||
                        ((float) this.posterBitmap.height) * this.baseScale * this.pinchScale / 2.0f <= this.pivotY ||
                        (this.pivotX >= 0.0f && ((float) this.posterBitmap.width) * this.baseScale * this.pinchScale / 2.0f + this.pivotX < this.metaInfo.bounds.width()) ||
                        (this.pivotY >= 0.0f && ((float) this.posterBitmap.height) * this.baseScale * this.pinchScale / 2.0f + this.pivotY < this.metaInfo.bounds.height()) ||
                        (this.pivotX < 0.0f && this.metaInfo.bounds.width() + (-this.pivotX) > ((float) this.posterBitmap.width) * this.baseScale * this.pinchScale / 2.0f) ||
                        (this.pivotY < 0.0f && this.metaInfo.bounds.height() + (-this.pivotY) > ((float) this.posterBitmap.height) * this.baseScale * this.pinchScale / 2.0f))) {
                    this.matrixState = -1;
                    this.savedMatrix = null;
                } else if (this.matrixState != 1) {
                    this.matrixState = 1;
                    this.savedMatrix = new Matrix(this.imageMatrix);
                    this.savedScale = this.baseScale;
                }
            } catch (Exception e) {
                return;
            }
            // The step is applied even when out of range; the saved matrix lets finger up undo it.
            this.imageMatrix.postScale(
                    this.pinchScale,
                    this.pinchScale,
                    this.pivotX,
                    this.pivotY);
            this.imageMatrix.mapRect(this.mappedRect, this.bitmapRect);
            this.imageMatrix.mapPoints(this.mappedPoints, this.originalPoints);
            // baseScale compounds with every step, and the current spacing becomes the baseline
            // for the next step.
            this.baseScale *= this.pinchScale;
            this.lastScale = this.currentDistance;
        }
    }

    /**
     * Puts back the saved matrix object and scale, then remaps rect and points so the next drag
     * clamps against the restored geometry.
     */
    public final void restoreMatrix() {
        if (this.matrixState != -1) {
            this.imageMatrix = this.savedMatrix;
            this.baseScale = this.savedScale;
            this.imageView.setImageMatrix(this.imageMatrix);
            this.matrixState = -1;
            this.imageView.invalidate();
            this.imageMatrix.mapRect(this.mappedRect, this.bitmapRect);
            this.imageMatrix.mapPoints(this.mappedPoints, this.originalPoints);
        }
    }
}
