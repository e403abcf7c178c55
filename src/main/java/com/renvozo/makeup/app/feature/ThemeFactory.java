/*
 * Parses the bundled makeup material data on a background thread. fetch first parses local
 * materials and invokes a static method found by reflection. It then handles the selfie, resource
 * bag, AR and single-item data in that order, all read from JSON assets by ThemeMakeupLocal. Each
 * reflective call has its own catch, but an exception from any of the four parse steps skips the
 * steps after it.
 */
package com.renvozo.makeup.app.feature;

import com.renvozo.makeup.app.feature.util.XClassLoader;
import com.renvozo.makeupcore.bean.ThemeMakeupCategory;
import com.renvozo.makeupcore.util.ThreadUtils;
import com.renvozo.makeupeditor.material.local.part.LocalMaterialParseUtil;
import com.renvozo.makeupeditor.material.thememakeup.api.ThemeMakeupCategoryParser;
import com.renvozo.makeupeditor.material.thememakeup.api.ThemeMakeupMaterialParser;
import com.renvozo.makeupselfie.camera.ar.model.ArCategory;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 本地主题缓存
 */
public class ThemeFactory {

    private ThemeFactory() {
    }

    /**
     * The instance is thrown away and the work runs asynchronously, so the parsed data is not
     * ready when get returns.
     */
    public static void get() {
        new ThemeFactory().fetch();
    }

    public void fetch() {
        ThreadUtils.execute(() -> {
            LocalMaterialParseUtil.parseLocalMaterials();
            try {
                Class clazz = Class.forName(XClassLoader.thememakeup_c);
                // The method is looked up with no parameters and invoked on a null receiver, so it
                // must be static.
                Method method = clazz.getDeclaredMethod("b");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getSelfie();
                getResourceBag();
                getArTheme();
                getSingleItem();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void getArTheme() {
        List<ThemeMakeupCategory> arList = ThemeMakeupCategoryParser.parseCategories(ThemeMakeupCategory.Type.AR, ThemeMakeupLocal.geMakeupAr());
        // Each AR category's concrete list goes to the static one-List overload of "a". A failure
        // for one category is printed, and the loop moves on to the next.
        for (ThemeMakeupCategory arCategory : arList) {
            try {
                Class clazz = Class.forName(XClassLoader.thememakeup_c_d);
                Method method = clazz.getDeclaredMethod("a", List.class);
                method.invoke(null, arCategory.getConcreteList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getResourceBag() {
        ThemeMakeupCategoryParser.parseBagCategories(ThemeMakeupLocal.geMakeupBag());

        try {
            Class clazz = Class.forName(XClassLoader.thememakeup_c_d);
            // This is the no-argument overload of "a" on the same class, run after the bag
            // categories are parsed.
            Method method = clazz.getDeclaredMethod("a");
            method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getSelfie() {
        // If the selfie asset cannot be read, geMakeupSelfie returns null. getData then throws,
        // and the catch in fetch skips the bag, AR and single-item steps.
        ThemeMakeupMaterialParser.parseSelfie(ThemeMakeupLocal.geMakeupSelfie().getData());
    }

    private void getSingleItem() {
        ArCategory[] categories = ArCategory.values();
        // only the first five categories are checked
        for (int index = 0; index < 5; index++) {
            ArCategory category = categories[index];
            // For example, a single-type category whose type is 3 leads to parsing
            // data/data_single_3.json.
            if (category.isSingleType()) getSingleItem(category.getType());
        }
    }

    private void getSingleItem(int type) {
        ThemeMakeupMaterialParser.parseSingle(type, ThemeMakeupLocal.geMakeupSingle(type));
    }
}
