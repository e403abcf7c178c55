package unnamed;

import com.google.android.gms.ads.internal.client.zzay;

/**
 * When an active ad event arrives, marks a key as reported on a VideoAdController, then passes the
 * player's progress, volume and mute state to the controller with a final true argument. Inactive
 * events do nothing.
 */
public final class ResultListener implements AdEventListener {
    public final VideoAdController owner;
    public final String key;

    public ResultListener(VideoAdController owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onAdEvent(AdEvent payload) {
        // The SYNC_RESULT_LISTENER flag selects the path. When it is off, the update runs
        // unsynchronized and reads the player directly. When it is on, the update runs
        // synchronized on this listener and does nothing if the player is null.
        if (!((Boolean) zzay.zzc().get(AdFlags.SYNC_RESULT_LISTENER)).booleanValue()) {
            if (payload.active) {
                this.owner.reportedKeys.put(key, true);
                VideoAdController controller = this.owner;
                controller.updateState(
                    controller.player.getProgress(),
                    this.owner.player.getVolume(),
                    this.owner.player.isMuted(),
                    true
                );
            }
        } else
            synchronized (this) {
                if (payload.active) {
                    VideoAdController controller = this.owner;
                    if (controller.player != null) {
                        controller.reportedKeys.put(key, true);
                        VideoAdController controller2 = this.owner;
                        controller2.updateState(
                    controller2.player.getProgress(),
                    this.owner.player.getVolume(),
                    this.owner.player.isMuted(),
                    true
                );
                    }
                }
            }
    }
}
