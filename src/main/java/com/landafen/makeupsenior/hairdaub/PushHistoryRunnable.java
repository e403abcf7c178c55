/*
 * Records one finished stroke in the undo history on the UI thread. It marks the image edited,
 * shows the loading dialog and advances historyIndex. It trims and appends historyPaths and picks
 * the next file from an 11-slot ring in savedPaths. It then clears redo and updates the buttons.
 * Last, it queues a mask save to that file when a drawing layer exists and requests a redraw.
 */
package com.landafen.makeupsenior.hairdaub;

import unnamed.HairColorPresenter;
import unnamed.MakeupPathUtils;
import unnamed.SaveMaskTask;

public final class PushHistoryRunnable implements Runnable {
    public final MakeupHairColorActivity outer;

    public PushHistoryRunnable(MakeupHairColorActivity outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.hasEdited = true;
        outer.uiHandler.obtainMessage(0).sendToTarget();
        this.outer.historyIndex++;
        // keep at most 10 undo steps
        if (this.outer.historyPaths.size() >= 10) {
            this.outer.historyPaths.remove(0);
            this.outer.lastImagePath = (String) this.outer.historyPaths.get(0);
        }
        this.outer.historyPaths.add(this.outer.currentImagePath);
        // image files are reused in a ring of 11 slots
        int index = this.outer.historyIndex % 11;
        // Names are appended in slot order 0, 1, 2 and so on, so a slot index matches its position
        // in savedPaths.
        if (this.outer.savedPaths.size() <= index || index < 0) {
            this.outer.currentImagePath = MakeupPathUtils.getPreviewImagePath() + ("_" + index) + ".png";
            this.outer.savedPaths.add(this.outer.currentImagePath);
        } else {
            this.outer.currentImagePath = (String) this.outer.savedPaths.get(index);
        }
        this.outer.backButton.setEnabled(true);
        this.outer.redoPaths.clear();
        this.outer.nextButton.setEnabled(false);
        HairColorPresenter presenter = this.outer.presenter;
        String imagePath = this.outer.currentImagePath;
        HairColorPresenter.SaveCallback callback = this.outer.presenterListener;
        if (presenter.drawingLayer != null) {
            presenter.renderEngine.queueEvent(new SaveMaskTask(presenter, imagePath, callback));
        }
        this.outer.surfaceView.requestRender();
    }
}
