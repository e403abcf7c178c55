/*
 * Orders makeup materials by category rank, then within a rank by realSort or by insert order.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.Comparator;

public final class MaterialComparator implements Comparator {

    /**
     * Lower ranks sort first: the none entry (id -1) is -1, recommended 1, local 2, downloaded 3,
     * selfie 4, all others 5. The first matching check wins, so a recommended local material ranks
     * 1.
     */
    public final int rankOf(ThemeMakeupMaterial material) {
        if (material.getMaterialId() == -1L) {
            return -1;
        }
        if (material.getIsRecommend()) {
            return 1;
        }
        if (material.getIsLocal()) {
            return 2;
        }
        if (DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH) {
            return 3;
        }
        if (material.getIsSelfie()) {
            return 4;
        }
        return 5;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ThemeMakeupMaterial material1 = (ThemeMakeupMaterial) o1;
        ThemeMakeupMaterial material2 = (ThemeMakeupMaterial) o2;

        int sort1 = rankOf(material1);
        int sort2 = rankOf(material2);

        // Equal ranks compare realSort for rank 4 and insertOrder otherwise; for example, two
        // local materials with insert orders 7 and 5 put 5 first.
        return sort1 - sort2 == 0 ? (sort1 == 4 ? Integer.compare(material1.getRealSort(), material2.getRealSort()) : Long.compare(material1.getInsertOrder(), material2.getInsertOrder())) : Integer.compare(sort1, sort2);
    }
}
