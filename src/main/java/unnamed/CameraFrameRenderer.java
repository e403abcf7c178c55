/*
 * Turns the shared view configuration into per-frame render parameters for camera frames. onSetup
 * creates queueCapacity FrameRequest objects, puts each in both the bounded frameQueue and the
 * pool, and creates the texture pool; returnFrame puts a request back into the queue. prepareFrame
 * reads state.config, maps the crop rect and viewport for the orientation and lens, copies the
 * results into the request's params and obtains a texture of the output size. setOrientation and
 * TimestampSetter change that shared state, and onTeardown recycles the pooled textures and drops
 * the texture pool, so onSetup must run again before frames are prepared.
 */
package unnamed;

import android.graphics.RectF;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class CameraFrameRenderer extends AbstractRequest {
    public final FrameRateLimiter lock = new FrameRateLimiter();
    /**
     * Holds every request made by onSetup, including ones not in the queue at the moment, so
     * onTeardown can recycle all their textures.
     */
    public final LinkedList pool = new LinkedList();
    /**
     * Requests ready for use; its capacity is queueCapacity, and returnFrame puts requests back
     * here.
     */
    public ArrayBlockingQueue<FrameRequest> frameQueue;
    public final FrameState state = new FrameState();
    public RenderState sink;
    public TexturePool drawer;
    public boolean enabled = true;
    /**
     * Read only by onSetup, so a change takes effect at the next setup.
     */
    public int queueCapacity = 2;
    public boolean stopped;
    public Marker marker = new Marker();
    /**
     * Output size of the previous frame, used to detect size changes; starts at 0, so the first
     * frame always counts as a change.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    /**
     * Maps the crop region into texture space for the current orientation and fills in the
     * frame's render parameters.
     */
    public void prepareFrame(FrameRequest request) {
        ViewConfig config = this.state.config;
        RectF crop = config.cropRect;
        // A crop with zero width or height is replaced by the full frame, 0 to 1 on both axes.
        if (crop.width() == 0.0F || crop.height() == 0.0F) {
            crop.left = 0.0F;
            crop.right = 1.0F;
            crop.top = 0.0F;
            crop.bottom = 1.0F;
        }
        int orientation = config.orientation;
        IntSize sourceSize = config.getSourceSize();
        int width;
        int height;
        // For 90 and 270 the sides swap: a 1920x1080 source at 90 gives width 1080 and height
        // 1920.
        if (orientation != 270 && orientation != 90) {
            width = sourceSize.width;
            height = sourceSize.height;
        } else {
            width = sourceSize.height;
            height = sourceSize.width;
        }
        // Quarter turns of the crop rect into texture space; -1 for an unsupported orientation.
        int turns;
        switch (orientation) {
            case 0:
                turns = 0;
                break;
            case 90:
                turns = 1;
                break;
            case 180:
                turns = 2;
                break;
            case 270:
                turns = 3;
                break;
            default:
                turns = -1;
                break;
        }
        // Unless lensFacing is 2, one quarter turn is taken off: orientation 90 gives turns 0, and
        // orientation 0 gives turns 3.
        if (turns >= 0 && config.lensFacing != 2) {
            turns = (turns + 3) % 4;
        }
        // For an unsupported orientation the output size, viewport and texture rect keep their
        // previous values.
        if (turns < 0) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } else {
            float left;
            float right;
            float top;
            float bottom;
            // Rotates the crop rect by the quarter turns; for example turns 1 with crop left 0.1,
            // top 0.2, right 0.5, bottom 0.6 gives left 0.4, right 0.8, top 0.1, bottom 0.5.
            switch (turns) {
                case 0:
                    left = crop.left;
                    right = crop.right;
                    top = crop.top;
                    bottom = crop.bottom;
                    break;
                case 1:
                    left = 1.0F - crop.bottom;
                    right = 1.0F - crop.top;
                    top = crop.left;
                    bottom = crop.right;
                    break;
                case 2:
                    left = 1.0F - crop.right;
                    right = 1.0F - crop.left;
                    top = 1.0F - crop.bottom;
                    bottom = 1.0F - crop.top;
                    break;
                default:
                    left = crop.top;
                    right = crop.bottom;
                    top = 1.0F - crop.right;
                    bottom = 1.0F - crop.left;
                    break;
            }
            // Without applyCropToSize the output is the whole rotated source and the crop is
            // applied through texture coordinates. With it, the output shrinks to the crop and the
            // viewport is shifted so that the crop lands at the origin. For example, width 1080
            // with left 0.25 and right 0.75 gives outputWidth 540 and viewport.x -270.
            if (!config.applyCropToSize) {
                config.outputWidth = width;
                config.outputHeight = height;
                config.viewport.x = 0;
                config.viewport.y = 0;
                config.textureRect.set(left, top, right, bottom);
            } else {
                float scaleX = width;
                config.outputWidth = Math.round((right - left) * scaleX);
                float scaleY = height;
                config.outputHeight = Math.round((bottom - top) * scaleY);
                config.viewport.x = -Math.round(left * scaleX);
                // Y is measured up from the bottom edge: with bottom 0.5 and height 1920,
                // viewport.y is -960.
                config.viewport.y = -Math.round((1.0F - bottom) * scaleY);
                config.textureRect.set(0.0F, 0.0F, 1.0F, 1.0F);
            }
            // In both branches the viewport covers the full rotated source size.
            config.viewport.width = width;
            config.viewport.height = height;
        }
        float[] matrix;
        switch (orientation) {
            case 0:
                matrix = RotationMatrices.rotation0;
                break;
            case 90:
                matrix = RotationMatrices.rotation90;
                break;
            case 180:
                matrix = RotationMatrices.rotation180;
                break;
            case 270:
                matrix = RotationMatrices.rotation270;
                break;
            default:
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                matrix = null;
                break;
        }
        config.rotationMatrix = matrix;
        FrameTransform override = config.overrideTransform;
        // An override transform, when set, takes the place of the default one.
        request.transform.set(override == null ? config.defaultTransform : override);
        int outputWidth = config.outputWidth;
        boolean sizeChanged;
        // A swapped size counts as unchanged: 1080x1920 after 1920x1080 keeps lastWidth and
        // lastHeight and does not flush the drawer.
        if (this.lastWidth == outputWidth && this.lastHeight == config.outputHeight
                || this.lastHeight == outputWidth && this.lastWidth == config.outputHeight) {
            sizeChanged = false;
        } else {
            this.lastWidth = outputWidth;
            this.lastHeight = config.outputHeight;
            sizeChanged = true;
        }
        if (sizeChanged) {
            getTag();
            MakeupUtils2.refreshTimeIfEnabled();
            // On a real size change the drawer keeps only the new size in both orders and is
            // flushed before obtain is called below.
            this.drawer.sizes.clear();
            this.drawer.sizes.add(new IntSize(this.lastWidth, this.lastHeight));
            this.drawer.sizes.add(new IntSize(this.lastHeight, this.lastWidth));
            this.drawer.flush();
        }
        FrameParams params = request.params;
        params.timestamp = this.state.timestamp;
        params.sizeChanged = sizeChanged;
        // Mirroring is on exactly when the config is not flipped.
        params.mirror.enabled = !config.flipped;
        params.displayRotation = config.displayRotation;
        params.orientation = config.orientation;
        params.cropRect.set(config.cropRect);
        params.displayRect.set(config.displayRect);
        RenderParams render = params.render;
        Viewport target = render.viewport;
        Viewport source = config.viewport;
        target.x = source.x;
        target.y = source.y;
        target.width = source.width;
        target.height = source.height;
        render.textureRect.set(config.textureRect);
        render.applyCropToSize = config.applyCropToSize;
        render.rotationMatrix = config.rotationMatrix;
        render.filterParams.set(config.filterParams);
        IntSize outputSize = render.outputSize;
        outputSize.width = config.outputWidth;
        outputSize.height = config.outputHeight;
        CameraParams flags = this.state.flags;
        // Pending camera flags are used for one frame only: they are copied, cleared and the
        // config is resized to the preview size.
        if (flags.pending) {
            params.flags.copyFrom(flags);
            params.flags.active = config.captureEnabled && config.flipped;
            this.state.flags.pending = false;
            IntSize previewSize = config.previewSize;
            config.resize(previewSize.width, previewSize.height);
            getTag();
            int sourceWidth = config.getSourceSize().width;
            int sourceHeight = config.getSourceSize().height;
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // The texture is obtained last, so it uses the output size the config holds after any
        // resize above.
        request.texture = this.drawer.obtain(config.outputWidth, config.outputHeight);
    }

    public void onFrameReleased(FrameRequest request) {
    }

    public abstract void release();

    public final boolean setOrientation(final int orientation) {
        if (MakeupUtils2.timeEnabled) {
            getTag();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Returns postTask's result; the orientation changes only when the posted task runs, not
        // when this method returns.
        return postTask(new Runnable() {
            @Override
            public final void run() {
                ViewConfig viewParams = CameraFrameRenderer.this.state.config;
                int orientation2 = orientation;
                // The config is recalculated only when the orientation actually differs.
                if (viewParams.orientation != orientation2) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    viewParams.orientation = orientation2;
                    viewParams.recalculate();
                }
            }
        }, "setDeviceOrientation");
    }

    public CameraFrameRenderer(GlThread namespace) {
        super(namespace);
    }

    @Override
    public void onTeardown() {
        // Clears pending flags and the override transform so that the next session starts without
        // them.
        this.state.flags.pending = false;
        this.state.config.overrideTransform = null;
        // Walks the pool rather than the queue, so textures of requests that have not been
        // returned are recycled too.
        Iterator it = this.pool.iterator();
        while (it.hasNext()) {
            FrameRequest range = (FrameRequest) it.next();
            TextureFrame frame = range.texture;
            if (frame != null) {
                frame.recycle();
                range.texture = null;
            }
        }
        this.pool.clear();
        if (this.frameQueue != null) {
            this.frameQueue.clear();
        }
        if (this.drawer != null) {
            this.drawer.flush();
            // With the drawer null, prepareFrame cannot obtain textures until onSetup runs again.
            this.drawer = null;
        }
    }

    @Override
    public void onSetup() {
        this.stopped = false;
        // A new queue is made on each setup; onTeardown cleared the old pool, so the pool and
        // queue hold the same requests.
        this.frameQueue = new ArrayBlockingQueue<>(this.queueCapacity);
        try {
            for (int i = 0; i < this.queueCapacity; i++) {
                FrameRequest range = new FrameRequest();
                this.frameQueue.put(range);
                this.pool.add(range);
            }
        } catch (InterruptedException e) {
            getTag();
        }
        this.drawer = new TexturePool(new TextureAllocator());
    }

    /**
     * put blocks while the queue is full; a NullPointerException, either from a null frame or from
     * a queue that onSetup has not created, is caught and logged here.
     */
    public final void returnFrame(FrameRequest frame) {
        try {
            this.frameQueue.put(frame);
        } catch (InterruptedException | NullPointerException e) {
            e.printStackTrace();
            getTag();
            MakeupUtils2.updateTimeNow();
        }
    }

    /**
     * Shared state that prepareFrame reads and that posted tasks and TimestampSetter write.
     */
    public static final class FrameState {
        public final CameraParams flags = new CameraParams();
        public final ViewConfig config = new ViewConfig();
        public long timestamp;

        public FrameState() {
        }
    }

    public final class Marker {
        public Marker() {
        }
    }
}
