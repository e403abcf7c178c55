package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

/**
 * Posted on the EventBus when a material's download state or progress changes.
 */
public final class MaterialUpdateEvent {
    public final ThemeMakeupMaterial material;

    public MaterialUpdateEvent(ThemeMakeupMaterial material) {
        this.material = material;
    }
}
