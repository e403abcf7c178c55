package unnamed;

import com.landafen.makeupcore.bean.MaterialCourseAd;

import java.util.List;

/**
 * The material course ads last read from the database, looked up by the makeup they belong to.
 */
public final class MaterialCourseAdCache {
    public List<MaterialCourseAd> materialCourseAds;

    public static final class Holder {
        public static final MaterialCourseAdCache INSTANCE = new MaterialCourseAdCache();
    }

    /** The ad of this makeup, or null when none was loaded. */
    public MaterialCourseAd get(String makeupId) {
        List<MaterialCourseAd> ads = materialCourseAds;
        if (ads != null) {
            for (MaterialCourseAd ad : ads) {
                if (makeupId != null && makeupId.equals(ad.getMakeupId())) {
                    return ad;
                }
            }
        }
        return null;
    }
}
