/*
 * Keeps the beauty slider value of each face part in three maps keyed by the part's faceLiftId:
 * current values, saved values and per-region defaults. The constructor sets isLowEnd first.
 * loadDefaults then fills the current and saved maps from the CameraPrefs section "MAKEUP_EDIT",
 * and finally the defaults map is filled, so the default getters already see the right isLowEnd.
 * getValue reads the current map and falls back to prefs. setValue updates the current map and
 * writes prefs while saveToPrefs is true. isSameAs compares a map with the defaults. Holder
 * provides one lazily created shared instance.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FaceLiftConfig {
    public ArrayList mOrderedList;
    /**
     * When false, setValue changes only the in-memory current value and leaves CameraPrefs
     * untouched.
     */
    public boolean saveToPrefs = true;
    /**
     * After the constructor runs, this map holds an entry for every part id.
     */
    public ConcurrentHashMap<Integer, Integer> mCurrentValues = new ConcurrentHashMap<>();
    /**
     * Filled together with the current map by loadDefaults and by getValue's fallback, and changed
     * directly only by setSaved. setValue never touches it, so after setValue the two maps can
     * differ for that part.
     */
    public ConcurrentHashMap<Integer, Integer> mSavedValues = new ConcurrentHashMap<>();
    /**
     * Filled once by the constructor with one entry per part; read by getDefault and isSameAs.
     */
    public ConcurrentHashMap<Integer, Integer> mDefaultValues = new ConcurrentHashMap<>();
    /**
     * Starts as the part whose id matches MakeupHelper.getCurrentBeautyType(), or SMOOTH when no
     * part has that id.
     */
    public FaceLiftPart currentPart;
    public HashMap<String, FaceLiftSnapshot> mGroups = new HashMap<>(16);
    /**
     * Set from LocaleRegionUtils.isAsiaLocation(); when true, smooth, whiten, big eye and nose get
     * the higher defaults.
     */
    public boolean isLowEnd;
    /** Whether the photo in the editor has at most one face. */
    public boolean singleFace = true;

    /**
     * faceLiftId is the key in every value map and is unique per constant: SMOOTH is 0, BIG_EYE
     * through FOREHEAD are 1 to 9, and WHITEN is 10. SMOOTH and WHITEN have no FaceLiftType, and
     * every statistics string is empty.
     */
    public enum FaceLiftPart {
        SMOOTH(null, R.string.camera_beauty_setting_smooth, "", 0, "", false, R.string.icon_selfie_beauty_smooth),
        WHITEN(null, R.string.camera_beauty_setting_whiten, "", 10, "", false, R.string.icon_selfie_beauty_whiten),
        BIG_EYE(FaceLiftType.BIG_EYE, R.string.camera_beauty_setting_eyes, "", 1, "", false, R.string.face_lift_big_eye),
        THIN_FACE(FaceLiftType.THIN_FACE, R.string.camera_beauty_setting_face, "", 2, "", false, R.string.face_lift_thin_face),
        CHIN(FaceLiftType.CHIN, R.string.ar_camera_beauty_chin, "", 3, "", true, R.string.face_lift_chin),
        NOSE(FaceLiftType.NOSE, R.string.ar_camera_beauty_nose, "", 4, "", false, R.string.face_lift_nose),
        NOSE_BRIDGE(FaceLiftType.NOSE_BRIDGE, R.string.ar_camera_beauty_nose_bridge, "", 5, "", true, R.string.face_lift_nose_bridge),
        NOSE_TIP(FaceLiftType.NOSE_TIP, R.string.ar_camera_beauty_nose_tip, "", 6, "", true, R.string.face_lift_nose_tip),
        MOUTH(FaceLiftType.MOUTH, R.string.ar_camera_beauty_mouth, "", 7, "", true, R.string.face_lift_mouth),
        MOUTH_HEIGHT(FaceLiftType.MOUTH_HEIGHT, R.string.ar_camera_beauty_mouth_height, "", 8, "", true, R.string.face_lift_mouth_height),
        FOREHEAD(FaceLiftType.FOREHEAD, R.string.ar_camera_beauty_forehead, "", 9, "", true, R.string.face_lift_forehead);

        private FaceLiftType mARFaceLiftPart;
        private int mStrId;
        private String mStatisticsValue;
        private int mFaceLiftId;
        private String mStatisticsProgressKey;
        /**
         * True for CHIN, NOSE_BRIDGE, NOSE_TIP, MOUTH, MOUTH_HEIGHT and FOREHEAD; false for the
         * rest.
         */
        private boolean mTwoWayAdjust;
        private int mIconStringId;

        FaceLiftPart(FaceLiftType arFaceLiftPart, int strId, String statisticsValue, int faceLiftId, String statisticsProgressKey, boolean twoWayAdjust, int iconStringId) {
            this.mARFaceLiftPart = arFaceLiftPart;
            this.mStrId = strId;
            this.mStatisticsValue = statisticsValue;
            this.mFaceLiftId = faceLiftId;
            this.mStatisticsProgressKey = statisticsProgressKey;
            this.mTwoWayAdjust = twoWayAdjust;
            this.mIconStringId = iconStringId;
        }

        /**
         * Linear scan over the constants. An unknown id falls back to SMOOTH, for example 10 gives
         * WHITEN but 42 gives SMOOTH, so callers cannot tell an unknown id from 0.
         */
        public static FaceLiftPart getFaceLiftPart(int faceLiftId) {
            for (FaceLiftPart faceLiftPart : values()) {
                if (faceLiftPart.getFaceLiftId() == faceLiftId) {
                    return faceLiftPart;
                }
            }
            return SMOOTH;
        }

        public FaceLiftType getARFaceLiftPart() {
            return this.mARFaceLiftPart;
        }

        public int getFaceLiftId() {
            return this.mFaceLiftId;
        }

        public int getIconStringId() {
            return this.mIconStringId;
        }

        public String getStatisticsProgressKey() {
            return this.mStatisticsProgressKey;
        }

        public String getStatisticsValue() {
            return this.mStatisticsValue;
        }

        public int getStrId() {
            return this.mStrId;
        }

        public boolean isTwoWayAdjust() {
            return this.mTwoWayAdjust;
        }
    }

    /**
     * A non-static inner class, so every snapshot needs an enclosing FaceLiftConfig instance. It
     * only carries fields.
     */
    public final class FaceLiftSnapshot {
        public ConcurrentHashMap<Integer, Integer> mValues;
        public ConcurrentHashMap<String, String> strings;
        public FaceLiftPart part;
    }

    /**
     * The nested holder class creates INSTANCE when Holder is first initialized, and JVM class
     * initialization runs that only once.
     */
    public static final class Holder {
        public static final FaceLiftConfig INSTANCE = new FaceLiftConfig();
    }

    public FaceLiftConfig() {
        // Must run before loadDefaults and the default puts, because the default getters read this
        // flag.
        this.isLowEnd = LocaleRegionUtils.isAsiaLocation();
        this.currentPart = FaceLiftPart.getFaceLiftPart(MakeupHelper.getCurrentBeautyType());
        loadDefaults();
        // Defaults ignore prefs. With isLowEnd true, SMOOTH maps to 20, WHITEN to 5, BIG_EYE to 30
        // and NOSE to 55; with it false, they map to 15, 0, 15 and 25. The last five parts are
        // fixed at 50.
        this.mDefaultValues.put(FaceLiftPart.SMOOTH.getFaceLiftId(), getSmoothDefault());
        this.mDefaultValues.put(FaceLiftPart.WHITEN.getFaceLiftId(), getWhitenDefault());
        this.mDefaultValues.put(FaceLiftPart.BIG_EYE.getFaceLiftId(), getBigEyeDefault());
        this.mDefaultValues.put(FaceLiftPart.THIN_FACE.getFaceLiftId(), Integer.valueOf(getThinFaceDefault()));
        this.mDefaultValues.put(FaceLiftPart.CHIN.getFaceLiftId(), Integer.valueOf(getChinDefault()));
        this.mDefaultValues.put(FaceLiftPart.NOSE.getFaceLiftId(), Integer.valueOf(getNoseDefault()));
        this.mDefaultValues.put(FaceLiftPart.NOSE_BRIDGE.getFaceLiftId(), 50);
        this.mDefaultValues.put(FaceLiftPart.NOSE_TIP.getFaceLiftId(), 50);
        this.mDefaultValues.put(FaceLiftPart.MOUTH.getFaceLiftId(), 50);
        this.mDefaultValues.put(FaceLiftPart.MOUTH_HEIGHT.getFaceLiftId(), 50);
        this.mDefaultValues.put(FaceLiftPart.FOREHEAD.getFaceLiftId(), 50);
    }

    /**
     * Returns 0 for a null part; otherwise the current map's entry wins.
     */
    public final int getValue(FaceLiftPart faceLiftPart) {
        int i = 0;
        if (faceLiftPart != null) {
            if (this.mCurrentValues.containsKey(Integer.valueOf(faceLiftPart.getFaceLiftId()))) {
                i = this.mCurrentValues.get(Integer.valueOf(faceLiftPart.getFaceLiftId())).intValue();
            } else {
                // Reached only when the part's entry is missing from the current map, since the
                // constructor fills every part. It reads the same prefs key that setValue writes
                // and falls back to the matching default.
                switch (faceLiftPart) {
                    case SMOOTH:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_SMOOTH_VALUE", getSmoothDefault());
                        break;
                    case WHITEN:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_WHITEN_VALUE", getWhitenDefault());
                        break;
                    case BIG_EYE:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_BIG_EYES_VALUE", getBigEyeDefault());
                        break;
                    case THIN_FACE:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_THIN_FACE_VALUE", getThinFaceDefault());
                        break;
                    case CHIN:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_CHIN_VALUE", getChinDefault());
                        break;
                    case NOSE:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_VALUE", getNoseDefault());
                        break;
                    case NOSE_BRIDGE:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_BRIDGE_VALUE", 50);
                        break;
                    case NOSE_TIP:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_TIP_VALUE", 50);
                        break;
                    case MOUTH:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_MOUTH_VALUE", 50);
                        break;
                    case MOUTH_HEIGHT:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_MOUTH_HEIGHT_VALUE", 50);
                        break;
                    case FOREHEAD:
                        i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_FOREHEAD_VALUE", 50);
                        break;
                    default:
                        break;
                }
                // Caching into both maps means later calls skip prefs and getSaved returns this
                // loaded value.
                this.mCurrentValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(i));
                this.mSavedValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(i));
            }
        }
        return i;
    }

    /**
     * A null part is ignored. The saved map is not updated here, only the current map and,
     * optionally, prefs.
     */
    public final void setValue(FaceLiftPart faceLiftPart, int value) {
        if (faceLiftPart != null) {
            this.mCurrentValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(value));
            if (this.saveToPrefs) {
                switch (faceLiftPart) {
                    case SMOOTH:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_SMOOTH_VALUE", value);
                        break;
                    case WHITEN:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_WHITEN_VALUE", value);
                        break;
                    case BIG_EYE:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_BIG_EYES_VALUE", value);
                        break;
                    case THIN_FACE:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_THIN_FACE_VALUE", value);
                        break;
                    case CHIN:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_CHIN_VALUE", value);
                        break;
                    case NOSE:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_NOSE_VALUE", value);
                        break;
                    case NOSE_BRIDGE:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_NOSE_BRIDGE_VALUE", value);
                        break;
                    case NOSE_TIP:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_NOSE_TIP_VALUE", value);
                        break;
                    case MOUTH:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_MOUTH_VALUE", value);
                        break;
                    case MOUTH_HEIGHT:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_MOUTH_HEIGHT_VALUE", value);
                        break;
                    case FOREHEAD:
                        CameraPrefs.putInt("MAKEUP_EDIT", "BEAUTY_FOREHEAD_VALUE", value);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Overwrites both the current and the saved maps with each part's stored prefs value; the
     * default applies only when prefs hold no value. An edit made while saveToPrefs was false is
     * replaced by the stored value.
     */
    public final void loadDefaults() {
        for (FaceLiftPart faceLiftPart : FaceLiftPart.values()) {
            int i = 0;
            switch (faceLiftPart) {
                case SMOOTH:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_SMOOTH_VALUE", getSmoothDefault());
                    break;
                case WHITEN:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_WHITEN_VALUE", getWhitenDefault());
                    break;
                case BIG_EYE:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_BIG_EYES_VALUE", getBigEyeDefault());
                    break;
                case THIN_FACE:
                    // The literals 20 and 65 here equal getThinFaceDefault and getChinDefault,
                    // which do not depend on region.
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_THIN_FACE_VALUE", 20);
                    break;
                case CHIN:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_CHIN_VALUE", 65);
                    break;
                case NOSE:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_VALUE", getNoseDefault());
                    break;
                case NOSE_BRIDGE:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_BRIDGE_VALUE", 50);
                    break;
                case NOSE_TIP:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_NOSE_TIP_VALUE", 50);
                    break;
                case MOUTH:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_MOUTH_VALUE", 50);
                    break;
                case MOUTH_HEIGHT:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_MOUTH_HEIGHT_VALUE", 50);
                    break;
                case FOREHEAD:
                    i = CameraPrefs.getInt("MAKEUP_EDIT", "BEAUTY_FOREHEAD_VALUE", 50);
                    break;
            }
            this.mCurrentValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(i));
            this.mSavedValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(i));
        }
    }

    /**
     * Despite its name, this compares the given map with the defaults for every part, not with
     * this object's own values. A null map gives false, and the first mismatch returns false.
     */
    public final boolean isSameAs(ConcurrentHashMap<Integer, Integer> concurrentHashMap) {
        if (concurrentHashMap != null) {
            for (FaceLiftPart faceLiftPart : FaceLiftPart.values()) {
                if (MakeupUtils2.toInt(concurrentHashMap.get(Integer.valueOf(faceLiftPart.getFaceLiftId()))) != getDefault(faceLiftPart)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns -1 for a null part or a part with no saved entry, so -1 cannot be told apart from a
     * stored -1.
     */
    public final int getSaved(FaceLiftPart faceLiftPart) {
        if (faceLiftPart == null || !this.mSavedValues.containsKey(Integer.valueOf(faceLiftPart.getFaceLiftId()))) {
            return -1;
        }
        return this.mSavedValues.get(Integer.valueOf(faceLiftPart.getFaceLiftId())).intValue();
    }

    /**
     * Changes only the saved map; the current map and prefs are left alone.
     */
    public final void setSaved(FaceLiftPart faceLiftPart, int value) {
        if (faceLiftPart != null) {
            this.mSavedValues.put(Integer.valueOf(faceLiftPart.getFaceLiftId()), Integer.valueOf(value));
        }
    }

    /**
     * Uses the same -1 sentinel as getSaved; after construction every part has a default entry.
     */
    public final int getDefault(FaceLiftPart faceLiftPart) {
        if (faceLiftPart == null || !this.mDefaultValues.containsKey(Integer.valueOf(faceLiftPart.getFaceLiftId()))) {
            return -1;
        }
        return this.mDefaultValues.get(Integer.valueOf(faceLiftPart.getFaceLiftId())).intValue();
    }

    public final int getSmoothDefault() {
        return this.isLowEnd ? 20 : 15;
    }

    public final int getWhitenDefault() {
        return this.isLowEnd ? 5 : 0;
    }

    public final int getBigEyeDefault() {
        return this.isLowEnd ? 30 : 15;
    }

    /**
     * Thin face and chin defaults are the same in every region.
     */
    public final int getThinFaceDefault() {
        return 20;
    }

    public final int getChinDefault() {
        return 65;
    }

    public final int getNoseDefault() {
        return this.isLowEnd ? 55 : 25;
    }
}
