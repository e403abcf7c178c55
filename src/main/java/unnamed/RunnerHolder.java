package unnamed;

import android.content.Context;

/**
 * A renderer that an OffscreenRenderEngine runs: started and stopped with the engine, handed the
 * faces and textures of each frame, and asked to draw one pass from a source texture into a
 * destination. Its work is queued on the render thread through its TaskDispatcher.
 */
public abstract class RunnerHolder {
    public final Context context;
    public final TaskDispatcher taskDispatcher;

    public RunnerHolder(Context context, TaskDispatcher taskDispatcher) {
        this.context = context;
        this.taskDispatcher = taskDispatcher;
    }

    /**
     * Queues the task on the render thread; without a dispatcher it is dropped.
     */
    public final void post(Runnable task) {
        if (taskDispatcher != null) {
            taskDispatcher.enqueue(task);
        }
    }

    public abstract void start();

    public abstract void stop();

    public abstract void onFaceDetected(SecurityResult faceResult);

    public abstract void pushMainTexture(int textureId, int textureWidth, int textureHeight);

    public abstract void pushExtraTexture(int textureId, int textureWidth, int textureHeight);

    /**
     * Draws one pass and returns the texture that holds its result.
     */
    public abstract int drawFrame(int srcFbo, int dstFbo, int srcTexture, int dstTexture, int width, int height);
}
