package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public Bitmap originalBitmap;

    public Bitmap resultBitmap;

    public Bitmap shareBitmap;

    /**
     * 自动释放中间产物 bitmap
     * originalBitmap 需要外部手动释放
     */
    public final void recycle() {
        // When shareBitmap is the same object as resultBitmap it is not recycled. All three
        // references are cleared either way.
        if (shareBitmap != resultBitmap) {
            BitmapUtils.recycleBitmap(shareBitmap);
        }
        originalBitmap = null;
        resultBitmap = null;
        shareBitmap = null;
    }

    public static final class Holder {
        /**
         * Created on the first access to Holder.
         */
        public static final BitmapHolder INSTANCE = new BitmapHolder();
    }
}
