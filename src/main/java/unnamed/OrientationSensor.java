package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The device's orientation while the camera session runs, handed to a listener.
 */
public final class OrientationSensor extends OrientationEventListener {
    public interface Listener {
        default void onOrientationChanged(int orientation) {
        }
    }

    public final Listener listener;

    public OrientationSensor(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        this.listener.onOrientationChanged(orientation);
    }
}
