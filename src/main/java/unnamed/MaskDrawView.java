/*
 * Overlay on a BitmapTransformView that lets the user erase parts of the displayed image with a
 * finger. Touches are mapped into bitmap coordinates and smoothed into a quadratic Path; when a
 * stroke ends it is stored as a MaskBean with its width in bitmap units and pushed onto the host
 * fragment's undo stack. draw paints the base bitmap, then the image in its own layer with every
 * stroke cut out, so the base shows through. getMaskBitmap renders the same strokes as white on
 * black into maskCanvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.MaskBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MaskDrawView extends BaseOverlay<BitmapTransformView> {
    /**
     * When non-null it must be a BeautyAdjustFragment, since ending a stroke casts it to one.
     */
    public Host host;

    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public Bitmap baseBitmap;
    public Bitmap imageBitmap;
    /**
     * Stroke being drawn, in bitmap coordinates; replaced by a fresh Path when a gesture ends, so
     * a committed MaskBean keeps the old one unchanged.
     */
    public Path currentPath;
    public List<MaskBean> maskBeans;
    public ArrayList redoBeans;
    public Paint bitmapPaint;
    public Paint strokePaint;

    public boolean isDrawing = false;
    public boolean hasMoved = false;
    public PointF lastPoint = new PointF();
    public PointF tempPoint = new PointF();
    /**
     * DST_OUT removes destination pixels wherever the opaque white stroke lands, which turns
     * strokes into holes in the image layer.
     */
    public PorterDuffXfermode eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Brush width in view pixels: half of 37.5 dp, e.g. density 2 gives 37.5 px; stored strokes
     * divide it by the bitmap scale.
     */
    public float brushSize = (DensityUtils.getDensity() * 37.5f) / 2.0f;
    public PointF downPoint = new PointF(0.0f, 0.0f);
    public PointF movePoint = new PointF(0.0f, 0.0f);
    public boolean useRedoList = false;

    public interface Host {
    }

    public MaskDrawView(BitmapTransformView transformView) {
        super(transformView);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint.setFilterBitmap(true);
        this.currentPath = new Path();
        if (this.maskBeans == null) {
            this.maskBeans = new ArrayList();
        }
        if (this.redoBeans == null) {
            this.redoBeans = new ArrayList();
        }
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setXfermode(this.eraseXfermode);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(this.brushSize);
        this.strokePaint.setColor(-1);
    }

    @Override
    public void draw(Canvas canvas) {
        this.imageBitmap = view.getDisplayBitmap();
        if (!BitmapUtils.isUsable(this.imageBitmap) || !BitmapUtils.isUsable(this.baseBitmap)) {
            return;
        }
        Matrix bitmapMatrix = view.getBitmapMatrix();
        List beans = useRedoList ? this.redoBeans : this.maskBeans;
        if (beans != null) {
            int saveCount;
            // The base goes straight onto the canvas, outside the layer, so the erasing strokes
            // cannot touch it.
            canvas.drawBitmap(this.baseBitmap, bitmapMatrix, bitmapPaint);
            // An offscreen layer the size of the view holds the image; DST_OUT strokes erase only
            // this layer, and restoreToCount then composites it over the base.
            saveCount = canvas.saveLayer(0.0f, 0.0f, (float) view.getViewWidth(), (float) view.getViewHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.concat(bitmapMatrix);
            canvas.drawBitmap(this.imageBitmap, 0.0f, 0.0f, bitmapPaint);
            Iterator it = beans.iterator();
            while (it.hasNext()) {
                MaskBean maskBean = (MaskBean) it.next();
                this.strokePaint.setStrokeWidth(maskBean.getmPaintSize());
                canvas.drawPath(maskBean.getMaskPath(), this.strokePaint);
            }
            // The live stroke uses the current brush converted to bitmap units, e.g. 37.5 px at
            // bitmap scale 2.5 becomes 15.
            this.strokePaint.setStrokeWidth(this.brushSize / view.getBitmapScale());
            canvas.drawPath(this.currentPath, this.strokePaint);
            canvas.restoreToCount(saveCount);
        }
    }

    public Bitmap getMaskBitmap() {
        Bitmap bitmap = null;
        if (this.maskCanvas != null) {
            this.maskCanvas.drawColor(App.instance.getResources().getColor(R.color.black));
            // Without the xfermode the strokes paint plain white over the black fill, giving a
            // white-on-black mask of the erased areas.
            this.strokePaint.setXfermode(null);
            // Always uses maskBeans, whatever useRedoList says, and draws with no matrix, in the
            // bitmap coordinates the paths were recorded in.
            Iterator it = maskBeans.iterator();
            while (it.hasNext()) {
                MaskBean maskBean = (MaskBean) it.next();
                this.strokePaint.setStrokeWidth(maskBean.getmPaintSize());
                this.maskCanvas.drawPath(maskBean.getMaskPath(), this.strokePaint);
            }
            this.strokePaint.setXfermode(this.eraseXfermode);
            bitmap = this.maskBitmap;
        }
        return bitmap;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        // The low byte is the masked action: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 a second
        // pointer going down or up.
        switch (motionEvent.getAction() & 0xff) {
            case 0:
                this.downPoint.set(motionEvent.getX(), motionEvent.getY());
                // Map the touch into bitmap space; touches outside the bitmap start no stroke
                PointF imagePoint = new PointF();
                if (this.downPoint != null && BitmapUtils.isUsable(view.bitmap)) {
                    float[] points = {this.downPoint.x, this.downPoint.y};
                    Matrix inverse = new Matrix();
                    view.getBitmapMatrix().invert(inverse);
                    inverse.mapPoints(points);
                    imagePoint.set(points[0], points[1]);
                    // Example: with a matrix scaling by 2 and shifting x by 100, a touch at (300,
                    // 50) maps to (100, 25), accepted if the bitmap is at least that large.
                    if (imagePoint.x < 0.0f || imagePoint.y < 0.0f || imagePoint.y > view.bitmap.getHeight() || imagePoint.x > view.bitmap.getWidth()) {
                        imagePoint = null;
                    }
                } else {
                    imagePoint = null;
                }
                this.lastPoint = imagePoint;
                if (this.lastPoint == null) {
                    this.isDrawing = false;
                    return;
                }
                this.isDrawing = true;
                this.hasMoved = false;
                this.currentPath.moveTo(this.lastPoint.x, this.lastPoint.y);
                return;
            case 1:
            case 3:
            case 5:
            case 6:
                // Only a stroke with at least one accepted move is committed; a plain tap leaves
                // no MaskBean.
                if (this.hasMoved) {
                    MaskBean maskBean = new MaskBean();
                    // The bean keeps this very Path object; currentPath is replaced below so later
                    // strokes do not extend it.
                    maskBean.setMaskPath(this.currentPath);
                    // Width is stored in bitmap units, so draw renders the stroke at the same size
                    // relative to the image whatever the zoom.
                    maskBean.setmPaintSize(this.brushSize / view.getBitmapScale());
                    this.maskBeans.add(maskBean);
                    if (this.host != null) {
                        BeautyAdjustFragment beautyAdjustFragment = (BeautyAdjustFragment) this.host;
                        beautyAdjustFragment.maskChanged = true;
                        beautyAdjustFragment.needsSync = true;
                        if (beautyAdjustFragment.rubberUndoStack == null) {
                            beautyAdjustFragment.rubberUndoStack = new ArrayList<>();
                        }
                        // Caps history: e.g. with maxHistorySize 10 and 10 entries, the oldest is
                        // dropped before the add, keeping 10.
                        if (beautyAdjustFragment.rubberUndoStack.size() >= beautyAdjustFragment.maxHistorySize) {
                            beautyAdjustFragment.rubberUndoStack.remove(0);
                        }
                        beautyAdjustFragment.rubberUndoStack.add(maskBean);
                        beautyAdjustFragment.undoButton.setEnabled(true);
                        beautyAdjustFragment.rubberRedoStack.clear();
                        beautyAdjustFragment.redoButton.setEnabled(false);
                    }
                    this.hasMoved = false;
                }
                if (this.isDrawing) {
                    this.isDrawing = false;
                    if (this.lastPoint == null) {
                        this.lastPoint = new PointF();
                    }
                    this.lastPoint.set(0.0f, 0.0f);
                    this.downPoint.set(0.0f, 0.0f);
                    this.movePoint.set(0.0f, 0.0f);
                }
                this.currentPath = new Path();
                this.view.invalidate();
                return;
            case 2:
                this.movePoint.set(motionEvent.getX(), motionEvent.getY());
                // Moves within getMinMoveDis of the last accepted point return before downPoint is
                // updated, so small moves add up until they pass the threshold.
                if (BitmapUtils.distance(this.movePoint.x, this.downPoint.x, this.movePoint.y, this.downPoint.y) <= view.getMinMoveDis() || !this.isDrawing) {
                    return;
                }
                if (this.lastPoint != null) {
                    this.hasMoved = true;
                    float startX = this.lastPoint.x;
                    float startY = this.lastPoint.y;
                    float dx = this.downPoint.x - this.movePoint.x;
                    float dy = this.downPoint.y - this.movePoint.y;
                    // Move the point in view space by the finger offset, then map it back to bitmap space
                    float[] viewPoint = new float[2];
                    view.getBitmapMatrix().mapPoints(viewPoint, new float[]{this.lastPoint.x, this.lastPoint.y});
                    this.tempPoint.set(viewPoint[0], viewPoint[1]);
                    this.tempPoint.set(this.tempPoint.x - dx, this.tempPoint.y - dy);
                    float[] bitmapPoint = new float[2];
                    view.getImageInvertMatrix().mapPoints(bitmapPoint, new float[]{this.tempPoint.x, this.tempPoint.y});
                    this.lastPoint.set(bitmapPoint[0], bitmapPoint[1]);
                    // Clamping keeps the stroke inside the bitmap when the finger leaves it, so
                    // the stroke continues along the edge.
                    if (this.lastPoint.x < 0.0f) {
                        this.lastPoint.x = 0.0f;
                    } else if (this.lastPoint.x > view.getBitmapWidth()) {
                        this.lastPoint.x = view.getBitmapWidth();
                    }
                    if (this.lastPoint.y < 0.0f) {
                        this.lastPoint.y = 0.0f;
                    } else if (this.lastPoint.y > view.getBitmapHeight()) {
                        this.lastPoint.y = view.getBitmapHeight();
                    }
                    float midX = (this.lastPoint.x + startX) / 2.0f;
                    float midY = (this.lastPoint.y + startY) / 2.0f;
                    // The segment is skipped only when both midpoint coordinates are under 3, near
                    // the top-left corner; e.g. points (1, 2) and (2, 3) give midpoint (1.5, 2.5)
                    // and add nothing, though lastPoint still advances.
                    if (midX >= 3.0f || midY >= 3.0f) {
                        this.currentPath.quadTo(startX, startY, midX, midY);
                    }
                    this.view.invalidate();
                }
                this.downPoint.set(this.movePoint.x, this.movePoint.y);
                return;
            default:
                return;
        }
    }
}
