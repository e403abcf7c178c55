/*
 * A dialog whose only content is a ProgressBar. Builder collects the cancel, translucency and
 * theme options, and build applies them all to a new dialog in one pass.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog that only shows a spinning progress bar while work runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {
        public final Context context;
        /**
         * Both cancel flags default to true, so the back key and outside taps dismiss the dialog
         * unless they are turned off.
         */
        public boolean cancelable = true;
        public boolean cancelableOnTouchOutside = true;
        public boolean translucent;
        /**
         * Left at 0, Dialog falls back to the context's default dialog theme.
         */
        public int themeResId;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context, themeResId);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            // A translucent dialog leaves the screen behind it undimmed.
            if (translucent) {
                dialog.getWindow().setDimAmount(0f);
            }
            return dialog;
        }
    }
}
