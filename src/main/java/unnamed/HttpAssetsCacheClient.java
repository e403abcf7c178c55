/*
 * Client for a bound remote cache service. The constructor hands a wrapped context and the two
 * callbacks to zzc. j and k give the base class the interface descriptor and the service action
 * string. f turns the binder the base class receives into a HttpAssetsCacheService, and
 * getHttpService returns that converted service.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzc;

public final class HttpAssetsCacheClient extends zzc {

    public HttpAssetsCacheClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.ConnectionFailedListener onConnectionFailedListener) {
        super(AdContextWrapper.wrap(context), looper, 166, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final String j() {
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    public final String k() {
        return "com.google.android.gms.ads.service.HTTP";
    }

    @Override
    public final IInterface f(IBinder service) {
        HttpAssetsCacheService cacheService;
        // A null binder maps to a null service rather than a proxy.
        if (service == null) {
            cacheService = null;
        } else {
            IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
            // Within one process queryLocalInterface returns the service object itself, so no
            // proxy is built; otherwise the raw binder is wrapped in a new HttpAssetsCacheService.
            cacheService = queryLocalInterface instanceof HttpAssetsCacheService ? (HttpAssetsCacheService) queryLocalInterface : new HttpAssetsCacheService(service);
        }
        return cacheService;
    }

    public final HttpAssetsCacheService getHttpService() throws DeadObjectException {
        return (HttpAssetsCacheService) super.getService();
    }
}
