package unnamed;

/**
 * A detector that a DetectorPipeline run puts back to mode 0 before it runs.
 */
public abstract class PrimaryDetector implements Detector {
    public int mode;
}
