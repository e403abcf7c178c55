/*
 * Holds the CameraAnimPresenter given at construction so that CameraAnimationView animation
 * callbacks can reach it.
 */
package unnamed;

import com.landafen.makeupcamera.widget.CameraAnimationView;

public final class CameraAnimationListener implements CameraAnimationView.OnAnimListener {
    public final CameraAnimPresenter presenter;

    public CameraAnimationListener(CameraAnimPresenter presenter) {
        this.presenter = presenter;
    }
}
