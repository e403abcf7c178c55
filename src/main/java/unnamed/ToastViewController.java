/*
 * Drives a toast view's visibility through a main-looper handler. Message 0 shows the view and
 * schedules message 1 two seconds later. Any other message hides it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows a popup's own toast view on message 0 and hides it two seconds later.
 */
public final class ToastViewController {
    public final View view;
    public final Handler handler;

    public ToastViewController(View toastView) {
        this.view = toastView;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // Dropping the pending hide first means a repeated show restarts the
                    // two-second timer instead of hiding early.
                    removeMessages(1);
                    view.setVisibility(View.VISIBLE);
                    sendEmptyMessageDelayed(1, 2000L);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
    }
}
