package unnamed;

import com.landafen.makeupcore.bean.RecentMakeupConcrete;

/**
 * Posted when a recent makeup's download state or progress changes.
 */
public final class RecentProgressEvent {
    public final RecentMakeupConcrete concrete;

    public RecentProgressEvent(RecentMakeupConcrete concrete) {
        this.concrete = concrete;
    }
}
