/*
 * Dims everything outside a set of face rectangles, outlines each face with a dashed rounded
 * border, and lets the user tap one to pick it. setFaceMap supplies the rectangles and turns touch
 * back on. onTouchEvent picks a face on ACTION_DOWN and, on an ACTION_UP inside that face, hands
 * the choice to the host activity according to faceType. onDraw reads the same faceRects and
 * selectedRect, and draws a nine-patch frame around the picked face instead of the dashed border.
 * After one accepted tap, touch stays off until setFaceMap is called again.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupsenior.BeautyMakeupActivity;

import unnamed.BaseActivity;
import unnamed.BeautyAdjustFragment;
import unnamed.BitmapUtils;
import unnamed.DensityUtils;
import unnamed.MakeupSession;

public class MaskFaceView extends View {

    /**
     * Face rectangles in view pixel coordinates, keyed by face index; the key becomes
     * selectedIndex when that face is pressed.
     */
    public SparseArray<RectF> faceRects = new SparseArray<>();

    public float padding = 0F;
    /**
     * One corner radius serves both the clip path and the dashed border, so the dimmed cut-outs
     * and the outlines line up exactly.
     */
    public float radius;
    /**
     * Compared by value with each face rectangle in onDraw; the empty rectangle set by setFaceMap
     * matches no face unless a face rectangle is itself all zeros.
     */
    public RectF selectedRect = new RectF();
    public int selectedIndex = -1;
    public SelectFaceListener selectListener;

    /**
     * Checked first in onTouchEvent; cleared after a tap has been handled and set again only by
     * setFaceMap.
     */
    public boolean touchEnabled = true;

    public Paint bitmapPaint, strokePaint;

    public Path clipPath = new Path();

    public Bitmap selectBitmap;

    /**
     * Chooses which branch runs on ACTION_UP; IDENTIFY until setFaceType changes it.
     */
    public FaceType faceType = FaceType.IDENTIFY;

    public MaskFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Software rendering is requested for the path clip used in onDraw; if the call
            // throws, the error is only logged and the view keeps its default layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }catch (Exception e){
            e.printStackTrace();
        }
        setBackgroundColor(Color.TRANSPARENT);

        selectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_senior_face_select);

        // 带路径边的
        float strokeWidth = DensityUtils.dpToPx(getContext(), 1.5f);
        // The dash and the gap are both 4 dp: the pattern {4,4,4,4} dp with phase 1 gives equal
        // dashes and gaps along each border.
        float hHalf = DensityUtils.dpToPx(getContext(), 4);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(getResources().getColor(R.color.white50));

        DashPathEffect pathEffect = new DashPathEffect(new float[]{hHalf, hHalf, hHalf, hHalf}, 1);
        strokePaint.setPathEffect(pathEffect);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        // Outset of the selection frame on every side; at a density of 2 this is 8 px.
        padding = DensityUtils.dpToPx(getContext(), 4);
        radius = DensityUtils.dpToPx(getContext(), 11);
    }

    /**
     * Replaces the face set, clears the selection and turns touch back on; selectedIndex keeps its
     * old value until the next ACTION_DOWN. The map is stored as given.
     */
    public void setFaceMap(SparseArray<RectF> rects) {
        touchEnabled = true;
        selectedRect = new RectF();

        faceRects = rects;
        invalidate();
    }

    /**
     * A null type is ignored and the current type is kept.
     */
    public void setFaceType(FaceType type) {
        if (type != null) {
            this.faceType = type;
        }
    }

    public interface SelectFaceListener {

    }

    public void setSelectFaceListener(SelectFaceListener selectFaceListener) {
        this.selectListener = selectFaceListener;
    }

    /**
     * Makes two passes over faceRects in the same index order: first the dimming, then the
     * borders.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The path is reused across frames, so it is emptied before the rounded rectangles of the
        // current faces are added.
        clipPath.reset();
        if (faceRects != null && faceRects.size() > 0) {
            final int size = faceRects.size();
            for (int i = 0; i < size; i++) {
                final RectF faceRect = faceRects.valueAt(i);
                if (faceRect != null) {
                    clipPath.addRoundRect(faceRect, radius, radius, Path.Direction.CW);
                }
            }

            canvas.save();
            // DIFFERENCE keeps only the area outside every face rectangle, so the black50 fill
            // dims the rest but leaves the faces clear; save and restore drop the clip before the
            // borders are drawn.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(getResources().getColor(R.color.black50));
            canvas.restore();

            for (int i = 0; i < size; i++) {
                final RectF faceRect = faceRects.valueAt(i);
                if (faceRect != null) {
                    if (selectedRect != null && selectedRect.equals(faceRect)) {
                        // The frame covers the face rectangle grown by padding; for example, face
                        // (100,100,300,300) with a padding of 8 px gives (92,92,308,308).
                        RectF rectF = getNinePatchRect(selectedRect, padding);
                        if (BitmapUtils.isUsable(selectBitmap)) {
                            // The nine-patch is built from the bitmap's chunk on each draw, and is
                            // skipped when the bitmap is not usable.
                            NinePatch ninePatch = new NinePatch(selectBitmap, selectBitmap.getNinePatchChunk(), null);
                            ninePatch.setPaint(bitmapPaint);
                            ninePatch.draw(canvas, rectF);
                        }
                    } else {
                        canvas.drawRoundRect(faceRect, radius, radius, strokePaint);
                    }
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Always returns true, even while touch is disabled, so the view receives the whole gesture
     * including ACTION_UP and events never pass through to views underneath.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            float x = event.getX();
            float y = event.getY();

            boolean hasChange = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (faceRects != null && faceRects.size() > 0) {
                        final int size = faceRects.size();
                        // SparseArray iterates keys in ascending order, so where overlapping face
                        // rectangles contain the point, the face with the lowest key wins.
                        for (int i = 0; i < size; i++) {
                            final RectF stroeFace = faceRects.valueAt(i);
                            final int key = faceRects.keyAt(i);
                            if (stroeFace != null && stroeFace.contains(x, y)) {
                                selectedRect = stroeFace;
                                selectedIndex = key;
                                hasChange = true;
                                break;
                            }
                        }
                    }
                    if (hasChange) {
                        invalidate();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // The action runs only if the finger is lifted inside the rectangle picked on
                    // ACTION_DOWN; lifting it elsewhere changes nothing.
                    if (selectedRect != null && selectedRect.contains(x, y)) {
                        if (selectListener != null) {
                            int index = selectedIndex;
                            FaceType type = faceType;
                            // The listener must be a BeautyMakeupActivity, or this cast throws
                            // ClassCastException.
                            BeautyMakeupActivity activity = (BeautyMakeupActivity) selectListener;
                            // Handle the tapped face according to the current face type
                            if (!BaseActivity.isFastClick(250L)) {
                                // Reached only when isFastClick(250L) returned false; a fast click
                                // runs nothing and leaves touch enabled for another try.
                                if (type == FaceType.IDENTIFY) {
                                    activity.faceMaskLayout.setVisibility(View.GONE);
                                    activity.selectedFace = index;
                                    // IDENTIFY shows a loading state after hiding the mask, then
                                    // selects the face in the session; SELECT selects it and
                                    // refreshes the fragments instead.
                                    activity.showLoading(true, 0L);
                                    activity.makeupSession.selectFace(index);
                                } else if (type == FaceType.SELECT) {
                                    activity.selectedFace = index;
                                    activity.faceMaskLayout.setVisibility(View.GONE);
                                    activity.makeupSession.selectFace(index);
                                    activity.refreshFragments();
                                } else if (type == FaceType.ADJUST) {
                                    activity.selectedFace = index;
                                    activity.faceMaskLayout.setVisibility(View.GONE);
                                    activity.makeupSession.selectFace(index);
                                    // The adjust fragment is created once, from this tap's index
                                    // and from whether the session's material id at slot 7 is
                                    // positive; later taps reuse that instance and only replace it
                                    // into the container again.
                                    if (activity.adjustFragment == null) {
                                        activity.adjustFragment = BeautyAdjustFragment.newInstance(index,
                                                MakeupSession.Holder.INSTANCE.getMaterialId(7) > 0L);
                                    }
                                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.setCustomAnimations(R.anim.slide_bottom_in, 0);
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    transaction.replace(R.id.v3_beauty_fragment_adjust, activity.adjustFragment, "BeautyAdjustFragment");
                                    transaction.commit();
                                } else {
                                    activity.faceMaskLayout.setVisibility(View.GONE);
                                }
                                // Touch is turned off once the action has run. Only setFaceMap
                                // turns it back on.
                                touchEnabled = false;
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Returns a new rectangle grown by offset on all four sides and leaves the input unchanged; a
     * negative offset would shrink it.
     */
    private RectF getNinePatchRect(RectF rectF, float offset) {
        RectF patchRect = new RectF();
        patchRect.left = rectF.left - offset;
        patchRect.top = rectF.top - offset;
        patchRect.bottom = rectF.bottom + offset;
        patchRect.right = rectF.right + offset;
        return patchRect;
    }

    /**
     * Each of the three values selects its own branch on ACTION_UP.
     */
    public enum FaceType {
        SELECT,
        IDENTIFY,
        ADJUST
    }

}
