package unnamed;

/**
 * The preview's screen stage: it takes the frames (the camera's YUV bytes go into its frame
 * holder) while running, and reports its errors to statusListener.
 */
public final class SurfaceRenderer extends RenderState {
    public volatile boolean running = true;
    public boolean errorFlag;
    public StatusListener statusListener;
    public ViewCallbacks renderer = new FrameHolder();
    public final FrameDispatcher dispatcher = new FrameDispatcher();
    public final FrameDispatcher tracker = new FrameDispatcher();
    public CameraEvent cameraEvent;
    /**
     * Sets the stage up on its thread when it is not yet.
     */
    public final GlThread.Callback readyCallback = new GlThread.Callback() {
        @Override
        public void onReady() {
            SurfaceRenderer.this.engine.runOnThread(new Runnable() {
                @Override
                public void run() {
                    if (!SurfaceRenderer.this.isReady()) {
                        SurfaceRenderer.this.start();
                    }
                }
            });
        }
    };

    public SurfaceRenderer(GlThread thread) {
        super(thread);
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final boolean isSuspended() {
        return !this.running;
    }

    public final boolean isReady() {
        return STATE_PREPARE_FINISH.equals(this.stateName);
    }

    @Override
    public final String getName() {
        return "MTSurfaceEngine";
    }
}
