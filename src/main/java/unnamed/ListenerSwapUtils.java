package unnamed;

public final class ListenerSwapUtils {

    /** Moves from the old instance to the new one; does nothing when both are the same. */
    public static void transferListeners(
            com.applovin.exoplayer2.d.f oldManager, com.applovin.exoplayer2.d.f newManager) {
        // Identity comparison; two nulls also return here.
        if (oldManager == newManager) {
            return;
        }
        // Each side is touched only when non-null, so either argument may be null.
        if (newManager != null) {
            newManager.a((com.applovin.exoplayer2.d.g.a) null);
        }
        if (oldManager != null) {
            oldManager.b(null);
        }
    }

    public static boolean isDetached(com.applovin.exoplayer2.d.f manager) {
        return false;
    }
}
