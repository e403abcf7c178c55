/*
 * Continues a stroke on the GL thread for each single-finger move. The point is normalized and
 * clamped against the face renderer's preview size, then passed with the first pointer's id to the
 * kernel's touch-move call. Moves arriving while the renderer is not running are dropped.
 */
package com.landafen.makeupsenior.hairdaub;

import android.graphics.PointF;
import android.view.MotionEvent;

import unnamed.ArFaceRenderer;
import unnamed.HairColorPresenter;

public final class TouchMoveRunnable implements Runnable {
    public final MakeupHairColorActivity outer;
    public final PointF point;
    public final MotionEvent event;

    public TouchMoveRunnable(MakeupHairColorActivity outer, PointF point, MotionEvent event) {
        this.outer = outer;
        this.point = point;
        this.event = event;
    }

    @Override
    public void run() {
        HairColorPresenter presenter = this.outer.presenter;
        float x = point.x;
        float y = point.y;
        // Only the pointer at index 0 is used, as with the begin and end runnables.
        int pointerId = event.getPointerId(0);
        ArFaceRenderer faceRenderer = presenter.faceRenderer;
        if (faceRenderer.running.get()) {
            float normalizedX = faceRenderer.normalizeClamped(x, faceRenderer.previewWidth);
            float normalizedY = faceRenderer.normalizeClamped(y, faceRenderer.previewHeight);
            faceRenderer.kernel.onTouchMove(normalizedX, normalizedY, pointerId);
        }
    }
}
