package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

public final class ToastUtils {
    /**
     * Draws the view as it is laid out into a JPEG at path.
     */
    public static boolean saveViewToFile(View view, String path) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        boolean saved = BitmapUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        return saved;
    }

    /** A material shows the "new" badge until its update flag is cleared to "-1". */
    public static boolean hasNewSign(ThemeMakeupMaterial material) {
        String flag = material.getUpdateFlag();
        return !TextUtils.isEmpty(flag) && !"-1".equals(flag);
    }

    /** A boxed id as a plain long; null counts as 0. */
    public static long getLongValue(Long value) {
        return value == null ? 0L : value;
    }
}
