/*
 * Base for calls bound to ApiHolder.DEFAULT_API and a given GoogleApiClient; b returns the Status
 * it receives as the result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class StatusApiCall extends com.google.android.gms.common.api.internal.a {
  public StatusApiCall(GoogleApiClient apiClient) {
    super(ApiHolder.DEFAULT_API, apiClient);
  }
  
  @Override
  public final ApiResult b(Status status) {
    return status;
  }
}
