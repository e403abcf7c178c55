package unnamed;

/**
 * Starts the engine's renderers on its render thread.
 */
public final class EngineInitTask implements Runnable {
    public final OffscreenRenderEngine engine;

    public EngineInitTask(OffscreenRenderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.start();
    }
}
