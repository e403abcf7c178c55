/*
 * Base class for dialogs whose content is a view supplied by a subclass. The constructor builds a
 * titleless AlertDialog, takes its cancel behaviour from the overridable isCancelable and
 * isCanceledOnTouchOutside hooks, and attaches getView's result to the dialog's controller. show
 * and dismiss cast the context to an Activity, run on its UI thread and do nothing once that
 * activity is finishing. dismiss calls the onDialogCancel hook after closing a dialog that was
 * showing.
 */
package com.renvozo.makeup.app.feature.rate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;

import unnamed.AlertDialog;
import unnamed.DialogCancelListener;

public abstract class AbstractDialog {

    private AlertDialog mDialog;
    private Context context;

    public abstract View getView();

    /**
     * The context must be an Activity, since show and dismiss cast it. getView and the two flag
     * hooks are called from here, before any subclass field initializer runs, so overrides may
     * rely only on getContext, which is assigned first.
     */
    public AbstractDialog(Context context) {
        this.context = context;
        AlertDialog.Builder cb = new AlertDialog.Builder(context);
        AlertController.AlertParams params = cb.P;
        params.k = isCancelable();
        params.l = new DialogCancelListener(this);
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
        // Returns without doing anything if the activity is finishing or the dialog is already up.
        if (((Activity) getContext()).isFinishing() || isShowing()) {
            return;
        }
        ((Activity) getContext()).runOnUiThread(() -> {
            if (mDialog.getWindow() != null) {
                // A transparent window background leaves only the custom view's own drawing
                // visible.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.show();
        });
    }

    public Context getContext() {
        return context;
    }


    /**
     * onDialogCancel is called only when a showing dialog is closed through this method.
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
