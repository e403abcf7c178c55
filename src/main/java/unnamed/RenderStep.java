package unnamed;

/**
 * A piece of render work that a RenderPipeline runs on its GL thread.
 */
public abstract class RenderStep implements Runnable {
}
