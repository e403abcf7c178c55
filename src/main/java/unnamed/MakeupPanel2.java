package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * The selfie camera's looks panel: the view that holds the looks list (ThemeMakeupFragment2), the
 * look chosen in it, and the slide animations that LayoutAnimator builds once the view is laid out.
 * The looks list reports the chosen look here (currentConcrete, selectedItem, record), shows the
 * look's ad picture and its favourite state, and reaches the camera through callback.
 */
public final class MakeupPanel2 {
    public final View panelView;
    public ThemeMakeupFragment2 themeFragment;
    public MakeupItem selectedItem;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public Activity activity;
    public ThemeMakeupConcrete currentConcrete;
    public Callback callback;
    public SelectedConcreteRecord record = new SelectedConcreteRecord();
    public ImageView adView;
    public RequestOptions adOptions = new RequestOptions();
    public Animator adHideAnimator;
    public View favoriteView;
    public TextView favoriteTextView;

    /**
     * The camera's side of the panel (CameraMakeupCallback).
     */
    public interface Callback {
    }

    public MakeupPanel2(View panelView) {
        this.panelView = panelView;
        panelView.addOnLayoutChangeListener(new LayoutAnimator(this));
    }

    /**
     * Shows the favourite state of the current look.
     */
    public void refreshState() {
        updateFavoriteState(this, currentConcrete != null && currentConcrete.getIsFavorite());
    }

    public static void updateFavoriteState(MakeupPanel2 panel, boolean favorite) {
        if (panel.favoriteView != null) {
            panel.favoriteView.setSelected(favorite);
        }
        if (panel.favoriteTextView != null) {
            panel.favoriteTextView.setSelected(favorite);
        }
    }
}
