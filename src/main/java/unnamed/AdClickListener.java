/*
 * Handles ad-click callbacks by passing the AD_CLICKED action to the listener set held by the base
 * dispatcher.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;

import java.util.Set;

public final class AdClickListener extends AdEventDispatcher2 implements zza {
    public AdClickListener(Set set) {
        super(set);
    }

    @Override
    public final void onAdClicked() {
        dispatch(ListenerActions.AD_CLICKED);
    }
}
