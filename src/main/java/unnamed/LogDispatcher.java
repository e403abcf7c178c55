/*
 * Shared callback object that implements several callback interfaces over one Object target and a
 * typeId. Each method casts target to the type it needs, and accept and onResult also branch on
 * typeId, so the target passed to a constructor must match the methods that will be called, or a
 * ClassCastException follows. dispatchLog routes to a LogBridge's channels, onComplete forwards a
 * Task outcome to a TaskCompleter, and onResult, onError and onReset either remove a FutureValue
 * from AppRegistry.listeners or manage the current ad of an AdRequestHandler.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.List;

public final class LogDispatcher implements AcceptorWithFailure, Acceptor, FutureCallback, FutureCallback3, EventCallback1, EventCallback2, OnCompleteListener {
    public final int typeId;
    public final Object target;

    public LogDispatcher(Object target, int typeId) {
        this.typeId = typeId;
        this.target = target;
    }

    // Picks the channel for the level and flags, then logs the message with up to three values
    public final void dispatchLog(int level, String message, List values, boolean isSensitive, boolean isTemplateSensitive) {
        // Levels map by index = level - 1. Level 1 uses level1, levels 2 and 5 pick among three
        // variants, and level 4 uses level4. Any other level, including 3, uses defaultLevel; for
        // example, level 3 gives index 2, which goes to defaultLevel.
        int index = level - 1;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        channel = ((LogBridge) target).logger.getChannels().defaultLevel;
                    } else if (isSensitive) {
                        channel = ((LogBridge) target).logger.getChannels().level5Sensitive;
                    } else if (!isTemplateSensitive) {
                        channel = ((LogBridge) target).logger.getChannels().level5Plain;
                    } else {
                        channel = ((LogBridge) target).logger.getChannels().level5;
                    }
                } else {
                    channel = ((LogBridge) target).logger.getChannels().level4;
                }
            } else if (isSensitive) {
                channel = ((LogBridge) target).logger.getChannels().level2Sensitive;
            } else if (!isTemplateSensitive) {
                channel = ((LogBridge) target).logger.getChannels().level2Plain;
            } else {
                channel = ((LogBridge) target).logger.getChannels().level2;
            }
        } else {
            channel = ((LogBridge) target).logger.getChannels().level1;
        }
        // Only sizes 1 to 3 pass values. An empty list, or one with four or more values, logs the
        // message alone and drops every value.
        int size = values.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.log(message, values.get(0), values.get(1), values.get(2));
                return;
            }
            channel.log(message, values.get(0), values.get(1));
            return;
        }
        channel.log(message, values.get(0));
    }

    @Override
    public final void onComplete(Task task) {
        TaskCompleter taskCompleter = (TaskCompleter) this.target;
        // Cancellation is checked before success, so a cancelled task never delivers a result.
        if (task.isCanceled()) {
            taskCompleter.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            taskCompleter.setValue(task.getResult());
            return;
        }
        Exception exception = task.getException();
        // A failed task without an exception is treated as an invalid state and throws instead of
        // completing the TaskCompleter.
        if (exception == null) {
            throw new IllegalStateException();
        }
        taskCompleter.setError(exception);
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        switch (this.typeId) {
            // For typeId 7, the target is the ad error passed to the listener; every other typeId
            // treats the target as a PendingCall whose payload and tag go to the receiver.
            case 7:
                {
                    zze error = (zze) this.target;
                    ((AdEventListener) obj).onAdError(error);
                    return;
                }
            default:
                {
                    PendingCall call = (PendingCall) this.target;
                    CallReceiver receiver = (CallReceiver) obj;
                    Object payload = call.payload;
                    String tag = call.tag;
                    receiver.receive((CallPayload) payload, tag);
                    return;
                }
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (typeId) {
            case 4:
                {
                    Void v = (Void) obj;
                    AppRegistry.listeners.remove((FutureValue) this.target);
                    return;
                }
            default:
                {
                    AppOpenInterstitialAd loadedAd = (AppOpenInterstitialAd) obj;
                    // The swap runs under the handler's lock, which onReset also takes, so
                    // clearing the ad cannot interleave with installing a new one.
                    synchronized ((AdRequestHandler) this.target) {
                        AppOpenInterstitialAd previousAd = ((AdRequestHandler) this.target).currentAd;
                        if (previousAd != null) {
                            // The previous ad is stopped before it is replaced.
                            previousAd.stop();
                        }
                        AdRequestHandler requestHandler = (AdRequestHandler) this.target;
                        requestHandler.currentAd = loadedAd;
                        DestroyableView destroyableView = loadedAd.ad;
                        if (destroyableView != null) {
                            destroyableView.onAttach(requestHandler);
                        }
                        AdRequestHandler currentHandler = (AdRequestHandler) this.target;
                        // An AdEventTask is posted to the handler before loadAd is called on the
                        // new ad.
                        currentHandler.handler.post(new AdEventTask(loadedAd, currentHandler, currentHandler.handler));
                        loadedAd.loadAd();
                        return;
                    }
                }
        }
    }

    /**
     * The first argument is ignored; this behaves the same as the two-argument constructor.
     */
    public LogDispatcher(Object ignored, Object target, int typeId) {
        this.typeId = typeId;
        this.target = target;
    }

    @Override
    public final void onError(Throwable th) {
        AppRegistry.listeners.remove((FutureValue) target);
    }

    @Override
    public final void onReset() {
        // Clears the current ad under the same lock used when an ad is installed.
        synchronized ((AdRequestHandler) target) {
            ((AdRequestHandler) target).currentAd = null;
            return;
        }
    }

    @Override
    public final void onUpdate(ItemListUpdate update) {
        update.applyTo((ItemListMessage) target);
    }

    @Override
    public final File getFile() {
        return (File) target;
    }
}
