package unnamed;

import android.graphics.Path;

/**
 * An interface for {@link Content} that create a path.
 */
public interface PathProvider extends Content {
    /**
     * Returns the path this content contributes; whether the same instance is reused across calls
     * is up to the implementation.
     */
    Path getPath();
}
