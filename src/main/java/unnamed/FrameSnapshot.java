package unnamed;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates an immutable implementation with value equality over these three properties.
 */
@AutoValue
public abstract class FrameSnapshot {
    public abstract FrameData frameData();

    public abstract long timestamp();

    public abstract RequestParams metadata();
}
