package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The four permissions that home checks again on each resume, the store's download count, and reading of
 * bundled assets.
 */
public final class ThemeUtils {
    public static final String[] requiredPermissions = PermissionConstants.REQUIRED_PERMISSIONS;

    /** A look of the user's own: its id names a row of the custom makeup table. */
    public static boolean isCustom(ThemeMakeupConcrete concrete) {
        return DatabaseManager.getCustomMakeupConcreteDao().load(concrete.getMakeupId()) != null;
    }

    /**
     * Counts a category download started from the store, with the category's place in its list.
     */
    public static void recordCategoryDownload(int position, long categoryId) {
        Bundle params = new Bundle();
        params.putInt("position", position);
        params.putLong("category_id", categoryId);
        FirebaseAnalytics.getInstance(App.instance).logEvent("MATERIAL_CATEGORY_DOWNLOAD", params);
    }

    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The place of the category with this id in the list, or -1. */
    public static int indexOfCategory(java.util.List<com.landafen.makeupcore.bean.ThemeMakeupCategory> categories, long categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId() == categoryId) {
                return i;
            }
        }
        return -1;
    }
}
