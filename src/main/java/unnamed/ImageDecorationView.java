package unnamed;

import android.content.Context;

/**
 * A decoration laid over the poster; it carries no MetaInfo.
 */
public final class ImageDecorationView extends MetaInfoLayout {
    public ImageDecorationView(Context context) {
        super(context);
    }
}
