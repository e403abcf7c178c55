package unnamed;

import android.os.Bundle;

/**
 * Shows the presenter's operate dialog while its activity is still there.
 */
public final class ShowDialogRunnable implements Runnable {
    public final DialogPresenter presenter;
    public final Bundle args;

    public ShowDialogRunnable(DialogPresenter presenter, Bundle args) {
        this.presenter = presenter;
        this.args = args;
    }

    @Override
    public void run() {
        if (presenter.dialog != null && !presenter.activity.isFinishing()) {
            presenter.dialog.show();
        }
    }
}
