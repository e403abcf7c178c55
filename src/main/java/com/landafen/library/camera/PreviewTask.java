/*
 * Runnable that optionally shows the controller's preview layout and then restarts or restores its
 * preview. If the camera is open and either restart flag is set, it clears pendingState, refills
 * it on quirky models with the id of the open camera, and restarts the state machine. If the
 * camera is open with no flag set, it clears previewReady and posts onPreviewRestored to the
 * controller's handler, first posting a layout refresh when the clip rectangle differs from the
 * display area. A closed camera gets only the optional layout step.
 */
package com.landafen.library.camera;

import unnamed.MakeupUtils2;

public final class PreviewTask implements Runnable {
    public final CameraController camera;
    public final boolean showLayout;
    public final boolean restartPreview;
    public final boolean forceRestart;

    public PreviewTask(CameraController cameraController, boolean showLayout, boolean restartPreview, boolean forceRestart) {
        this.camera = cameraController;
        this.showLayout = showLayout;
        this.restartPreview = restartPreview;
        this.forceRestart = forceRestart;
    }

    @Override
    public final void run() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        if (this.showLayout) {
            this.camera.showPreviewLayout();
        }
        // Both flags lead to the same restart path; they differ only in which caller sets them.
        if (this.camera.isOpen() && (this.restartPreview || this.forceRestart)) {
            this.camera.pendingState = null;
            // Only quirky models carry the open camera's id into the restart, and the front camera
            // is checked before the back; otherwise pendingState stays null.
            if (this.camera.quirkyModel) {
                if (this.camera.stateMachine.isFrontCameraOpened()) {
                    this.camera.pendingState = this.camera.stateMachine.getFrontCameraId();
                } else if (this.camera.stateMachine.isBackCameraOpened()) {
                    this.camera.pendingState = this.camera.stateMachine.getBackCameraId();
                }
            }
            this.camera.stateMachine.restart();
        } else if (this.camera.isOpen()) {
            if (MakeupUtils2.timeEnabled) {
                this.camera.previewReady.get();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // Cleared before any posting, so previewReady reads false until the restore work sets
            // it again.
            this.camera.previewReady.set(false);
            MTCameraLayout layout = this.camera.layout;
            // The restore is posted from inside the refresh runnable, so onPreviewRestored runs
            // after refreshLayout and behind anything queued meanwhile.
            if (layout != null && !layout.clipRect.equals(layout.displayArea)) {
                this.camera.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        PreviewTask.this.camera.refreshLayout();
                        PreviewTask.this.camera.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                PreviewTask.this.camera.onPreviewRestored();
                            }
                        });
                    }
                });
            } else {
                this.camera.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        PreviewTask.this.camera.onPreviewRestored();
                    }
                });
            }
        }
    }
}
