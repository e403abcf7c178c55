/*
 * Gives each thread its own Mac, created on first use from the params' algorithm and initialised
 * with their key; any security failure surfaces as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
  public final MacParams params;

  public MacThreadLocal(MacParams params) {
    this.params = params;
  }

  @Override
  public final Object initialValue() {
    try {
      Mac mac = (Mac)EngineProvider.MAC.getInstance(this.params.algorithm);
      mac.init(this.params.key);
      return mac;
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
