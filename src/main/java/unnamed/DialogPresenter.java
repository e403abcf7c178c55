/*
 * Builds an OperateAdDialog for an activity and tag on the UI thread. If a dialog is created and
 * not yet showing, it posts a ShowDialogRunnable carrying the tag in a Bundle. Creation needs a
 * non-null config in the shared OperateConfigManager instance. The dialog field is assigned on
 * every run, so a later call replaces the earlier reference.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

/**
 * 运营模块弹窗
 */
public final class DialogPresenter {

    public OperateAdDialog dialog = null;
    public String tag;
    public Activity activity;

    public DialogPresenter(Activity activity, String tag) {
        this.tag = tag;
        this.activity = activity;
    }

    public final void showDialog() {
        // The same finishing and empty-tag check is repeated inside the runnable, because the
        // activity may start finishing before that code runs.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(tag))
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                final Bundle args = new Bundle();
                // The tag reaches ShowDialogRunnable under the key EXTRA_OPERATE_DIALOG_FROM.
                args.putString("EXTRA_OPERATE_DIALOG_FROM", tag);
                Activity host = activity;
                String from = tag;
                OperateAdDialog.Callback result = new OperateAdDialog.Callback() {
                };
                String logTag = OperateAdDialog.TAG;
                OperateAdDialog created;
                if (!host.isFinishing() && !TextUtils.isEmpty(from)) {
                    OperateConfigManager manager = OperateConfigManager.Holder.instance;
                    Objects.requireNonNull(manager);
                    if (manager.config == null) {
                        XLog.info(logTag, "null data");
                        created = null;
                    } else {
                        XLog.info(logTag, "tag=" + from + ",url=");
                        "MakeupMainActivity".equals(from);
                        manager.refresh();
                        if (!TextUtils.isEmpty("")) {
                            created = new OperateAdDialog(host, "", result);
                            created.setOnCancelListener(new CancelListener(created));
                            created.state = 0;
                        } else {
                            created = null;
                        }
                    }
                } else {
                    created = null;
                }
                // Assigned before the show check, so a null result also clears any earlier dialog
                // reference.
                dialog = created;
                if (created != null && !created.isShowing()) {
                    // Showing is queued as a separate UI-thread task with this presenter and the
                    // args bundle.
                    activity.runOnUiThread(new ShowDialogRunnable(DialogPresenter.this, args));
                }
            }
        });
    }
}
