package unnamed;

import java.util.ArrayList;

/**
 * Hands the screen stage's frames on to the camera's nodes; stopped when the preview stops.
 */
public final class FrameDispatcher {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public CameraEvent event;
    public volatile boolean stopped;
}
