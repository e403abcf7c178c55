/*
 * Immutable record of a list of items with its source, an index and a timestamp.
 */
package unnamed;

import java.util.List;

public final class ResultHolder {
    public final List items;
    public final ResultSource source;
    public final int index;
    public final long timestamp;

    public ResultHolder(List items, ResultSource source, int index, long timestamp) {
        this.items = items;
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }

    /**
     * These static accessors just read the final fields of the given holder; a null holder throws
     * NullPointerException.
     */
    public static int getIndex(ResultHolder h) {
        return h.index;
    }

    public static long getTimestamp(ResultHolder h) {
        return h.timestamp;
    }

    public static List getItems(ResultHolder h) {
        return h.items;
    }

    public static ResultSource getSource(ResultHolder h) {
        return h.source;
    }
}
