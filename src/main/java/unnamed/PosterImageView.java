package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * The picture of a poster cell, placed by PosterItemView through its image matrix.
 */
public final class PosterImageView extends ImageView {
    public PosterImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }
}
