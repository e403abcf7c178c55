package unnamed;

import android.media.AudioAttributes;

/** Utility methods for spatial audio playback capabilities. */
public final class AudioSpatialHelper {

    public static void setSpatializationBehavior(
            AudioAttributes.Builder builder, int spatializationBehavior) {
        // AudioAttributes.Builder.setSpatializationBehavior exists only on API 32 and later.
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
