/*
 * Shortens stack traces longer than 1024 elements. It tries each trimmer in turn and, if the
 * result is still too long, falls back to a StackTraceLimiter built with 1024.
 */
package unnamed;

public final class StackTraceFilterChain implements StackTraceTrimmer {
    public final StackTraceLimiter cache;
    public final StackTraceTrimmer[] filters;

    public StackTraceFilterChain(StackTraceTrimmer... trimmers) {
        this.filters = trimmers;
        this.cache = new StackTraceLimiter(1024);
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        // Traces of 1024 elements or fewer are returned unchanged, without running any filter.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = elements;
        // Stops at the first result that fits; each filter's output replaces the previous result.
        for (StackTraceTrimmer filter : this.filters) {
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = filter.trim(elements);
        }
        // For example, a 3000-element trace that no filter brings to 1024 or fewer is cut by the
        // limiter.
        return trimmed.length > 1024 ? this.cache.limit(trimmed) : trimmed;
    }
}
