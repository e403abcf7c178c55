/*
 * Casts the input to a Bundle and passes it through zzaw.zzb().h. The delegate's collectSignals
 * then collects signals from that value. A non-Bundle input throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzaw;

import org.json.JSONException;

public final class BundleSignalConverter implements AppSetIdMapper {
    public final SignalCollector delegate;

    public BundleSignalConverter(SignalCollector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FutureValue convert(Object object) throws JSONException {
        return this.delegate.collectSignals(zzaw.zzb().h((Bundle) object));
    }
}
