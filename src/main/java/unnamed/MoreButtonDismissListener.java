package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Unselects the top bar's more button when its settings popup closes.
 */
public final class MoreButtonDismissListener implements PopupWindow.OnDismissListener {
    public final View moreButton;

    public MoreButtonDismissListener(View moreButton) {
        this.moreButton = moreButton;
    }

    @Override
    public void onDismiss() {
        moreButton.setSelected(false);
    }
}
