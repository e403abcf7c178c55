/*
 * Maps five makeup parts to their MakeupType positions and holds, for each part, a list of extra
 * materials and the selected one. Enum constants are singletons, so these mutable fields are
 * process-wide state shared by every caller.
 */
package unnamed;

import java.util.List;

public enum AdditionalPartType {

    MOUTH_TYPE(MakeupType.MOUTH),
    BLUSHER(MakeupType.BLUSHER),
    EYE_BROW_COLOR(MakeupType.EYE_BROW_COLOR),
    EYE_LINER_COLOR(MakeupType.EYE_LINER_COLOR),
    EYE_LASH_COLOR(MakeupType.EYE_LASH_COLOR);

    private MakeupType mPartPosition;

    /**
     * Both fields stay null until their setters are called; nothing in this type clears them.
     */
    private List<MaterialWrapper> mAdditionalMaterialWrappers;
    private MaterialWrapper mSelectedMaterialWrapper;

    AdditionalPartType(MakeupType partPosition) {
        mPartPosition = partPosition;
    }

    /**
     * Linear search over values(), comparing by identity; returns null when no constant has the
     * given position, including for a null argument.
     */
    public static AdditionalPartType getByPartPosition(MakeupType position) {

        for (AdditionalPartType type : AdditionalPartType.values()) {
            if (type.getPartPosition() == position) {
                return type;
            }
        }

        return null;
    }

    public List<MaterialWrapper> getAdditionalMaterialWrappers() {
        return mAdditionalMaterialWrappers;
    }

    public MakeupType getPartPosition() {
        return mPartPosition;
    }

    public MaterialWrapper getSelectedMaterialWrapper() {
        return mSelectedMaterialWrapper;
    }

    public void setAdditionalMaterialWrappers(List<MaterialWrapper> additionalMaterialWrappers) {
        mAdditionalMaterialWrappers = additionalMaterialWrappers;
    }

    public void setSelectedMaterialWrapper(MaterialWrapper selectedMaterialWrapper) {
        mSelectedMaterialWrapper = selectedMaterialWrapper;
    }
}
