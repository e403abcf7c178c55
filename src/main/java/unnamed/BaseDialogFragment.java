package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The editor's help and guide dialogs: a plain window without a title, closed without keeping
 * state.
 */
public class BaseDialogFragment extends DialogFragment {

    public void applyStyle() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void dismissDialog() {
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        }
    }
}
