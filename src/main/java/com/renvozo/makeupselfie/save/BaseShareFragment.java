/*
 * Base for save fragments. It holds an optional listener that is told the saved file path. It also
 * holds one loading dialog, built on first use, that subclasses show while working and that is
 * dismissed when the fragment is destroyed.
 */
package com.renvozo.makeupselfie.save;

import androidx.fragment.app.Fragment;

import com.renvozo.makeupcore.dialog.LoadingDialog;

public abstract class BaseShareFragment extends Fragment {
    public LoadingDialog dialog;
    private OnSaveFileListener listener;

    public void dismissDialogLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialogLoading();
    }

    public void onSaveFileSuccess(final String filePath) {
        if (listener != null) {
            listener.onFileSaved(filePath);
        }
    }

    public abstract void save();

    public abstract void setEnableSound(boolean isEnable);

    public BaseShareFragment setOnSharePictureListener(OnSaveFileListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(boolean touchClosable, boolean isClosable) {
        // Without an attached activity no dialog can be built, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(getActivity()).build();
        }
        // Exceptions from showing the dialog are printed rather than thrown, so a failed show does
        // not stop the caller.
        try {
            if (!dialog.isShowing()) {
                dialog.setCancelable(isClosable);
                dialog.setCanceledOnTouchOutside(touchClosable);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialogLoading() {
        // Back press may cancel this dialog; touching outside it may not.
        showDialog(false, true);
    }

    public interface OnSaveFileListener {
        void onFileSaved(String filePath);
    }
}
