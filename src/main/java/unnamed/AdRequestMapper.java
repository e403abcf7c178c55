/*
 * Turns an upstream result into an ad-request load: each call creates a fresh loader from the
 * stored source and loads the stored request.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcba;

public final class AdRequestMapper implements AppSetIdMapper {
  public final ComponentSource mapperProvider;
  public final zzcba request;

  public AdRequestMapper(ComponentSource mapperProvider, zzcba request) {
    this.mapperProvider = mapperProvider;
    this.request = request;
  }

  @Override
  public final FutureValue mapResult(Object input) {
    ComponentSource provider = this.mapperProvider;
    zzcba req = this.request;
    // The input is only cast, so anything other than an UpstreamResult throws ClassCastException.
    UpstreamResult result = (UpstreamResult) input;
    final AdRequestLoader mapper = (AdRequestLoader) provider.create();
    return mapper.load(req);
  }
}
