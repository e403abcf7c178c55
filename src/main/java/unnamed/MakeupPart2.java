/*
 * Enum mapping numeric makeup-part ids to processor classes. getPartMakeup finds a constant by id,
 * and getSchemeProcessor creates a processor from that constant's class.
 */
package unnamed;

public enum MakeupPart2 {
    PART_CLEAR_MAKEUP(-1, ClearMakeupProcessor.class),
    PART_MAKEUP_FOUNDATION(1, FoundationProcessor.class),
    PART_MAKEUP_MOUTH(2, MouthProcessor.class),
    /**
     * Declaration order differs from id order (6 comes before 4), so ordinal() does not match id.
     * Lookups must go through getPartMakeup.
     */
    PART_MAKEUP_BRONZERS(6, TierAction.class),
    PART_MAKEUP_EYEBROW(4, EyebrowProcessor.class),
    PART_MAKEUP_EYE(5, EyeProcessor.class),
    PART_MAKEUP_BlUSHER(3, BlusherProcessor.class),
    PART_MAKEUP_EYEPUPIL(7, EyePupilDetector.class),
    PART_MAKEUP_ACCESSORIES(8, AccessoriesProcessor.class),
    PART_MAKEUP_DOUBLEEYELID(9, DoubleEyelidProcessor.class),
    PART_MAKEUP_EYELINE(10, EyelineProcessor.class),
    PART_MAKEUP_EYELASH(11, EyelashProcessor.class),
    PART_MAKEUP_HAIRCOLOR(12, HairColorProcessor.class),
    PART_MAKEUP_MAKEUP_FIRST(13, MakeupFirstProcessor.class),
    PART_MAKEUP_MAKEUP_BACK(14, MakeupBackProcessor.class),
    PART_MAKEUP_WATER(17, WaterProcessor.class);

    private int id;
    private Class<? extends MakeupItem2> mPartMakeupProcessorCls;
    private MakeupItem2 mPartMakeupProcessor;

    MakeupPart2(int id, Class<? extends MakeupItem2> mPartMakeupProcessorCls) {
        this.id = id;
        this.mPartMakeupProcessorCls = mPartMakeupProcessorCls;
    }

    /**
     * Linear search over all constants. An id with no constant, such as 15 or 16, returns null.
     */
    public static MakeupPart2 getPartMakeup(int n) {
        for (MakeupPart2 makeupPart2 : MakeupPart2.values()) {
            if (makeupPart2.id != n) continue;
            return makeupPart2;
        }
        return null;
    }

    public MakeupItem2 getSchemeProcessor() {
        if (this.mPartMakeupProcessorCls != null) {
            try {
                // Each call creates a new processor through the class's no-argument constructor
                // and overwrites the field. Because enum constants are singletons, all callers
                // share that field.
                this.mPartMakeupProcessor = this.mPartMakeupProcessorCls.newInstance();
            }
            catch (Exception exception) {
                // When creation fails, the previously created processor is returned, or null if
                // none was ever created.
                exception.printStackTrace();
            }
        }
        return this.mPartMakeupProcessor;
    }
}
