package unnamed;

/**
 * A detector that runs its own DetectorPipeline; the preview stops the pipeline when it stops.
 */
public abstract class DetectorHolder implements Detector {
    public DetectorPipeline pipeline;
}
