/*
 * Makeup item for type 7 that restores a saved pupil setting into an effect and then applies it.
 * createEffect finds the material id, restoring or defaulting its level, loads the pupil plist and
 * configures its slider. apply then enables or disables the material in the shared MakeupSession
 * and installs the loaded tracker. apply depends on pupilTracker, so createEffect must run first.
 */
package unnamed;

public final class EyePupilDetector extends MakeupItem2 {
    public ParamSyncPart pupilTracker;
    
    public EyePupilDetector() {
        // The same type key 7 is passed to every MakeupSession call in this class.
        super(7);
    }
    
    /**
     * 重新加载之前保存的设置
     */
    @Override
    public final EffectConfig createEffect() {
        final MakeupSession makeupSession = MakeupSession.Holder.INSTANCE;
        final EffectConfig effectConfig = new EffectConfig();
        materialId = makeupSession.getMaterialId(7);
        // -1 means the session holds no material for type 7, so the type's default material is
        // used instead.
        if (materialId == -1L) {
            materialId = makeupSession.getDefaultMaterialId(7);
        }
        if (selected) {
            makeupSession.selectedMaterial = null;
        }
        clearNewSign();
        // A level of -1 is treated below as "no saved level" for this material.
        position = makeupSession.getLevel(materialId);
        
        // 加载瞳孔检测数据
        pupilTracker = loadPlist(MakeupType.EYE_PUPIL);
        if(position == -1 && pupilTracker != null) {
            // 没有瞳孔定位的数据时, 默认加载一次, 之后会被保存起来
            position = pupilTracker.getDefaultPosition();
            makeupSession.setLevel(materialId, position);
        }
        
        if (pupilTracker != null) {
            // The level is scaled down by 100 for the slider, e.g. a saved level of 35 sets it to
            // 0.35; the level is then written back to the session.
            pupilTracker.setSliderValue(position / 100.0f);
            makeupSession.setLevel(materialId, position);
        }
        
        effectConfig.paramSync = pupilTracker;
        // The effect is enabled only when the plist loaded; a null tracker gives a disabled config
        // with no paramSync.
        effectConfig.enabled = pupilTracker != null;
        effectConfig.selected = selected;
        return effectConfig;
    }
    
    @Override
    public final boolean apply(final BeautyEffectManager vg, final EffectContext vh) {
        // If createEffect has not run or its plist load failed, nothing is touched and false is
        // returned.
        final boolean notNull = (pupilTracker != null);
        if (notNull) {
            if (enabled) {
                MakeupSession.Holder.INSTANCE.enableMaterial(7, materialId);
            } else {
                MakeupSession.Holder.INSTANCE.disableMaterial(7, materialId);
            }
            if (selected) {
                MakeupSession.Holder.INSTANCE.markSelected(typeKey);
            }
            vg.replaceDecoration(pupilTracker);
        }
        return notNull;
    }
    
}
