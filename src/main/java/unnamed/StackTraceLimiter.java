/*
 * Caps stack traces at maxSize frames, keeping the head and the tail of the trace; getValue
 * reports the cap.
 */
package unnamed;

public final class StackTraceLimiter implements StackTraceStrategy, ValueProvider {
    public final int maxSize;

    public StackTraceLimiter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final StackTraceElement[] limit(StackTraceElement[] array) {
        if (array.length <= maxSize) {
            return array;
        }
        // keep the start and the end of the trace
        int fromTailCount = maxSize / 2;
        // With maxSize 5 and 9 frames, the tail keeps 2 frames and the head 3, giving frames 0-2
        // then 7-8. An odd cap gives the head the extra frame.
        int limitedCount = maxSize - fromTailCount;
        StackTraceElement[] limitedArray = new StackTraceElement[maxSize];
        System.arraycopy(array, 0, limitedArray, 0, limitedCount);
        System.arraycopy(array, array.length - fromTailCount, limitedArray, limitedCount, fromTailCount);

        return limitedArray;
    }

    @Override
    public Object getValue() {
        return maxSize;
    }
}
