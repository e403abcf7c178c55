package unnamed;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads a picked image's thumbnail into a view; the picker's host does it.
 */
public interface ImageLoadCallback {
    void loadImage(Uri uri, ImageView imageView);
}
