/*
 * Dialog button handler that rejects the consent prompt with a fixed message, whatever button
 * index is passed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DenyClickListener implements DialogInterface.OnClickListener {

    public final ConsentPrompt reporter;

    public DenyClickListener(ConsentPrompt reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        reporter.reject("Operation denied by user.");
    }
}
