package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

/**
 * The makeup put together in the selfie camera's custom panel: a material per part, the lip
 * finish, and the saved look it came from, if any.
 */
public final class CustomMakeupItem extends MakeupItem {
    public CustomMakeupConcrete concrete;
    public ThemeMakeupMaterial lastSelection;

    /**
     * The "none" material takes the part's makeup off.
     */
    public final void putMaterial(MakeupType part, ThemeMakeupMaterial material) {
        if (material == null || MaterialUtils.isNoneMaterial(material)) {
            materials.remove(part);
        } else {
            materials.put(part, material);
            lastSelection = material;
        }
    }

    public final boolean hasMaterial() {
        return !materials.isEmpty();
    }
}
