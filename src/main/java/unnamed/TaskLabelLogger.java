/*
 * Forwards load callbacks to an EventTimer under a key built from the label. Tasks found in the
 * maps built from the pairs also get a shared label key. Start and failure use markResult with an
 * s. or f. argument, completion uses mark, and log messages are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * Records timing events for each task and its label.
 */
public final class TaskLabelLogger implements LoadListener {
    public final EventTimer logger;
    public final HashMap taskNames;
    public final HashMap labelNames;

    public TaskLabelLogger(Set<TaskPair> pairs, EventTimer logger) {
        this.logger = logger;

        this.taskNames = new HashMap();
        this.labelNames = new HashMap();
        // Each pair's first element goes into taskNames and its second into labelNames, both
        // mapped to ttc; a duplicate simply overwrites the same value.
        for (TaskPair pair : pairs) {
            this.taskNames.put(pair.first, "ttc");
            this.labelNames.put(pair.second, "ttc");
        }
    }

    @Override
    public final void onLoadCompleted(LoadableTask loadableResource, String label) {
        this.logger.mark("task." + label);
        // Completion checks taskNames, while start and failure check labelNames; for a pair (A,
        // B), finishing A marks label.ttc, and starting B calls markResult with label.ttc and s.
        if (this.taskNames.containsKey(loadableResource)) {
            this.logger.mark("label." + (String) this.taskNames.get(loadableResource));
        }
    }

    @Override
    public final void onLoadStarted(LoadableTask loadableResource, String label) {
        this.logger.markResult("task." + label, "s.");
        if (this.labelNames.containsKey(loadableResource)) {
            this.logger.markResult("label." + (String) this.labelNames.get(loadableResource), "s.");
        }
    }

    @Override
    public final void onLoadFailed(LoadableTask loadableResource, String label, Throwable error) {
        this.logger.markResult("task." + label, "f.");
        if (this.labelNames.containsKey(loadableResource)) {
            this.logger.markResult("label." + (String) this.labelNames.get(loadableResource), "f.");
        }
    }

    @Override
    public final void onLog(String message) {
    }
}
