package unnamed;

import android.net.Uri;

/**
 * One image of the device's media store: its content uri and file path.
 */
public final class ImageItem {
    public Uri uri;
    public String path;
}
