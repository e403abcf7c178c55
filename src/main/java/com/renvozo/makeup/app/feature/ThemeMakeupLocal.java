/*
 * Loads makeup material definitions from JSON files in the app assets and converts them into beans
 * with JsonConverter. Each loader opens its asset through the application context and reads the
 * whole file into a string with inputStreamToString before parsing it. Any exception is printed
 * and the loader returns null, so every caller has to cope with a null result.
 */
package com.renvozo.makeup.app.feature;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.makeupeditor.material.thememakeup.api.MakeupMaterialBean;
import com.renvozo.makeupeditor.material.thememakeup.api.ThemeMakeupCategoryWrapperBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.JsonConverter;
import unnamed.TypeHolder;

public class ThemeMakeupLocal {

    public static ThemeMakeupCategoryWrapperBean geMakeupAr() {
        try {
            JsonConverter converter = new JsonConverter();
            // A missing asset makes open throw IOException, which lands in the catch and returns
            // null.
            String string = inputStreamToString(BaseApplication.getApplication().getAssets().open("data/data_makeup_ar.json"));
            return converter.fromJson(string, ThemeMakeupCategoryWrapperBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ThemeMakeupCategoryWrapperBean geMakeupBag() {
        try {
            JsonConverter converter = new JsonConverter();
            String string = inputStreamToString(BaseApplication.getApplication().getAssets().open("data/data_makeup_bag.json"));
            return converter.fromJson(string, ThemeMakeupCategoryWrapperBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BaseResponse geMakeupSelfie() {
        try {
            JsonConverter converter = new JsonConverter();
            String string = inputStreamToString(BaseApplication.getApplication().getAssets().open("data/data_selfie.json"));
            return converter.fromJson(string, BaseResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MakeupMaterialBean> geMakeupSingle(int type) {
        try {
            JsonConverter converter = new JsonConverter();
            // The type number is part of the file name: type 2 reads data/data_single_2.json.
            String string = inputStreamToString(BaseApplication.getApplication().getAssets().open("data/data_single_" + String.valueOf(type) + ".json"));
            // A generic type is passed instead of a Class because no Class object can express
            // List<MakeupMaterialBean>.
            return (List) converter.fromJsonWithType(string, new TypeHolder<List<MakeupMaterialBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<MakeupMaterialBean> getEarring() {
        try {
            JsonConverter converter = new JsonConverter();
            String string = inputStreamToString(BaseApplication.getApplication().getAssets().open("data/data_earring.json"));
            return (List) converter.fromJsonWithType(string, new TypeHolder<List<MakeupMaterialBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sizes a single buffer from available() and fills it with one read call. It returns null on
     * IOException, and the finally block always closes the stream.
     */
    private static String inputStreamToString(InputStream in) {
        try {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer, 0, length);
            // new String(byte[]) decodes with the platform default charset, which on Android is
            // UTF-8.
            return new String(buffer);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                // Closing runs on both success and failure; an error while closing is ignored
                // because the return value is already decided.
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
