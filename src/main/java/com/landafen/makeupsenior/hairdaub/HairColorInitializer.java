/*
 * Builds the offscreen rendering pipeline for the hair color screen and loads it with the photo,
 * face data, result image and chosen color. It works through the activity's shared fields. It
 * shows the loading dialog via uiHandler, then creates the face renderer, background renderer and
 * render engine on the presenter. It queues the init, source bitmap, result bitmap and color tasks
 * in that order. A completion callback then hides the dialog, sets the brush size, fits the view,
 * starts the cover fade and marks the activity ready.
 */
package com.landafen.makeupsenior.hairdaub;

import com.landafen.makeupsenior.bean.HairColorExtra;

import unnamed.App;
import unnamed.ApplyHairColorTask;
import unnamed.ArFaceRenderer;
import unnamed.BackgroundRenderer;
import unnamed.EngineInitTask;
import unnamed.FaceResult;
import unnamed.FaceStore;
import unnamed.HairColorPresenter;
import unnamed.LayerFactory;
import unnamed.MakeupUtils;
import unnamed.OffscreenRenderEngine;
import unnamed.RenderScheduler;
import unnamed.SetResultBitmapTask;
import unnamed.SetSourceBitmapTask;
import unnamed.TaskScheduler;

public final class HairColorInitializer implements Runnable {

    public final MakeupHairColorActivity activity;

    public HairColorInitializer(MakeupHairColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Message 0 shows the loading dialog; the completion callback below cancels it if still
        // pending and sends message 1 to hide it.
        activity.uiHandler.obtainMessage(0).sendToTarget();
        HairColorPresenter presenter = activity.presenter;
        // Routes tasks to the GL thread: execute runs a task inline when already on renderThread,
        // while enqueue always goes through the surface view's queue and never runs inline.
        TaskScheduler scheduler = new TaskScheduler() {
            @Override
            public void execute(Runnable runnable) {
                // already on the GL thread: run directly
                if (activity.renderThread == Thread.currentThread()) {
                    runnable.run();
                } else {
                    activity.surfaceView.queueEvent(runnable);
                }
            }

            @Override
            public void enqueue(Runnable runnable) {
                activity.surfaceView.queueEvent(runnable);
            }
        };
        presenter.faceRenderer = new ArFaceRenderer(App.instance, new RenderScheduler(scheduler), LayerFactory.DEFAULT);
        BackgroundRenderer backgroundRenderer = new BackgroundRenderer(presenter);
        presenter.backgroundRenderer = backgroundRenderer;
        backgroundRenderer.clearColor[0] = 1.0f;
        backgroundRenderer.clearColor[1] = 0.94f;
        backgroundRenderer.clearColor[2] = 0.94f;
        backgroundRenderer.clearColor[3] = 0.94f;
        presenter.renderEngine = new OffscreenRenderEngine(presenter.backgroundRenderer, scheduler);
        presenter.renderEngine.addRenderer(presenter.faceRenderer);
        OffscreenRenderEngine engine = presenter.renderEngine;
        // Queued ahead of the bitmap and color tasks below, which are submitted to the same engine
        // after it.
        engine.queueEvent(new EngineInitTask(engine));
        OffscreenRenderEngine sourceEngine = activity.presenter.renderEngine;
        sourceEngine.queueEvent(new SetSourceBitmapTask(sourceEngine, activity.originalBitmap, null));
        FaceResult faceResult = FaceStore.Holder.instance.faceResult;
        // Face data comes from the process-wide FaceStore, converted by MakeupUtils, and is set
        // directly rather than queued.
        activity.presenter.renderEngine.setFaceData(MakeupUtils.toSecurityResult(faceResult));
        activity.presenter.setImagePath(activity.currentImagePath);
        OffscreenRenderEngine resultEngine = activity.presenter.renderEngine;
        resultEngine.queueEvent(new SetResultBitmapTask(resultEngine, activity.resultBitmap));
        HairColorPresenter colorPresenter = activity.presenter;
        HairColorExtra colorExtra = activity.colorExtra;
        // Passes the color's value, type and lightness array; hueValues and hairPoints of the
        // extra are not used here.
        colorPresenter.renderEngine.queueEvent(new ApplyHairColorTask(colorPresenter,
                colorExtra.colorValue,
                colorExtra.colorType,
                colorExtra.lightnessValues));
        // Removing a still-pending message 0 keeps the dialog from appearing after message 1 has
        // hidden it. The brush size is divided by the bitmap scale to turn screen pixels into
        // bitmap pixels, e.g. 40 px at scale 2 gives 20. isReady is set last.
        activity.presenter.renderEngine.addCompletion(new OffscreenRenderEngine.Completion() {
            @Override
            public void onComplete() {
                activity.uiHandler.removeMessages(0);
                activity.uiHandler.obtainMessage(1).sendToTarget();
                activity.presenter.setPaintSize(activity.paintSize / activity.surfaceView.getBitmapScale());
                activity.surfaceView.fitToView(activity.originalBitmap.getWidth(), activity.originalBitmap.getHeight());
                activity.uiHandler.post(new LayerFadeRunnable(activity));
                activity.isReady = true;
            }
        });
    }
}
