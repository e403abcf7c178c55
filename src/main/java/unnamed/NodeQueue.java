/*
 * A FIFO singly linked queue of PooledMessage nodes joined through next. Both methods lock the
 * instance, so they can be called from different threads.
 */
package unnamed;

public final class NodeQueue {
    public PooledMessage head;
    public PooledMessage tail;

    /**
     * Appends at the tail and wakes every thread waiting on this monitor. A head with no tail
     * means the two fields disagree, so it throws instead of linking.
     */
    public final synchronized void enqueue(PooledMessage node) {
        PooledMessage pooledMessage = this.tail;
        if (pooledMessage != null) {
            pooledMessage.next = node;
            this.tail = node;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = node;
            this.head = node;
        }
        notifyAll();
    }

    /**
     * Returns null at once when the queue is empty instead of waiting. Taking the last node also
     * clears tail, so the next enqueue starts a fresh list.
     */
    public final synchronized PooledMessage dequeue() {
        PooledMessage pooledMessage;
        pooledMessage = this.head;
        if (pooledMessage != null) {
            PooledMessage pooledMessage2 = pooledMessage.next;
            this.head = pooledMessage2;
            if (pooledMessage2 == null) {
                this.tail = null;
            }
        }
        return pooledMessage;
    }
}
