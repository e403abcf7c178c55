/*
 * Maps an incoming SignalError to a pending ad load. map takes an AdLoader from adapter.provider
 * and loads the stored zzcba request with the stored requestType. The input is only cast, so any
 * other type makes map throw ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcba;

public final class AdRequestMapper2 implements AdSetIdMapper {
    public final AdAdapter adapter;
    public final zzcba adRequest;
    public final int requestType;

    public AdRequestMapper2(AdAdapter adapter, zzcba adRequest, int requestType) {
        this.adapter = adapter;
        this.adRequest = adRequest;
        this.requestType = requestType;
    }

    @Override
    public final FutureValue map(Object input) {
        AdAdapter adapter = this.adapter;
        zzcba adRequest = this.adRequest;
        int requestType = this.requestType;
        SignalError signal = (SignalError) input;
        return ((AdLoader) adapter.provider.get()).loadAd(adRequest, requestType);
    }
}
