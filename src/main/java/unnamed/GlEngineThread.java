/*
 * Holds one GL engine thread's handler, state and callbacks, and routes work onto that thread.
 * runOnEngineThread runs a task inline when it is called on the engine thread and otherwise posts
 * it through the handler. setState uses that routing, so state changes are applied and logged on
 * the engine thread. When no handler is set, tasks that are not run inline are dropped.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CyclicBarrier;

/**
 * 用于启动 GL Engine 线程, 并提供在引擎线程上执行任务的操作
 */
@SuppressWarnings({"unused"})
public final class GlEngineThread {

    public final String sTag;

    /**
     * Eglengine的线程统一在此
     */
    public EglThread sEglThread = null;

    /**
     * sEglThread的handler
     */
    public EglThread.EngineHandler sHandler = null;

    /**
     * 当前引擎线程的状态
     */
    public volatile EngineState sState = EngineState.THREAD_QUITED;

    /**
     * 线程启动的栅栏
     */
    public final CyclicBarrier sStartBarrier = new CyclicBarrier(
            2);

    public EglContextHolder eventSink;

    public EglCore14 renderer;

    /**
     * 循环回调
     */
    public ArrayList<CameraCallback> listeners = new ArrayList<>();

    /**
     * 构造函数
     */
    public GlEngineThread() {
        sTag = "MakeupSenior-EglEngine";
    }

    /**
     * post一个任务到引擎线程
     */
    public final void postToHandler(Runnable runnable) {
        if (null != sHandler) {
            sHandler.post(runnable);
        }
    }

    /**
     * 当前线程即为引擎线程时直接执行, 否则通过{@link #postToHandler(Runnable)}投递
     */
    public final void runOnEngineThread(Runnable runnable) {
        // The thread check is used first; the handler's looper is compared with the caller's only
        // when there is no EglThread.
        boolean runInCurrentThread = false;
        if (sEglThread != null) {
            if (Thread.currentThread() == sEglThread.handlerThread) {
                runInCurrentThread = true;
            }
        } else if (sHandler != null
                && sHandler.getLooper() == Looper.myLooper()) {
            runInCurrentThread = true;
        }
        if (runInCurrentThread) {
            runnable.run();
        } else {
            postToHandler(runnable);
        }
    }

    // When called from another thread, the change happens later, once the posted task runs. sState
    // is volatile, so other threads read the latest value written.
    public final void setState(final EngineState state) {
        runOnEngineThread(new Runnable() {
            @Override
            public void run() {
                LogConfig.log(sTag, new StringBuilder("[LifeCycle]engine state change to ").append(state).append(" from ").append(sState.getName()).toString());
                sState = state;
            }
        });
    }

    public interface Listener {
        void onEvent();
    }

    public static void releaseListeners(GlEngineThread mInstance,
                                        BuyProductListener renderer) {
        // Calls onCameraReady on each listener in list order; the size is read once, before the
        // loop.
        int len = mInstance.listeners.size();
        for (int i = 0; i < len; i++) {
            (mInstance.listeners.get(i)).onCameraReady();
        }
    }
}
