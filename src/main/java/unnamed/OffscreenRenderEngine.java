package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Renders a photo offscreen through a chain of renderers, on its owner's render thread (the
 * TaskScheduler): events run in the order they are queued, and a completion runs once the events
 * queued before it have. A render pass hands the source to each renderer in turn, which draws
 * from one texture into the other and answers the texture that holds its result; the engine's
 * textures are its bitmaps (SOURCE_TEXTURE, RESULT_TEXTURE, EXTRA_TEXTURE). The renderers draw
 * through the AR kernel, a stand-in here (stubs/) that draws nothing and answers the source, so a
 * pass gives back the source pixels.
 */
public final class OffscreenRenderEngine {
    public static final int SOURCE_TEXTURE = 1;
    public static final int RESULT_TEXTURE = 2;
    public static final int EXTRA_TEXTURE = 3;

    public final BackgroundRenderer backgroundRenderer;
    public final TaskScheduler scheduler;
    public final ArrayList<RunnerHolder> renderers = new ArrayList<>();
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap extraBitmap;
    public SecurityResult faceData;
    public boolean started;
    public volatile boolean released;

    public OffscreenRenderEngine(BackgroundRenderer backgroundRenderer, TaskScheduler scheduler) {
        this.backgroundRenderer = backgroundRenderer;
        this.scheduler = scheduler;
    }

    public void addRenderer(RunnerHolder renderer) {
        synchronized (renderers) {
            renderers.add(renderer);
        }
    }

    /**
     * Queues the event on the render thread; after release nothing is queued.
     */
    public void queueEvent(Runnable event) {
        if (!released) {
            scheduler.enqueue(event);
        }
    }

    public void addCompletion(final Completion completion) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                completion.onComplete();
            }
        });
    }

    /**
     * The faces the renderers draw on from the next pass on.
     */
    public void setFaceData(final SecurityResult faceData) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                OffscreenRenderEngine.this.faceData = faceData;
                for (RunnerHolder renderer : renderersCopy()) {
                    renderer.onFaceDetected(faceData);
                }
            }
        });
    }

    /**
     * Starts the renderers; on the render thread.
     */
    public void start() {
        if (!started) {
            started = true;
            for (RunnerHolder renderer : renderersCopy()) {
                renderer.start();
            }
        }
    }

    /**
     * One pass over the source; on the render thread. Returns the result (a new bitmap), or null
     * without a source.
     */
    public Bitmap render() {
        Bitmap source = sourceBitmap;
        if (source == null || source.isRecycled()) {
            return null;
        }
        start();
        int width = source.getWidth();
        int height = source.getHeight();
        int texture = SOURCE_TEXTURE;
        for (RunnerHolder renderer : renderersCopy()) {
            Bitmap extra = extraBitmap;
            if (extra != null) {
                renderer.pushExtraTexture(EXTRA_TEXTURE, extra.getWidth(), extra.getHeight());
            }
            renderer.pushMainTexture(texture, width, height);
            int target = texture == SOURCE_TEXTURE ? RESULT_TEXTURE : SOURCE_TEXTURE;
            texture = renderer.drawFrame(0, 0, texture, target, width, height);
        }
        Bitmap drawn = texture == RESULT_TEXTURE && resultBitmap != null ? resultBitmap : source;
        resultBitmap = drawn.copy(Bitmap.Config.ARGB_8888, true);
        return resultBitmap;
    }

    /**
     * Stops the renderers on the render thread; with waitForRelease the caller waits for that
     * (a second at most). Nothing is queued afterwards; a second release does nothing.
     */
    public void release(boolean waitForRelease) {
        if (released) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (RunnerHolder renderer : renderersCopy()) {
                        renderer.stop();
                    }
                    started = false;
                }
                done.countDown();
            }
        });
        released = true;
        if (waitForRelease) {
            try {
                done.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private ArrayList<RunnerHolder> renderersCopy() {
        synchronized (renderers) {
            return new ArrayList<>(renderers);
        }
    }

    public interface Completion {
        void onComplete();
    }
}
