/*
 * Immutable holder for the codec source, the MediaFormat, a Format and the output Surface, handed
 * over together when a codec is set up.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

/** Configuration for codec initialization. */
public final class CodecConfig {
    public final CodecSource source;

    public final MediaFormat format;

    public final Format timeline;

    public final Surface surface;

    public CodecConfig(
            CodecSource source, MediaFormat format, Format timeline, Surface surface) {
        this.source = source;
        this.format = format;
        this.timeline = timeline;
        this.surface = surface;
    }
}
