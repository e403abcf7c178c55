/*
 * Shows facial key points over a BitmapTransformView image and lets the user move them. setPoints
 * turns fractional coordinates into image pixels, and every draw and hit test maps those pixels to
 * the screen. A touch held for 200 ms selects the nearest visible point within reach, and dragging
 * moves that same map entry through the inverse matrix. Lifting, cancelling or a second finger
 * releases it, and PointSelectListener is told of both selection and release. Two three-point
 * groups tie a mirrored point to an anchor and a translated point, which onDraw keeps in step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.PointBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class KeyPointOverlay extends BaseOverlay<BitmapTransformView> {

    /**
     * 41 names; the list includes none of the six names used by leftGroup and rightGroup.
     */
    public static final String[] BASE_POINT_NAMES = {"51", "52", "53", "54", "55", "57", "33",
            "35", "38", "40", "61", "62", "63", "64", "65", "67", "50", "44", "46", "48", "86", "87",
            "88", "89", "90", "91", "92", "93", "94", "95", "96", "97", "99", "100", "101", "103",
            "104", "105", "8", "16", "24"};
    /**
     * The 41 base names followed by the six group names, 47 in all.
     */
    public static final String[] EXTENDED_POINT_NAMES = {"51", "52", "53", "54", "55", "57", "33",
            "35", "38", "40", "61", "62", "63", "64", "65", "67", "50", "44", "46", "48", "86", "87",
            "88", "89", "90", "91", "92", "93", "94", "95", "96", "97", "99", "100", "101", "103",
            "104", "105", "8", "16", "24", "59", "69", "115", "117", "114", "116"};

    /**
     * The farthest screen distance, 30 × DensityUtils.getDensity(), at which a long press still
     * picks a point; a farther touch selects nothing.
     */
    public static final float MAX_SELECT_DISTANCE = DensityUtils.getDensity() * 30.0f;

    /**
     * Anchor, translated and mirrored names for one side, in constructor order; rightGroup has the
     * same roles.
     */
    @NonNull
    public PointGroup leftGroup = new PointGroup("59", "115", "114");

    @NonNull
    public PointGroup rightGroup = new PointGroup("69", "117", "116");

    /**
     * Holds the very bean stored in pointMap, so edits to it change the entry that onDraw reads.
     * It is null while nothing is held.
     */
    @Nullable
    public PointBean selectedPoint;

    /**
     * The last anchor position seen by onDraw. The anchor branch moves the other two group points
     * by the difference from it, then updates it.
     */
    @Nullable
    public PointBean anchorPoint = new PointBean();

    public float lastTouchX;
    public float lastTouchY;

    public final float dotRadius = DensityUtils.dp2px(3.5f);
    public final float ringRadius = DensityUtils.dp2px(5.0f);
    public final float ringStrokeWidth = DensityUtils.dp2px(1.5f);
    public final float lineStrokeWidth = DensityUtils.dp2px(1.0f);

    /**
     * Keyed by point name, with values in image pixels. A value may be null when a listed name was
     * missing from the input.
     */
    @Nullable
    public HashMap pointMap;
    /**
     * Selects EXTENDED_POINT_NAMES over BASE_POINT_NAMES inside setPoints, so it must be set
     * before points are passed in.
     */
    public boolean useExtendedPoints = false;

    @NonNull
    public PointBean screenStart = new PointBean();

    @NonNull
    public PointBean screenEnd = new PointBean();
    public Bitmap normalBitmap = BitmapFactory.decodeResource(view.getResources(),
            R.drawable.beauty_common_weitiao_keypoint_normal);
    public Bitmap checkedBitmap = BitmapFactory.decodeResource(view.getResources(),
            R.drawable.beauty_common_weitiao_keypoint_keypoint_check);
    public Paint strokePaint;
    public Matrix drawMatrix;

    /**
     * A shared output buffer for mapToScreen, used by drawing, dragging and the long-press task;
     * each of them overwrites it before reading.
     */
    @NonNull
    public PointBean scratchPoint;
    public Paint bitmapPaint;
    public Handler handler;

    /**
     * The pending long-press selection; it is removed on release, so a shorter tap never selects.
     */
    @Nullable
    public NearestPointTask longPressTask;

    @Nullable
    public ArrayList listeners;

    public KeyPointOverlay(@NonNull BitmapTransformView view) {
        super(view);
        scratchPoint = new PointBean();
        drawMatrix = new Matrix();
        // Flag value 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG; strokePaint below uses
        // ANTI_ALIAS_FLAG alone.
        bitmapPaint = new Paint(3);
        strokePaint = new Paint(1);
        strokePaint.setFilterBitmap(true);
        // Bound to the looper of the constructing thread, which is where the long-press task runs.
        handler = new Handler();
    }

    /**
     * Draws in one of two modes. While a group point is held, only that group's line, circle and
     * handles are drawn. Otherwise every visible point is drawn, with the held one on top.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        if (pointMap == null || pointMap.isEmpty()) return;

        if (selectedPoint != null && anchorPoint != null && (leftGroup.contains(selectedPoint.getPointName()) || rightGroup.contains(selectedPoint.getPointName()))) {

            String pointName = selectedPoint.getPointName();
            // The held name belongs to exactly one group, so rightGroup is used whenever leftGroup
            // does not contain it.
            PointGroup group = leftGroup.contains(pointName) ? leftGroup : rightGroup;
            boolean isAnchor = leftGroup.isAnchor(pointName) || rightGroup.isAnchor(pointName);

            PointBean mainPoint;
            PointBean otherPoint;

            // When the anchor is held, the translated and mirrored points follow it by the
            // distance it moved since the last draw. For example, an anchor moved from (100,100)
            // to (110,95) shifts both points by (10,-5).
            if (isAnchor) {
                mainPoint = (PointBean) pointMap.get(pointName);
                float moveX = selectedPoint.getPointX() - anchorPoint.getPointX();
                float moveY = selectedPoint.getPointY() - anchorPoint.getPointY();

                otherPoint = (PointBean) pointMap.get(group.translatedName);
                PointBean mirrorPoint = (PointBean) pointMap.get(group.mirroredName);

                otherPoint.set(otherPoint.getPointX() + moveX, otherPoint.getPointY() + moveY);
                mirrorPoint.set(mirrorPoint.getPointX() + moveX, mirrorPoint.getPointY() + moveY);

                // Resetting the snapshot stops the same movement from being applied again on the
                // next draw.
                anchorPoint.set(selectedPoint.getPointX(), selectedPoint.getPointY());
            } else {
                // When the translated point is held, the anchor stays put and only the mirrored
                // point is recomputed.
                otherPoint = (PointBean) pointMap.get(pointName);
                PointBean anchor = (PointBean) pointMap.get(group.anchorName);
                PointBean mirrorPoint = (PointBean) pointMap.get(group.mirroredName);

                // Reflects the translated point through the anchor: anchor (100,100) and
                // translated (120,90) give mirrored (80,110).
                mirrorPoint.set(2.0f * anchor.getPointX() - otherPoint.getPointX(), 2.0f * anchor.getPointY() - otherPoint.getPointY());
                mainPoint = anchor;
            }

            mapToScreen(screenStart, mainPoint);
            mapToScreen(screenEnd, otherPoint);

            PointBean start = screenStart;
            PointBean end = screenEnd;

            if (start != null && end != null) {
                float scale = getHandleRadius();

                // The connecting line is drawn solid, because the dash effect is set only
                // afterwards.
                strokePaint.setStrokeWidth(lineStrokeWidth);
                // -1 is 0xFFFFFFFF, opaque white.
                strokePaint.setColor(-1);
                canvas.drawLine(start.getPointX(), start.getPointY(), end.getPointX(), end.getPointY(), strokePaint);

                // Dashes of 5 pixels on and 5 off, starting one pixel into the pattern, used for
                // the circle around the anchor.
                DashPathEffect dashEffect = new DashPathEffect(new float[]{5.0f, 5.0f, 5.0f, 5.0f}, 1.0f);
                strokePaint.setPathEffect(dashEffect);
                strokePaint.setStyle(Paint.Style.STROKE);

                float dx = start.getPointX() - end.getPointX();
                float dy = start.getPointY() - end.getPointY();
                // The dashed circle's radius is the anchor-to-translated distance, so the
                // translated handle always sits on it.
                float distance = (float) Math.sqrt(dy * dy + dx * dx);
                canvas.drawCircle(start.getPointX(), start.getPointY(), distance, strokePaint);

                // Clears the dash so the handle fill and rings are solid.
                strokePaint.setPathEffect(null);
                strokePaint.setColor(App.instance.getResources().getColor(R.color.color_ff5b40));
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(end.getPointX(), end.getPointY(), ringRadius * scale, strokePaint);

                strokePaint.setColor(-1);
                strokePaint.setStrokeWidth(ringStrokeWidth);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(end.getPointX(), end.getPointY(), ringRadius * scale, strokePaint);
                // The translated point gets a filled disc plus a white ring of ringRadius, while
                // the anchor gets only a white ring of dotRadius.
                canvas.drawCircle(start.getPointX(), start.getPointY(), dotRadius * scale, strokePaint);
            }
        } else {
            float scale = getHandleRadius();

            // Iterate through points to draw them
            for (Object entryObj : pointMap.entrySet()) {
                // Get the PointBean from the map entry

                PointBean bean = (PointBean) ((Map.Entry) entryObj).getValue();
                // The held point is skipped here and drawn last with checkedBitmap.
                if (bean == null || bean.equals(selectedPoint))
                    continue;

                String name = bean.getPointName();

                // Mirrored points are never drawn or selectable; they exist only as computed
                // values.
                if (!isAuxiliaryPoint(bean)) {

                    mapToScreen(scratchPoint, bean); // Map to screen coordinates

                    // Translated points show as filled circles, and every other point as the
                    // normal bitmap at the handle scale.
                    boolean isTranslated = leftGroup.isTranslated(name) || rightGroup.isTranslated(name);
                    if (isTranslated) {
                        strokePaint.setPathEffect(null);
                        strokePaint.setColor(view.getResources().getColor(R.color.color_ff5b40));
                        strokePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(scratchPoint.getPointX(), scratchPoint.getPointY(), ringRadius * scale, strokePaint);
                    } else {
                        // Draw normal bitmap point
                        drawCenteredBitmap(canvas, normalBitmap, scratchPoint.getPointX(), scratchPoint.getPointY(), scale);
                    }
                }
            }

            if (selectedPoint != null) {
                mapToScreen(scratchPoint, selectedPoint); // Map to screen coordinates
                // Drawn at scale 1 whatever the zoom, unlike the other points.
                drawCenteredBitmap(canvas, checkedBitmap, scratchPoint.getPointX(), scratchPoint.getPointY(), 1.0f);
            }
        }
    }

    @Override
    public final void onTouchEvent(@NonNull MotionEvent event) {
        // Masking with 0xFF drops the pointer index bits, giving the same value as
        // getActionMasked.
        int action = event.getAction() & 0xFF;
        float x, y;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                lastTouchX = x;
                lastTouchY = y;

                // Start long press detection
                longPressTask = new NearestPointTask(new PointF(x, y));
                // The task runs only if no up, cancel or second finger arrives within 200 ms.
                handler.postDelayed(longPressTask, 200); // 200ms delay
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves shorter than view.getMinMoveDis() from the last accepted position are
                // ignored without updating that position, so small steps add up until they pass
                // the threshold.
                x = event.getX();
                y = event.getY();

                // Check if the movement is significant enough to move the point
                if (!(BitmapUtils.distance(x, lastTouchX, y, lastTouchY) < view.getMinMoveDis())) {
                    if (selectedPoint != null) {
                        float dx = x - lastTouchX;
                        float dy = y - lastTouchY;

                        // Map selected point to screen coordinates
                        mapToScreen(scratchPoint, selectedPoint);
                        // The finger's delta is added in screen space and then mapped back to
                        // image space, so the point follows the finger at any zoom.
                        scratchPoint.set(scratchPoint.getPointX() + dx, scratchPoint.getPointY() + dy);

                        // Map moved point back to image coordinates
                        Matrix matrix = view.getImageInvertMatrix();
                        float[] points = new float[]{scratchPoint.getPointX(), scratchPoint.getPointY()};
                        matrix.mapPoints(points);
                        // The checks below clamp the point to the bitmap bounds. For example, an x
                        // of -12 becomes 0, and an x of 1012 on a 1000-pixel-wide bitmap becomes
                        // 1000.
                        selectedPoint.set(points[0], points[1]);

                        // Ensure the point stays within bounds
                        if (selectedPoint.getPointX() < 0.0f) {
                            selectedPoint.setPointX(0.0f);
                        } else if (selectedPoint.getPointX() > (float) view.getBitmapWidth()) {
                            selectedPoint.setPointX((float) view.getBitmapWidth());
                        }

                        if (selectedPoint.getPointY() < 0.0f) {
                            selectedPoint.setPointY(0.0f);
                        } else if (selectedPoint.getPointY() > (float) view.getBitmapHeight()) {
                            selectedPoint.setPointY((float) view.getBitmapHeight());
                        }

                        // Invalidate the view to redraw it
                        view.invalidate();
                    }

                    // Updated even when nothing is held, so movement made before the long press
                    // fires is not applied to the point once it is selected.
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;

            // A second finger ends the drag, just as lifting or cancelling does.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release the selected point
                if (selectedPoint != null) {
                    selectedPoint = null;
                    if (listeners != null && listeners.size() > 0) {
                        for (Object listenerObj : listeners) {
                            ((PointSelectListener) listenerObj).onPointReleased();
                        }
                    }
                    view.invalidate();
                }
                // Also runs after the task has fired, when removeCallbacks has nothing left to
                // remove.
                if (longPressTask != null) {
                    handler.removeCallbacks(longPressTask);
                    longPressTask = null;
                }
                break;
        }
    }


    /**
     * Maps image pixels to screen pixels. inPoint is read into an array before outPoint is set, so
     * passing the same bean for both also works.
     */
    public final void mapToScreen(@NonNull PointBean outPoint, @NonNull PointBean inPoint) {
        // 获取图像到屏幕坐标的变换矩阵
        Matrix matrix = view.getBitmapMatrix();
        // 创建一个长度为2的浮点数组，用于存储点的x坐标和y坐标
        float[] coordinates = new float[]{inPoint.getPointX(), inPoint.getPointY()};
        // 应用变换矩阵到坐标数组
        matrix.mapPoints(coordinates);
        // 设置输出点的坐标，x坐标为数组的第一个元素，y坐标为数组的第二个元素
        outPoint.set(coordinates[0], coordinates[1]);
    }

    /**
     * Points arrive as fractions of the bitmap size and are scaled by it: (0.25, 0.5) on an
     * 800×600 bitmap becomes (200, 300).
     */
    public final void setPoints(@Nullable Map<String, PointBean> points) {
        if (points == null) return;

        // Initialize pointMap if it's not already done
        if (pointMap == null) pointMap = new HashMap(41);

        float bitmapWidth = view.getBitmapWidth();
        float bitmapHeight = view.getBitmapHeight();

        // With zero width or height, the call returns after pointMap exists but before anything is
        // put into it.
        if (bitmapWidth == 0.0f || bitmapHeight == 0.0f) return;

        // Create a temporary HashMap to hold the transformed points
        HashMap tempPoints = new HashMap(points.size());

        // Transform each point and add it to the temporary map
        for (Map.Entry entry : points.entrySet()) {
            PointBean point = (PointBean) entry.getValue();
            // Entries with null points or empty names are dropped. The key used is the bean's own
            // name, not the input map's key.
            if (point != null && !TextUtils.isEmpty(point.getPointName())) {
                PointBean transformedPoint = new PointBean();
                // Each point is copied, so later drags never write into the caller's beans.
                transformedPoint.set(point.getPointX() * bitmapWidth, point.getPointY() * bitmapHeight);
                transformedPoint.setPointName(point.getPointName());
                tempPoints.put(point.getPointName(), transformedPoint);
            }
        }

        // Depending on whether extended points are used, populate the final pointMap
        if (useExtendedPoints) {
            String[] namesArray = EXTENDED_POINT_NAMES;
            int i = 0;
            for (int length = namesArray.length; i < length; ++i) {
                String key = namesArray[i];
                // A listed name that is absent from the input is stored with a null value, which
                // drawing and the long-press scan skip. Existing keys outside the list stay as
                // they were.
                pointMap.put(key, tempPoints.get(key));
            }
        } else {
            String[] namesArray = BASE_POINT_NAMES;
            int j = 0;
            for (int length = namesArray.length; j < length; ++j) {
                String key = namesArray[j];
                pointMap.put(key, tempPoints.get(key));
            }
        }
    }

    /**
     * Computes 1 / view.getScale(), caps it at 2.5 and halves it: a view scale of 0.2 gives 1.25,
     * and a scale of 2 gives 0.25. A zero scale yields infinity and a NaN fails the <= test, so
     * both take the cap.
     */
    public final float getHandleRadius() {
        float scale = 1 / view.getScale();
        if (!(scale <= 2.5f)) {
            scale = 2.5f;
        }
        return scale / 2;
    }

    /**
     * Scales about the origin first, then translates by screen offsets so the bitmap's centre
     * lands on (x, y). For example, a 40×40 bitmap at scale 0.5 centred on (100,100) has its
     * top-left corner at (90,90). Null or recycled bitmaps draw nothing.
     */
    public final void drawCenteredBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float scaleFactor) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Get the dimensions of the Bitmap
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();

            // Reset the drawing matrix to ensure no previous transformations are applied
            drawMatrix.reset();

            // Scale the Bitmap based on the provided scale factor
            drawMatrix.postScale(scaleFactor, scaleFactor);

            // Calculate the translation required to center the Bitmap at the specified coordinates (x, y)
            float translateX = x - (bitmapWidth * scaleFactor / 2);
            float translateY = y - (bitmapHeight * scaleFactor / 2);

            // Apply the translation to the Bitmap matrix
            drawMatrix.postTranslate(translateX, translateY);

            // Draw the Bitmap onto the Canvas using the calculated transformation matrix
            canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        }
    }

    public final boolean isAuxiliaryPoint(@NonNull PointBean point) {
        String name = point.getPointName();
        return leftGroup.isMirrored(name) || rightGroup.isMirrored(name);
    }

    /**
     * Three names with fixed roles. Each check calls equals on the stored name, so a null argument
     * simply matches no role.
     */
    public static final class PointGroup {
        public String anchorName;
        public String mirroredName;
        public String translatedName;

        public final boolean contains(String name) {
            return isAnchor(name) || isTranslated(name) || isMirrored(name);
        }

        public final boolean isAnchor(String name) {
            return anchorName.equals(name);
        }

        public final boolean isMirrored(String name) {
            return mirroredName.equals(name);
        }

        public final boolean isTranslated(String name) {
            return translatedName.equals(name);
        }

        /**
         * Arguments come in anchor, translated, mirrored order, which differs from the field
         * order.
         */
        public PointGroup(String anchor, String translated, String mirrored) {
            this.anchorName = anchor;
            this.translatedName = translated;
            this.mirroredName = mirrored;
        }
    }

    /**
     * Picks the point nearest the down position among the non-null, non-mirrored points, comparing
     * distances in screen pixels.
     */
    public final class NearestPointTask implements Runnable {
        public PointF touchPoint;

        @Override
        public final void run() {
            if (touchPoint != null) {
                float x = touchPoint.x;
                float y = touchPoint.y;
                PointBean nearestPoint = null;
                if (pointMap != null && !pointMap.isEmpty()) {
                    // -1 marks that there is no candidate yet, so the first point is always taken.
                    // Later points replace it only when strictly closer, so ties keep the one met
                    // first in map iteration order.
                    float minDistance = -1.0f;
                    PointBean candidate = null;
                    for (Object entryObj : pointMap.entrySet()) {
                        PointBean bean = (PointBean) ((Map.Entry) entryObj).getValue();
                        if (bean != null && !isAuxiliaryPoint(bean)) {
                            mapToScreen(scratchPoint, bean);
                            float dx = scratchPoint.getPointX() - x;
                            float dy = scratchPoint.getPointY() - y;
                            float distance = (float) Math.sqrt(dy * dy + dx * dx);
                            if (minDistance < 0.0f || minDistance > distance) {
                                candidate = bean;
                                minDistance = distance;
                            }
                        }
                    }
                    // Only select the nearest point if it is close enough to the touch
                    if (!(minDistance > MAX_SELECT_DISTANCE)) {
                        // Reached when the closest point lies within MAX_SELECT_DISTANCE, and also
                        // when no candidate was found, in which case candidate is still null.
                        nearestPoint = candidate;
                    }
                }
                selectedPoint = nearestPoint;
                // Seeds the snapshot that onDraw's anchor branch measures movement from.
                anchorPoint.set(nearestPoint);

                // 如果有选中的点，则刷新界面并通知监听器
                if (selectedPoint != null) {
                    // Redraws and notifies listeners only when a point was picked; a miss just
                    // clears the selection.
                    view.invalidate();
                    if (listeners != null && listeners.size() > 0) {
                        Iterator iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            ((PointSelectListener) iterator.next()).onPointSelected();
                        }
                    }
                }
            }
        }

        public NearestPointTask(PointF touchPoint) {
            this.touchPoint = touchPoint;
        }
    }

    /**
     * onPointSelected follows a long press that picks a point, and onPointReleased follows letting
     * a held point go.
     */
    public interface PointSelectListener {
        void onPointReleased();

        void onPointSelected();
    }

}
