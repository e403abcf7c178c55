/*
 * Abstract base layout for poster items that carries a MetaInfo value and guards drawing against
 * exceptions from the view hierarchy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.landafen.makeupsenior.saveshare.compare.pic.MetaInfo;

public abstract class MetaInfoLayout extends RelativeLayout implements PosterItem {
    public MetaInfo metaInfo;

    @Override
    public void invalidateViewContent() {
    }

    @Override
    public final void draw(Canvas canvas) {
        // An exception while drawing is printed and dropped, so the canvas may be left partly
        // drawn instead of the app crashing.
        try {
            super.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setMetaInfo(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    public MetaInfoLayout(Context context) {
        super(context);
    }

    public MetaInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
