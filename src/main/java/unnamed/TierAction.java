package unnamed;

public final class TierAction extends MakeupItem2 {
    public ParamSyncPart tierDrawable;

    public TierAction() {
        super(6);
    }

    @Override
    public final boolean apply(BeautyEffectManager beautyEffectManager, EffectContext effectContext) {
        if (this.tierDrawable == null) {
            return false;
        }
        if (this.enabled) {
            MakeupSession.Holder.INSTANCE.enableLog(6, this.materialId);
        } else {
            MakeupSession.Holder.INSTANCE.disableLog(6, this.materialId);
        }
        if (this.selected) {
            MakeupSession.Holder.INSTANCE.logType(this.typeKey, this.materialId);
        }
        beautyEffectManager.replaceDecoration(this.tierDrawable);
        return true;
    }

    @Override
    public final EffectConfig createEffect() {
        EffectConfig local = new EffectConfig();
        MakeupSession session = MakeupSession.Holder.INSTANCE;
        this.materialId = session.findKey(6);
        if (this.materialId == -1) {
            this.materialId = session.createKey(6);
        }
        if (this.selected) {
            session.currentType = null;
        }
        clearNewSign();
        this.position = session.getLevel(this.materialId);
        this.tierDrawable = loadPlist(MakeupType.BRONZERS);
        if (this.position == -1) {
            if (this.tierDrawable != null) {
                this.position = this.tierDrawable.getSliderValue();
                session.setLevel(this.materialId, this.position);
            }
        }
        if (this.tierDrawable != null) {
            this.tierDrawable.setSliderValue(((float) this.position) / 100.0f);
            session.saveLevel(this.materialId, this.position);
        }
        local.paramSync = this.tierDrawable;
        boolean z = local.paramSync != null;
        local.enabled = z;
        local.selected = this.selected;
        return local;
    }
}
