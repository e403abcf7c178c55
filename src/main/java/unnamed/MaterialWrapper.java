/*
 * Holds one strip item in four mutable fields and compares wrappers by value, so wrappers built
 * separately for the same material and finish are equal.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.Objects;

/**
 * One item of an additional part's strip: a material, a lip finish, or a placeholder.
 */
public final class MaterialWrapper {
    public ThemeMakeupMaterial material;
    public boolean isMouth;
    public MouthType mouthType;
    public boolean placeholder;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialWrapper)) {
            return false;
        }
        MaterialWrapper wrapper = (MaterialWrapper) other;
        // Objects.equals lets two wrappers whose materials are both null still match.
        return isMouth == wrapper.isMouth && placeholder == wrapper.placeholder
                && mouthType == wrapper.mouthType && Objects.equals(material, wrapper.material);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal wrappers hash alike.
        return Objects.hash(material, isMouth, mouthType, placeholder);
    }
}
