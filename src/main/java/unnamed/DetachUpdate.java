package unnamed;

import java.util.List;

/**
 * Takes the layers off a kernel that is being released: their parsed configurations belong to it,
 * so they are dropped, and the next AttachUpdate parses them again.
 */
public final class DetachUpdate extends DecorationOp {
    @Override
    public void applyTo(List<ARPlistDataBase> layers) {
        synchronized (layers) {
            for (ARPlistDataBase layer : layers) {
                layer.plistData = null;
            }
        }
    }
}
