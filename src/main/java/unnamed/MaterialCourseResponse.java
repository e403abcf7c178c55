package unnamed;

import com.landafen.makeupcore.bean.MaterialCourseAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One course ad of the "sharead" reply: its picture and link, the app versions it shows in, and the
 * makeups (comma-separated ids) it belongs to.
 */
public final class MaterialCourseResponse {
    private Integer id;
    private String url;
    private String pic;
    private String minversion;
    private String maxversion;
    private String makeupid;

    public Integer getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getMinversion() {
        return minversion;
    }

    public String getMaxversion() {
        return maxversion;
    }

    /** One database row a makeup this ad belongs to. */
    public List<MaterialCourseAd> convertToDBEntity() {
        List<MaterialCourseAd> ads = new ArrayList<>();
        if (makeupid != null) {
            for (String makeupId : makeupid.split(",")) {
                if (!makeupId.trim().isEmpty()) {
                    ads.add(new MaterialCourseAd(makeupId.trim(), id, url, pic, minversion, maxversion));
                }
            }
        }
        return ads;
    }
}
