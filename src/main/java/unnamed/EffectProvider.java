package unnamed;

import android.util.SparseArray;

/**
 * The editor session's effect managers, one a face (by its id), over the AR renderer's layers:
 * each is made on first use and kept.
 */
public final class EffectProvider {
    public final PartLayerManager layers;
    public final SparseArray<BeautyEffectManager> managers = new SparseArray<>();

    public EffectProvider(PartLayerManager layers) {
        this.layers = layers;
    }

    public final synchronized BeautyEffectManager getEffectManager(int faceId) {
        BeautyEffectManager manager = managers.get(faceId);
        if (manager == null) {
            manager = new BeautyEffectManager(layers, faceId);
            managers.put(faceId, manager);
        }
        return manager;
    }
}
