package unnamed;

import android.content.Context;

import com.landafen.library.camera.MTCamera;

public final class CameraFilterBinder {
    public FilterController filterController;

    public BeautyRenderBridge renderBridge;

    public CameraFilterBinder(MTCamera.CameraBuilder renderer, Context context) {
        // The dispatcher reads renderBridge only when a task is enqueued, so it can be created
        // before renderBridge is assigned. An enqueue during FilterController's constructor would
        // hit null.
        filterController = new FilterController(context, new TaskDispatcher() {
            @Override
            public final void enqueue(Runnable runnable) {
                renderBridge.enqueue(runnable);
            }

            @Override
            public final void enqueueFirst(Runnable runnable) {
                renderBridge.enqueueFirst(runnable);
            }
        });

        renderBridge = new BeautyRenderBridge(filterController);

        // Registered only after both the controller and the bridge exist.
        renderer.addCallback(renderBridge);
    }

    public final void setFilterStrength(BeautyFilterType obj, float strength) {
        filterController.setStrength(obj, strength);
    }

}
