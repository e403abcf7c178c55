package unnamed;

/**
 * The camera2 back end's repeating preview request, over its parameter set.
 */
public final class PreviewRequestBuilder extends CaptureRequestBuilder {
    public final CameraController2 controller;

    public PreviewRequestBuilder(CameraController2 controller, ParameterSet parameterSet) {
        super(parameterSet);
        this.controller = controller;
    }
}
