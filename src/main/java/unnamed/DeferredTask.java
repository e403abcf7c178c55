package unnamed;

import com.google.android.gms.ads.internal.util.zzs;

/**
 * Runs one of four deferred actions on a target object, chosen by kind. Kind 0 performs a pending
 * ad action, kind 1 resets a listener's tracker and posts a ListenerRunnable through zzs.zza, and
 * kind 2 dispatches StatusEvent(3). Any other value marks the result's key as set in its owner's
 * registry.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingAdAction) this.target).perform();
                return;
            case 1: {
                PlaybackListener listener = ((ListenerOwner) this.target).listener;
                // With no listener attached, kind 1 does nothing.
                if (listener != null) {
                    PlaybackListenerImpl impl = (PlaybackListenerImpl) listener;
                    impl.tracker.reset();
                    zzs.zza.post(new ListenerRunnable(impl, 1));
                }
                return;
            }
            case 2:
                ((CallbackTarget) this.target).dispatch(new StatusEvent(3));
                return;
            default: {
                PendingResult result = (PendingResult) this.target;
                result.owner.registry.setFlag(result.key, true);
                return;
            }
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
