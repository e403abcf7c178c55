package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public Bitmap firstBitmap;

    public Bitmap secondBitmap;

    public Bitmap thirdBitmap;

    /**
     * 自动释放中间产物 bitmap
     * firstBitmap 需要外部手动释放
     */
    public final void recycle() {
        // When thirdBitmap is the same object as secondBitmap it is not recycled. All three
        // references are cleared either way.
        if (thirdBitmap != secondBitmap) {
            BitmapUtils.recycleBitmap(thirdBitmap);
        }
        firstBitmap = null;
        secondBitmap = null;
        thirdBitmap = null;
    }

    public static final class Instance {
        /**
         * Created on the first access to Instance.
         */
        public static final BitmapHolder INSTANCE = new BitmapHolder();
    }
}
