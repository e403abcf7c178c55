/*
 * Runs a frame's detectors and collects their results in an OutputHolder. detect either returns an
 * output at once on the fast path or, inside a trace section, resets primary detectors and calls
 * run. run keeps the enabled detectors and runs them inline when at most one is enabled, or
 * otherwise as TaskExecutor tasks joined on a CyclicBarrier. The barrier, its party count and both
 * detector lists are instance fields reused by every run call.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

/**
 * 检测器管道，执行多检测器任务流水线。
 *
 */
public final class DetectorPipeline {

    /**
     * obtainOutput builds a fresh holder with its own Store whenever acquire returns null.
     */
    public static ObjectPool<OutputHolder> pool = new ObjectPool<OutputHolder>() {
        @Override
        public OutputHolder create() {
            return null;
        }
    };

    /**
     * 使用 ConcurrentHashMap 实现线程安全存储。
     */
    public static final class Store {
        public final ConcurrentHashMap results = new ConcurrentHashMap<>(8);
    }

    /**
     * When non-null, this list is used as-is in place of config.detectors and is not copied.
     */
    public List<Detector> overrideDetectors;
    public ArrayList<Detector> enabledDetectors = new ArrayList<>();
    public CyclicBarrier barrier;
    /**
     * The enabled count the barrier was built for; the barrier itself has one more party, for the
     * calling thread.
     */
    public int barrierParties;
    public CameraEvent config;
    public volatile boolean stopped;
    /**
     * When true, detect skips all detection and only returns an output.
     */
    public volatile boolean fastPath = false;

    /**
     * A copy of config.detectors refilled on each run, so later changes to the config list do not
     * affect the current pass.
     */
    public final ArrayList<Detector> cachedDetectors = new ArrayList<>();

    public final OutputHolder detect(DetectRequest request) {
        OutputHolder output;
        if (this.fastPath) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            output = obtainOutput();
        } else {
            output = obtainOutput();
            Trace.beginSection("primary_all_required_detections");
            FrameListener listener = request.listener;
            if (listener != null) {
                listener.begin("primary_all_required_detections");
            }
            ArrayList<Detector> detectors = config.detectors;
            // With no configured list, only the time is updated, and the output comes back without
            // detection.
            if (detectors == null) {
                MakeupUtils2.updateTimeNow();
            } else {
                // Each PrimaryDetector's mode is reset to 0 before every full pass.
                for (int i = 0; i < detectors.size(); i++) {
                    if (detectors.get(i) instanceof PrimaryDetector) {
                        ((PrimaryDetector) detectors.get(i)).mode = 0;
                    }
                }

                run(request, output);
            }
            if (listener != null) {
                listener.end("primary_all_required_detections");
            }
            Trace.endSection();
        }
        return output;
    }

    /**
     * 执行所有启用的 Detector；启用数量大于 1 时并行执行。
     */
    public final void run(DetectRequest request, OutputHolder output) {
        final List<Detector> configList;
        List<Detector> overrides = overrideDetectors;
        final List<Detector> list = overrides != null ? overrides : config.detectors;

        if (overrides == null && list != null) {
            this.cachedDetectors.clear();
            ArrayList<Detector> cached = this.cachedDetectors;
            for (int i = 0; i < list.size(); i++) {
                cached.add(list.get(i));
            }
            configList = cached;
        } else {
            configList = list;
        }

        // Needs overrideDetectors or config.detectors to be non-null; otherwise size() throws
        // NullPointerException.
        int size = configList.size();
        int enabledCount = 0;
        this.enabledDetectors.clear();
        for (int i = 0; i < size; i++) {
            if (configList.get(i).isEnabled()) {
                enabledCount++;
                this.enabledDetectors.add(configList.get(i));
            }
        }

        boolean executeSequentially = false;
        // Example: three enabled detectors give a barrier of four parties, and it is rebuilt only
        // when the count differs from the last parallel run.
        if (enabledCount <= 1) {
            executeSequentially = true;
        } else if (barrier == null || enabledCount != barrierParties) {
            barrier = new CyclicBarrier(enabledCount + 1);
            barrierParties = enabledCount;
        }

        if (executeSequentially) {
            for (int i = 0; i < size; i++) {
                Detector detector = configList.get(i);
                if (detector.isEnabled()) {
                    runDetector(request, output, detector);
                }
            }
            return;
        }

        // 并行执行
        final int p = enabledCount;
        for (int i = 0; i < p; i++) {
            final Detector detector = this.enabledDetectors.get(i);
            final String name = detector.getName();
            // The task name is the detector name plus "_Count_" and the parallel count, for
            // example ending in "_Count_3".
            NamedTask task = new NamedTask(name + "_Count_" + p) {
                @Override
                public final void run() {
                    try {
                        // Enablement is checked again because it may change between filtering and
                        // execution.
                        if (detector.isEnabled()) {
                            DetectorPipeline.this.runDetector(request, output, detector);
                        }
                    } finally {
                        // Awaiting in finally makes every task arrive at the barrier even if
                        // detect throws, so the calling thread is not left one party short.
                        CyclicBarrier barrier = DetectorPipeline.this.barrier;
                        if (barrier != null) {
                            try {
                                barrier.await();
                            } catch (InterruptedException | BrokenBarrierException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            };
            TaskExecutor.execute(task);
        }

        CyclicBarrier barrier = this.barrier;
        if (barrier != null) {
            try {
                // The calling thread is the extra party and continues once all p tasks have
                // arrived.
                barrier.await();
            } catch (InterruptedException | BrokenBarrierException e1) {
                if (e1 instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                e1.printStackTrace();
            }
        }
        // Returns the barrier to its initial state and clears a broken state left by an
        // interrupted await, so the next run can reuse it.
        this.barrier.reset();
    }

    /**
     * 调用 Detector 的 detect() 方法，
     * 支持 FrameListener 回调和性能跟踪。
     */
    public final void runDetector(DetectRequest request, OutputHolder output, Detector detector) {
        String name = detector.getName();
        FrameListener listener = request.listener;

        // Android Trace sections belong to the thread, so in parallel mode each task opens and
        // closes its own section.
        Trace.beginSection(name);
        if (listener != null) {
            listener.begin(name);
        }

        detector.detect(request, output);

        if (listener != null) {
            listener.end(name);
        }
        Trace.endSection();
    }

    public final OutputHolder obtainOutput() {
        OutputHolder output = (OutputHolder) pool.acquire();
        if (output == null) {
            output = new OutputHolder();
            output.store = new Store();
        }
        return output;
    }

    /**
     * Receives what a frame's detection gives back.
     */
    public interface OutputCallback {
    }
}
