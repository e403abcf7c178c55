package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Dialog button handler that confirms the pending JavaScript dialog.
 */
public final class JsConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    /**
     * Constructs a new JsConfirmListener with the given JsResult.
     *
     * @param result the JsResult associated with the dialog
     */
    public JsConfirmListener(JsResult result) {
        this.result = result;
    }

    /**
     * Handles the click event on the dialog button.
     *
     * @param dialog the dialog that received the click
     * @param which the button that was clicked
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored: every button using this listener confirms.
        result.confirm();
    }
}
