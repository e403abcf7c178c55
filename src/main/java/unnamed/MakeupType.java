/*
 * Lists the makeup parts. Each constant carries a value equal to its declaration order (0 to 28,
 * and -1 for UNKNOWN), a separate native value, a plist dictionary name, an optional statistic
 * label, an AR flag and an optional PartDataType. Both lookups scan every constant in turn and
 * return UNKNOWN when nothing matches. Each shorter constructor chains into the six-argument one,
 * using null for the statistic name and false for isAr when they are left out.
 */
package unnamed;

public enum MakeupType {
    /**
     * UNKNOWN has no PartDataType and uses -1 for both value and native value, so both lookups map
     * -1 back to it.
     */
    UNKNOWN(null, -1, -1, ""),
    FOUNDATION(PartDataType.FOUNDATION, 0, 1, "FundationPlist", "粉底"),
    MOUTH(PartDataType.MOUTH, 1, 2, "MouthPlist", "唇彩"),
    BLUSHER(PartDataType.BLUSHER, 2, 3, "BlusherPlist", "腮红"),
    /**
     * The native value can differ from the value: BRONZERS is value 3 but native 6.
     */
    BRONZERS(PartDataType.BRONZERS, 3, 6, "BronzersPlist", "五官立体"),
    EYE_BROW(PartDataType.EYEBROW, 4, 4, "EyeBrowPlist", "眉毛"),
    EYE_SHADOW(PartDataType.EYESHADOW, 5, 5, "EyePlist", "眼影"),
    EYE_LINER(PartDataType.EYELINER, 6, 10, "EyeLinerPlist", "眼线"),
    EYE_LASH(PartDataType.EYELASH, 7, 11, "EyeLashPlist", "睫毛"),
    DOUBLE_EYELID(PartDataType.DOUBLE_EYELID, 8, 9, "DoubleeyelidPlist", "双眼皮"),
    EYE_PUPIL(PartDataType.EYE_PUPIL, 9, 7, "EyePupilPlist", "美瞳"),
    ACCESSORIES(PartDataType.ACCESSORIES, 10, 8, "AccessoriesPlist", "装扮"),
    /**
     * The color variants have no PartDataType, so getARPlistDataType returns null for them, as it
     * does for UNKNOWN, BEAUTY_DEGREE and AR.
     */
    BLUSHER_COLOR(null, 11, 601, "BlusherColorPlist", "腮红"),
    EYE_BROW_COLOR(null, 12, 401, "EyeBrowColorPlist"),
    EYE_LINER_COLOR(null, 13, 1001, "EyeLinerColorPlist"),
    EYE_LASH_COLOR(null, 14, 1101, "EyeLashColorPlist"),
    MAKEUP_FIRST(PartDataType.MAKEUP_FIRST, 15, 13, "MakeupFirstPlist"),
    MAKEUP_BACK(PartDataType.MAKEUP_BACK, 16, 14, "MakeupBackPlist"),
    BEAUTY_DEGREE(null, 17, 15, "BeautyPlist"),
    HAIR(PartDataType.HAIR, 18, 12, "HairPlist", "染发"),
    AR(null, 19, 16, "ARPlist"),
    /**
     * From here on the constants pass true, which selects the constructor that sets isAr and
     * leaves the statistic name null.
     */
    WATERMARK(PartDataType.WATERMARK, 20, 17, "WaterMarkPlist", true),
    HEADWEAR(PartDataType.HEADDRESS, 21, 21, "HeadwearPlist", true),
    FACE_DECORATE(PartDataType.FACE_DECORATE, 22, 22, "FacedecoratePlist", true),
    EARDROP(PartDataType.EAR_DROP, 23, 23, "EardropPlist", true),
    EYE_DECORATE(PartDataType.EYE_DECORATE, 24, 24, "EyedecoratePlist", true),
    ATMOSPHERE(PartDataType.ATMOSPHERE, 25, 25, "AtmospherePlist", true),
    NECKLACE(PartDataType.NECKLACE, 26, 26, "NecklacePlist", true),
    BACKSIDE(PartDataType.BACKSIDE, 27, 27, "BacksidePlist", true),
    SPECIAL_FACE_DECORATE(PartDataType.SPECIAL_FACE_DECORATE, 28, 28, "SpecialfacedecoratePlist", true);
    
    private String dictName;
    private boolean isAr;
    private PartDataType mARPlistDataType;
    private int nativeValue;
    private String statisticName;
    private int value;

    MakeupType(PartDataType partDataType, int value, int nativeValue, String dictName) {
        this(partDataType, value, nativeValue, dictName, null);
    }

    /**
     * For example, get(3) returns BRONZERS and get(99) returns UNKNOWN; no two constants share a
     * value.
     */
    public static MakeupType get(int value) {
        for (MakeupType makeupType : values()) {
            if (makeupType.value == value) {
                return makeupType;
            }
        }
        return UNKNOWN;
    }

    /**
     * This uses a different mapping from get: getByNativeValue(3) returns BLUSHER, whereas get(3)
     * returns BRONZERS.
     */
    public static MakeupType getByNativeValue(int nativeValue) {
        for (MakeupType makeupType : values()) {
            if (makeupType.nativeValue == nativeValue) {
                return makeupType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the PartDataType given at declaration for any constant, AR or not.
     */
    public PartDataType getARPlistDataType() {
        return this.mARPlistDataType;
    }

    public String getDictName() {
        return this.dictName;
    }

    public int getNativeValue() {
        return this.nativeValue;
    }

    public String getStatisticName() {
        return this.statisticName;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isAr() {
        return this.isAr;
    }

    MakeupType(PartDataType partDataType, int value, int nativeValue, String dictName, String statisticName) {
        this(partDataType, value, nativeValue, dictName, statisticName, false);
    }

    MakeupType(PartDataType partDataType, int value, int nativeValue, String dictName, String statisticName, boolean isAr) {
        this.value = value;
        this.nativeValue = nativeValue;
        this.dictName = dictName;
        this.statisticName = statisticName;
        this.isAr = isAr;
        this.mARPlistDataType = partDataType;
    }

    MakeupType(PartDataType partDataType, int value, int nativeValue, String dictName, boolean isAr) {
        this(partDataType, value, nativeValue, dictName, null, isAr);
    }
}
