/*
 * Supplies the second value of the MapHolder it was built with, cast to zzbf, on every get call.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbf;

public final class AdSettingsSupplier implements Provider2 {

    public final MapHolder settingsMap;

    @Override
    public final Object get() {
        return (zzbf) this.settingsMap.second;
    }

    public AdSettingsSupplier(MapHolder settingsMap) {
        this.settingsMap = settingsMap;
    }
}
