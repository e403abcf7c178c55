package unnamed;

/**
 * The makeup item of one part (MakeupPart2's processors): it draws the part's chosen material
 * (the material the session keeps for the part, else the look's default one) at its strength,
 * by replacing the part's decoration with the material's plist.
 */
public abstract class PartMakeupProcessor extends MakeupItem2 {
    public ParamSyncPart partPlist;

    public PartMakeupProcessor(int partId) {
        super(partId);
    }

    @Override
    public final EffectConfig createEffect() {
        EffectConfig config = new EffectConfig();
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        this.materialId = material != null ? material.getMaterialId() : session.getMaterialId(this.typeKey);
        if (this.materialId == -1) {
            this.materialId = session.getDefaultMaterialId(this.typeKey);
        }
        if (this.selected) {
            session.selectedMaterial = null;
        }
        clearNewSign();
        this.position = session.getLevel(this.materialId);
        this.partPlist = loadPlist(MakeupType.getByNativeValue(this.typeKey));
        if (this.partPlist != null) {
            // Before a slider set it, the material's plist gives the strength.
            if (this.position == -1) {
                this.position = this.partPlist.getDefaultPosition();
            }
            this.partPlist.setSliderValue(((float) this.position) / 100.0f);
            session.setLevel(this.materialId, this.position);
        }
        config.paramSync = this.partPlist;
        config.enabled = this.partPlist != null;
        config.selected = this.selected;
        return config;
    }

    @Override
    public final boolean apply(BeautyEffectManager beautyEffectManager, EffectContext effectContext) {
        if (this.partPlist == null) {
            return false;
        }
        if (this.enabled) {
            MakeupSession.Holder.INSTANCE.enableMaterial(this.typeKey, this.materialId);
        } else {
            MakeupSession.Holder.INSTANCE.disableMaterial(this.typeKey, this.materialId);
        }
        if (this.selected) {
            MakeupSession.Holder.INSTANCE.markSelected(this.typeKey);
        }
        beautyEffectManager.replaceDecoration(this.partPlist);
        return true;
    }
}
