/*
 * Undo button handler that mirrors the redo listener: pops the newest path off historyPaths into
 * currentImagePath, pushes the previous current path onto redoPaths, enables next, hands the path
 * to the presenter and requests a render. uiHandler gets message 0 first and message 1 from the GL
 * thread.
 */
package com.landafen.makeupsenior.hairdaub;

import android.view.View;

public final class UndoClickListener implements View.OnClickListener {
    public final MakeupHairColorActivity activity;
    public UndoClickListener(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.uiHandler.obtainMessage(0).sendToTarget();
        this.activity.historyIndex--;
        if (activity.historyPaths.size() <= 0
                || activity.surfaceView == null) {
            return;
        }
        int backIndex = this.activity.historyPaths.size();
        this.activity.redoPaths.add(this.activity.currentImagePath);
        this.activity.currentImagePath = this.activity.historyPaths.remove(backIndex - 1);
        this.activity.nextButton.setEnabled(true);
        this.activity.presenter.setImagePath(this.activity.currentImagePath);
        this.activity.surfaceView.queueEvent(new Runnable() {
            @Override
            public final void run() {
                UndoClickListener.this.activity.uiHandler.obtainMessage(1).sendToTarget();
            }
        });
        this.activity.surfaceView.requestRender();
        // back at the first step: restore the original image
        if (this.activity.historyPaths.size() <= 0) {
            this.activity.currentImagePath = this.activity.lastImagePath;
            this.activity.backButton.setEnabled(false);
        }
    }
}
