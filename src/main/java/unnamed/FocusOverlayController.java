/*
 * Registers itself and a FocusController2 as callbacks on the camera builder, and finds the focus
 * view once the host has created its views. All changes go through update(): setEnabled,
 * setVisible and view creation each call it. update() copies enabled into the controller's
 * touch-focus switch and shows the view only when enabled and visible are both true.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.MTCamera;

/**
 * The camera screen's focus indicator (the view under the given id): it shows while enabled and
 * visible. Its tap focus and metering (FocusController2) draw on that view, and focus on a tap
 * while enabled.
 */
public final class FocusOverlayController implements CameraStateListener {
    public final int viewId;
    public final Context context;
    public View focusView;
    public boolean enabled = true;
    public boolean visible = true;
    public final FocusController2 focusController;

    public FocusOverlayController(MTCamera.CameraBuilder builder, int viewId, Context context) {
        this.viewId = viewId;
        this.context = context;
        builder.addCallback(this);
        // The focus area is a square whose side is the camera_focus_area_size dimension, in
        // pixels.
        int size = context.getResources().getDimensionPixelSize(R.dimen.camera_focus_area_size);
        FocusController2.FocusParams params = new FocusController2.FocusParams(size, size);
        params.areaSize = viewId;
        this.focusController = new FocusController2(params);
        builder.addCallback(this.focusController);
    }

    @Override
    public final void onViewCreated(HostHolder host) {
        this.focusView = host.findViewById(this.viewId);
        // Calling update() here applies any flags that were set before the view existed.
        update();
    }

    @Override
    public final void onCameraEvent(CameraEvent cameraEvent) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        update();
    }

    public final void update() {
        this.focusController.touchFocusEnabled = this.enabled;
        // Before onViewCreated the view is null, but the controller still gets the enabled value.
        if (this.focusView != null) {
            this.focusView.setVisibility(this.enabled && this.visible ? View.VISIBLE : View.GONE);
        }
    }
}
