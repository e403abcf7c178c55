package unnamed;

import java.io.Closeable;

/**
 * The four permissions that home checks again on each resume, and quiet closing of streams.
 */
public final class ThemeUtils {
    public static final String[] requiredPermissions = PermissionConstants.REQUIRED_PERMISSIONS;

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
