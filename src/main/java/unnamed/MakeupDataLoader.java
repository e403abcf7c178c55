/*
 * Reads bundled makeup JSON assets with Gson into MakeupData, turns them into categories, and
 * hands the results by reflection to static methods of the class named by
 * ActivityUtils.themeMakeupSecondaryClass. Every exception is caught and printed, so neither
 * method ever throws to its caller.
 */
package unnamed;

import com.google.gson.Gson;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.ArrayList;
import java.util.List;

public final class MakeupDataLoader {

    /**
     * 加载AR美妆
     */
    public final void loadArMakeup() {
        try {
            ThemeMakeupCategory.Type type = ThemeMakeupCategory.Type.AR;
            MakeupData data;
            try {
                // A read or parse failure leaves data null, and the null is still passed on to
                // loadSpecialCategories.
                data = new Gson().fromJson(StreamUtils.readText(App.instance.getAssets().open("data/data_makeup_ar.json")), MakeupData.class);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }

            List<ThemeMakeupCategory> categories = (ArrayList<ThemeMakeupCategory>) (ArrayList) MakeupCategoryFactory.loadSpecialCategories(type, data);
            for (ThemeMakeupCategory category : categories) {
                try {
                    // 通过反射把每个分类的具体列表交给目标类的静态方法
                    Class.forName(ActivityUtils.themeMakeupSecondaryClass).getDeclaredMethod("preloadConcretes", List.class).invoke(null, category.getConcreteList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载包包
     */
    public final void loadBagMakeup() {

        try {
            MakeupData data;
            try {
                data = new Gson().fromJson(StreamUtils.readText(App.instance.getAssets().open("data/data_makeup_bag.json")), MakeupData.class);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }
            // If the asset could not be read, data is null, this call throws, the outer catch
            // prints it and preloadNormalConcretes is not invoked.
            MakeupCategoryFactory.persistCategories(data.getData());
            // Called only after the categories are persisted; this target method takes no
            // arguments.
            Class.forName(ActivityUtils.themeMakeupSecondaryClass).getDeclaredMethod("preloadNormalConcretes").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
