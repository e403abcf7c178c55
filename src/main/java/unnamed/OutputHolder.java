package unnamed;

/**
 * What a DetectorPipeline run gives back: each detector's result in the store, by key.
 */
public final class OutputHolder implements Poolable {
    public DetectorPipeline.Store store;
}
