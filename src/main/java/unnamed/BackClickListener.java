package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back in a settings screen's top bar: closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
