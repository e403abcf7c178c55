/*
 * Static enable and disable hooks whose bodies are empty, so calls have no effect.
 */
package unnamed;

public final class PlayerEventNotifier {
	public static void onDisabled(com.applovin.exoplayer2.q.a listener, boolean player1State) {
	}

	public static void onEnabled(com.applovin.exoplayer2.q.a listener, boolean player1State) {
	}
}
