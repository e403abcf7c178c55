/*
 * Follows the same flow as AbstractDialog, but uses ExitDialogCancelListener and places the window
 * at the bottom of the screen. The constructor builds a titleless AlertDialog with the
 * hook-controlled cancel flags and attaches the subclass's getView result. show posts onto the
 * activity's UI thread and pins the window to the bottom at full width after showing. dismiss
 * closes a visible dialog and then calls onDialogCancel, and the context has to be an Activity
 * because both methods cast it.
 */
package com.renvozo.makeup.app.feature.rate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;

import unnamed.AlertDialog;
import unnamed.ExitDialogCancelListener;

public abstract class AbstractDialogExit {
    private AlertDialog mDialog;
    private Context context;

    public abstract View getView();

    /**
     * As in AbstractDialog, getView runs inside this constructor, so subclass fields are not yet
     * set when it is called; only getContext is ready.
     */
    public AbstractDialogExit(Context context) {
        this.context = context;
        AlertDialog.Builder cb = new AlertDialog.Builder(context);
        AlertController.AlertParams params = cb.P;
        params.k = isCancelable();
        params.l = new ExitDialogCancelListener(this);
        mDialog = cb.a();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // attach the custom content view straight to the dialog's controller
        View view = getView();
        AlertController alert = mDialog.mAlert;
        alert.h = view;
        alert.i = 0;
        alert.n = false;
    }

    public void show() {
        // Returns without doing anything if the activity is finishing or the dialog is already
        // showing.
        if (((Activity) getContext()).isFinishing() || isShowing()) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(() -> {
            // The window is read once before show(), and the gravity and size below are applied
            // only after the dialog has been shown.
            Window window = mDialog.getWindow();
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.show();
            if (window != null) {
                // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog
                // a full-width panel sized to its content.
                window.setGravity(Gravity.BOTTOM );
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });

    }

    public Context getContext() {
        return context;
    }


    /**
     * Skipped entirely once the activity is finishing, so onDialogCancel is not called in that
     * case.
     */
    public void dismiss() {
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(() -> {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    onDialogCancel();
                }
            }
        });

    }

    public void onDialogCancel() {
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }
}
