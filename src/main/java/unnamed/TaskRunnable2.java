/*
 * Runnable that carries two objects and a kind code, and on run casts them to the types that kind
 * expects and makes one callback. Kind 0 reports a player error string, kind 1 reports an ad
 * failure, and any other kind sends an analytics event built from an event payload.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;

	public TaskRunnable2(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				// first must be a PlayerAdapter and second a String; with no callback set, the
				// error is dropped.
				PlayerAdapter adapter = (PlayerAdapter) first;
				String str = (String) second;
				if (adapter.callback != null)
					((PlayerCallbackHandler) adapter.callback).onPlayerError("ExoPlayerAdapter error", str);
				break;
			}
			case 1: {
				// first must be an ErrorReporter and second a zze error; the listener chain must
				// be non-null or this throws.
				ErrorReporter reporter = (ErrorReporter) first;
				zze error = (zze) second;
				reporter.owner.listener.onAdFailed(error);
				break;
			}
			default: {
				EventDispatcher dispatcher = (EventDispatcher) first;
				EventPayload payload = (EventPayload) second;
				DispatchListener listener = dispatcher.listener;
				int i = Util.sdkInt;
				ComponentListener componentListener = (ComponentListener) listener;
				PlayerImpl player = componentListener.player;
				int sentinel = PlayerImpl.sentinel;
				Objects.requireNonNull(player);
				AnalyticsSink analytics = componentListener.player.analytics;
				EventStamp stamp = analytics.createEventStamp();
				// The event is stamped first, then sent with code 1015 and a task wrapping that
				// stamp and the payload.
				analytics.sendEvent(stamp, 1015, new EventTask(stamp, payload));
				break;
			}
		}
	}
}
