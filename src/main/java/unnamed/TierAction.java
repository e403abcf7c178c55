/*
 * Makeup item of type 6 whose effect is a slider-driven drawable loaded for BRONZERS. createEffect
 * must run first, because it resolves the material id and level from the session and loads the
 * drawable. apply then updates the session and installs the drawable.
 */
package unnamed;

public final class TierAction extends MakeupItem2 {
    public ParamSyncPart tierDrawable;

    public TierAction() {
        super(6);
    }

    @Override
    public final boolean apply(BeautyEffectManager beautyEffectManager, EffectContext effectContext) {
        // Returns false and leaves the session untouched until createEffect has loaded a drawable.
        if (this.tierDrawable == null) {
            return false;
        }
        if (this.enabled) {
            MakeupSession.Holder.INSTANCE.enableMaterial(6, this.materialId);
        } else {
            MakeupSession.Holder.INSTANCE.disableMaterial(6, this.materialId);
        }
        if (this.selected) {
            MakeupSession.Holder.INSTANCE.markSelected(this.typeKey);
        }
        beautyEffectManager.replaceDecoration(this.tierDrawable);
        return true;
    }

    @Override
    public final EffectConfig createEffect() {
        EffectConfig local = new EffectConfig();
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        this.materialId = session.getMaterialId(6);
        // -1 means the session has no stored material, so the default id is used.
        if (this.materialId == -1) {
            this.materialId = session.getDefaultMaterialId(6);
        }
        if (this.selected) {
            session.selectedMaterial = null;
        }
        clearNewSign();
        this.position = session.getLevel(this.materialId);
        this.tierDrawable = loadPlist(MakeupType.BRONZERS);
        // Without a stored level, the drawable's default position is taken and saved.
        if (this.position == -1) {
            if (this.tierDrawable != null) {
                this.position = this.tierDrawable.getDefaultPosition();
                session.setLevel(this.materialId, this.position);
            }
        }
        if (this.tierDrawable != null) {
            // A level of 40 sets the slider to 0.4.
            this.tierDrawable.setSliderValue(((float) this.position) / 100.0f);
            session.setLevel(this.materialId, this.position);
        }
        local.paramSync = this.tierDrawable;
        // The effect is enabled only when a drawable was loaded.
        boolean z = local.paramSync != null;
        local.enabled = z;
        local.selected = this.selected;
        return local;
    }
}
