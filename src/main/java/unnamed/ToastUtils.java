package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
}
