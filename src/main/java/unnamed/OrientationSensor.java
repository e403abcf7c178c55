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
    // The last device orientation rounded to 0, 90, 180 or 270; -1 until one is known.
    public int orientation = -1;

    public OrientationSensor(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            this.orientation = ((orientation + 45) / 90 * 90) % 360;
        }
        this.listener.onOrientationChanged(orientation);
    }
}
