/*
 * Posts the wrapped task to the activity's uiHandler when run, moving it from whichever thread
 * runs this onto the UI thread.
 */
package com.landafen.makeupsenior.hairdaub;

public final class PostRunnable implements Runnable {
    public final MakeupHairColorActivity outer;
    public final Runnable task;

    public PostRunnable(MakeupHairColorActivity makeupHairColorActivity, final Runnable runnable) {
        this.outer = makeupHairColorActivity;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.outer.uiHandler.post(this.task);
    }
}
