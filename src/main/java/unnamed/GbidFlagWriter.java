/*
 * Writes the stored flag into a Bundle under the key is_gbid; the argument must be a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class GbidFlagWriter implements BundleFiller {

  public final boolean gbid;

  public GbidFlagWriter(boolean gbid) {
    this.gbid = gbid;
  }

  @Override
  public final void fill(Object bundle) {
    ((Bundle) bundle).putBoolean("is_gbid", gbid);
  }
}
