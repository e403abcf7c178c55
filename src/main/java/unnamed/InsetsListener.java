/*
 * Window insets listener that lets its owner adjust the top system inset before the insets go on
 * to the view's default handling.
 */
package unnamed;

import android.view.View;

public final class InsetsListener implements WindowInsetsListener {
    public final CompatDelegate owner;

    public InsetsListener(CompatDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        int updatedTop = owner.updateStatusGuard(insets);
        // Insets are rebuilt only when the owner changes the top value, and left, right and bottom
        // are kept; for example, a top of 60 updated to 0 yields insets with a top of 0.
        if (top != updatedTop) {
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), updatedTop,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        InsetsCompat result = ViewCompatTags.onApplyWindowInsets(view, insets);
        // 生成WindowInsetsCompat obj并返回
        return result;
    }
}
