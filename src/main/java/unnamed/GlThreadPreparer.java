/*
 * Runs the GL setup step for a GlEngineThread. It first calls onStart on each listener, then
 * creates an EglCore and an EventSink around it, and finally marks the thread GL_CREATED. The
 * setup path, an Exception during creation and the already-created case all end by awaiting the
 * thread's startBarrier. Threads waiting on that barrier are therefore released whether setup
 * worked, failed or was skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.BrokenBarrierException;

public final class GlThreadPreparer implements Runnable {
    public final GlEngineThread glThread;

    public GlThreadPreparer(GlEngineThread glThread) {
        this.glThread = glThread;
    }

    @Override
    public final void run() {
        // This guard keeps a second prepare from rebuilding the EGL core.
        if (!this.glThread.state.equals(ThreadState.GL_CREATED)) {
            // 通知GLEngine回调监听器Start事件
            ArrayList listeners = this.glThread.listeners;
            // The count is read once before the loop calls onStart on each listener.
            int count = listeners.size();

            for(int i = 0; i < count; ++i) {
                ((CameraCallback)listeners.get(i)).onStart();
            }
            // 创建EglCore
            try {
                // An Exception while building the core is logged, and the barrier is awaited
                // before returning. The state is not set and releaseListeners is not called.
                try {
                    // Failures here are logged and the state is not set to GL_CREATED; waiting
                    // threads are still let go.
                    this.glThread.renderer = new EglCore();
                    // The EventSink is built around the renderer just stored, so the renderer has
                    // to be assigned first.
                    GlEngineThread thread = this.glThread;
                    thread.eventSink = new EventSink(thread.renderer);
                    this.glThread.eventSink.init();
                } catch (Exception e) {
                    if (LogConfig.debugEnabled) {
                        String tag = this.glThread.tag;
                        String message = "[LifeCycle]create egl core fail";
                        LogConfig.error(tag, message, e);
                    }
                    try {
                        this.glThread.startBarrier.await();
                    } catch (InterruptedException | BrokenBarrierException be) {
                        String tag = this.glThread.tag;
                        LogConfig.logException(tag, be);
                    }
                    return;
                }
            } catch (Throwable t) {
                // 出错时也先切换状态并通知等待的线程，再抛出
                if (LogConfig.debugEnabled) {
                    String tag = this.glThread.tag;
                    String message = "[LifeCycle]create eglCore success";
                    LogConfig.debug(tag, message);
                }
                GlEngineThread thread = this.glThread;
                GlEngineThread.releaseListeners(thread, thread.renderer);
                this.glThread.setState(ThreadState.GL_CREATED);
                try {
                    this.glThread.startBarrier.await();
                } catch (InterruptedException | BrokenBarrierException e) {
                    String tag = this.glThread.tag;
                    LogConfig.logException(tag, e);
                }
                throw t;
            }
            if (LogConfig.debugEnabled) {
                String tag = this.glThread.tag;
                String message = "[LifeCycle]create eglCore success";
                LogConfig.debug(tag, message);
            }
            // The new renderer goes to releaseListeners before the state changes.
            GlEngineThread thread = this.glThread;
            GlEngineThread.releaseListeners(thread, thread.renderer);
            // The state is set before the barrier await below, so released waiters already see
            // GL_CREATED.
            this.glThread.setState(ThreadState.GL_CREATED);

        } else {
            String tag = this.glThread.tag;
            String message = "try to prepare but state is GL_CREATED";
            LogConfig.warn(tag, message);
        }
        // 通知等待的线程准备已完成
        try {
            // This blocks until all parties of the barrier arrive. An interruption or a broken
            // barrier is logged, not rethrown.
            this.glThread.startBarrier.await();
        } catch (InterruptedException | BrokenBarrierException e) {
            String tag = this.glThread.tag;
            LogConfig.logException(tag, e);
        }
    }
}
