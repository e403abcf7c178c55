package unnamed;

/**
 * The surface a GL engine thread draws into, with the core it was made on.
 */
public final class EngineEventSink {
    public EglCore14Impl core;
    public EglSurfaceHandle surface;
}
