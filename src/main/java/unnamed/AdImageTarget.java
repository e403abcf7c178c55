package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * Puts a look's ad picture into the selfie camera's looks panel and shows it, unless another look
 * was chosen while the picture loaded.
 */
public final class AdImageTarget extends ImageViewTarget<Drawable> {
    public final MakeupPanel2 panel;
    public final ThemeMakeupConcrete concrete;

    public AdImageTarget(MakeupPanel2 panel, ImageView adView, ThemeMakeupConcrete concrete) {
        super(adView);
        this.panel = panel;
        this.concrete = concrete;
    }

    @Override
    protected void setResource(Drawable resource) {
        if (resource == null || panel.currentConcrete != concrete) {
            return;
        }
        view.setImageDrawable(resource);
        view.setVisibility(View.VISIBLE);
    }
}
