/*
 * Glide request listener that hides the page's progress bar when the image request ends, whether
 * it succeeded or failed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landafen.makeupcore.widget.RoundProgressBar;

/**
 * Hides a page's progress bar once its image has loaded or failed.
 */
public final class ProgressImageListener implements RequestListener<Drawable> {
    public final RoundProgressBar progressBar;

    public ProgressImageListener(RoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // False here too, so Glide still puts the loaded drawable into the target itself.
        return false;
    }
}
