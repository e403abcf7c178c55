/*
 * Callback contract taking an image URL and the ImageView to fill.
 */
package ad.mediator.nativead;

import android.widget.ImageView;

public interface NativeAdMediatorViewListener {
    void load(String url, ImageView imageView);
}
