package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Run on the main thread once the editor has handed the adjust panel the rubber's two images (the
 * photo with its makeup, rubberBitmap, and without, cachedBitmap): the mask layer gets the photo
 * without makeup under it and a fresh mask of the image's size, and the panel shows the image.
 */
public final class AdjustResultTask implements Runnable {
    public final BeautyAdjustFragment fragment;

    /**
     * pendingItems are the editor's makeup items not yet rendered; the rubber's image is shown
     * without them.
     */
    public AdjustResultTask(BeautyAdjustFragment fragment, ArrayList pendingItems) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bitmap image = fragment.rubberBitmap;
        if (BitmapUtils.isAvailable(image) && fragment.maskLayer != null && fragment.makeupView != null) {
            MaskDrawView maskLayer = fragment.maskLayer;
            maskLayer.baseBitmap = fragment.cachedBitmap;
            maskLayer.maskBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            maskLayer.maskCanvas = new Canvas(maskLayer.maskBitmap);
            fragment.makeupView.setBitmap(image, fragment.isBitmapSizeChanged());
        }
        if (fragment.makeupActivity != null) {
            fragment.makeupActivity.hideLoading();
        }
    }
}
