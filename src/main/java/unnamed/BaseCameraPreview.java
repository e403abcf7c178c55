/*
 * Wires a camera preview to its GL render threads: the constructor builds a ThreadManager and
 * PreviewComponents, takes the frame renderer, surface renderer and render session from them, and
 * hooks status, share-error and lifecycle callbacks onto them. Four readiness flags share one
 * lock. updateStates and setDrawingFlag write them, and checkReady sets initialized and wakes
 * onStop, which waits on that lock. onStart clears initialized and starts the thread manager.
 * onStop shuts down the dispatcher, detectors, frame processors, renderers and finally the
 * threads. GL work goes through the frame renderer's post or the session pipeline, and runs inline
 * when the caller is already on the pipeline's thread.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract preview base that wires the camera, GL render threads and surface together, and blocks
 * stopping, for at most two seconds, until four readiness flags (camera, preview, render,
 * surface) have all been true at once.
 */
public abstract class BaseCameraPreview extends CameraCallbacks implements CameraStateListener, OrientationListener, SurfaceListener, PreviewCallbacks, RectMapper, TouchListener, ScaleListener, LifecycleListener {
    /**
     * updateStates writes this flag and the next two, and setDrawingFlag writes surfaceReady; all
     * of them are written while holding lock.
     */
    public boolean cameraReady;
    public boolean previewReady;
    public boolean renderReady;
    public boolean surfaceReady;
    public boolean resumed;
    /**
     * checkReady sets this once all four flags hold and onStart clears it again; it stays true
     * until the next start, so notifyAll fires at most once per start cycle.
     */
    public boolean initialized;
    /**
     * The last size posted to the frame renderer, which is rawSize multiplied by scale;
     * applyPreviewSize compares against it so an unchanged size is not posted again.
     */
    public MTCamera.Size appliedSize;
    public MTCamera.Size rawSize;
    public ListenerRegistry2 orientationHelper;
    public FrameCallback frameCallback;
    public CameraEvent pipeline;
    public int orientation;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A value of -1 means no cached angle, and updateOrientation then uses the orientation field
     * instead.
     */
    public int cachedOrientation = -1;
    public ErrorHandler errorHandler = new ErrorHandler();
    /**
     * The constructor and setRunning pass this value to surfaceRenderer.setRunning; pause passes
     * false directly without changing this field.
     */
    public volatile boolean running = true;
    public final Object lock = new Object();
    /**
     * The multiplier applied to rawSize in applyPreviewSize; setScale changes it and reapplies the
     * size.
     */
    public float scale = 1.0f;
    public boolean active = true;
    public Marker marker = new Marker();
    public boolean useThread = true;
    /**
     * pause sets this to true, and onReset and onFrameReset set it back to false.
     */
    public AtomicBoolean suspended = new AtomicBoolean();
    /**
     * This listener is registered on the primary thread; only its detach does anything, which is
     * to clear surfaceReady.
     */
    public final ViewLifecycle stateListenerA = new ViewLifecycle() {
        @Override
        public final void onAttached(EglCore eglCore) {
        }

        @Override
        public final void onDetached() {
            setDrawingFlag(BaseCameraPreview.this, false);
        }

        @Override
        public final void onDestroyed() {
        }
    };
    /**
     * Attaching marks the surface ready and detaching clears it. The constructor registers this
     * listener on the secondary thread when useNewPreview is set and on the render thread
     * otherwise, and onDestroy removes it from the same thread.
     */
    public final ViewLifecycle stateListenerB = new ViewLifecycle() {
        @Override
        public final void onAttached(EglCore eglCore) {
            setDrawingFlag(BaseCameraPreview.this, true);
        }

        @Override
        public final void onDetached() {
            setDrawingFlag(BaseCameraPreview.this, false);
        }

        @Override
        public final void onDestroyed() {
        }
    };
    /**
     * The thread manager calls this on a shared GL context failure. It flags the surface renderer
     * and reports status 18, and ErrorHandler then clears the recovered flag.
     */
    public ThreadManager.ShareErrorCallback shareErrorListener = new ThreadManager.ShareErrorCallback() {
        @Override
        public final void onError() {
            BaseCameraPreview preview = BaseCameraPreview.this;
            preview.surfaceRenderer.errorFlag = true;
            preview.errorHandler.onStatus(18, "Share context error");
        }
    };
    public PictureLoader.Callback frameLoaderCallback;
    public PictureLoader frameLoader;
    public CameraConfig config;
    public boolean useNewPreview;
    public ThreadManager threadManager;
    public final PreviewComponents componentHolder;
    public final CameraFrameRenderer frameRenderer;
    public final SurfaceRenderer surfaceRenderer;
    public final RenderSession sessionController;

    /**
     * The order of steps matters: threadManager must exist before PreviewComponents, and the three
     * renderer fields are read from componentHolder, so the listeners and callbacks below can only
     * be attached after that.
     */
    public BaseCameraPreview(Builder builder) {
        PictureLoader.Callback loaderCallback = frameLoaderCallback = new PictureLoader.Callback() {
            public final void onReady() {
                BaseCameraPreview.this.onCameraReady();
            }
        };
        frameLoader = new PictureLoader(loaderCallback, builder.listener);
        running = true;
        scale = builder.scale;
        active = true;
        FrameCallback callback = frameCallback;
        if (callback != null) {
            callback.enabled = false;
        }
        // When the builder supplies no config, a default built from an empty CameraConfig.Builder
        // is used.
        CameraConfig cameraConfig = builder.config;
        if (cameraConfig == null) {
            CameraConfig.Builder configBuilder = new CameraConfig.Builder();
            cameraConfig = new CameraConfig(configBuilder);
        }
        config = cameraConfig;
        useNewPreview = true;
        ThreadManager manager = threadManager = new ThreadManager();
        componentHolder = new PreviewComponents(manager);
        frameRenderer = (CameraFrameRenderer) componentHolder.frameRenderer;
        surfaceRenderer = componentHolder.surfaceRenderer;
        // running is true at this point, so the surface renderer starts out in the running state.
        surfaceRenderer.setRunning(running);
        this.sessionController = componentHolder.renderSession;
        frameRenderer.enabled = true;
        int format = config.frameFormat;
        if (MakeupUtils2.timeEnabled) {
            frameRenderer.getName();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Copies the frame format from the config into the renderer's state.
        frameRenderer.state.config.format = format;
        frameRenderer.state.flags.active = true;
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        threadManager.addCallback(shareErrorListener);
        // Status 16 clears the recovered flag before the status is forwarded to errorHandler,
        // which clears it again for 16 and 18 and reports each code once.
        surfaceRenderer.statusListener = new StatusListener() {
            @Override
            public final void onStatus(int status, String message) {
                if (status == 16) {
                    BaseCameraPreview.this.componentHolder.recovered = false;
                }
                BaseCameraPreview.this.errorHandler.onStatus(status, message);
            }
        };
        threadManager.primaryThread.addTask(stateListenerA, false);
        (useNewPreview ? threadManager.secondaryThread : threadManager.renderThread).addTask(stateListenerB, false);
        frameRenderer.surfaceRenderer = surfaceRenderer;
        // Each callback receives this preview, which links renderer events back to it.
        frameRenderer.addCallback(new FrameRendererCallback(this));
        surfaceRenderer.addCallback(new SurfaceRendererCallback(this));
        this.sessionController.addCallback(new RenderSessionCallback(this));
    }

    /**
     * Callers already hold lock, and Java monitors are reentrant, so taking it again here does not
     * block.
     */
    private void checkReady() {
        synchronized (this.lock) {
            // Waiting threads are released only once every component reports ready
            if (this.cameraReady && this.previewReady && this.renderReady && this.surfaceReady && !this.initialized) {
                this.initialized = true;
                this.lock.notifyAll();
            } else if (MakeupUtils2.timeEnabled) {
                logState();
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
    }

    /**
     * Adds 90 degrees to the cached angle, or to the last reported orientation when the cache is
     * -1, and wraps the sum with % 360. For example, orientation 270 gives (270 + 90) % 360 = 0.
     */
    private void updateOrientation() {
        int cached = this.cachedOrientation;
        int effectiveAngle;
        if (cached == -1) {
            effectiveAngle = (this.orientation + 90) % 360;
            if (MakeupUtils2.timeEnabled) {
                logState();
                new StringBuilder().append("Update process orientationA: ").append(effectiveAngle);
                MakeupUtils2.refreshTimeIfEnabled();
            }
        } else {
            // Only the local copy is changed; cachedOrientation itself keeps its value.
            cached += 90;
            effectiveAngle = cached % 360;
            if (MakeupUtils2.timeEnabled) {
                logState();
                new StringBuilder().append("Update process orientationB: ").append(effectiveAngle);
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        ListenerRegistry2 helper = this.getOrientationHelper();
        ListenerRegistry2.RegistryState state = helper.state;
        // Keep the angle as pending when it cannot be applied right away
        if (!helper.sessionStore.setOrientation(effectiveAngle)) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
            // When the session store rejects the angle, it is kept in the registry state instead.
            state.orientation = effectiveAngle;
        }
    }

    /**
     * A null argument leaves the matching flag as it is, and passing three nulls changes nothing
     * and only logs. After any change, checkReady may release a thread waiting in onStop.
     */
    public static void updateStates(BaseCameraPreview self, Boolean cameraState, Boolean previewState, Boolean renderState) {
        synchronized (self.lock) {
            if (cameraState == null && previewState == null && renderState == null) {
                if (MakeupUtils2.timeEnabled) {
                    self.logState();
                    MakeupUtils2.updateTimeNow();
                }
            } else {
                if (cameraState != null) self.cameraReady = cameraState;
                if (previewState != null) self.previewReady = previewState;
                if (renderState != null) self.renderReady = renderState;
                self.checkReady();

                if (self.cameraReady && self.previewReady && self.renderReady && MakeupUtils2.timeEnabled) {
                    self.logState();
                    MakeupUtils2.updateTimeNow();
                }

                // When all three flags are false at once, the state is logged.
                if (!self.cameraReady && !self.previewReady && !self.renderReady) {
                    self.logState();
                    MakeupUtils2.updateTimeNow();
                }
            }
        }
    }

    /**
     * Returns at once when the thread list is already filled, so calling it again does not add
     * threads twice. The list is built in this order: primary, render, tertiary if enabled, and
     * secondary when useNewPreview is set. Each thread gets a Slot with the matching index, and
     * stopThreads removes the slots by that same index, so the two lists must stay aligned.
     */
    @Override
    public final void startThreads() {
        ThreadManager manager = this.threadManager;
        boolean useSecondary = this.useNewPreview;
        Objects.requireNonNull(manager);
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        if (!manager.threads.isEmpty()) {
            MakeupUtils2.updateTimeNow();
            return;
        }
        manager.secondaryEnabled = useSecondary;
        manager.threads.add(manager.primaryThread);
        manager.threads.add(manager.renderThread);
        if (manager.tertiaryEnabled) {
            manager.threads.add(manager.tertiaryThread);
        }
        if (manager.secondaryEnabled) {
            manager.threads.add(manager.secondaryThread);
        }
        int size = manager.threads.size();

        for (int i = 0; i < size; i++) {
            ThreadManager.Slot slot = manager.new Slot(manager.threads, i);
            manager.slots.add(slot);
            ((GlThread) manager.threads.get(i)).addTask(slot, true);
        }

        for (int i = 0; i < size; i++) {
            GlThread thread = (GlThread) manager.threads.get(i);
            // Only threads in the THREAD_QUITED state get a new worker; threads that are already
            // running are left alone.
            if ("THREAD_QUITED".equals(thread.state)) {
                String name = thread.threadName;
                thread.workerThread = new WorkerThread(thread, name);
                // Priority -2 is an Android Process priority, slightly more favorable than the
                // default of 0.
                thread.workerThread.thread = new HandlerThread(name, -2);
                WorkerThread holder = thread.workerThread;
                holder.thread.start();
                // HandlerThread.getLooper blocks until the new thread has prepared its looper, so
                // the handler is bound to a live looper.
                holder.handler = holder.new LooperHandler(holder.thread.getLooper());
                thread.handler = thread.workerThread.handler;
                thread.setState("THREAD_RUNNING");
                // ThreadAware tasks are told the thread has started while the task list's lock is
                // held, so the list cannot change during the loop.
                synchronized (thread.tasks) {
                    ArrayList list = thread.tasks;
                    int taskCount = list.size();
                    for (int j = 0; j < taskCount; j++) {
                        if (list.get(j) instanceof ThreadAware) {
                            ((ThreadAware) list.get(j)).onThreadStarted();
                        }
                    }
                }
                if (MakeupUtils2.timeEnabled) {
                    thread.getName();
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else if (MakeupUtils2.timeEnabled) {
                thread.getName();
                MakeupUtils2.updateTimeNow();
            }
        }
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    /**
     * Multiplies rawSize by scale and truncates with an int cast; for example, 1080x1920 at 0.75
     * gives 810x1440. Returns false when rawSize is null or the scaled size equals appliedSize.
     * Otherwise it posts the new size and returns true.
     */
    public final boolean applyPreviewSize() {
        if (MakeupUtils2.timeEnabled) {
            logState();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        boolean dimensionsChanged = false;
        MTCamera.Size size = this.rawSize;
        if (size != null) {
            int width = (int) (size.width * this.scale);
            int height = (int) (size.height * this.scale);
            MTCamera.Size applied = this.appliedSize;

            if (applied == null || applied.width != width || applied.height != height) {
                logState();
                MakeupUtils2.refreshTimeIfEnabled();
                CameraFrameRenderer renderer = this.frameRenderer;
                Objects.requireNonNull(renderer);
                renderer.post(new PreviewSizeTask(renderer, width, height), "setPreviewTextureSize");

                // appliedSize is updated right after posting, whether or not post accepted the
                // task.
                this.appliedSize = new MTCamera.Size(width, height);
                CameraEvent event = this.pipeline;
                if (event != null) {
                    // The new size is sent only to listeners that are SizeAwareListener.
                    ArrayList<CameraListener> listeners = event.listeners;
                    for (int i = 0; i < listeners.size(); i++) {
                        if (listeners.get(i) instanceof SizeAwareListener) {
                            ((SizeAwareListener) listeners.get(i)).onSizeChanged(this.appliedSize);
                        }
                    }
                }
                dimensionsChanged = true;
            }
        }
        return dimensionsChanged;
    }

    /**
     * Holding the pipeline lock, the step runs at once when the caller is on the pipeline's
     * thread; otherwise it is wrapped in AsyncStep and enqueued. When enqueuing fails, the step is
     * added to pendingSteps once, duplicates are ignored, and dirty is set.
     */
    public final void runOnGlThreadAsync(RenderStep transitionTask) {
        RenderPipeline runner = this.sessionController.pipeline;
        Objects.requireNonNull(runner);
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        System.currentTimeMillis();
        synchronized (runner.lock) {
            if (((GlThread) runner.thread).isCurrentThread()) {
                runner.executeNow(transitionTask);
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } else if (!runner.tryEnqueue(new AsyncStep(runner, transitionTask))) {
                if (runner.pendingSteps.contains(transitionTask)) {
                    MakeupUtils2.refreshTimeIfEnabled();
                    return;
                }
                runner.dirty = true;
                runner.pendingSteps.add(transitionTask);
            }
        }
        if (MakeupUtils2.timeEnabled) {
            System.currentTimeMillis();
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    /**
     * On the pipeline's own thread the step runs inline, because waiting on the barrier there
     * would block the thread that has to run the task. On any other thread, the caller and the
     * BarrierTask form the two parties of the barrier, so the caller returns once the task reaches
     * the barrier.
     */
    public final void runOnGlThreadBlocking(RenderStep transitionTask) {
        RenderPipeline runner = this.sessionController.pipeline;
        Objects.requireNonNull(runner);
        long start = System.nanoTime();
        if (MakeupUtils2.timeEnabled) {
            Thread.currentThread().getName();
            Objects.toString(transitionTask);
            MakeupUtils2.refreshTimeIfEnabled();
        }
        if (((GlThread) runner.thread).isCurrentThread()) {
            runner.executeInline(transitionTask);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
        } else {
            CyclicBarrier barrier = new CyclicBarrier(2);
            if (runner.tryEnqueue(new BarrierTask(runner, transitionTask, barrier))) {
                try {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                    barrier.await();
                } catch (InterruptedException | BrokenBarrierException exc) {
                    exc.printStackTrace();
                }
            } else if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        }
        if (MakeupUtils2.timeEnabled) {
            // Converts nanoseconds to whole milliseconds.
            long elapsed = (System.nanoTime() - start) / 1000000L;
            MakeupUtils2.refreshTimeIfEnabled();
        }
    }

    /**
     * Clears suspended and sets previewStats back to zero, the same work that onReset does.
     */
    @Override
    public void onFrameReset(MTCamera.AspectRatio previewSize, MTCamera.AspectRatio textureSize) {
        this.suspended.set(false);
        CameraConfig cameraConfig = this.config;
        if (cameraConfig != null) {
            RenderStats stats = cameraConfig.previewStats;
            stats.startTime = 0L;
            stats.tag = null;
            stats.frameCount = 0L;
            stats.totalTime = 0L;
        }
    }

    /**
     * Walks the threads from last to first, the reverse of the order in which they were started.
     * Each thread is marked THREAD_QUITED so that startThreads will give it a new worker, its
     * worker quits, its handler is dropped, its ThreadAware tasks are told, and the Slot with the
     * same index is removed. Clearing both lists at the end lets a later startThreads pass its
     * empty check.
     */
    @Override
    public void stopThreads(HostHolder sdkConfig) {
        ThreadManager manager = this.threadManager;
        int index = manager.threads.size();
        while (--index >= 0) {
            GlThread thread = (GlThread) manager.threads.get(index);
            if (MakeupUtils2.timeEnabled) {
                thread.getName();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // A thread that was not running is still taken through the same teardown.
            if (!"THREAD_RUNNING".equals(thread.state) && MakeupUtils2.timeEnabled) {
                thread.getName();
                MakeupUtils2.updateTimeNow();
            }
            thread.state = "THREAD_QUITED";
            WorkerThread holder = thread.workerThread;
            if (holder != null) {
                holder.quit();
                thread.workerThread = null;
            }
            thread.handler = null;
            synchronized (thread.tasks) {
                ArrayList list = thread.tasks;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (list.get(i) instanceof ThreadAware) {
                        ((ThreadAware) list.get(i)).onThreadStopped();
                    }
                }
            }
            if (MakeupUtils2.timeEnabled) {
                thread.getName();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            ((GlThread) manager.threads.get(index)).removeTask((ViewLifecycle) manager.slots.get(index));
        }
        manager.slots.clear();
        manager.threads.clear();
    }

    @Override
    public final void setOrientation(int orientationValue) {
        CameraFrameRenderer renderer = this.frameRenderer;
        Objects.requireNonNull(renderer);
        renderer.post(new OrientationTask(renderer, orientationValue), "setActivityOrientation");
    }

    /**
     * Passes two nulls to renderStats.update; this does nothing once onDestroy has set config to
     * null.
     */
    @Override
    public final void clearRenderStats() {
        CameraConfig cameraConfig = this.config;
        if (cameraConfig != null) {
            cameraConfig.renderStats.update(null, null);
        }
    }

    /**
     * When post is rejected, both rects are written straight into the renderer state on the
     * calling thread, so the values are kept.
     */
    @Override
    public final void mapRect(RectF rectF, Rect viewRect) {
        CameraFrameRenderer renderer = this.frameRenderer;
        Objects.requireNonNull(renderer);
        final boolean posted = renderer.post(new ValidRectTask(renderer, rectF, viewRect), "setValidRect");
        if (!posted) {
            if (MakeupUtils2.timeEnabled) {
                renderer.getName();
                rectF.toString();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            renderer.state.config.cropRect.set(rectF);
            renderer.state.config.displayRect.set(viewRect);
        }
    }

    /**
     * Sets renderStats back to zero, while onReset and onFrameReset do the same for previewStats.
     */
    @Override
    public final void resetStats() {
        CameraConfig cameraConfig = this.config;
        if (cameraConfig != null) {
            RenderStats stats = cameraConfig.renderStats;
            stats.startTime = 0L;
            stats.tag = null;
            stats.frameCount = 0L;
            stats.totalTime = 0L;
        }
    }

    /**
     * Stops the surface renderer and marks the preview suspended; onReset and onFrameReset clear
     * that mark again.
     */
    @Override
    public final void pause() {
        if (MakeupUtils2.timeEnabled) {
            logState();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        this.surfaceRenderer.setRunning(false);
        this.suspended.set(true);
    }

    /**
     * Drops the listeners of all three components, the render thread's frame callback, and this
     * preview's frameCallback.
     */
    @Override
    public final void detachRenderer(FrameCallback renderer) {
        PreviewComponents comps = this.componentHolder;
        comps.frameRenderer.listener = null;
        comps.surfaceRenderer.listener = null;
        comps.renderSession.listener = null;
        this.threadManager.renderThread.frameCallback = null;
        this.frameCallback = null;
    }

    @Override
    public void onReset() {
        this.suspended.set(false);
        CameraConfig cameraConfig = this.config;
        if (cameraConfig != null) {
            RenderStats stats = cameraConfig.previewStats;
            stats.startTime = 0L;
            stats.tag = null;
            stats.frameCount = 0L;
            stats.totalTime = 0L;
        }
    }

    /**
     * Undoes the work of onCreate and the constructor. It takes the session out of the engine,
     * empties its step queue, clears flushed, drops config so the stats methods do nothing, clears
     * the dispatcher listeners and resets the thread manager. It also removes the share-error
     * callback under that list's lock and removes both lifecycle listeners from the threads they
     * were added to, which useNewPreview still selects.
     */
    @Override
    public final void onDestroy() {
        this.frameLoader = null;
        RenderSession session = this.sessionController;
        session.engine.removeTask(session);
        StepQueue queue = session.pipeline.queue;
        if (queue.current != null) {
            queue.current = null;
        }
        queue.items.clear();
        session.pipeline.flushed = false;
        this.config = null;
        this.surfaceRenderer.dispatcher.listeners.clear();
        ThreadManager manager = this.threadManager;
        manager.event = null;
        manager.reset();
        ThreadManager callbackOwner = this.threadManager;
        ThreadManager.ShareErrorCallback callback = this.shareErrorListener;
        synchronized (callbackOwner.callbacks) {
            callbackOwner.callbacks.remove(callback);
        }
        this.threadManager.primaryThread.removeTask(stateListenerA);
        (useNewPreview ? this.threadManager.secondaryThread : this.threadManager.renderThread).removeTask(stateListenerB);
    }

    /**
     * Registers the session with the engine and marks its pipeline as flushed, which onDestroy
     * reverses. When the thread manager is the subclass and its shared context failed, the surface
     * renderer is flagged and status 18 is reported.
     */
    @Override
    public void onCreate(HostHolder sdkConfig, Bundle savedInstanceState) {
        RenderSession session = this.sessionController;
        session.engine.addTask(session, false);
        session.pipeline.flushed = true;

        ThreadManager manager = this.threadManager;
        if (manager instanceof ThreadManagerSubclass) {
            ThreadManagerSubclass sub = (ThreadManagerSubclass) manager;
            SurfaceRenderer renderer = this.surfaceRenderer;
            ErrorHandler handler = this.errorHandler;
            if (sub.shareContextFailed) {
                renderer.errorFlag = true;
                sub.handler.post(new ShareErrorRunnable());
                if (handler != null) {
                    handler.onStatus(18, "Share context error");
                }
            }
        }
    }

    /**
     * Passes the same event to the session pipeline, the surface renderer and its dispatcher and
     * tracker, the thread manager and the components. A null event also resets the thread manager.
     */
    @Override
    public final void onCameraEvent(CameraEvent event) {
        this.pipeline = event;
        this.sessionController.pipeline.cameraEvent = event;
        SurfaceRenderer renderer = this.surfaceRenderer;
        renderer.cameraEvent = event;
        renderer.dispatcher.event = event;
        renderer.tracker.event = event;
        ThreadManager manager = this.threadManager;
        manager.event = event;
        if (event == null) {
            manager.reset();
        }
        PreviewComponents comps = this.componentHolder;
        comps.cameraEvent = this.pipeline;
    }

    /**
     * Clearing initialized makes the next onStop wait for all four flags again. A StartCallback is
     * handed to the thread manager only when useThread is set, and null otherwise.
     */
    @Override
    public final void onStart() {
        this.logState();
        MakeupUtils2.refreshTimeIfEnabled();
        this.resumed = true;
        this.initialized = false;
        StartCallback callbackWrapper = null;
        if (this.useThread) {
            callbackWrapper = new StartCallback(this);
        }
        this.threadManager.start(callbackWrapper);
    }

    /**
     * RenderState.stopping stays true for the whole teardown. With useThread set, it waits for
     * readiness first (at most two seconds), then stops the dispatcher, detectors and frame
     * processors. After that it shuts down the session, surface and frame renderers, and stops the
     * threads last.
     */
    @Override
    public void onStop() {
        this.logState();
        MakeupUtils2.refreshTimeIfEnabled();
        // A static flag, so it is visible to every preview instance while this teardown runs.
        RenderState.stopping = true;

        if (this.useThread) {
            FrameCallback fc = this.frameCallback;
            long startTime = 0L;
            if (fc != null && fc.enabled) {
                startTime = System.nanoTime();
            }
            if (MakeupUtils2.timeEnabled) {
                logState();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // Block until all components have reported ready, or for two seconds when one never
            // does (its GL context failed), so the stop still goes on
            synchronized (this.lock) {
                // remaining is recomputed from a fixed deadline after each wakeup, so early
                // notifications or spurious wakeups do not stretch the total wait past about two
                // seconds.
                long deadline = System.currentTimeMillis() + 2000L;
                long remaining = 2000L;
                while (!this.initialized && remaining > 0L) {
                    try {
                        this.lock.wait(remaining);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt ends the wait early, and the teardown goes on.
                        break;
                    }
                    remaining = deadline - System.currentTimeMillis();
                }
            }
            if (MakeupUtils2.timeEnabled) {
                logState();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            if (fc != null && fc.enabled && startTime > 0L) {
                long durationMs = (System.nanoTime() - startTime) / 1000000L;
                throw null;
            }

            SurfaceRenderer renderer = this.surfaceRenderer;
            // The dispatcher and each detector pipeline are marked stopped before any renderer is
            // shut down.
            renderer.dispatcher.stopped = true;
            ArrayList<Detector> detectors = renderer.cameraEvent == null ? null : renderer.cameraEvent.detectors;
            // There is no detector list when the surface renderer has no camera event.
            if (detectors == null) {
                MakeupUtils2.updateTimeNow();
            } else {
                for (int index = 0; index < detectors.size(); index++) {
                    if (detectors.get(index) instanceof DetectorHolder) {
                        DetectorPipeline detectorPipeline = ((DetectorHolder) detectors.get(index)).pipeline;
                        if (detectorPipeline != null) {
                            detectorPipeline.stopped = true;
                        }
                    }
                }
            }


            PreviewComponents comps = this.componentHolder;
            Objects.requireNonNull(comps);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            CameraEvent event = comps.cameraEvent;
            if (event != null) {
                ArrayList<CameraListener> listeners = event.listeners;
                for (int i = 0; i < listeners.size(); i++) {
                    // Only listeners that are FrameProcessorHolder are stopped.
                    if (listeners.get(i) instanceof FrameProcessorHolder) {
                        ((FrameProcessorHolder) listeners.get(i)).stop();
                    }
                }
            }
            // Shuts down the session, then the surface renderer, then the frame renderer. After
            // that it releases the surface renderer's child renderer, clears the listeners and
            // clears the frame stats.
            comps.renderSession.shutdown();
            comps.surfaceRenderer.shutdown();
            comps.frameRenderer.shutdown();
            comps.renderSession.setListener(null);
            SurfaceRenderer surfaceRenderer = comps.surfaceRenderer;
            surfaceRenderer.renderer.release();
            surfaceRenderer.setListener(null);
            comps.frameRenderer.clearStats();


            // The threads are stopped only after every renderer has been shut down.
            this.threadManager.stopAll();


            if (fc != null && fc.enabled && startTime > 0L) {
                long durationMs = (System.nanoTime() - startTime) / 1000000L;
                throw null;
            }
        } else {
            // Without useThread there is no waiting and no renderer shutdown; only the threads are
            // stopped.
            this.threadManager.stopAll();
        }
        this.resumed = false;
        RenderState.stopping = false;
    }

    /**
     * A null frame clears the color buffer of the GL context
     * current on the calling thread. Other frames are dropped unless the renderer is in
     * STATE_PREPARE_FINISH, not suspended, and its FrameHolder is not released.
     */
    @Override
    public final void onFrameData(byte[] data, int width, int height) {
        SurfaceRenderer renderer = this.surfaceRenderer;
        Objects.requireNonNull(renderer);
        if (data == null) {
            MakeupUtils2.updateTime();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            return;
        }
        if (!"STATE_PREPARE_FINISH".equals(renderer.stateName)) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
            return;
        }
        // A suspended renderer drops the frame, and so does a child renderer that is not a
        // FrameHolder.
        if (!renderer.isSuspended()) {
            ViewCallbacks childRenderer = renderer.renderer;
            if (childRenderer instanceof FrameHolder) {
                FrameHolder frameHolder = (FrameHolder) childRenderer;
                if (frameHolder.released) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTimeNow();
                    }
                    return;
                }
                Object frameLock = frameHolder.lock;
                synchronized (frameLock) {
                    IntSize size = frameHolder.size;
                    // A size mismatch resizes the holder before the copy. The copy length is the
                    // buffer's length, so data shorter than that makes System.arraycopy throw
                    // IndexOutOfBoundsException.
                    if (size.width != width || size.height != height) {
                        MakeupUtils2.refreshTimeIfEnabled();
                        frameHolder.resize(width, height);
                    }
                    System.arraycopy(data, 0, frameHolder.buffer, 0, frameHolder.buffer.length);
                    frameHolder.hasFrame = true;
                    // Wakes one thread waiting on the frame lock for the new frame.
                    frameLock.notify();
                }
            }
        }
    }

    @Override
    public final void setRunning() {
        if (MakeupUtils2.timeEnabled) {
            logState();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Applies the running field again, for example after pause has passed false.
        this.surfaceRenderer.setRunning(this.running);
    }

    /**
     * applyPreviewSize posts only when the new scale changes the truncated width or height.
     */
    public final void setScale(float newScale) {
        if (MakeupUtils2.timeEnabled) {
            logState();
            MakeupUtils2.refreshTimeIfEnabled();
        }
        this.scale = newScale;
        this.applyPreviewSize();
    }

    /**
     * The lifecycle listeners call this to set surfaceReady under lock and then recheck readiness.
     */
    public static void setDrawingFlag(BaseCameraPreview baseCameraPreview, boolean drawingFlag) {
        synchronized (baseCameraPreview.lock) {
            baseCameraPreview.surfaceReady = drawingFlag;
            baseCameraPreview.checkReady();
        }
    }

    public static void orientationChanged(BaseCameraPreview cameraPre) {
        cameraPre.updateOrientation();
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo config) {
    }

    /**
     * After this runs, isActive returns true.
     */
    void clearRecoveredFlag() {
        componentHolder.recovered = false;
    }

    /**
     * Created on first use from the frame renderer and the session controller, and reused after
     * that.
     */
    public final ListenerRegistry2 getOrientationHelper() {
        if (this.orientationHelper == null) {
            this.orientationHelper = new ListenerRegistry2(this.frameRenderer, this.sessionController);
        }
        return this.orientationHelper;
    }

    public PreviewComponents getComponents() {
        return componentHolder;
    }

    public abstract boolean needsRedraw();

    public abstract void onPrepare();

    public abstract void onRenderSetup();

    /**
     * The PictureLoader callback set up in the constructor calls this.
     */
    public abstract void onCameraReady();

    @Override
    public final void onLongPress() {
    }

    /**
     * Logs the four readiness flags.
     */
    public void logState() {
        if (LogConfig.enabled) {
            LogConfig.debug(getClass().getSimpleName(), "camera=" + cameraReady + " preview=" + previewReady + " render=" + renderReady + " surface=" + surfaceReady);
        }
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public final boolean canRender() {
        return true;
    }

    /**
     * The stored value is used by updateOrientation only while cachedOrientation is -1.
     */
    @Override
    public final void onStatusChanged(int orientation) {
        this.orientation = orientation;
        this.updateOrientation();
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final boolean isActive() {
        return !this.componentHolder.recovered;
    }

    @Override
    public void onRectsChanged(RectF displayRect, boolean displayChanged, Rect previewRect, boolean previewChanged, Rect cropRect) {
    }

    @Override
    public final void onTouchCancel() {
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onPreviewConfigured(MTCamera.AspectRatio previewSize) {
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public void onPreviewStop() {
    }

    @Override
    public void onSwitch() {
    }

    @Override
    public void onConfigured(MTCamera.CameraInfo config) {
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void onCapture() {
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onPreviewStopped(HostHolder sdkConfig) {
    }

    @Override
    public final void onFling() {
    }

    @Override
    public final void onTouchUp() {
    }

    @Override
    public final void onDoubleTap() {
    }

    @Override
    public void onCameraRelease() {
    }

    @Override
    public final void onZoomEnd() {
    }

    @Override
    public final void onEnterForeground() {
    }

    /**
     * scale defaults to 1.0, and a null config is replaced by a default in the preview
     * constructor.
     */
    public abstract static class Builder<T extends Builder<T>> {
        public CameraConfig config;
        public CameraCallbacks.PreviewListener listener;
        public float scale = 1.0f;
    }

    /**
     * Statuses 16 and 18 clear the recovered flag before the once-per-code check.
     */
    public final class ErrorHandler implements StatusListener {
        public final HashSet reportedCodes = new HashSet<>();

        @Override
        public final void onStatus(int status, String message) {
            if (MakeupUtils2.timeEnabled) {
                BaseCameraPreview.this.logState();
                MakeupUtils2.updateTimeNow();
            }
            if (status == 16 || status == 18) {
                BaseCameraPreview.this.clearRecoveredFlag();
            }
            // Each status code is reported only once
            if (!this.reportedCodes.contains(status)) {
                this.reportedCodes.add(status);
                if (BaseCameraPreview.this.frameCallback != null) {
                    Integer.toHexString(status);
                    throw null;
                }
            }
        }
    }

    /**
     * Holds a reference to the enclosing preview.
     */
    public final class Marker {
        public final BaseCameraPreview preview = BaseCameraPreview.this;
    }
}
