/*
 * Broadcast receiver that passes every received context and intent straight to its delegate.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {
	public final ReceiverDelegate handler;

	public IntentReceiver(ReceiverDelegate delegate) {
		handler = delegate;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		handler.handle(context, intent);
	}
}
