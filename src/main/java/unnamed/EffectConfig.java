package unnamed;

/**
 * What a makeup item made of its material (MakeupItem2.createEffect): its AR part, whether it has
 * one, and whether the item is the selected one.
 */
public final class EffectConfig {
    public ParamSyncPart paramSync;
    public boolean enabled;
    public boolean selected;
}
