/*
 * Completes owner with the value of source. run acts only while owner still holds this runnable as
 * its value. It then swaps in the source's value by compare-and-set, and only a successful swap
 * calls postCompletion.
 */
package unnamed;

public final class SettableFutureRunnable<V> implements Runnable {
	public final FutureBase<V> owner;
	public final FutureValue<? extends V> source;

	@Override
	public final void run() {
		if (owner.value != this) {
			return;
		}
		Object valueToSet = FutureBase.getFutureValue(source);
		if (FutureBase.ATOMIC_HELPER.compareAndSetValue(owner, this, valueToSet)) {
			FutureBase.postCompletion(owner);
		}
	}

	public SettableFutureRunnable(FutureBase<V> owner, FutureValue<? extends V> source) {
		this.owner = owner;
		this.source = source;
	}
}
