package unnamed;

import android.content.Context;

import com.landafen.library.camera.MTCamera;

public final class CameraFilterBinder {
    public FilterController cameraController;

    public BeautyRenderBridge cameraHelper;

    public CameraFilterBinder(MTCamera.CameraBuilder renderer, Context context) {
        // The dispatcher reads cameraHelper only when a task is enqueued, so it can be created
        // before cameraHelper is assigned. An enqueue during FilterController's constructor would
        // hit null.
        cameraController = new FilterController(context, new TaskDispatcher() {
            @Override
            public final void enqueue(Runnable runnable) {
                cameraHelper.enqueue(runnable);
            }

            @Override
            public final void enqueueFirst(Runnable runnable) {
                cameraHelper.enqueueFirst(runnable);
            }
        });

        cameraHelper = new BeautyRenderBridge(cameraController);

        // Registered only after both the controller and the bridge exist.
        renderer.addCallback(cameraHelper);
    }

    public final void setFilterStrength(BeautyFilterType obj, float strength) {
        cameraController.setStrength(obj, strength);
    }

}
