/*
 * Handles each image an ImageReader delivers: it acquires the image, records it as pending, passes
 * the first plane through YuvUtils.a with a pooled width-by-height byte buffer, fills the shared
 * FrameParams with size, rotation and crop, runs the pipeline and hands latestFrame to the preview
 * controller. configure must run before any frame, since processFrame writes to frameContext
 * without a null check. stop and configure toggle the volatile stopped flag that each stage
 * checks. If acquiring throws UnsupportedOperationException and an error listener is set, the
 * controller switches to a FallbackFrameProcessor and this instance releases itself in the finally
 * block.
 */
package unnamed;

import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import com.landafen.library.camera.yuvutil.YuvUtils;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Objects;

public final class FrameProcessor implements ImageReader.OnImageAvailableListener, FrameProcessorApi {
    /**
     * Defaults hold only until configure copies the preview resolution.
     */
    public int width = 480;
    public int height = 640;

    /**
     * Taken from plane 0 of each image and passed along with the buffer, since a row can be wider
     * than the visible pixels.
     */
    public int rowStride;
    /**
     * Set by configure to width * height, for example 480 * 640 = 307200; a pooled buffer of any
     * other length is replaced.
     */
    public int grayLength;
    public int displayRotation = 90;
    public int sensorOrientation = 90;
    public Surface surface;
    public ReaderHolder readerHolder;
    public final RectF normalizedCrop = new RectF(0f, 0f, 1f, 1f);
    public boolean active;
    public FrameCallback surfaceCallback = null;
    public int maxBuffered = 2;
    public Pipeline pipeline = null;
    public BufferPool<byte[]> bufferPool = new BufferPool<>();

    public Session session;
    public ErrorListener errorListener;

    public FrameParams frameContext = null;
    /**
     * The last pipeline result, delivered again whenever a frame is skipped, so the preview keeps
     * showing the previous output.
     */
    public volatile OutputHolder latestFrame;

    /**
     * Volatile so a stop() from another thread is seen during a callback; it is checked again just
     * before the pipeline runs.
     */
    public volatile boolean stopped;
    public FrameListener tracer;

    /**
     * Once set, the finally block of onImageAvailable calls release; nothing in this class clears
     * it.
     */
    public boolean fallbackApplied;
    public boolean mirrored;

    public float zoom = 1.0f;

    @Override
    public final void release() {
        if (this.readerHolder != null) {
            synchronized (this.readerHolder) {
                if (!this.readerHolder.pendingImages.isEmpty()) {
                    DebugLog2.refreshTimeIfEnabled();
                    this.readerHolder.pendingImages.clear();
                }
                if (this.readerHolder.reader != null) {
                    this.readerHolder.reader.close();
                    this.readerHolder.reader = null;
                }
            }
            this.readerHolder = null;
        }
        if (this.session != null) {
            this.session.release();
            this.session = null;
        }
    }

    /**
     * Needs configure to have set frameContext. With no pipeline, latestFrame becomes null.
     */
    public final void processFrame(ByteBuffer pixelsRgba) {
        frameContext.started = true;
        OutputHolder result = null;
        final FrameParams params = frameContext;
        if (pipeline != null) {
            byte[] gray = this.bufferPool.acquire();
            // A pool miss or a leftover buffer from an earlier resolution gets a fresh array of
            // grayLength.
            if (gray == null || gray.length != grayLength) {
                gray = new byte[grayLength];
            }

            Trace2.begin("MTArgbToGray");
            if (tracer != null) {
                tracer.begin("primary_rgba_to_gray");
            }
            YuvUtils.a(pixelsRgba, rowStride, gray, width, height);
            if (tracer != null) {
                tracer.end("primary_rgba_to_gray");
            }
            Trace2.end();

            params.frameBuffer.data = gray;
            params.frameBuffer.width = width;
            params.frameBuffer.height = height;
            params.sensorOrientation = sensorOrientation;
            // Frame rotation: sensor orientation minus 180 when mirrored, else minus 90.
            int r = sensorOrientation - (mirrored ? 180 : 90);
            // Java % keeps the sign, so 360 is added first: sensor 90 mirrored gives -90, then
            // 270; unmirrored gives 0.
            r = (r + 360) % 360;

            // The cursor fields hold, in order, the buffer, width, height, rotation angle,
            // rotation code and row stride.
            params.cursor.buffer = pixelsRgba;
            params.cursor.type = width;
            params.cursor.start = height;
            params.cursor.length = r;
            // 90, 180 and 270 map to 6, 3 and 8; every other angle, including 0, maps to 1. The
            // code is also copied to frameBuffer.rotation.
            params.cursor.count = r == 90 ? 6 : r == 180 ? 3 : r == 270 ? 8 : 1;
            params.cursor.end = rowStride;
            params.frameBuffer.rotation = params.cursor.count;
            params.displayRotation = displayRotation;
            params.tracer = tracer;

            // Copied, not shared, so later changes to this processor's crop do not reach a frame
            // already being processed.
            params.normalizedCrop.set(normalizedCrop);

            // Returns after params are filled but before the pipeline, leaving latestFrame
            // unchanged.
            if (stopped) {
                if (DebugLog2.timeEnabled) {
                    DebugLog2.refreshTimeIfEnabled();
                }
                return;
            }

            if (params.debugEnabled) {
                // Only asserts that the profiler exists while debugging; a missing one throws
                // NullPointerException.
                Objects.requireNonNull(((DebugMonitor.Impl) DebugMonitor.getInstance()).profiler);
            }

            result = ((FramePipeline) pipeline).process(params);
            if (params.debugEnabled) {
                Objects.requireNonNull(((DebugMonitor.Impl) DebugMonitor.getInstance()).profiler);
            }
        }
        latestFrame = result;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Trace2.begin("MTReader");
        if (tracer != null) {
            tracer.end("primary_imr_image_available");
        }
        try {
            // When stopped or inactive, a null frame is delivered and no image is taken from the
            // reader.
            if (stopped || !active) {
                ((PreviewController) surfaceCallback).deliverFrame(null, normalizedCrop);
                if (DebugLog2.timeEnabled) {
                    DebugLog2.updateTimeNow();
                }
                return;
            }
            Image image = null;
            try {
                if (tracer != null) {
                    tracer.begin("primary_acquire_next_image");
                }
                image = reader.acquireNextImage();
                if (tracer != null) {
                    tracer.end("primary_acquire_next_image");
                }
                // Each acquired image is added to the holder's pending set, which release empties,
                // and is also stored on frameContext.
                PendingImage pending = new PendingImage(readerHolder, image);
                ReaderHolder.addPending(readerHolder, pending);
                frameContext.pendingImage = pending;
            } catch (IllegalStateException ise) {
                if (DebugLog2.timeEnabled) {
                    ise.toString();
                }
            } catch (UnsupportedOperationException uoe) {
                if (DebugLog2.timeEnabled) {
                    uoe.toString();
                }
                // Without an error listener, this exception falls through to the null-image path
                // like the one above.
                if (errorListener != null) {
                    // Switch the controller to a fallback processor; this one is released on exit.
                    PreviewController controller = ((PreviewController.ErrorHandler) errorListener).controller;
                    ErrorReporter reporter = controller.errorReporter;
                    if (reporter != null) {
                        reporter.report(16, uoe.toString());
                    }
                    Objects.requireNonNull(controller);
                    FallbackFrameProcessor fallback = new FallbackFrameProcessor();
                    controller.frameProcessor = fallback;
                    fallback.controller = controller;
                    // The fallback is linked to the controller before it starts, and the current
                    // latestFrame is still delivered once.
                    controller.startProcessor();
                    ((PreviewController) surfaceCallback).deliverFrame(latestFrame, normalizedCrop);
                    fallbackApplied = true;
                    return;
                }
            }

            // Null when the reader returned no image or acquiring threw.
            if (image == null) {
                if (DebugLog2.timeEnabled) {
                    DebugLog2.updateTimeNow();
                }
                ((PreviewController) surfaceCallback).deliverFrame(latestFrame, normalizedCrop);
                return;
            }

            Image.Plane[] planes = null;
            try {
                // Any runtime error here is treated the same as having no planes.
                planes = image.getPlanes();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
            if (planes == null) {
                if (DebugLog2.timeEnabled) {
                    DebugLog2.updateTimeNow();
                }
                ((PreviewController) surfaceCallback).deliverFrame(latestFrame, normalizedCrop);
                return;
            }

            rowStride = planes[0].getRowStride();
            ByteBuffer rgbaBuffer = planes[0].getBuffer();

            // A second stop check, because stop may arrive while the image is being acquired.
            if (stopped) {
                ((PreviewController) surfaceCallback).deliverFrame(latestFrame, normalizedCrop);
                if (DebugLog2.timeEnabled) {
                    DebugLog2.updateTimeNow();
                }
                return;
            }

            processFrame(rgbaBuffer);

            ((PreviewController) surfaceCallback).deliverFrame(latestFrame, normalizedCrop);
        } finally {
            // Runs on every return above, so a fallback switch always ends by releasing this
            // processor.
            if (fallbackApplied) {
                release();
            }
            Trace2.end();
        }
    }

    @Override
    public final void stop() {
        // Only sets the flag; the reader and session stay open until release, and configure clears
        // the flag again.
        stopped = true;
    }

    @Override
    public final void setCallback(FrameCallback callback) {
        surfaceCallback = callback;
    }

    @Override
    public final void setTracer(FrameListener tracer) {
        this.tracer = tracer;
    }

    @Override
    public final void configure(Pipeline pipeline, FrameParams frameContext, Resolution previewRes, Resolution targetRes, boolean enabled, int displayRotation, int sensorOrientation, RectF normalizedCrop, boolean debugEnabled, boolean mirrored) {
        this.pipeline = pipeline;
        this.frameContext = frameContext;
        this.displayRotation = displayRotation;
        this.sensorOrientation = sensorOrientation;
        this.width = previewRes.width;
        this.height = previewRes.height;
        this.grayLength = this.width * this.height;
        this.normalizedCrop.set(normalizedCrop);
        this.active = enabled;
        this.stopped = false;
        FrameParams params = this.frameContext;
        params.sensorOrientation = this.sensorOrientation;
        params.displayRotation = this.displayRotation;
        params.debugEnabled = debugEnabled;
        this.mirrored = mirrored;
    }

    /**
     * Rounds an odd value up by one: 7 gives 8 and 8 stays 8; because -3 % 2 is -1, -3 gives -2.
     */
    public final int makeEven(int value) {
        return (value % 2 != 0) ? value + 1 : value;
    }

    /**
     * The holder itself is the lock for its pending set and reader in addPending, closeIfIdle and
     * FrameProcessor.release.
     */
    public static final class ReaderHolder {
        public ImageReader reader;
        public HashSet pendingImages = new HashSet<PendingImage>();
        public boolean closing;

        public static void addPending(ReaderHolder holder, PendingImage pending) {
            synchronized (holder) {
                holder.pendingImages.add(pending);
            }
        }

        public ReaderHolder(ImageReader reader) {
            this.reader = reader;
        }

        /**
         * Closes the reader only when closing is set and no images are pending; otherwise it does
         * nothing.
         */
        public final void closeIfIdle() {
            synchronized (this) {
                if (closing && this.pendingImages.isEmpty()) {
                    DebugLog2.refreshTimeIfEnabled();
                    if (reader != null) {
                        reader.close();
                        reader = null;
                    }
                }
            }
        }
    }

    /**
     * Pairs an acquired image with the holder that tracks it.
     */
    public static final class PendingImage {
        public final ReaderHolder owner;
        public Image image;

        public PendingImage(ReaderHolder owner, Image image) {
            this.owner = owner;
            this.image = image;
        }
    }
}
