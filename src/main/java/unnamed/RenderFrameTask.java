/*
 * Renders one frame request through a RenderSession with GLES20 calls. When the session is
 * prepared, not released and its engine is running, the frame's info goes into the session's
 * shared RenderContext and the output texture is copied into a pooled work frame. A capture
 * request then reads that work frame for up to two callbacks, as textures or bitmaps; otherwise
 * the pipeline's render steps draw on it. Afterwards the work frame is recycled unless kept, the
 * context is cleared, and the session gets status -1 via notifyFailed, or 0 (preview) or 2
 * (capture) via notifyRendered.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Objects;

public final class RenderFrameTask implements Runnable {
    public final FrameRequest frame;
    public final RenderSession renderer;

    @Override
    public final void run() {
        if (frame.options.traceOptions.enabled) {
            ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
        }
        frame.profiler.begin("render_total");
        // Only a session in STATE_PREPARE_FINISH that is not released may draw. Any other state
        // falls through to the final notifyFailed with status -1 and no message.
        if (renderer.lifecycleState.equals("STATE_PREPARE_FINISH") && !renderer.released) {
            // A stopped engine is reported with its state in the message. This return comes before
            // Trace2.beginSection, so no trace section is left open.
            if (!((GlThread) renderer.engine).isRunning()) {
                renderer.notifyFailed(-1, frame,
                        new StringBuilder("consumer draw frame but engine state is ").append(((GlThread) renderer.engine).state).toString());
                return;
            }
            RenderSession session = renderer;
            FrameRequest currentFrame = frame;
            int renderStatus;
            Trace2.beginSection("MTRenderFrame");
            // With no frame or no output texture there is nothing to copy, and the status becomes
            // -1.
            TextureFrame outputFrame = currentFrame == null ? null : currentFrame.outputFrame;
            if (outputFrame != null) {
                RenderContext renderingContext = session.context;
                // The state is checked again here. While a capture is pending, only the frame that
                // carries the capture request may draw; preview frames in between fail with -1
                // until the capture clears pendingCapture.
                if (session.lifecycleState.equals("STATE_PREPARE_FINISH") && !session.released && (!session.pendingCapture || currentFrame.info.captureParams.requested)) {
                    // Clearing the pool before obtain means the work frame comes from a freshly
                    // emptied pool.
                    if (currentFrame.options.clearCache) {
                        MakeupUtils2.refreshTimeIfEnabled();
                        session.texturePool.clear();
                    }
                    // The work frame matches the output frame's size. It is borrowed from the pool
                    // and dealt with in the cleanup after the branches.
                    renderingContext.workFrame = session.texturePool.obtain(currentFrame.outputFrame.getWidth(), currentFrame.outputFrame.getHeight());
                    // The frame's info is loaded into the shared context, which pipeline steps and
                    // capture code read. Face and body data are copied into the context's own
                    // holders, which the cleanup clears; the other fields are plain assignments.
                    renderingContext.frameId = currentFrame.info.frameId;
                    renderingContext.timestamp = currentFrame.info.timestamp;
                    renderingContext.detection = currentFrame.info.detection;
                    renderingContext.faceData.copyFrom(currentFrame.info.faceData);
                    renderingContext.bodyData.copyFrom(currentFrame.info.bodyData);
                    renderingContext.previewRotation = currentFrame.info.previewRotation;
                    renderingContext.deviceOrientation = currentFrame.info.deviceOrientation;
                    renderingContext.cameraOrientation = currentFrame.info.cameraOrientation;
                    renderingContext.previewRect.set(currentFrame.info.previewRect);
                    renderingContext.cropRect.set(currentFrame.info.cropRect);
                    renderingContext.displayRect.set(currentFrame.info.displayRect);
                    renderingContext.extras.value = currentFrame.info.extras.value;
                    renderingContext.capturing = currentFrame.info.captureParams.requested;
                    renderingContext.metadata = currentFrame.info.metadata;
                    renderingContext.profiler = currentFrame.profiler;
                    ViewState viewState = currentFrame.viewState;
                    // Listeners are told only when the view state differs from the stored one. The
                    // stored state is a new ViewState built from the frame's, and only listeners
                    // that are ListenerNode instances receive onViewStateChanged.
                    if (session.viewState == null || !session.viewState.isSameAs(viewState)) {
                        session.viewState = new ViewState(viewState);
                        if (MakeupUtils2.debugEnabled) {
                            Objects.toString(session.viewState);
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        RenderPipeline renderPipeline = session.pipeline;
                        ViewState currentViewState = session.viewState;
                        CameraEvent cameraEvent = renderPipeline.cameraEvent;
                        if (cameraEvent != null) {
                            ArrayList<CameraListener> cameraListeners = cameraEvent.listeners;
                            for (int i = 0; i < cameraListeners.size(); i++) {
                                if (cameraListeners.get(i) instanceof ListenerNode) {
                                    ((ListenerNode) cameraListeners.get(i)).onViewStateChanged(currentViewState);
                                }
                            }
                        }
                    }
                    if (currentFrame.info.captureParams.requested) {
                        // Clearing pendingCapture lets the following preview frames draw again.
                        session.pendingCapture = false;
                        if (MakeupUtils2.debugEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        RenderContext captureContext = session.context;
                        CameraParams params = currentFrame.info.captureParams;
                        // Without detection data the capture callbacks receive a null output
                        // callback.
                        DetectorPipeline.OutputCallback frameCallback = captureContext.detection != null ? captureContext.detection.outputCallback : null;
                        ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                        // The viewport is set to the output size before the output texture is
                        // copied into the work frame. Both the capture and preview paths do this
                        // copy.
                        GLES20.glViewport(0, 0, outputFrame.getWidth(), outputFrame.getHeight());
                        session.copyTexture(outputFrame.texture.ids[0], captureContext.workFrame.frameBuffer);
                        if (MakeupUtils2.debugEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        if (MakeupUtils2.debugEnabled) {
                            boolean useSecondFactory = params.useSecondFactory;
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        // useSecondFactory selects which surface factory of the composite factory
                        // the capturer draws with.
                        FrameCapturer capturer = new FrameCapturer(params.useSecondFactory ? (Surface2) session.compositeFactory.secondFactory : (Surface2) session.compositeFactory.firstFactory);
                        ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                        // Rotation is the capture orientation relative to the device. For
                        // orientation 90 and device orientation 270, (90 - 270 + 360) % 360 = 180.
                        // An orientation of -1 gives 0.
                        int angle = -1 == params.orientation ? 0 : (params.orientation - captureContext.deviceOrientation + 360) % 360;
                        TextureFrame targetTexture;
                        // When both callbacks take textures, the primary gets a full-region,
                        // unflipped copy of the work frame. Its texture, which may later be
                        // released as unflipped, then stays separate from the work frame that the
                        // secondary request reads.
                        if (params.primaryCallback != null && params.secondaryCallback != null && params.primaryCallback.isTextureOutput() && params.secondaryCallback.isTextureOutput()) {
                            FrameCapturer.CaptureRequest2 fullRequest = new FrameCapturer.CaptureRequest2();
                            fullRequest.flip = false;
                            fullRequest.source = captureContext.workFrame;
                            fullRequest.region = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                            targetTexture = capturer.renderToTexture(fullRequest);
                        } else {
                            targetTexture = captureContext.workFrame;
                        }
                        TextureFrame unflipped = null;
                        // The primary request reads the crop region, flipped as params asks.
                        if (params.primaryCallback != null) {
                            FrameCapturer.CaptureRequest2 request = new FrameCapturer.CaptureRequest2();
                            request.flip = params.flip;
                            request.region = captureContext.cropRect;
                            request.source = targetTexture;
                            if (params.primaryCallback.isTextureOutput()) {
                                // A flip renders into a new texture; the unflipped source is
                                // released after the secondary output is read. request.source is
                                // always the texture handed to createCaptureFrame.
                                if (request.flip) {
                                    TextureFrame flipped = capturer.renderToTexture(request);
                                    unflipped = request.source;
                                    request.source = flipped;
                                }
                                MTCamera.FrameData captured = session.createCaptureFrame(request, captureContext);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                params.primaryCallback.onTextureCaptured(captured, frameCallback);
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                            } else {
                                // Bitmap output applies the rotation angle while reading instead
                                // of flipping into a new texture.
                                request.rotation = angle;
                                Bitmap bitmap = capturer.readBitmap(request);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                params.primaryCallback.onBitmapCaptured(bitmap, frameCallback);
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                            }
                        } else {
                            ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                            ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                        }
                        // The secondary read happens after the pipeline's prepare has run on the
                        // capture context, while the primary read happens before it.
                        if (params.secondaryCallback != null) {
                            RenderPipeline renderPipeline = session.pipeline;
                            if (renderPipeline != null) {
                                renderPipeline.prepare(captureContext, session.texturePool);
                            }
                            if (MakeupUtils2.debugEnabled) {
                                MakeupUtils2.refreshTimeIfEnabled();
                            }
                            FrameCapturer.CaptureRequest2 request2 = new FrameCapturer.CaptureRequest2();
                            request2.flip = params.flip;
                            request2.source = captureContext.workFrame;
                            request2.region = captureContext.cropRect;
                            if (params.secondaryCallback.isTextureOutput()) {
                                if (request2.flip) {
                                    TextureFrame flipped2 = capturer.renderToTexture(request2);
                                    // Unlike the primary path, the unflipped source, which is the
                                    // work frame here, is released as soon as the flipped copy
                                    // exists.
                                    request2.source.release();
                                    request2.source = flipped2;
                                }
                                MTCamera.FrameData captured2 = session.createCaptureFrame(request2, captureContext);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                params.secondaryCallback.onTextureCaptured(captured2, frameCallback);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                            } else {
                                request2.rotation = angle;
                                Bitmap secondBitmap = capturer.readBitmap(request2);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                                ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                                params.secondaryCallback.onBitmapCaptured(secondBitmap, frameCallback);
                                if (MakeupUtils2.debugEnabled) {
                                    MakeupUtils2.refreshTimeIfEnabled();
                                }
                            }
                        } else {
                            ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                        }
                        if (unflipped != null) {
                            unflipped.release();
                        }
                        ((ServiceLocator.AppContext) ServiceLocator.getInstance()).monitor.getClass();
                        // The work frame is only kept when the first present callback takes a texture.
                        session.releaseCaptureFrame = !(params.primaryCallback != null ? params.primaryCallback.isTextureOutput() : params.secondaryCallback != null ? params.secondaryCallback.isTextureOutput() : false);
                        if (MakeupUtils2.debugEnabled) {
                            MakeupUtils2.refreshTimeIfEnabled();
                        }
                        // Status 2 marks a frame that served a capture.
                        renderStatus = 2;
                    } else {
                        // Preview path: the output texture is copied into the work frame before
                        // the pipeline runs.
                        GLES20.glViewport(0, 0, outputFrame.getWidth(), outputFrame.getHeight());
                        session.copyTexture(outputFrame.texture.ids[0], renderingContext.workFrame.frameBuffer);
                        // An extra glFlush is issued only when the device model is exactly "Redmi
                        // 5 Plus".
                        if ("Redmi 5 Plus".equals(Build.MODEL)) {
                            GLES20.glFlush();
                        }
                        // released is checked again after the copy and after prepare, so a release
                        // that happens mid-frame stops the steps and reports -1.
                        if (session.released) {
                            MakeupUtils2.updateTimeNow();
                            renderStatus = -1;
                        } else {
                            RenderPipeline renderPipeline = session.pipeline;
                            if (renderPipeline != null) {
                                renderPipeline.prepare(renderingContext, session.texturePool);
                            }
                            // The work frame's texture id is read after prepare, and that same id
                            // is passed to every step.
                            int selectedTexture = renderingContext.workFrame.texture.ids[0];
                            if (session.released) {
                                MakeupUtils2.updateTimeNow();
                                renderStatus = -1;
                            } else {
                                RenderPipeline stepPipeline = session.pipeline;
                                if (stepPipeline != null) {
                                    CompositeFactory compositeFactory = session.compositeFactory;
                                    long frameId = renderingContext.frameId;
                                    // Steps run on every frame while targetFrameId is unset (not
                                    // positive); once it is set, only on the frame with that id.
                                    // A skipped frame still gets status 0.
                                    if (stepPipeline.targetFrameId > 0 && frameId != ((long) stepPipeline.targetFrameId)) {
                                        MakeupUtils2.refreshTimeIfEnabled();
                                    } else {
                                        // The step count is read once before the loop, so the loop
                                        // covers exactly the steps present at this point.
                                        int stepCount = stepPipeline.steps.size();
                                        boolean forceReload = stepPipeline.forceReload;
                                        for (int i2 = 0; i2 < stepCount; i2++) {
                                            RenderStep renderStep = (RenderStep) stepPipeline.steps.get(i2);
                                            if (renderingContext.profiler != null) {
                                                renderingContext.profiler.begin(renderStep.getName());
                                            }
                                            // forceReload is read once before the loop; the field
                                            // is cleared by the first step, but a forced reload
                                            // still reaches every step of this frame.
                                            if (forceReload || stepPipeline.reloadCount > 1) {
                                                if (forceReload) {
                                                    stepPipeline.forceReload = false;
                                                }
                                                // Only dirty steps reload. A step that still isn't
                                                // loaded after reload is skipped for this frame, but
                                                // its profiler section is closed first.
                                                if (renderStep.isDirty()) {
                                                    renderStep.reload();
                                                    if (!renderStep.isLoaded()) {
                                                        renderStep.toString();
                                                        MakeupUtils2.updateTimeNow();
                                                        if (renderingContext.profiler != null) {
                                                            renderingContext.profiler.end(renderStep.getName());
                                                        }
                                                        continue;
                                                    }
                                                }
                                            }
                                            renderStep.render(compositeFactory, renderingContext, selectedTexture);
                                            if (renderingContext.profiler != null) {
                                                renderingContext.profiler.end(renderStep.getName());
                                            }
                                        }
                                    }
                                }
                                renderStatus = 0;
                            }
                        }
                    }
                } else {
                    boolean captureRequested = currentFrame.info.captureParams.requested;
                    MakeupUtils2.refreshTimeIfEnabled();
                    // This branch covers a session that is not ready, or a preview frame arriving
                    // while a capture is pending.
                    renderStatus = -1;
                }
            } else {
                renderStatus = -1;
            }
            // Capture status is recomputed with null checks so cleanup also runs for a null frame.
            boolean capturing = currentFrame != null && currentFrame.info != null && currentFrame.info.captureParams != null && currentFrame.info.captureParams.requested;
            // The work frame goes back to the pool unless keepFrame is set or a capture left
            // releaseCaptureFrame false. For example, when a primary texture callback with no flip
            // received the work frame itself, it is not recycled here.
            if (session.context.workFrame != null && !session.context.keepFrame && (!capturing || session.releaseCaptureFrame)) {
                session.texturePool.recycle(session.context.workFrame);
            }
            // The shared context is cleared so the next frame starts without this frame's work
            // frame, face and body data, or capture and keep flags.
            RenderContext resetContext = session.context;
            resetContext.workFrame = null;
            resetContext.faceData.clear();
            resetContext.bodyData.clear();
            resetContext.extras.getClass();
            resetContext.capturing = false;
            resetContext.keepFrame = false;
            // Status -1 is sent to notifyFailed with no message; 0 and 2 are sent to
            // notifyRendered.
            if (renderStatus == -1) {
                session.notifyFailed(renderStatus, currentFrame, (String) null);
            } else {
                session.notifyRendered(renderStatus, currentFrame);
            }
            // This closes the MTRenderFrame section opened after the engine check.
            Trace2.endSection();
            return;
        }
        // A session that is not prepared, or is already released, fails with -1 and no message.
        renderer.notifyFailed(-1, frame, (String) null);
    }

    public RenderFrameTask(RenderSession renderer, FrameRequest frame) {
        this.renderer = renderer;
        this.frame = frame;
    }
}
