package ad.mediator.nativead;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/**
 * The card that a native ad view draws in.
 */
public class AdMediatorCardView extends MaterialCardView {
    public AdMediatorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
