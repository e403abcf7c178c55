package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * The four permissions that home checks again on each resume, the reading of asset files and
 * quiet closing of streams.
 */
public final class ThemeUtils {
    public static final String[] requiredPermissions = PermissionConstants.REQUIRED_PERMISSIONS;

    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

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
