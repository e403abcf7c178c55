/*
 * Handles one frame-available event for a CameraInputEngine on the thread that runs queued events.
 * It checks, in order, that the renderer is prepared and not paused, that its sink is prepared,
 * and that the GL engine exists; each failed check calls failFrame with a reason. When enabled, it
 * applies a pending resize or else throttles against the frame limiter. It then takes a
 * FrameRequest from the queue and runs onFrameReleased and then prepareFrame before finishing or
 * failing the frame. nanoTime is captured on entry so that queue wait is traced from that moment.
 */
package unnamed;

import android.os.Trace;

import java.util.Objects;

public final class FrameAvailableRunnable implements Runnable {
    public final CameraInputEngine owner;

    public FrameAvailableRunnable(CameraInputEngine owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CameraFrameRenderer renderer = owner;
        String str;
        long nanoTime = System.nanoTime();
        if (renderer.stateName.equals("STATE_PREPARE_FINISH") && !renderer.paused) {
            if (!"STATE_PREPARE_FINISH".equals(renderer.sink.stateName)) {
                str = "handleFrameAvailable return ,producer state:" + renderer.sink.stateName;
            } else if (((GlThread) renderer.engine).isGlCreated()) {
                // A stop requested by the sink marks the renderer stopped and fails the frame
                // without taking a request.
                if (renderer.sink.stopRequested) {
                    renderer.stopped = true;
                    renderer.failFrame(-1, null, null);
                    return;
                }
                // A disabled renderer returns quietly, without calling failFrame.
                if (renderer.enabled) {
                    boolean resized = false;
                    // A pending resize copies the current size into renderSize and recomputes from
                    // the surface size; that frame then skips the rate check.
                    if (renderer.state.flags.resizePending) {
                        renderer.getName();
                        MakeupUtils2.refreshTimeIfEnabled();
                        IntSize source = renderer.state.config.currentSize();
                        ViewConfig viewport = renderer.state.config;
                        IntSize viewportSize = viewport.renderSize;
                        viewportSize.width = source.width;
                        viewportSize.height = source.height;
                        viewport.updateSize(viewport.surfaceSize.width, viewport.surfaceSize.height);
                        resized = true;
                    }
                    if (!resized) {
                        FrameRateLimiter frameLimiter = renderer.lock;
                        // Drop the frame when frames arrive faster than the configured rate.
                        boolean needDrop = false;
                        // Throttling applies only when maxFps is positive; zero or less means no
                        // limit.
                        if (frameLimiter.maxFps > 0) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (frameLimiter.frameCount == 0) {
                                frameLimiter.startTime = currentTimeMillis;
                            }
                            // The average gap between frames is 100000 ms while fewer than two
                            // frames are counted, so the first frames are never dropped. Example:
                            // maxFps 30 gives a floor of 1000/30 = 33 ms; if 10 frames spanned 250
                            // ms, the 25 ms average is below 33 and this frame is dropped.
                            long foos = frameLimiter.frameCount > 1 ? (currentTimeMillis - frameLimiter.startTime) / (long) frameLimiter.frameCount : 100000L;
                            long foo = (long) (1000 / frameLimiter.maxFps);
                            if (foos < foo) {
                                needDrop = true;
                            }
                        }
                        if (!needDrop) {
                            if (frameLimiter.maxFps > 0) {
                                frameLimiter.frameCount++;
                                // The count resets after twice maxFps frames, for example past 60
                                // at 30 fps. The next frame then restarts startTime, so the
                                // average tracks recent frames.
                                if (frameLimiter.maxFps > 0 && frameLimiter.frameCount > frameLimiter.maxFps * 2) {
                                    frameLimiter.frameCount = 0;
                                }
                            }
                        } else {
                            String s = "skip one frame";
                            renderer.failFrame(-1, null, s);
                            return;
                        }
                    }
                    FrameRequest frameRequest;
                    try {
                        // take blocks until a request is available. An interrupt fails the frame
                        // with the exception's message.
                        frameRequest = renderer.frameQueue.take();
                        // The request's previous texture goes back to the drawer before the
                        // request is reset and reused.
                        renderer.drawer.recycle(frameRequest.texture);
                        frameRequest.texture = null;
                        frameRequest.reset();
                        // Opening and closing take_queue with the same name records the wait from
                        // entry until now.
                        frameRequest.tracer.begin("take_queue", nanoTime);
                        frameRequest.tracer.end("take_queue");
                        frameRequest.tracer.record("primary_total");
                        frameRequest.tracer.begin("one_frame_handle", nanoTime);
                    } catch (InterruptedException e) {
                        if (MakeupUtils2.timeEnabled) {
                            renderer.getName();
                        }
                        renderer.failFrame(-1, null, e.getMessage());
                        return;
                    }
                    // onFrameReleased latches the new camera image before prepareFrame copies its
                    // matrix and timestamp into the request.
                    renderer.onFrameReleased(frameRequest);
                    renderer.prepareFrame(frameRequest);
                    // A missing or zero-sized texture falls through and fails the frame with the
                    // request attached.
                    if (frameRequest.texture != null && frameRequest.texture.getWidth() > 0 && frameRequest.texture.getHeight() > 0) {
                        // The state is read again because it can change while the request is taken
                        // and prepared.
                        if (renderer.stateName.equals("STATE_PREPARE_FINISH") || renderer.paused) {
                            renderer.finishFrame(0, frameRequest);
                            return;
                        }
                        renderer.failFrame(-1, frameRequest, "frame available but surfaceEngine not prepared");
                        return;
                    }
                    renderer.getName();
                    MakeupUtils2.refreshTimeIfEnabled();
                    renderer.failFrame(-1, frameRequest, null);
                    Trace.endSection();
                }
                return;
            } else {
                str = "handleFrameAvailable return,engine state :" + ((GlThread) renderer.engine).state;
            }

            renderer.failFrame(-1, null, str);
        } else {
            str = "handleFrameAvailable return .state:" + renderer.stateName;
            renderer.failFrame(-1, null, str);
        }
    }
}
