package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;

import java.util.ArrayList;

public final class EglReleaseTask implements Runnable {
    public final GlEngineThread owner;
    public final GlEngineThread.Task2 callback;

    @Override
    public final void run() {

        GlEngineThread owner = this.owner;
        if (LogConfig.enabled)
            LogConfig.debug(owner.tag, "[LifeCycle]release");
        if (owner.state.equals(GlThreadState.GL_CREATED)) {
            ArrayList<CameraCallback> listeners = owner.listeners;
            int N = listeners.size();

            for (int i = 0; i < N; i++) {
                listeners.get(i).onStop();
            }
            GlSurfaceHandler surface = owner.eventSink;
            if (surface != null) {
                if (LogConfig.enabled)
                    LogConfig.info("BaseEglSurface", "[EGLLifecycle] Surface OffscreenSurface release:" + surface);
                surface.core.releaseSurface(surface.surface);
                EglSurfaceHandle handle = surface.surface;
                if (handle != null) {
                    handle.release();
                }
                owner.eventSink = null;
            }

            EglSurfaceBinder renderer = owner.renderer;
            if (renderer != null) {
                EglCore14Impl core = (EglCore14Impl) renderer;
                if (LogConfig.enabled)
                    LogConfig.info("EglCore14Impl", "[EGLLifecycle] EglCore release:" + core);
                EGLDisplay display = core.display;
                if (display != EGL14.EGL_NO_DISPLAY) {
                    EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                    EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
                    if (!EGL14.eglDestroyContext(core.display, core.context.handle)) {
                        LogConfig.error("EglCore14Impl",
                                StringHelper.newBuilder("display:").append(core.display).append(" context: ")
                                        .append(core.context).append(" tid=")
                                        .append(Long.toString(Thread.currentThread().getId())).toString());
                    }
                    "samsung".equalsIgnoreCase(Build.MANUFACTURER);
                    EGL14.eglReleaseThread();
                    EGL14.eglTerminate(core.display);
                }
                core.display = EGL14.EGL_NO_DISPLAY;
                core.context.handle = EGL14.EGL_NO_CONTEXT;
                core.config = null;
            }

            owner.setState(GlThreadState.THREAD_RUNNING);

        } else {
            LogConfig.error(owner.tag, StringHelper.newBuilder("[LifeCycle]the curr state is ")
                    .append(owner.state.getName()).append(", try pause error!").toString());
        }
        GlEngineThread current = this.owner;
        GlThreadState state = current.state;
        if (!GlThreadState.THREAD_RUNNING.equals(state) && LogConfig.enabled)
            LogConfig.error(current.tag, StringHelper.newBuilder("try release egl thread error, current state is ")
                    .append(state).toString());
        current.setState(GlThreadState.THREAD_QUITED);
        HandlerThreadHolder thread = current.thread;
        if (thread != null) {
            thread.handler.removeCallbacksAndMessages(null);
            thread.handlerThread.quitSafely();
            thread.handler = null;
            thread.handlerThread = null;
            current.thread = null;
        }
        current.handler = null;
        GlEngineThread.Task2 callback = this.callback;
        if (callback != null)
            callback.execute();
    }

    public EglReleaseTask(GlEngineThread owner) {
        this.owner = owner;
        this.callback = null;
    }
}
