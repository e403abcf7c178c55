/*
 * fill expects a JSONObject and a non-null envConstants, and writes sdkEnv under the key
 * gms_sdk_env, replacing any earlier value there.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** A {@link BundleFiller} that puts the SDK environment constant into a JSON object. */
public final class EnvConstantsInjector implements BundleFiller {
  public final EnvConstants envConstants;

  public EnvConstantsInjector(EnvConstants envConstants) {
    this.envConstants = envConstants;
  }

  @Override
  public final void fill(Object obj) {
    EnvConstants constants = this.envConstants;
    JSONObject jsonObject = (JSONObject) obj;
    Objects.requireNonNull(constants);
    try {
      jsonObject.put("gms_sdk_env", constants.sdkEnv);
    } catch (JSONException e) {
      // A JSONException is only logged, so the caller gets the object without the key rather than
      // an error.
      zze.zza("Failed putting version constants.");
    }
  }
}
