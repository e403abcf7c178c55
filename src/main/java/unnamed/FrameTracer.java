package unnamed;

import java.util.HashMap;

/**
 * Times the stages of one frame in nanoseconds: begin and end a named span, or record a mark.
 */
public final class FrameTracer {
    public final HashMap<String, Long> starts = new HashMap<>();
    public final HashMap<String, Long> spans = new HashMap<>();

    public final void begin(String name, long startNanos) {
        this.starts.put(name, startNanos);
    }

    public final void end(String name) {
        Long start = this.starts.remove(name);
        if (start != null) {
            this.spans.put(name, System.nanoTime() - start);
        }
    }

    public final void record(String name) {
        this.spans.put(name, System.nanoTime());
    }

    public final void clear() {
        this.starts.clear();
        this.spans.clear();
    }
}
