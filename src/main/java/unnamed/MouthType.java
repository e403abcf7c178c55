package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The lip finishes of the mouth makeup. The native type is the value the AR kernel takes under
 * switch 201 and the one a concrete's config stores; 0 (water) is the default.
 */
public enum MouthType {
    WATER(0, R.drawable.selfie_mouth_type_water_ic),
    MOIST(1, R.drawable.selfie_mouth_type_moist_ic),
    MATT(2, R.drawable.selfie_mouth_type_matt_ic),
    BIT(3, R.drawable.selfie_mouth_type_bit_ic);

    private final int nativeType;
    private final int iconRes;

    MouthType(int nativeType, int iconRes) {
        this.nativeType = nativeType;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNativeType() {
        return nativeType;
    }

    public static MouthType getDefault() {
        return WATER;
    }

    public static MouthType get(int nativeType) {
        for (MouthType type : values()) {
            if (type.nativeType == nativeType) {
                return type;
            }
        }
        return getDefault();
    }
}
