package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;

/**
 * The camera's node registry: the listeners and sources added to a camera, which the camera
 * calls back and which are told of the registry when they are added.
 */
public class CameraEvent {
    public final ArrayList<CameraListener> listeners = new ArrayList<>();
    public final ArrayList<ExtendedSource> sources = new ArrayList<>();
    public final ArrayList<Detector> detectors = new ArrayList<>();
    public final ArrayList<CameraExtension> extensions = new ArrayList<>();
    public final Groups groups = new Groups();
    /** The camera whose nodes these are: its focus sources find it here. */
    public MTCamera camera;

    public static final class Builder {
    }

    /**
     * The nodes that follow the host's lifecycle and those that follow the camera layout.
     */
    public static final class Groups {
        public final ArrayList<CameraStateListener> stateListeners = new ArrayList<>();
        public final ArrayList<LayoutListener> layoutListeners = new ArrayList<>();
    }

    public CameraEvent(Builder builder) {
    }

    public final void addCallback(ResultCallback node) {
        if (node instanceof CameraListener) {
            listeners.add((CameraListener) node);
        }
        if (node instanceof ExtendedSource) {
            sources.add((ExtendedSource) node);
        }
        if (node instanceof CameraExtension) {
            extensions.add((CameraExtension) node);
        }
        if (node instanceof CameraStateListener) {
            groups.stateListeners.add((CameraStateListener) node);
        }
        if (node instanceof LayoutListener) {
            groups.layoutListeners.add((LayoutListener) node);
        }
        node.onCameraEvent(this);
    }
}
