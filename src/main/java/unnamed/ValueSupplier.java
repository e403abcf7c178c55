/*
 * Produces a value from a ComponentSource according to kind. Kinds 0 and 1 pair the created config
 * or schedule with the current app-open ad context, which must be non-null when create runs. Any
 * other kind returns the JSON object of a response.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueSupplier implements Provider2 {
  public final int kind;
  public final ComponentSource source;
  /**
   * Set to ConfigHelper.bufferPool only by the two-argument constructor; the one-argument
   * constructor leaves it null and fixes kind at 2.
   */
  public ComponentSource fallback;
  
  public ValueSupplier(ComponentSource maybeWrapped, int type) {
    ObjectFactory2 pool = ConfigHelper.bufferPool;
    kind = type;
    source = maybeWrapped;
    fallback = pool;
  }
  
  public ValueSupplier(ComponentSource maybeWrapped) {
    kind = 2;
    source = maybeWrapped;
  }
  
  @Override
  public final Object create() {
    Object delegate;

    if (kind == 0) {
      ConfigValue config = (ConfigValue) source.create();
      AdContextHolder adContext = AppOpenAdManager.currentAdContext;
      Checks.checkNotNull(adContext);
      
      delegate = new ListenerExecutorPair(config, adContext);
    } else if (kind == 1) {
      ScheduleConfig schedule = (ScheduleConfig) source.create();
      AdContextHolder adContext = AppOpenAdManager.currentAdContext;
      Checks.checkNotNull(adContext);
      
      delegate = new ListenerExecutorPair(schedule, adContext);
    } else {
      // Here the source must be a CastingProvider that yields a ResponseWrapper.
      CastingProvider prvdr = (CastingProvider) source;
      ResponseWrapper responseWrapper = (ResponseWrapper) prvdr.create();

      JSONObject json = responseWrapper.json;
      // Parses the response body when no parsed json is held; the result is not stored back, so
      // the next call parses again.
      if (json == null) {
        try {
          json = new JSONObject(responseWrapper.response.body);
        } catch (JSONException e) {
          // malformed JSON leaves the result null
        }
      }
      delegate = json;
    }
    return delegate;
  }
}
