package unnamed;

import java.util.ArrayList;

/**
 * The camera's node registry: the listeners and sources added to a camera, which the camera
 * calls back and which are told of the registry when they are added.
 */
public class CameraEvent {
    public final ArrayList<CameraListener> listeners = new ArrayList<>();
    public final ArrayList<ExtendedSource> sources = new ArrayList<>();

    public static final class Builder {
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
        node.onResult(this);
    }
}
