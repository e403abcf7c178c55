/*
 * Shuts down a GL engine thread in two stages. If the engine is in GL_CREATED, it stops the
 * listeners, destroys the offscreen surface, releases and terminates the EGL display and context,
 * and steps back to THREAD_RUNNING; in any other state it only logs. It then marks the engine
 * THREAD_QUITED, drops pending handler work, quits the handler thread and clears the thread and
 * handler references. Last, it calls an optional callback; the shown constructor leaves that
 * callback null.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;

import java.util.ArrayList;

public final class EglReleaseTask implements Runnable {
    public final GlEngineThread owner;
    public final GlEngineThread.Listener callback;

    @Override
    public final void run() {

        GlEngineThread owner = this.owner;
        if (LogConfig.enabled)
            LogConfig.debug(owner.sTag, "[LifeCycle]release");
        // In any other state, no EGL object is touched, but the thread shutdown below still runs.
        if (owner.sState.equals(EngineState.GL_CREATED)) {
            ArrayList<CameraCallback> listeners = owner.listeners;
            int N = listeners.size();

            for (int i = 0; i < N; i++) {
                listeners.get(i).onStop();
            }
            EglContextHolder surface = owner.eventSink;
            if (surface != null) {
                if (LogConfig.enabled)
                    LogConfig.info("BaseEglSurface", "[EGLLifecycle] Surface OffscreenSurface release:" + surface);
                if (surface.surface != null) {
                    surface.core.destroySurface(surface.surface);
                    surface.surface = null;
                }
                owner.eventSink = null;
            }

            EglCore14 core = owner.renderer;
            if (core != null) {
                if (LogConfig.enabled)
                    LogConfig.info("EglCore14Impl", "[EGLLifecycle] EglCore release:" + core);
                EGLDisplay display = core.display;
                if (display != EGL14.EGL_NO_DISPLAY) {
                    EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                    // The context is unbound from this thread before it is destroyed.
                    // eglReleaseThread and eglTerminate follow, and a destroy failure is logged
                    // rather than stopping the release.
                    EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
                    if (!EGL14.eglDestroyContext(core.display, core.context.handle)) {
                        LogConfig.error("EglCore14Impl",
                                new StringBuilder("display:").append(core.display).append(" context: ")
                                        .append(core.context).append(" tid=")
                                        .append(Long.toString(Thread.currentThread().getId())).toString());
                    }
                    "samsung".equalsIgnoreCase(Build.MANUFACTURER);
                    EGL14.eglReleaseThread();
                    EGL14.eglTerminate(core.display);
                }
                // These fields are reset even when the display was already EGL_NO_DISPLAY, so a
                // second release skips the EGL calls.
                core.display = EGL14.EGL_NO_DISPLAY;
                core.context.handle = EGL14.EGL_NO_CONTEXT;
                core.eglConfig = null;
            }

            owner.setState(EngineState.THREAD_RUNNING);

        } else {
            LogConfig.error(owner.sTag, new StringBuilder("[LifeCycle]the curr state is ")
                    .append(owner.sState.getName()).append(", try pause error!").toString());
        }
        GlEngineThread current = this.owner;
        EngineState state = current.sState;
        // After a successful release, the state is THREAD_RUNNING. So this logs only when the
        // first stage was skipped for a state other than THREAD_RUNNING.
        if (!EngineState.THREAD_RUNNING.equals(state) && LogConfig.enabled)
            LogConfig.error(current.sTag, new StringBuilder("try release egl thread error, current state is ")
                    .append(state).toString());
        current.setState(EngineState.THREAD_QUITED);
        EglThread thread = current.sEglThread;
        if (thread != null) {
            // All queued messages are removed first, then the looper quits, so no further work
            // runs on the thread.
            thread.handler.removeCallbacksAndMessages(null);
            thread.handlerThread.quitSafely();
            thread.handler = null;
            thread.handlerThread = null;
            current.sEglThread = null;
        }
        current.sHandler = null;
        GlEngineThread.Listener callback = this.callback;
        if (callback != null)
            callback.onEvent();
    }

    public EglReleaseTask(GlEngineThread owner) {
        this.owner = owner;
        this.callback = null;
    }
}
