/*
 * Holds a min–max integer range, taken from start and end, plus its SpanSource.
 */
package unnamed;

public final class Bounds {
    public final int max;
    public final SpanSource source;
    public final int min;

    public Bounds(int start, int end, SpanSource source) {
        this.min = start;
        this.max = end;
        this.source = source;
    }
}
