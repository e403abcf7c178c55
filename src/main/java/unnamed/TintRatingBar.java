/*
 * Rating bar that applies tinting through a helper loaded from the view's attributes, and widens
 * its measured width to fit the star tiles.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class TintRatingBar extends RatingBar {
    public final RatingBarHelper helper;

    public TintRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, AttrIds.ratingBarStyle);
        // The theme check runs before the helper is created; the helper then loads attributes with
        // the same ratingBarStyle default.
        ThemeChecker.check(this, this.getContext());
        this.helper = new RatingBarHelper(this);
        this.helper.loadFromAttributes(attrs, AttrIds.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a sample tile, the requested width is tile width times star count resolved against
        // the spec, e.g. 24 px tiles and 5 stars request 120 px; the height stays as the
        // superclass measured it.
        if (this.helper.sampleTile != null)
            this.setMeasuredDimension(View.resolveSizeAndState(this.helper.sampleTile.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
    }
}
