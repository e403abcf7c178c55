/*
 * Handles the material course ad response. It clears the stored ads, inserts the entities
 * converted from each response that has a picture, and reloads the in-memory cache from the
 * database. On failure the cache is reloaded too, so it keeps whatever ads were stored before.
 */
package unnamed;

import android.text.TextUtils;

import com.landafen.makeupcore.bean.MaterialCourseAd;
import com.landafen.makeupcore.bean.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 素材教程广告，继承AbstractApiCallback<MaterialCourseResponse>
 */
public final class MaterialCourseAdCallback extends AbstractApiCallback<MaterialCourseResponse> {

    @Override
    public final void onListResult(ArrayList responses) {
        XLog.debug("load material course end");

        // All rows are deleted before the inserts, so ads missing from this response disappear,
        // and an empty response leaves the table empty.
        synchronized (DatabaseManager.class) {
            DatabaseManager.getMaterialCourseAdDao().deleteAll();
        }

        XLog.debug("" + responses.size());

        // The raw list is assumed to hold only MaterialCourseResponse items; any other element
        // fails with ClassCastException.
        for (MaterialCourseResponse materialCourseResponse : (ArrayList<MaterialCourseResponse>) responses) {
            // Responses with a null or empty picture are skipped and not stored.
            if (!TextUtils.isEmpty(materialCourseResponse.getPic())) {
                materialCourseResponse.getMaxversion();
                materialCourseResponse.getMinversion();
                XLog.debug(materialCourseResponse.getId() + "");

                List<MaterialCourseAd> dbEntities = materialCourseResponse.convertToDBEntity();
                // Null or empty conversions are skipped; insertOrReplace replaces rows that have
                // the same key instead of duplicating them.
                if (dbEntities != null && dbEntities.size() > 0) {
                    synchronized (DatabaseManager.class) {
                        DatabaseManager.getMaterialCourseAdDao().insertOrReplaceInTx(dbEntities);
                    }
                }
            }
        }

        MaterialCourseAdCache holder = MaterialCourseAdCache.Holder.INSTANCE;
        Objects.requireNonNull(holder);

        // 重新读取数据库中的素材教程广告
        holder.materialCourseAds = DatabaseManager.getMaterialCourseAdDao().queryBuilder().list();
    }

    @Override
    public final void onFailure(int errorCode, String url, String e) {
        // The superclass failure handling runs before the cache is reloaded.
        super.onFailure(errorCode, url, e);
        // 重新读取数据库中的素材教程广告
        MaterialCourseAdCache holder = MaterialCourseAdCache.Holder.INSTANCE;
        Objects.requireNonNull(holder);
        holder.materialCourseAds = DatabaseManager.getMaterialCourseAdDao().queryBuilder().list();
    }
}
