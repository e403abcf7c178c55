package unnamed;

import android.os.Bundle;

/**
 * A camera node that follows the host's lifecycle, as the camera controller is driven by it. The
 * camera keeps these in its state group.
 */
public interface CameraStateListener extends CameraListener, ResultCallback {
    default void onCreate(HostHolder host, Bundle savedState) {
    }

    default void onViewCreated(HostHolder host) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onSaveState() {
    }
}
