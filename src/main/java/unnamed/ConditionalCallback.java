/*
 * Fires a OnceDispatcher at most once, either on a plain update or on a ready condition event, as
 * settings.mode selects. Separately, the first ready event notifies the EventDispatcher with the
 * completion callback. Two AtomicBooleans guard these two actions independently.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConditionalCallback implements Notifiable, ConditionListener {
    public final OnceDispatcher callback;
    public final EventDispatcher dispatcher;
    public final AdConfig2 settings;
    public final AtomicBoolean hasTriggered = new AtomicBoolean();
    public final AtomicBoolean hasCompleted = new AtomicBoolean();

    public ConditionalCallback(AdConfig2 adConfig2, OnceDispatcher onceDispatcher, EventDispatcher eventDispatcher) {
        this.settings = adConfig2;
        this.callback = onceDispatcher;
        this.dispatcher = eventDispatcher;
    }

    @Override
    public final synchronized void notifyUpdate() {
        // In mode 1 only ready condition events may fire the callback, so plain updates are
        // ignored.
        if (this.settings.mode == 1) {
            return;
        }
        if (this.hasTriggered.compareAndSet(false, true)) {
            this.callback.dispatchOnce();
        }
    }

    @Override
    public final void onEvent(ConditionEvent conditionEvent) {
        // compareAndSet lets only one of onEvent or notifyUpdate fire the callback, even if they
        // race.
        if (this.settings.mode == 1 && conditionEvent.ready && this.hasTriggered.compareAndSet(false, true)) {
            this.callback.dispatchOnce();
        }
        // Completion is signalled on the first ready event in any mode, independent of whether the
        // callback fired.
        if (conditionEvent.ready && this.hasCompleted.compareAndSet(false, true)) {
            EventDispatcher eventDispatcher = this.dispatcher;
            synchronized (eventDispatcher) {
                eventDispatcher.notifyListeners(ThemeUtils.COMPLETION_CALLBACK);
            }
        }
    }
}
