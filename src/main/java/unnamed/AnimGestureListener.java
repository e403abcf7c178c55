package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.List;

/**
 * When a security program keeps the camera from opening, brings up the shutter button at once.
 */
public final class AnimGestureListener implements SecurityProgramNotifier.SecurityProgramListener {
    public final CameraAnimPresenter presenter;

    public AnimGestureListener(CameraAnimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgramsLoaded(List<MTCamera.SecurityProgram> programs) {
        if (programs != null && !programs.isEmpty()) {
            presenter.taskRunner.post(new PresenterUpdateTask(presenter));
        }
    }
}
