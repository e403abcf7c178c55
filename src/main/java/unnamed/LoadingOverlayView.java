package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The mark shown over the looks panel when a look was added to the favourites: the favourite icon
 * on a dim veil, gone again after a moment.
 */
public final class LoadingOverlayView extends FrameLayout {

    public LoadingOverlayView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.dialog_icon_favorite);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        postDelayed(() -> setVisibility(View.GONE), 800L);
    }
}
