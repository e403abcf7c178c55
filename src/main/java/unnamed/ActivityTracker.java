/*
 * Keeps one lazily created ContentHost that holds the current activity and a listener set, and
 * hooks that host into the application's activity lifecycle callbacks. Every read or change of the
 * host goes through activityTrackerLock. Listener changes also take the host's listenerLock,
 * always nested inside the tracker lock, so the lock order stays the same. Listeners can be added
 * before register is called, because both paths create the host on demand.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ActivityTracker {

    public final Object activityTrackerLock = new Object();
    @GuardedBy("activityTrackerLock")
    public ContentHost host = null;
    @GuardedBy("activityTrackerLock")
    public boolean registered = false;

    /**
     * Returns null while no host has been created; otherwise returns whatever activity the host
     * currently holds.
     */
    public final Activity getActivity() {
        synchronized (this.activityTrackerLock) {
            ContentHost contentHost = this.host;
            if (contentHost == null) {
                return null;
            }
            return contentHost.activity;
        }
    }

    public final void addListener(ToggleListener listener) {
        synchronized (this.activityTrackerLock) {
            if (this.host == null) {
                this.host = new ContentHost();
            }
            ContentHost contentHost = this.host;
            synchronized (contentHost.listenerLock) {
                contentHost.listeners.add(listener);
            }
        }
    }

    public final void removeListener(ToggleListener listener) {
        synchronized (this.activityTrackerLock) {
            ContentHost contentHost = this.host;
            if (contentHost != null) {
                synchronized (contentHost.listenerLock) {
                    contentHost.listeners.remove(listener);
                }
            }
        }
    }

    /**
     * Only the first successful call does any work. registered is set only after an Application
     * was found, so a failed cast leaves it false and a later call tries again.
     */
    public final void register(Context context) {
        Application application;
        synchronized (this.activityTrackerLock) {
            if (!this.registered) {
                Context applicationContext = context.getApplicationContext();
                // Falls back to the passed context when it has no application context.
                if (applicationContext == null) {
                    applicationContext = context;
                }
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                } else {
                    application = null;
                }
                if (application == null) {
                    LogUtil.warn("Can not cast Context to Application");
                    return;
                }
                if (this.host == null) {
                    this.host = new ContentHost();
                }
                ContentHost contentHost = this.host;
                // initialized keeps the same host from being registered with the application
                // twice, even if it was created earlier by addListener.
                if (!contentHost.initialized) {
                    application.registerActivityLifecycleCallbacks(contentHost);
                    // An activity is recorded only when the caller passed an Activity; other
                    // contexts leave the host's activity as it was.
                    if (context instanceof Activity) {
                        contentHost.setActivity((Activity) context);
                    }
                    contentHost.application = application;
                    // The timeout is read from the ad SDK's flag store and unboxed from Long.
                    contentHost.timeout = ((Long) zzay.zzc().getValue(FlagHolder.TRACKER_TIMEOUT)).longValue();
                    contentHost.initialized = true;
                }
                this.registered = true;
            }
        }
    }
}
