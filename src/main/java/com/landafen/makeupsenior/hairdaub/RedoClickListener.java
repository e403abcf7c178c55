/*
 * Redo button handler: pops the newest path off redoPaths into currentImagePath, pushes the
 * previous current path onto historyPaths, updates the back and next buttons, hands the path to
 * the presenter and requests a render. uiHandler gets message 0 at once, and message 1 from the GL
 * thread's event queue after the swap.
 */
package com.landafen.makeupsenior.hairdaub;

import android.view.View;

public final class RedoClickListener implements View.OnClickListener {
    public final MakeupHairColorActivity activity;

    public RedoClickListener(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.uiHandler.obtainMessage(0).sendToTarget();
        this.activity.historyIndex++;
        if (activity.redoPaths.size() <= 0
                || activity.surfaceView == null) {
            return;
        }
        this.activity.historyPaths.add(this.activity.currentImagePath);
        int backIndex = this.activity.redoPaths.size();
        // Removing the last element makes redoPaths a stack, so the path that undo pushed most
        // recently comes back first.
        this.activity.currentImagePath = this.activity.redoPaths.remove(backIndex - 1);
        this.activity.backButton.setEnabled(true);
        if (this.activity.redoPaths.size() <= 0) {
            this.activity.nextButton.setEnabled(false);
        }
        this.activity.presenter.setImagePath(this.activity.currentImagePath);
        this.activity.surfaceView.queueEvent(new Runnable() {
            @Override
            public final void run() {
                RedoClickListener.this.activity.uiHandler.obtainMessage(1).sendToTarget();
            }
        });
        this.activity.surfaceView.requestRender();
    }
}
