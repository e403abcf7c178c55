/*
 * AutoValue value type that pairs client SDK info with a Source, whose enum constants carry fixed
 * integer codes.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SdkContext {

  public abstract ClientInfo getSdkInfo();

  public abstract Source getSource();

  public enum Source {
    UNKNOWN(0),

    ANDROID_FIREBASE(23);

    private final int value;

    Source(int value) {
      this.value = value;
    }
  }
}
