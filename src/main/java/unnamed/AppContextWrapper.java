package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;

/**
 * The camera screen's layout node: it hands the camera the MTCameraLayout that the fragment's view
 * holds under the given id.
 */
public final class AppContextWrapper implements LayoutProvider, ResultCallback {
    public final Fragment fragment;
    public final int layoutId;

    public AppContextWrapper(MTCamera.CameraBuilder builder, Fragment fragment, int layoutId) {
        this.fragment = fragment;
        this.layoutId = layoutId;
        builder.addCallback(this);
    }

    @Override
    public final MTCameraLayout getLayout() {
        View view = fragment.getView();
        return view != null ? (MTCameraLayout) view.findViewById(layoutId) : null;
    }

    @Override
    public final void onCameraEvent(CameraEvent cameraEvent) {
    }
}
