/*
 * Mutable holder with a BaseBuffer source, its public read position, limit, state flags and
 * counters, plus an int array (initially null), a start/end range and an item list.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferState {

    public BaseBuffer source;

    public int position;
    public int limit;
    public boolean finished;
    public int state;
    public int offset;
    public int size;

    public int[] data = null;

    public int start = 0;
    public int end = 0;

    public final ArrayList items = new ArrayList<>();
}
