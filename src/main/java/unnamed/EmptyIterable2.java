/*
 * Iterable that returns the shared ToastUtils.emptyIterator object on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable2 implements Iterable {
    public EmptyIterable2() {
        super();
    }

    @Override
    public final Iterator iterator() {
        return ToastUtils.emptyIterator;
    }
}
