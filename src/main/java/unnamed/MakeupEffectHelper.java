package unnamed;

/**
 * The selfie camera presenter's effect helper: it reports parsed looks to the presenter.
 */
public final class MakeupEffectHelper {
    public final MakeupEffectCallback callback;

    public MakeupEffectHelper(MakeupEffectCallback callback) {
        this.callback = callback;
    }
}
