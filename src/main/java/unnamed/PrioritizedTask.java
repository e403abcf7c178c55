package unnamed;

import java.util.UUID;

/**
 * A Runnable ordered by priority, which defaults to 5.
 */
public abstract class PrioritizedTask implements Comparable, Runnable {
    public int priority = 5;

    public PrioritizedTask() {
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    // Higher priority sorts first; equal priorities compare as 0.
    @Override
    public final int compareTo(Object o) {
        PrioritizedTask that = (PrioritizedTask) o;

        // Example: priority 8 against 5 gives -1, so 8 sorts first. A task compared with itself
        // gives 0.
        if (this.priority < that.priority)
            return 1;
        else if (this.priority > that.priority)
            return -1;
        else
            return 0;
    }
}
