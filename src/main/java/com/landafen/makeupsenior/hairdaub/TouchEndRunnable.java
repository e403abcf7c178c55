/*
 * Ends a stroke on the GL thread. The point is normalized and clamped against the face renderer's
 * preview size. It goes with the first pointer's id to the kernel's touch-end call. This runs
 * ahead of the queued PostRunnable that pushes history, and is dropped while the renderer is not
 * running.
 */
package com.landafen.makeupsenior.hairdaub;

import android.graphics.PointF;
import android.view.MotionEvent;

import unnamed.ArFaceRenderer;
import unnamed.HairColorPresenter;

public final class TouchEndRunnable implements Runnable {
    public final MakeupHairColorActivity outer;
    public final PointF point;
    public final MotionEvent event;

    public TouchEndRunnable(MakeupHairColorActivity outer, PointF point, MotionEvent event) {
        this.outer = outer;
        this.point = point;
        this.event = event;
    }

    @Override
    public void run() {
        HairColorPresenter presenter = this.outer.presenter;
        float x = point.x;
        float y = point.y;
        // Only pointer index 0 is read, matching the single-finger gesture that queued this.
        int pointerId = event.getPointerId(0);
        ArFaceRenderer faceRenderer = presenter.faceRenderer;
        if (faceRenderer.running.get()) {
            float normalizedX = faceRenderer.normalizeClamped(x, faceRenderer.previewWidth);
            float normalizedY = faceRenderer.normalizeClamped(y, faceRenderer.previewHeight);
            faceRenderer.kernel.onTouchEnd(normalizedX, normalizedY, pointerId);
        }
    }
}
