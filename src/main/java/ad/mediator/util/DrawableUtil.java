/*
 * Builds rounded, colour-filled backgrounds that darken while pressed.
 */
package ad.mediator.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableUtil {
    /**
     * A rounded background in the given colour, a shade darker while pressed.
     */
    public static Drawable makeSelector(int color, float radius) {
        StateListDrawable selector = new StateListDrawable();
        // The pressed state goes first because StateListDrawable takes the first matching entry,
        // and the empty state set matches every state.
        selector.addState(new int[]{android.R.attr.state_pressed}, makeShape(darker(color), radius));
        selector.addState(new int[]{}, makeShape(color, radius));
        return selector;
    }

    private static GradientDrawable makeShape(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    private static int darker(int color) {
        // Each colour channel is cut to four fifths by integer division and alpha is kept, e.g.
        // 200 becomes 160 and 255 becomes 204.
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
