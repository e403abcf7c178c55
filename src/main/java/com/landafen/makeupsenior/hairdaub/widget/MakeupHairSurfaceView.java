/*
 * Turns touches on a zoomable GL image view into painting strokes or pinch zooming. One finger
 * that lands on the image queues begin, move and end runnables into the activity's pendingTasks
 * list while holding a lock on it, and the paint ball indicator follows the finger. A finished
 * stroke also queues a history push on the GL thread. A second finger cancels painting and sets
 * touchMode to 1, where moves scale and pan imageMatrix from the matrix saved at pointer-down.
 * Releasing after a pinch starts a fling that brings the image back within maxScale and against
 * the view edges or to the center.
 */
package com.landafen.makeupsenior.hairdaub.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;
import com.landafen.makeupsenior.hairdaub.PostRunnable;
import com.landafen.makeupsenior.hairdaub.PushHistoryRunnable;
import com.landafen.makeupsenior.hairdaub.TouchBeginRunnable;
import com.landafen.makeupsenior.hairdaub.TouchEndRunnable;
import com.landafen.makeupsenior.hairdaub.TouchMoveRunnable;

import unnamed.OverScrollFlingRunnable;
import unnamed.ZoomableGLSurfaceView;

public class MakeupHairSurfaceView extends ZoomableGLSurfaceView {
    public MakeupHairSurfaceView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Every use casts this to MakeupHairColorActivity.SurfaceGestureListener to reach the
     * activity, so any other implementation throws ClassCastException on the first touch that
     * reaches it. When it is null, strokes queue nothing but zooming still works.
     */
    public MakeupHairSurfaceView.GestureListener gestureListener;

    public void setGestureListener(MakeupHairSurfaceView.GestureListener listener) {
        this.gestureListener = listener;
    }

    /**
     * The last touch point in image coordinates. A move or release that maps to null keeps the
     * previous value, so a stroke that slides off the image keeps sending its last point inside
     * it.
     */
    public PointF currentPoint;
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // While animating is set, every touch is refused by returning false, so no stroke or pinch
        // can start.
        if (this.animating) {
            return false;
        }

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // These values are the baseline for the rest of the gesture: pinch scaling
                // restarts from savedMatrix, and the slop test measures from downPoint.
                this.savedMatrix.set(this.imageMatrix);
                this.lastTouchPoint.set(motionEvent.getX(), motionEvent.getY());
                this.downPoint.set(this.lastTouchPoint);
                PointF downImagePoint;
                if ((downImagePoint = this.mapToImagePoint(motionEvent.getX(), motionEvent.getY())) != null) {
                    this.dragging = true;
                    if (this.gestureListener != null) {
                        this.currentPoint = downImagePoint;
                        MakeupHairColorActivity.SurfaceGestureListener listener =
                                (MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener;
                        // The task is added while holding the lock on pendingTasks, the same lock
                        // the move and end tasks below take, and the render is requested inside
                        // that lock so the task is already in the list.
                        synchronized (listener.activity.pendingTasks) {
                            listener.activity.pendingTasks.add(new TouchBeginRunnable(listener.activity, downImagePoint, motionEvent));
                            listener.activity.surfaceView.requestRender();
                        }
                        listener.activity.paintBallView.setVisibility(View.VISIBLE);
                        listener.activity.paintBallView.setPosition(motionEvent.getX(), motionEvent.getY());
                        return true;
                    }
                } else {
                    this.dragging = false;
                }

                // Down always returns true so that the view keeps receiving the rest of the
                // gesture, even when the touch missed the image.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    if (this.gestureListener != null) {
                        MakeupHairColorActivity.SurfaceGestureListener listener =
                                (MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener;
                        listener.activity.paintBallView.setVisibility(View.VISIBLE);
                        listener.activity.paintBallView.setPosition(motionEvent.getX(), motionEvent.getY());
                    }

                    this.touchPoint.set(motionEvent.getX(), motionEvent.getY());
                    PointF down = this.downPoint;
                    PointF move = this.touchPoint;
                    // downPoint holds the last accepted point, not the first touch, so the slop
                    // applies to each step. With touchSlop 8 and downPoint (100,100), a move to
                    // (105,104) is 6.4 away and is dropped; a move to (106,106) is 8.5 away, is
                    // sent, and becomes the new downPoint.
                    float distanceX = down.x - move.x;
                    float distanceY = down.y - move.y;
                    // ignore moves shorter than the touch slop
                    if ((float) Math.sqrt(distanceX * distanceX + distanceY * distanceY) < this.touchSlop) {
                        return false;
                    }

                    if (this.gestureListener != null) {
                        PointF moveImagePoint = this.mapToImagePoint(motionEvent.getX(), motionEvent.getY());
                        if (moveImagePoint != null) {
                            this.currentPoint = moveImagePoint;
                        }
                        MakeupHairColorActivity.SurfaceGestureListener listener =
                                (MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener;
                        synchronized (listener.activity.pendingTasks) {
                            listener.activity.pendingTasks.add(new TouchMoveRunnable(listener.activity, this.currentPoint, motionEvent));
                            listener.activity.surfaceView.requestRender();
                        }
                    }
                    // touchHandled records that at least one move got past the slop. Only then
                    // does release queue an end task and a history entry, so a tap that never
                    // moves queues a begin task but no end task and no history push.
                    this.touchHandled = true;
                    this.downPoint.set(this.touchPoint);
                } else if (this.touchMode == 1) {
                    // The scale is the current finger spacing over the spacing at pointer-down,
                    // e.g. 300 / 200 = 1.5. The matrix restarts from savedMatrix on every move, so
                    // changes don't compound. The midpoint shift is divided by scale because
                    // postScale multiplies it back: a 30 px shift at scale 1.5 is posted as 20.
                    float scale = spacing(motionEvent) / this.oldDistance;
                    this.imageMatrix.set(this.savedMatrix);
                    PointF mid = new PointF();
                    midPoint(mid, motionEvent);
                    this.imageMatrix.postTranslate((mid.x - this.lastTouchPoint.x) / scale, (mid.y - this.lastTouchPoint.y) / scale);
                    this.imageMatrix.postScale(scale, scale, this.pinchCenter.x, this.pinchCenter.y);
                    this.updateMatrixValues();
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Lifting any finger ends the whole gesture, even a pinch with one finger still down.
            // touchMode and dragging are both cleared, so the remaining finger neither zooms nor
            // paints until a new down.
            case MotionEvent.ACTION_POINTER_UP:
                if (this.gestureListener != null) {
                    ((MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener).activity.paintBallView.setVisibility(View.GONE);
                }

                if (this.touchHandled) {
                    this.touchHandled = false;
                    if (this.gestureListener != null) {
                        PointF endImagePoint = this.mapToImagePoint(motionEvent.getX(), motionEvent.getY());
                        if (endImagePoint != null) {
                            this.currentPoint = endImagePoint;
                        }
                        MakeupHairColorActivity.SurfaceGestureListener listener =
                                (MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener;
                        synchronized (listener.activity.pendingTasks) {
                            listener.activity.pendingTasks.add(new TouchEndRunnable(listener.activity, this.currentPoint, motionEvent));
                            listener.activity.surfaceView.requestRender();
                        }
                        // The history push goes to the GL thread through queueEvent, not through
                        // pendingTasks, and only for strokes that passed the slop.
                        PushHistoryRunnable pushHistory = new PushHistoryRunnable(listener.activity);
                        listener.activity.surfaceView.queueEvent(new PostRunnable(listener.activity, pushHistory));
                    }
                }

                if (this.touchMode == 1) {
                    // scale is the correction applied on release. It is 1 unless the pinch reached
                    // maxScale; for example, maxScale 4 and bitmapScale 5 give 0.8. scaleBack asks
                    // for a plain scale-back fling at the end unless a branch below starts a fling
                    // that already carries the correction.
                    boolean scaleBack = false;
                    float scale = 1.0F;
                    if (this.bitmapScale >= this.maxScale) {
                        scale = this.maxScale / this.bitmapScale;
                        scaleBack = true;
                    }

                    // When both offsets are positive, the image is recentered at fit scale.
                    // fitScale is viewWidth over scaledWidth when fitToWidth is set and the height
                    // ratio otherwise (1080 / 540 = 2), and the fling moves the image center at
                    // that scale onto viewCenter.
                    if (this.offsetX > 0.0F && this.offsetY > 0.0F) {
                        float fitScale = this.fitToWidth ? this.viewWidth / this.scaledWidth : this.viewHeight / this.scaledHeight;
                        this.pinchCenter.set(this.viewCenter);
                        this.startFling(this.pinchCenter.x - (this.translateX + this.scaledWidth * fitScale / 2.0F), this.pinchCenter.y - (this.translateY + this.scaledHeight * fitScale / 2.0F), fitScale);
                    } else if (this.translateX > 0.0F) {
                        float flingX = -this.translateX;
                        if (this.translateY < 0.0F) {
                            // The top is above the view, so flingY closes any gap under the bottom
                            // edge at the corrected scale, or is 0 if there is none. With
                            // viewHeight 1000, a scaled height of 1100 and translateY -200, the
                            // bottom is at 900 and flingY is 100.
                            float flingY = Math.max(this.viewHeight - (this.scaledHeight * scale + this.translateY), 0.0F);
                            float fittedHeight = this.scaledHeight * scale;
                            if (fittedHeight < this.viewHeight) {
                                flingY = -OverScrollFlingRunnable.centerOffset(fittedHeight, this.viewHeight, 2.0F, this.translateY);
                            }

                            float fittedWidth = this.scaledWidth * scale;
                            if (fittedWidth < this.viewWidth) {
                                flingX = -OverScrollFlingRunnable.centerOffset(fittedWidth, this.viewWidth, 2.0F, this.translateX);
                            }

                            this.startFling(flingX, flingY, scale);
                        } else {
                            // The top edge is inside the view as well, so flingY pulls it back to
                            // 0.
                            float flingY = -this.translateY;
                            float fittedHeight = this.scaledHeight * scale;
                            if (fittedHeight < this.viewHeight) {
                                flingY = -OverScrollFlingRunnable.centerOffset(fittedHeight, this.viewHeight, 2.0F, this.translateY);
                            }

                            float fittedWidth = this.scaledWidth * scale;
                            if (fittedWidth < this.viewWidth) {
                                flingX = -OverScrollFlingRunnable.centerOffset(fittedWidth, this.viewWidth, 2.0F, this.translateX);
                            }

                            this.startFling(flingX, flingY, scale);
                        }

                        // The fling above already carries scale, so no separate scale-back
                        // follows.
                        scaleBack = false;
                    } else if (!(this.translateY < 0.0F)) {
                        float flingX = Math.max(this.viewWidth - (this.scaledWidth * scale + this.translateX), 0.0F);
                        float fittedHeight = this.scaledHeight * scale;
                        this.startFling(flingX, fittedHeight < this.viewHeight
                                ? -OverScrollFlingRunnable.centerOffset(fittedHeight, this.viewHeight, 2.0F, this.translateY)
                                : -this.translateY, scale);
                        scaleBack = false;
                    } else {
                        // Both edges are past the top-left. tempMatrix previews the corrected
                        // scale about pinchCenter, and values[2] and values[5] are its x and y
                        // translation in Android's Matrix layout. Each fling component is the gap
                        // at the far edge after that scale plus the translation change the scale
                        // causes.
                        this.tempMatrix.set(this.imageMatrix);
                        this.tempMatrix.postScale(scale, scale, this.pinchCenter.x, this.pinchCenter.y);
                        float[] values = new float[9];
                        this.tempMatrix.getValues(values);
                        float flingX = Math.max(this.viewWidth - (this.scaledWidth * scale + values[2]), 0.0F) + values[2] - this.translateX;
                        float flingY = Math.max(this.viewHeight - (this.scaledHeight * scale + values[5]), 0.0F) + values[5] - this.translateY;
                        float fittedHeight = this.scaledHeight * scale;
                        if (fittedHeight < this.viewHeight) {
                            flingY = -OverScrollFlingRunnable.centerOffset(fittedHeight, this.viewHeight, 2.0F, this.translateY);
                        }

                        float fittedWidth = this.scaledWidth * scale;
                        if (fittedWidth < this.viewWidth) {
                            flingX = -OverScrollFlingRunnable.centerOffset(fittedWidth, this.viewWidth, 2.0F, this.translateX);
                        }

                        // This fling starts only if the previewed image leaves a gap at the right
                        // or bottom. Otherwise scaleBack keeps its value and the plain scale-back
                        // below runs when needed.
                        if (fittedWidth + values[2] < this.viewWidth || fittedHeight + values[5] < this.viewHeight) {
                            this.startFling(flingX, flingY, scale);
                            scaleBack = false;
                        }
                    }

                    if (scaleBack) {
                        this.tempMatrix.set(this.imageMatrix);
                        // The fling targets the translation and scale that result from scaling to
                        // maxScale about pinchCenter.
                        float backScale = this.maxScale / this.bitmapScale;
                        this.tempMatrix.postScale(backScale, backScale, this.pinchCenter.x, this.pinchCenter.y);
                        float[] values = new float[9];
                        this.tempMatrix.getValues(values);
                        this.startFling(values[2] - this.translateX, values[5] - this.translateY, this.maxScale / this.bitmapScale);
                    }
                }

                this.touchMode = 0;
                if (this.dragging) {
                    this.dragging = false;
                    this.downPoint.set(0.0F, 0.0F);
                    this.touchPoint.set(0.0F, 0.0F);
                }

                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends painting without queueing an end task. touchHandled is left
                // set, so a stroke that already passed the slop still gets its end task and
                // history push when a finger lifts.
                if (this.dragging) {
                    this.dragging = false;
                    this.downPoint.set(0.0F, 0.0F);
                    this.touchPoint.set(0.0F, 0.0F);
                }

                // The pinch baseline is captured once here: the matrix, the finger spacing and the
                // midpoint. lastTouchPoint starts at the midpoint so that moves measure the
                // midpoint's shift from this point.
                this.savedMatrix.set(this.imageMatrix);
                this.oldDistance = spacing(motionEvent);
                midPoint(this.pinchCenter, motionEvent);
                this.touchMode = 1;
                this.lastTouchPoint.set(this.pinchCenter.x, this.pinchCenter.y);
                if (this.gestureListener != null) {
                    ((MakeupHairColorActivity.SurfaceGestureListener) this.gestureListener).activity.paintBallView.setVisibility(View.GONE);
                }

                return true;
            default:
                return true;
        }
    }

    /**
     * The screen's gesture listener; the view reaches the screen through it as a
     * MakeupHairColorActivity.SurfaceGestureListener.
     */
    public interface GestureListener {
        void onSingleTapDown(PointF point, MotionEvent event);

        void onSingleTapUp(PointF point, MotionEvent event);

        void onSingleMove(PointF point, MotionEvent event);

        void onDoubleMove(PointF first, PointF second);
    }
}
