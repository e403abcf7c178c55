/*
 * Two fresh ItemQueues plus a 32-entry Slot array whose entries all start null.
 */
package unnamed;

public final class QueuePair {
	public ItemQueue first  = new ItemQueue();
	public ItemQueue second = new ItemQueue();
	public Slot[]    slots  = new Slot[32];
}
