/*
 * Base for fragments that save the capture. Subclasses implement startSaving and setSoundOn and
 * report completion through onFileSaved. onFileSaved routes back into SelfieCameraShareActivity
 * through the listener's activity field: a pending share is finished with the saved path, and
 * otherwise the save-click flow runs. A single loading dialog is reused and is dismissed when the
 * fragment is destroyed.
 */
package com.landafen.makeupselfie.save;

import androidx.fragment.app.Fragment;

import unnamed.LoadingDialog;

public abstract class SaveResourceFragment extends Fragment {

    public LoadingDialog progressDialog;
    public ResourceListener listener;

    /**
     * Nothing happens while getActivity() is null. The dialog is created once and reused, show is skipped if
     * it is already showing, and failures while showing are only logged.
     */
    public final void showProgress() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog.Builder(getActivity()).build();
        }
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void onFileSaved(String originSavePath) {
        if (listener != null) {
            // The listener must be a ResourceActionHandler, because the cast reaches the activity
            // through it.
            SelfieCameraShareActivity activity = ((ResourceActionHandler) listener).activity;
            if (activity.pendingShare) {
                activity.filePath = originSavePath;
                // pendingShare is cleared before sharing, so a later save completion takes the
                // save-click branch unless the toolbar sets the flag again.
                activity.pendingShare = false;
                SelfieCameraShareActivity.shareImage(activity);
            } else {
                SelfieCameraShareActivity.onSaveImageClick(activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    public interface ResourceListener {

    }

    public abstract void startSaving();

    public abstract void setSoundOn(boolean soundOn);
}
