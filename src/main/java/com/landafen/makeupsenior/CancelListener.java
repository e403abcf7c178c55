/*
 * Reports a negative confirmation result through MakeupUtils2 whenever the listened dialog is
 * cancelled.
 */
package com.landafen.makeupsenior;

import android.content.DialogInterface;

import unnamed.MakeupUtils2;

public final class CancelListener implements DialogInterface.OnCancelListener {


	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		MakeupUtils2.reportConfirmResult(false);
	}
}
