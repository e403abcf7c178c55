/*
 * Text helpers that delegate to ThemeUtils, plus a JSON loader. The loader opens an asset through
 * App.instance's asset manager and parses it with Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads bundled text assets.
 */
public final class StreamUtils {

    public static String readString(InputStream in) throws IOException {
        return ThemeUtils.readString(in);
    }

    public static String readText(InputStream in) throws IOException {
        return readString(in);
    }

    /**
     * The bundled materials of one single-item category, from data/data_single_<type>.json.
     */
    public static List<ThemeMakeupMaterialBean> readCategoryJson(int type) throws IOException {
        // The type number goes into the file name, so type 3 opens data/data_single_3.json. An
        // asset that cannot be opened raises IOException.
        String json = readString(App.instance.getAssets().open("data/data_single_" + type + ".json"));
        // The anonymous TypeToken keeps the element type, so Gson builds ThemeMakeupMaterialBean
        // objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<ThemeMakeupMaterialBean>>() {}.getType());
    }

    public static void closeQuietly(Closeable closeable) {
        ThemeUtils.closeQuietly(closeable);
    }
}
