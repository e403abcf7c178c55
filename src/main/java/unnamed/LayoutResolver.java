package unnamed;

import android.content.res.Resources;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * How the selfie camera's makeup panels look over a preview ratio: over a full-screen preview they
 * are light (white text, light seek bar), below a framed preview dark; and the height of their
 * alpha row.
 */
public final class LayoutResolver {

    public static final class Layout {
        public final boolean light;
        public final int height;

        public Layout(boolean light, int height) {
            this.light = light;
            this.height = height;
        }
    }

    public final Layout resolve(PreviewRatio ratio) {
        Resources resources = App.instance.getResources();
        return new Layout(ratio == PreviewRatio.FULL_SCREEN,
                resources.getDimensionPixelSize(R.dimen.selfie_makeup_alpha_row_height));
    }
}
