package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.HashMap;

/**
 * A look the selfie camera puts on: a theme look, or materials picked a part at a time with the lip
 * finish; and what parsing its materials gave (parseResult).
 */
public class MakeupItem {
    public ThemeMakeupConcrete themeMakeup;
    public MouthType mouthType = MouthType.getDefault();
    public final HashMap<MakeupType, ThemeMakeupMaterial> materials = new HashMap<>(8);
    public MakeupDataParser.ParseResult parseResult;

    /**
     * A theme look that is made for many faces goes on three, another on one; parts go on three.
     */
    public int getMaxFaceCount() {
        if (themeMakeup == null) {
            return 3;
        }
        return themeMakeup.getManyFace() > 0 ? 3 : 1;
    }

    public boolean isValid() {
        return themeMakeup != null || !materials.isEmpty();
    }
}
