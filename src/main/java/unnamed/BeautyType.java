/*
 * Lists the camera's beauty adjustments. Each constant bundles a position, a FaceLiftType (null
 * for smoothing and whitening), label and icon string resources, a centre-start flag, a statistics
 * label and two two-element default arrays. getDefaultValue picks from those arrays using region
 * and A/B flags held in static fields, so initCache has to run before defaults are read. Until it
 * runs, both flags are false and index 1 of mDefaultValue is used.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

public enum BeautyType {
    /**
     * The first array holds the default for Asian locations at index 0 and for other locations at
     * index 1, and the second array is the A/B-test alternative in the same layout. Positions do
     * not follow declaration order: WHITEN is 10, while BIG_EYE through HAIR_LINE run from 1 to 9.
     */
    SMOOTH(0, null,
            R.string.camera_beauty_setting_smooth, R.string.icon_selfie_beauty_smooth, false, "磨皮", new int[]{55, 35}, new int[]{55, 35}),
    WHITEN(10,
            null,
            R.string.camera_beauty_setting_whiten, R.string.icon_selfie_beauty_whiten, false, "美白", new int[]{55, 20}, new int[]{55, 20}),
    BIG_EYE(1, FaceLiftType.BIG_EYE,
            R.string.camera_beauty_setting_eyes, R.string.icon_selfie_beauty_bigeye, false, "大眼", new int[]{40, 25}, new int[]{15, 25}),
    EYE_DISTANCE(2, FaceLiftType.EYE_DISTANCE,
            R.string.ar_camera_beauty_eye_distance, R.string.icon_selfie_beauty_eye_distance, true, "眼距", new int[]{50, 50}, new int[]{63, 50}),
    THIN_FACE(3, FaceLiftType.THIN_FACE,
            R.string.camera_beauty_setting_face, R.string.icon_selfie_beauty_thinface, false, "瘦脸", new int[]{25, 30}, new int[]{30, 30}),
    SMALL_FACE(4, FaceLiftType.SMALL_FACE,
            R.string.ar_camera_beauty_small_face, R.string.icon_selfie_beauty_small_face, false, "小脸", new int[]{0, 0}, new int[]{30, 0}),
    NARROW_FACE(5, FaceLiftType.NARROW_FACE,
            R.string.ar_camera_beauty_narrow_face, R.string.icon_selfie_beauty_narrow_face, false, "窄脸", new int[]{0, 0}, new int[]{10, 0}),
    CHIN(6, FaceLiftType.CHIN,
            R.string.ar_camera_beauty_chin, R.string.icon_selfie_beauty_chin, true, "下巴", new int[]{85, 65}, new int[]{75, 65}),
    NOSE(7, FaceLiftType.NOSE,
            R.string.ar_camera_beauty_nose, R.string.icon_selfie_beauty_nose, false, "鼻翼", new int[]{90, 50}, new int[]{50, 50}),
    MOUTH(8, FaceLiftType.MOUTH,
            R.string.ar_camera_beauty_mouth, R.string.icon_selfie_beauty_mouth, true, "唇型", new int[]{50, 50}, new int[]{60, 50}),
    HAIR_LINE(9, FaceLiftType.FOREHEAD,
            R.string.ar_camera_beauty_hair_line, R.string.icon_selfie_beauty_hair_line, true, "发际线", new int[]{50, 50}, new int[]{50, 50});

    private boolean mCenterStart;
    private int mStrId;
    private int mIconStrId;
    private FaceLiftType mARFaceLiftPart;
    private int mPosition;
    private String mStatisticsValue;
    private int[] mDefaultValue;
    private int[] mABTestDefaultValue1;

    BeautyType(int position, FaceLiftType arFaceLiftPart, int strId, int iconStr,
               boolean centerStart, String statisticsValue, int[] defaultValue, int[] ABTest1) {
        this.mCenterStart = centerStart;
        this.mPosition = position;
        this.mARFaceLiftPart = arFaceLiftPart;
        this.mStrId = strId;
        this.mIconStrId = iconStr;
        this.mStatisticsValue = statisticsValue;
        this.mDefaultValue = defaultValue;
        mABTestDefaultValue1 = ABTest1;
    }

    // 缓存是否属于亚区域
    private static boolean mCacheAsia;
    /**
     * initCache sets this to false, so once it has run, getDefaultValue reads mDefaultValue.
     */
    private static boolean mCacheABTesting;

    /**
     * The region is read only here, so a later locale change goes unseen until this runs again.
     */
    public static void initCache() {
        mCacheAsia = LocaleRegionUtils.isAsiaLocation();
        App app = App.instance;
        mCacheABTesting = false;
    }

    public int getDefaultValue() {
        // 亚区域的下标是0
        int index = !mCacheAsia ? 1 : 0;

        // Every constant passes a non-null A/B array, so this branch matters only for a constant
        // added without one.
        if (mABTestDefaultValue1 == null) {
            return mDefaultValue[index];
        }
        return mCacheABTesting ? mABTestDefaultValue1[index] : mDefaultValue[index];
    }

    public FaceLiftType getARFaceLiftPart() {
        return mARFaceLiftPart;
    }

    public int getIconStrId() {
        return mIconStrId;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getStatisticsValue() {
        return mStatisticsValue;
    }

    public int getStrId() {
        return mStrId;
    }

    public boolean isCenterStart() {
        return mCenterStart;
    }
}
