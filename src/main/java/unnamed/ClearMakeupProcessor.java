package unnamed;

/**
 * The makeup item that clears a part (MakeupPart2.PART_CLEAR_MAKEUP; the theme panel makes one a
 * part with its typeKey): it has no AR part, and applying it removes the part's decoration.
 */
public final class ClearMakeupProcessor extends MakeupItem2 {

    public ClearMakeupProcessor() {
        super(-1);
    }

    @Override
    public final EffectConfig createEffect() {
        EffectConfig config = new EffectConfig();
        config.enabled = false;
        config.selected = this.selected;
        return config;
    }

    @Override
    public final boolean apply(BeautyEffectManager beautyEffectManager, EffectContext effectContext) {
        PartDataType type = MakeupType.getByNativeValue(this.typeKey).getARPlistDataType();
        if (type != null) {
            beautyEffectManager.removeDecoration(type);
        }
        return true;
    }
}
