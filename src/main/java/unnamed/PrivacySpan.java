package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.landafen.makeup.app.feature.PolicyViewWeb;

/**
 * Link in the splash policy text that opens PolicyViewWeb with pol_tos "pol".
 */
public final class PrivacySpan extends ClickableSpan {
    public final Activity activity;

    public PrivacySpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PolicyViewWeb.class).putExtra("pol_tos", "pol"));
    }
}
