/*
 * Indicator that narrows its bar while the pager scrolls at the first tab: the bounds lose inset ×
 * (1 − offset) on each side, using position and headOffset in head mode and tailPosition and
 * tailOffset otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

public final class CategoryIndicator extends IndicatorView {
    public final float inset;

    public CategoryIndicator(Context context, float inset) {
        super(context);
        this.inset = inset;
    }

    // Narrows the indicator while scrolling at the first position.
    @Override
    public final void onPageScrolled(int position, float headOffset, int tailPosition, float tailOffset, Rect bounds, boolean headMode) {
        if (headMode) {
            if (position != 0) {
                return;
            }
            inset(bounds, (1.0F - headOffset));
        } else {
            if (tailPosition != 0) {
                return;
            }
            inset(bounds, (1.0F - tailOffset));
        }
    }

    /**
     * Example: inset 16 and fraction 0.25 give 4, so each side moves in by 4 px; the int cast
     * truncates toward zero.
     */
    private void inset(Rect bounds, float fraction) {
        float inset = this.inset * fraction;
        bounds.inset((int) inset, 0);
    }
}
