/*
 * Draws face key-point markers over a BeautyMakeupView and lets the user drag one by touch. points
 * holds positions in bitmap coordinates; each draw or hit test maps them through the view's bitmap
 * matrix into originalPoints, the on-screen positions under the same keys. A touch selects the
 * nearest marker within touchRadius, dragging moves it in bitmap space clamped to the bitmap
 * bounds, and release clears the selection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.PointBean;
import com.landafen.makeupeditor.widget.BeautyMakeupView;
import com.landafen.makeupsenior.MakeupAdjustActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 控制绘制点的控制器。
 */
public final class PointAdjustHelper extends BaseOverlay<BeautyMakeupView> {

    /** 事件监听 */
    public interface Listener {
    }

    /**
     * 当前选中的点距离触摸的点的最大距离，如果超过这个距离将清空选中点。
     */
    public final float touchRadius = DensityUtils.dp2pxFloat(30);

    /**
     * 当前面的实际默认点集合。
     */
    public HashMap<String, PointBean> points = new HashMap<>(8);

    /**
     * 映射到视图坐标后的点集合。
     */
    public HashMap<String, PointBean> originalPoints = new HashMap<>(8);

    /**
     * 缓存的矩阵。
     */
    public Matrix matrix = new Matrix();

    /**
     * 当前选中的点。
     */
    public PointBean selectedPoint = null;

    /**
     * Scratch bean holding the selected point's view position during a move.
     */
    public PointBean tempPoint = new PointBean();

    /**
     * Where the current drag step began; reset after each applied move.
     */
    public PointBean downPoint = new PointBean(0, 0);

    public PointBean movePoint = new PointBean(0, 0);

    /**
     * 事件监听。
     */
    public Listener listener;

    public Bitmap eyeBitmap;

    public Bitmap selectedEyeBitmap;

    public Bitmap mouthBitmap;

    public Bitmap selectedMouthBitmap;

    public Paint paint;

    public PointAdjustHelper(BeautyMakeupView view) {
        super(view);
        eyeBitmap = BitmapFactory.decodeResource(view.getResources(),
                R.drawable.beauty_common_weitiao_keypoint_eye_point_b);
        selectedEyeBitmap = BitmapFactory.decodeResource(view.getResources(),
                R.drawable.beauty_common_weitiao_keypoint_eye_point_c);
        mouthBitmap = BitmapFactory.decodeResource(view.getResources(),
                R.drawable.beauty_common_weitiao_keypoint_eye_mouth_b);
        selectedMouthBitmap = BitmapFactory.decodeResource(view.getResources(),
                R.drawable.beauty_common_weitiao_keypoint_eye_mouth_c);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (points == null || points.size() == 0) return;
        if (originalPoints == null || originalPoints.size() == 0) return;

        Bitmap mBitmap;
        // Markers scale by the inverse of the view zoom, capped at 2.5, to hold a steady screen
        // size: at zoom 2 a 40 px bitmap draws 20 px wide; at zoom 0.2 it stops at 100 px.
        float scale = 1.0f / view.getScale();
        scale = Math.min(scale, 2.5f);
        if (points == null || points.isEmpty()) return;
        for (Map.Entry<String, PointBean> entry : points.entrySet()) {
            String pointName = entry.getKey();
            PointBean point = entry.getValue();
            if (point == null) {
                continue;
            }
            PointBean originPoint = originalPoints.get(pointName);
            // Refreshes the marker's screen position, so markers follow zoom and pan changes.
            mapPointToView(originPoint, point);
            // Only the two eye names use the eye marker, all others the mouth marker; the selected
            // point gets the highlighted variant.
            if ("POINT_ADJUST_LEFT_EYE".equals(point.getPointName()) || "POINT_ADJUST_RIGHT_EYE".equals(point.getPointName())) {
                mBitmap = point == selectedPoint ? selectedEyeBitmap : eyeBitmap;
            } else {
                mBitmap = point == selectedPoint ? selectedMouthBitmap : mouthBitmap;
            }
            float x = originPoint.getPointX();
            float y = originPoint.getPointY();
            if (mBitmap != null && !mBitmap.isRecycled()) {
                float width = (float) mBitmap.getWidth();
                float height = (float) mBitmap.getHeight();

                matrix.reset();
                matrix.postScale(scale, scale);
                // Scale, then translate by half the scaled size to center the bitmap on the point:
                // x 100, width 40, scale 0.5 puts the left edge at 90.
                matrix.postTranslate(x - width * scale / 2.0f, y - height * scale / 2.0f);
                canvas.drawBitmap(mBitmap, matrix, paint);
            }
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                selectedPoint = getSelectPoint(downPoint);
                // A touch away from every marker selects nothing and skips the redraw.
                if (selectedPoint == null) {
                    return;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedPoint == null) {
                    return;
                }
                // A second finger ends the drag, leaving the point where it last moved.
                selectedPoint = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedPoint == null) {
                    return;
                }
                selectedPoint = null;
                if (listener != null) {
                    // 如果手指离开屏幕并且关键点提示的文字总是显示，那么隐藏掉关键点提示的文字
                    MakeupAdjustActivity activity = (MakeupAdjustActivity) listener;
                    if (activity.locateTipsView != null
                            && activity.locateTipsView.getVisibility() == View.VISIBLE) {
                        activity.locateTipsView.setVisibility(View.GONE);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                movePoint.set(event.getX(), event.getY());
                // Moves under the view's minimum distance return without resetting downPoint, so
                // small steps add up: with a minimum of 10, a 4 px move does nothing and a later
                // 12 px offset applies fully.
                boolean needMoveWard = BitmapUtils.distance(downPoint.getPointX(), movePoint.getPointX(),
                        downPoint.getPointY(), movePoint.getPointY()) < view.getMinMoveDis();
                if (needMoveWard) {
                    return;
                }
                PointBean point = this.selectedPoint;
                if (point != null) {
                    //将手指的坐标变换成imageview的坐标，后面按照变换矩阵转换成bitmap的坐标。
                    //计算偏移量
                    float x = this.downPoint.getPointX() - movePoint.getPointX();
                    float y = this.downPoint.getPointY() - movePoint.getPointY();
                    //拿到选中点在视图上的坐标
                    mapPointToView(tempPoint, point);
                    //移动坐标
                    tempPoint.set(tempPoint.getPointX() - x, tempPoint.getPointY() - y);

                    //映射回来
                    PointBean moveTarget = tempPoint;
                    // The moved view position is mapped back through the image inverse matrix and
                    // written into the selected bean, the same object passed to setPoints.
                    Matrix matrix = view.getImageInvertMatrix();
                    float[] values0 = new float[2];
                    matrix.mapPoints(values0, new float[]{moveTarget.getPointX(), moveTarget.getPointY()});
                    point.set(values0[0], values0[1]);

                    // Clamp x to 0..bitmap width and y to 0..bitmap height.
                    if (point.getPointX() < 0) {
                        point.setPointX(0);
                    } else if (selectedPoint.getPointX() > view.getBitmapWidth()) {
                        point.setPointX(view.getBitmapWidth());
                    }

                    if (point.getPointY() < 0) {
                        point.setPointY(0);
                    } else if (point.getPointY() > view.getBitmapHeight()) {
                        point.setPointY(view.getBitmapHeight());
                    }
                    this.view.invalidate();
                }
                this.downPoint.set(movePoint.getPointX(), movePoint.getPointY());
                return;
            }
            default:
                return;
        }
        view.invalidate();
    }

    /**
     * Writes the result of mapping point through the view's bitmap matrix into toBeSyn; point
     * itself is unchanged.
     */
    public void mapPointToView(PointBean toBeSyn, PointBean point) {

        Matrix bitmapMatrix = view.getBitmapMatrix();
        float[] values = new float[2];
        bitmapMatrix.mapPoints(values, new float[]{point.getPointX(), point.getPointY()});
        toBeSyn.set(values[0], values[1]);

    }


    /**
     * Finds the point whose screen position is nearest the touch, or null when that distance
     * exceeds touchRadius; refreshes originalPoints along the way.
     */
    private PointBean getSelectPoint(PointBean downPoint) {
        if (points == null || points.isEmpty()) return null;
        if (originalPoints == null || originalPoints.isEmpty()) return null;

        PointBean choose = null;
        float judge = 0;
        int selectIndex = 0;
        for (Map.Entry<String, PointBean> entry : points.entrySet()) {
            String pointName = entry.getKey();
            PointBean point = entry.getValue();
            if (point == null) {
                continue;
            }
            point = points.get(pointName);
            PointBean originPoint = originalPoints.get(pointName);
            mapPointToView(originPoint, point);
            float distance = BitmapUtils.distance(downPoint.getPointX(), originPoint.getPointX(),
                    downPoint.getPointY(), originPoint.getPointY());
            // The first non-null point seeds the search, and only a strictly closer one replaces
            // it, so ties keep the earlier map entry; distances 45 and 20 px pick the 20 px point.
            if (selectIndex == 0 || judge > distance) {
                choose = point;
                judge = distance;
            }
            selectIndex++;
        }

        return judge > touchRadius ? null : choose;
    }

    /**
     * 设置当前面的特征点集合。
     *
     * @param points 特征点集合。
     */
    public void setPoints(HashMap<String, PointBean> points) {
        // Null or empty input changes nothing; otherwise entries merge in, replacing same-named
        // points and keeping the rest.
        if (points == null || points.isEmpty()) {
            return;
        }

        if (this.points == null) {
            this.points = new HashMap<>(8);
        }
        if (this.originalPoints == null) {
            this.originalPoints = new HashMap<>(8);
        }
        if (!points.isEmpty()) {
            for (Map.Entry<String, PointBean> entry : points.entrySet()) {
                String pointName = entry.getKey();
                PointBean point = entry.getValue();
                if (point == null) {
                    continue;
                }
                this.points.put(pointName, point);
                // The screen position starts at 0,0 until the next draw or hit test fills it;
                // naming the point after its key lets onDraw choose its marker.
                PointBean pointBean = new PointBean(0, 0);
                point.setPointName(pointName);
                this.originalPoints.put(pointName, pointBean);
            }
        }
        view.invalidate();
    }
}
