/*
 * An ImageView that sets its measured height to the width measured by ImageView, keeping it
 * square.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
