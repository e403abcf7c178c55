/*
 * Static hooks that each take a listener first, plus callback arguments, and do nothing with them,
 * so a caller can forward any of these callbacks here for a no-op default.
 */
package unnamed;

import com.applovin.exoplayer2.g.a_2;

import java.util.List;

/** Empty default bodies for the player listener callbacks. */
public final class PlayerEventDispatcher {
    /**
     * No body reads its listener, so a null listener causes no error in any method here.
     */
    public static void onNotified(com.applovin.exoplayer2.an.d listener) {}

    public static void onFloatChanged(com.applovin.exoplayer2.an.d listener, float value) {}

    public static void onSizeChanged(com.applovin.exoplayer2.an.d listener, int width, int height) {}

    /**
     * Returns nothing and changes no state; the value and the flag are dropped.
     */
    public static void onIntWithFlagChanged(com.applovin.exoplayer2.an.d listener, int value, boolean flag) {}

    public static void onItemChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ab item, int reason) {}

    public static void onDataChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ac data) {}

    public static void onStatusChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ak status) {}

    public static void onSettingsChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.am settings) {}

    public static void onAvailableCommandsChanged(com.applovin.exoplayer2.an.d listener,
            com.applovin.exoplayer2.an.a commands) {}

    /**
     * Both positions and the reason are ignored; no listener is told of the transition.
     */
    public static void onTransition(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.an.e from,
            com.applovin.exoplayer2.an.e to, int reason) {}

    /**
     * The player and the event set are both discarded, so routing combined events here reaches no
     * listener.
     */
    public static void onEvents(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.an player,
            com.applovin.exoplayer2.an.c events) {}

    public static void onContentChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ba content,
            int reason) {}

    public static void onExtrasChanged(com.applovin.exoplayer2.an.d listener, a_2 extras) {}

    /**
     * Neither the groups nor the selections are read or kept.
     */
    public static void onSelectionChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.h.ad_2 groups,
            com.applovin.exoplayer2.j.h selections) {}

    public static void onDetailsChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.m.o details) {}

    public static void onDescriptorChanged(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.o descriptor) {}

    /**
     * The raw List is never touched, so its element type and nullness don't matter.
     */
    public static void onListChanged(com.applovin.exoplayer2.an.d listener, List list) {}

    public static void onFlagChanged(com.applovin.exoplayer2.an.d listener, boolean value) {}

    public static void onIntChanged(com.applovin.exoplayer2.an.d listener, int value) {}

    /**
     * Has the same shape as onStatusChanged and, like it, an empty body.
     */
    public static void onStatusUpdated(com.applovin.exoplayer2.an.d listener, com.applovin.exoplayer2.ak status) {}

    public static void onFlagWithIntChanged(com.applovin.exoplayer2.an.d listener, boolean value, int reason) {}

    public static void onToggled(com.applovin.exoplayer2.an.d listener, boolean value) {}

    public static void onCountChanged(com.applovin.exoplayer2.an.d listener, int value) {}

    public static void onCodeChanged(com.applovin.exoplayer2.an.d listener, int value) {}

    public static void onSwitched(com.applovin.exoplayer2.an.d listener, boolean value) {}

    /**
     * Like every method above, calling it has no effect.
     */
    public static void onEnabledChanged(com.applovin.exoplayer2.an.d listener, boolean value) {}
}
