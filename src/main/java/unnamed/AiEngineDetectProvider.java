/*
 * Runs AI detection on camera frames in two stages and passes the results to plug-ins.
 * processFrame wraps the frame bytes in an engine image, lets every DetectExtension source add its
 * options, runs the CPU engine if any asked, and returns a DetectionResult. onFrameAvailable hands
 * that result to the extensions. When a render engine exists, it then lets DetectProviders request
 * a second, texture-based run and receive its result, and finally releases the frame.
 * setComponentHolder must run before onCreate, onCameraOpen and the frame methods, because they
 * all read componentHolder. GPU registration follows the render thread's attach and detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;

import com.landafen.library.camera.MTCamera;
import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;

import java.nio.ByteBuffer;
import java.util.Iterator;

public final class AiEngineDetectProvider extends BaseDetectProvider implements CameraStateListener {
    public CameraEvent componentHolder;
    /**
     * Callbacks passed to the constructor. Those that are DetectProviders drive the render stage,
     * and onCameraOpen adds each non-null one as a callback on componentHolder.
     */
    public ResultCallback[] providers;
    public MeituAiEngine engine;
    public MTAiEngineEnableOption engineOption;
    /**
     * Created only when onCreate finds a DetectProvider. While it stays null, onFrameAvailable
     * skips the whole render stage.
     */
    public MeituAiEngine renderEngine;
    public MTAiEngineEnableOption renderEngineOption;
    /**
     * Set true only after registerGpuEnvironment returned 0. It stops a second registration and
     * stops unregistering when nothing was registered.
     */
    public boolean gpuRegistered;
    public BackgroundHandler registerThread;

    /**
     * Carries the engine frame together with its CPU result from processFrame to onFrameAvailable.
     * The result is null when no extension asked for detection.
     */
    public static final class DetectionResult {
        public MTAiEngineFrame frame;
        public MTAiEngineResult result;

        public DetectionResult(MTAiEngineFrame f, MTAiEngineResult r) {
            this.frame = f;
            this.result = r;
        }
    }

    @Override
    public int getType() {
        return 2;
    }

    public AiEngineDetectProvider(ResultCallback... ps) {
        this.registerThread = new BackgroundHandler("AiEngineDetectProvider-RegisterThread");
        this.providers = ps;
        // Dedicated looper thread on which registration work is posted
        this.registerThread.handlerThread = new HandlerThread("AiEngineDetectProvider-RegisterThread", -2);
        // The thread must be started before getLooper, which waits until the looper exists. The
        // handler built from that looper then runs its messages on this thread, at priority -2,
        // which is slightly above the default of 0.
        this.registerThread.handlerThread.start();
        this.registerThread.handler = this.registerThread.new WorkHandler(this.registerThread.handlerThread.getLooper());
    }

    /**
     * Returns true only for DetectProvider instances and calls attach on each such call. Every
     * loop below that filters providers through this method therefore attaches them again.
     */
    public boolean initProvider(ResultCallback p) {
        if (p instanceof DetectProvider) {
            ((DetectProvider)p).attach();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(HostHolder config, Bundle state) {
        Context context = config.getContext();
        if (context != null) {
            this.engine = new MeituAiEngine(context, 1);
            this.engineOption = new MTAiEngineEnableOption();
            boolean hasRenderDetect = false;

            // Stops at the first DetectProvider, so only that one is attached here. The flag only
            // records that a render engine is needed.
            for (ResultCallback p : this.providers) {
                if (this.initProvider(p)) {
                    hasRenderDetect = true;
                    break;
                }
            }

            if (hasRenderDetect) {
                this.renderEngine = new MeituAiEngine(context, 1);
                this.renderEngineOption = new MTAiEngineEnableOption();
            }

            // With no sources the render engine may still have been created, but no extension gets
            // attached.
            if (this.componentHolder.sources == null) {
                return;
            }

            Iterator sourceIterator = this.componentHolder.sources.iterator();

            while(sourceIterator.hasNext()) {
                ExtendedSource source = (ExtendedSource)sourceIterator.next();
                // Each DetectExtension source is given this provider and the register thread.
                if (source instanceof DetectExtension) {
                    ((DetectExtension)source).attachTo(this, this.registerThread);
                }
            }

            return;
        } else {
            // Without a context, no engine or option object is created, and only
            // MakeupUtils2.updateTime runs.
            MakeupUtils2.updateTime();
        }

    }

    @Override
    @Deprecated
    public void onDestroy() {
        Iterator sourceIterator;
        if (this.componentHolder.sources != null) {
            sourceIterator = this.componentHolder.sources.iterator();

            while(sourceIterator.hasNext()) {
                ExtendedSource source = (ExtendedSource)sourceIterator.next();
                if (source instanceof DetectExtension) {
                    ((DetectExtension)source).release();
                }
            }
        }

        // The register thread is quit only after every DetectExtension source has been released.
        this.registerThread.quit();
    }

    @Override
    public Object processFrame(CameraFrame frame) {
        MTAiEngineResult result = null;
        AiEngineDetectProvider.DetectionResult detectionResult = null;
        if (frame != null) {
            FrameBuffer frameBuffer = frame.frameBuffer;
            // A frame with no pixel data yields null, so onFrameAvailable does nothing for it.
            if (frameBuffer.data == null) {
                MakeupUtils2.updateTimeNow();
            } else {
                MTAiEngineImage image;
                // A cursor frame carries its own format and layout fields. A heap ByteBuffer is
                // passed through its backing array, while a direct buffer has no accessible array
                // and is passed as a buffer.
                if (frame.useCursor) {
                    if (((ByteBuffer) frame.cursor.buffer).isDirect()) {
                        image = MTAiEngineImage.createImageFromFormatByteBuffer(frame.cursor.type, frame.cursor.start, (ByteBuffer) frame.cursor.buffer, 1, frame.cursor.count, frame.cursor.end);
                    } else {
                        image = MTAiEngineImage.createImageFromFormatByteArray(frame.cursor.type, frame.cursor.start, ((ByteBuffer) frame.cursor.buffer).array(), 1, frame.cursor.count, frame.cursor.end);
                    }
                } else {
                    // Otherwise the plain frame buffer is wrapped using its width, height and
                    // stride.
                    image = MTAiEngineImage.createImageFromFormatByteArray(frameBuffer.width, frameBuffer.height, frameBuffer.data, 4, frameBuffer.stride, frameBuffer.width);
                }

                MTAiEngineFrame mtAiFrame = new MTAiEngineFrame();
                mtAiFrame.colorImage = image;
                mtAiFrame.captureFrame = frame.captureFrame;
                // Cleared on every frame so options added for the previous frame do not carry
                // over.
                this.engineOption.clearOption();
                boolean shouldDetect = false;
                if (this.componentHolder.sources != null) {
                    Iterator sourceIterator = this.componentHolder.sources.iterator();

                    // There is no break, so every extension adds its options. The engine runs once
                    // if at least one extension returned true.
                    while(sourceIterator.hasNext()) {
                        ExtendedSource source = (ExtendedSource)sourceIterator.next();
                        if (source instanceof DetectExtension && ((DetectExtension)source).shouldDetect(mtAiFrame, this.engineOption)) {
                            shouldDetect = true;
                        }
                    }
                }

                if (shouldDetect) {
                    result = this.engine.run(mtAiFrame, this.engineOption, 1);
                }

                // A DetectionResult is returned even when detection was skipped, so
                // onFrameAvailable can still release the image.
                detectionResult = new AiEngineDetectProvider.DetectionResult(mtAiFrame, result);
            }
        }

        return detectionResult;
    }

    @Override
    public void onFrameAvailable(Object data, RenderContext context) {
        AiEngineDetectProvider.DetectionResult detection = (AiEngineDetectProvider.DetectionResult) data;
        MTAiEngineFrame frame = detection == null ? null : detection.frame;
        MTAiEngineResult result = detection == null ? null : detection.result;
        if (frame != null) {
            if (this.componentHolder.sources != null) {
                Iterator sourceIterator = this.componentHolder.sources.iterator();

                while(sourceIterator.hasNext()) {
                    ExtendedSource source = (ExtendedSource)sourceIterator.next();
                    if (source instanceof DetectExtension) {
                        ((DetectExtension)source).onFrameResult(frame, result);
                    }
                }
            }

            if (this.renderEngine != null) {
                // The render stage reads the frame through the first texture id of the render
                // context.
                frame.frameTextureID = context.frameData.texture.textureIds[0];
                this.renderEngineOption.clearOption();
                boolean shouldDetect = false;

                // As in processFrame, all providers add options before one single run. If none
                // asks, the providers receive null instead of the CPU result.
                for (ResultCallback p : this.providers) {
                    if (this.initProvider(p)) {
                        DetectProvider dp = (DetectProvider)p;
                        if (dp.needsDetection(frame, this.renderEngineOption)) {
                            shouldDetect = true;
                        }
                    }
                }

                if (shouldDetect) {
                    result = this.renderEngine.run(frame, this.renderEngineOption, 1);
                } else {
                    result = null;
                }

                for (ResultCallback p : this.providers) {
                    if (this.initProvider(p)) {
                        DetectProvider rep = (DetectProvider)p;
                        rep.onDetectionResult(frame, result);
                    }
                }
            }

            // Images are released and the frame cleared only after every extension and provider
            // has had its callback, so none of them may keep using the frame afterwards.
            if (frame.colorImage != null) {
                frame.colorImage.release();
            }

            if (frame.grayImage != null) {
                frame.grayImage.release();
            }

            frame.clearFrame();
        }

    }

    @Override
    public void onCameraOpen(MTCamera camera, long t) {
        super.onCameraOpen(camera, t);
        CameraPreviewFragment fragment = null;
        // The first CameraPreviewFragment among the listeners supplies the render thread. Without
        // one, opening the camera throws.
        Iterator listenerIterator = this.componentHolder.listeners.iterator();

        CameraListener l;
        while(listenerIterator.hasNext()) {
            l = (CameraListener)listenerIterator.next();
            if (l instanceof CameraPreviewFragment) {
                fragment = (CameraPreviewFragment)l;
                break;
            }
        }

        if (fragment == null) {
            throw new RuntimeException("You must add MTCameraRenderManager component to camera.");
        } else {
            // The task's attach and detach callbacks run on the render thread, where an EglCore is
            // available for the render engine's GPU environment.
            fragment.threadManager.renderThread.addTask(new ViewLifecycle() {
                @Override
                public void onAttached(EglCore eglCore) {
                    if (AiEngineDetectProvider.this.renderEngine != null && !AiEngineDetectProvider.this.gpuRegistered) {
                        // gpuRegistered changes only on a return of 0, so a failed registration is
                        // tried again on the next attach.
                        if (AiEngineDetectProvider.this.renderEngine.registerGpuEnvironment() == 0) {
                            AiEngineDetectProvider.this.gpuRegistered = true;
                        }

                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                    for (ResultCallback p : AiEngineDetectProvider.this.providers) {
                        if (AiEngineDetectProvider.this.initProvider(p)) {
                            ((DetectProvider)p).enable();
                        }
                    }

                }

                @Override
                public void onDestroyed() {
                }

                @Override
                public void onDetached() {
                    // Providers are disabled before the GPU environment is unregistered, which is
                    // the reverse of the attach order.
                    for (ResultCallback p : AiEngineDetectProvider.this.providers) {
                        if (AiEngineDetectProvider.this.initProvider(p)) {
                            ((DetectProvider)p).disable();
                        }
                    }

                    if (AiEngineDetectProvider.this.renderEngine != null && AiEngineDetectProvider.this.gpuRegistered) {
                        if (AiEngineDetectProvider.this.renderEngine.unregisterGpuEnvironment() == 0) {
                            AiEngineDetectProvider.this.gpuRegistered = false;
                        }

                        MakeupUtils2.refreshTimeIfEnabled();
                    }

                }
            }, false);

            for (ResultCallback provider : this.providers) {
                if (provider != null) {
                    this.componentHolder.addCallback(provider);
                }
            }

        }
    }

    @Override
    public void setComponentHolder(CameraEvent holder) {
        // Stored both in the inherited holder field and in componentHolder, which is the field
        // this class reads.
        this.holder = holder;
        this.componentHolder = holder;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "AiEngineDetectProvider";
    }

    @Override
    public String getDescription() {
        return "AiEngineDetectProvider";
    }
}
