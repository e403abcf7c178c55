/*
 * Base for timelines whose windows and periods are looked up by index; subclasses supply the
 * counts and lookups, and this class derives next-window navigation and emptiness from them.
 */
package unnamed;

public abstract class TimelineBase {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public final int getNextWindowIndex(int index, TimelinePeriod period, TimelineWindow window, int repeatMode) {
        // The period and window arguments are filled as side effects, and window first holds
        // window 0.
        getPeriod(index, period, false);
        getWindow(0, window);
        int nextIndex = 1;
        // Only index 0 is resolved against repeatMode. With one window, mode 0 returns -1, while
        // modes 1 and 2 refill window with window 0; otherwise window is refilled with window 1.
        // Both refill cases return 0.
        if (index == 0) {
            if (repeatMode != 0) {
                if (repeatMode != 1) {
                    if (repeatMode != 2) {
                        // A repeatMode outside 0 to 2 throws IllegalStateException, but only when
                        // index is 0.
                        throw new IllegalStateException();
                    }
                    if (getWindowCount() - 1 == 0) {
                        nextIndex = 0;
                    }
                } else {
                    nextIndex = 0;
                }
            } else if (getWindowCount() - 1 == 0) {
                nextIndex = -1;
            }
            if (nextIndex == -1) {
                return -1;
            }
            getWindow(nextIndex, window);
            return 0;
        }
        // Any nonzero index returns index plus one without checking the window count, so 3 gives
        // 4.
        return index + 1;
    }

    public abstract int getIndexOfPeriod(Object obj);

    public abstract int getPeriodCount();

    public abstract int getWindowCount();

    public abstract TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds);

    public abstract TimelineWindow getWindow(int i, TimelineWindow window);

    public final TimelineWindow getWindowAt(int i, TimelineWindow window) {
        return getWindow(i, window);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
