/*
 * On stop, releases the owner's presenter, then dismisses the dialog only if it is still showing.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogAction extends SkuDetailsCallback {
  public final DialogHost owner;
  public final Dialog dialog;

  public DismissDialogAction(DialogHost dialogHost, Dialog dialog) {
    owner = dialogHost;
    this.dialog = dialog;
  }

  @Override
  public final void stop() {
    owner.presenter.release();
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
