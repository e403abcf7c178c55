package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.HashMap;

/**
 * The makeup put together in the selfie camera's custom panel: a material per part, the lip
 * finish, and the saved look it came from, if any.
 */
public final class CustomMakeupItem {
    public CustomMakeupConcrete concrete;
    public MouthType mouthType = MouthType.getDefault();
    public final HashMap<MakeupType, ThemeMakeupMaterial> materials = new HashMap<>(8);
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
