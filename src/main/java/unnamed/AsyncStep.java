package unnamed;

/**
 * Runs a step that was queued to the pipeline's thread.
 */
public final class AsyncStep implements Runnable {
    public final RenderPipeline pipeline;
    public final RenderStep step;

    public AsyncStep(RenderPipeline pipeline, RenderStep step) {
        this.pipeline = pipeline;
        this.step = step;
    }

    @Override
    public final void run() {
        this.pipeline.executeNow(this.step);
    }
}
