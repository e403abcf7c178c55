package unnamed;

/**
 * Told of every layer of a PartLayerManager after each reload: onBegin, one onLayer a layer in
 * order, then onEnd.
 */
public interface LayerObserver {
    void onBegin();

    void onLayer(ARPlistDataBase layer);

    void onEnd();
}
