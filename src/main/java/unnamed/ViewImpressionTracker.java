/*
 * Keeps one ViewVisibilityTracker per view, created on the first trackView call and registered
 * with this object. Each trackView call passes a value to the tracker's k, chosen from config and
 * ad flags. Visibility events arrive in C, which wraps each one in an EventDispatchTask and hands
 * it to r0. Both methods lock this object, which guards the map.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzay;

import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public final class ViewImpressionTracker extends AdEventDispatcher2 implements VisibilityListener {
    public final Context context;
    public final ClockSource config;
    /**
     * A WeakHashMap holds its keys weakly, so a view that is garbage-collected drops its tracker
     * from the map.
     */
    @GuardedBy("this")
    public final WeakHashMap trackers = new WeakHashMap(1);

    public ViewImpressionTracker(Context context, Set set, ClockSource config) {
        super(set);
        this.context = context;
        this.config = config;
    }

    public final synchronized void trackView(View view) {
        ViewVisibilityTracker tracker = (ViewVisibilityTracker) this.trackers.get(view);
        if (tracker == null) {
            ViewVisibilityTracker tracker2 = new ViewVisibilityTracker(this.context, view);
            tracker2.b(this);
            this.trackers.put(view, tracker2);
            tracker = tracker2;
        }
        // Runs on every call, also for an existing tracker: AdFlags.Z0 is used when config.Y and
        // AdFlags.a1 are both true, and ViewVisibilityTracker.q otherwise.
        if (this.config.Y
                && ((Boolean) zzay.zzc().a(AdFlags.a1)).booleanValue()) {
            tracker.k.zza(((Long) zzay.zzc().a(AdFlags.Z0)).longValue());
        } else {
            tracker.k.zza(ViewVisibilityTracker.q);
        }
    }

    @Override
    public final synchronized void C(VisibilityEvent event) {
        this.r0(new EventDispatchTask(event, 5));
    }
}
