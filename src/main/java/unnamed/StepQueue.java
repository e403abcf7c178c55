package unnamed;

import java.util.ArrayList;

/**
 * The steps a RenderPipeline has queued, and the one it runs.
 */
public final class StepQueue {
    public RenderStep current;
    public final ArrayList<RenderStep> items = new ArrayList<>();
}
