package unnamed;

/**
 * The operating camera's face and skin detection, handed together to its skin configuration.
 */
public final class DetectProcessorGroup {
    public final FaceDetectProcessor faceProcessor;
    public final SkinProcessor skinProcessor;

    public DetectProcessorGroup(FaceDetectProcessor faceProcessor, SkinProcessor skinProcessor) {
        this.faceProcessor = faceProcessor;
        this.skinProcessor = skinProcessor;
    }
}
