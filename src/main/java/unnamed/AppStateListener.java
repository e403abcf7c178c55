package unnamed;

/**
 * A camera node told of the host's lifecycle after the state group.
 */
public interface AppStateListener extends CameraListener {
    default void onRequestPermission() {
    }

    default void onAttachLayout() {
    }

    default void onResumeCamera() {
    }

    default void onStartSession() {
    }

    default void onStopSession(HostHolder host) {
    }

    default void onRestartCamera() {
    }

    default void onReleaseResources(HostHolder host) {
    }

    default void onSaveState() {
    }
}
