package ad.mediator.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.google.android.material.card.MaterialCardView;

/**
 * The card that a native ad view draws in. A material card needs a material theme, which the
 * app's screens don't have, so the card brings its own.
 */
public class AdMediatorCardView extends MaterialCardView {
    public AdMediatorCardView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light), attrs);
    }

    public AdMediatorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light), attrs, defStyleAttr);
    }
}
