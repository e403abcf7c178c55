/*
 * Reacts to update notifications about an AdConfig2 host by checking whether the host's probe
 * result exists and is enabled. It then reads the result's message only when that message is
 * non-empty. Its lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ExtraInfoListener implements Notifiable, LifecycleListener {
    public final Context context;
    public final AdConfig2 host;
    
    @Override
    public final void notifyUpdate() {
        final ProbeResult probeResult = this.host.probeResult;
        if (probeResult != null && probeResult.enabled) {
            final ArrayList<String> list = new ArrayList<String>();
            if (!this.host.probeResult.message.isEmpty()) {
                list.add(this.host.probeResult.message);
            }
        }
    }

    /**
     * Resume, destroy and pause are no-ops.
     */
    @Override
    public final void onResume(Context context) {
    }

    @Override
    public final void onDestroy(Context context) {
    }

    @Override
    public final void onPause(Context context) {
    }

    public ExtraInfoListener(final Context context, final AdConfig2 host) {
        this.context = context;
        this.host = host;
    }
}
