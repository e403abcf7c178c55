/*
 * Starts a stroke on the GL thread. The view point is converted to clamped normalized coordinates
 * against the face renderer's preview size. It goes with the first pointer's id to the kernel's
 * touch-begin call. While the renderer is not running, the touch is dropped.
 */
package com.landafen.makeupsenior.hairdaub;

import android.graphics.PointF;
import android.view.MotionEvent;

import unnamed.ArFaceRenderer;
import unnamed.HairColorPresenter;

public final class TouchBeginRunnable implements Runnable {
    public final MakeupHairColorActivity outer;
    public final PointF point;
    public final MotionEvent event;

    public TouchBeginRunnable(MakeupHairColorActivity outer, PointF point, MotionEvent event) {
        this.outer = outer;
        this.point = point;
        this.event = event;
    }

    @Override
    public void run() {
        HairColorPresenter presenter = this.outer.presenter;
        float x = point.x;
        float y = point.y;
        // Only the pointer at index 0 is used, since these runnables come from single-finger
        // gestures.
        int pointerId = event.getPointerId(0);
        ArFaceRenderer faceRenderer = presenter.faceRenderer;
        if (faceRenderer.running.get()) {
            float normalizedX = faceRenderer.normalizeClamped(x, faceRenderer.previewWidth);
            float normalizedY = faceRenderer.normalizeClamped(y, faceRenderer.previewHeight);
            faceRenderer.kernel.onTouchBegin(normalizedX, normalizedY, pointerId);
        }
    }
}
