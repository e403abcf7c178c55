/*
 * Keeps at most one decoration per PartDataType in the DecorationStore map. Each replacement or
 * removal goes to the PartLayerManager as a DecorationUpdate carrying the old and/or new
 * decoration. Face-lift strengths live in a separate PlistData, which must be assigned before
 * setFaceLiftAlpha does anything.
 */
package unnamed;

import java.util.HashMap;

/**
 * 瘦脸、大眼等美颜效果管理
 */
@SuppressWarnings("unchecked")
public final class BeautyEffectManager {
    public static final String TAG = LogTagBuilder.build(BeautyEffectManager.class, new StringBuilder("Debug_"));
    public PlistData plistData;
    public DecorationStore store;
    public PartLayerManager listener;
    /**
     * Face id value given to every decoration stored through replaceDecoration.
     */
    public int levelId;

    public BeautyEffectManager(PartLayerManager partLayerManager, int i) {
        this.store = new DecorationStore();
        this.listener = partLayerManager;
        this.levelId = i;
    }

    /**
     * Stores the strength per face-lift type, marks dirty flag 1 and reapplies the settings; with
     * no PlistData it only logs.
     */
    public final void setFaceLiftAlpha(FaceLiftType type, float f) {
        PlistData plistData = this.plistData;
        if (plistData == null) {
            XLog.debug(TAG, "adjustFaceLiftAlpha()...mPlistDataFaceLift=null", null);
            return;
        }
        plistData.faceLiftValues.put(type, f);
        FlagSet filterValue = plistData.dirtyFlags;
        filterValue.set(1);
        this.plistData.applyPartSettings();
    }

    public final void removeDecoration(PartDataType key) {
        DecorationStore decorations = this.store;
        HashMap<PartDataType, ARPlistDataBase> channelNames = (HashMap<PartDataType, ARPlistDataBase>) decorations.decorations;
        ARPlistDataBase arPlistDataBase = channelNames.remove(key);
        // Only an actual removal is reported; the update carries the old decoration and no new
        // one.
        if (arPlistDataBase != null) {
            DecorationUpdate applyDecorations = new DecorationUpdate.DecorationUpdateBuilder().setOldDecoration(arPlistDataBase).build();
            this.listener.applyUpdates(applyDecorations, false);
        }
    }

    public final void setDecorationValue(PartDataType key, float f) {
        DecorationStore decorations = this.store;
        ARPlistDataBase decoration = ((HashMap<PartDataType, ARPlistDataBase>) decorations.decorations).get(key);
        if (decoration != null) {
            // Assumes decorations changed this way are ParamSyncPart; any other type throws
            // ClassCastException.
            ParamSyncPart syncPart = (ParamSyncPart) decoration;
            syncPart.setSliderValue(f);
            syncPart.applyPartSettings();
        }
    }


    public final void replaceDecoration(ARPlistDataBase decoration) {
        PartDataType type = decoration.plistType;
        DecorationStore decorations = this.store;
        // Null when no decoration of this type was stored, in which case the update carries only
        // the new decoration.
        ARPlistDataBase oldDecoration = ((HashMap<PartDataType, ARPlistDataBase>) decorations.decorations).get(type);
        decoration.setFaceIds(this.levelId);
        DecorationStore decoration2 = this.store;
        PartDataType key = decoration.plistType;
        ((HashMap<PartDataType, ARPlistDataBase>) decoration2.decorations).put(key, decoration);
        DecorationUpdate applyDecoration = new DecorationUpdate.DecorationUpdateBuilder().setOldDecoration(oldDecoration).setNewDecoration(decoration).build();
        this.listener.applyUpdates(applyDecoration, false);
    }
}
