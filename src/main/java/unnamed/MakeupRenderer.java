/*
 * Diffs each new list of makeup parts against the list last applied and hands only the changes to
 * the AR face renderer. The constructor wires that renderer to a scheduler bound to the main
 * looper, so render work reaches the main thread. plistData is the only state carried between
 * calls: it is the baseline the next applyPlistData diff is measured against.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The selfie camera's makeup renderer: the AR face renderer that the camera's makeup parts go to.
 * applyPlistData swaps the presenter's effect list into its layers: parts no longer in the list
 * are taken away, new ones added.
 */
public final class MakeupRenderer {
    public final FeatureCameraView cameraController;
    public final Activity activity;
    public final RendererCallback callback;
    public final ArFaceRenderer faceRenderer;
    public ArrayList<ARPlistDataBase> plistData = new ArrayList<>();

    public MakeupRenderer(FeatureCameraView cameraController, Activity activity, RendererCallback callback) {
        this.cameraController = cameraController;
        this.activity = activity;
        this.callback = callback;
        final Handler handler = new Handler(Looper.getMainLooper());
        // execute runs the task at once when already on the main thread and posts it otherwise;
        // enqueue always posts, so that task runs on a later main-loop turn even when called from
        // the main thread.
        TaskScheduler scheduler = new TaskScheduler() {
            @Override
            public void execute(Runnable runnable) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
            }

            @Override
            public void enqueue(Runnable runnable) {
                handler.post(runnable);
            }
        };
        this.faceRenderer = new ArFaceRenderer(activity.getApplicationContext(), new RenderScheduler(scheduler), LayerFactory.DEFAULT);
    }

    /**
     * Parts are matched with contains (equals). For example, applied [A, B] and new [B, C] give
     * one removal (A) and one addition (C); B is not touched. An empty list removes every applied
     * part.
     */
    public final void applyPlistData(List<ARPlistDataBase> list) {
        DecorationUpdate.DecorationUpdateBuilder builder = new DecorationUpdate.DecorationUpdateBuilder();
        for (ARPlistDataBase old : plistData) {
            if (!list.contains(old)) {
                builder.setOldDecoration(old);
            }
        }
        for (ARPlistDataBase part : list) {
            if (!plistData.contains(part)) {
                builder.setNewDecoration(part);
            }
        }
        // A copy, so later changes to the caller's list do not shift the baseline of the next
        // diff.
        plistData = new ArrayList<>(list);
        faceRenderer.pipeline.applyUpdates(builder.build(), false);
    }
}
