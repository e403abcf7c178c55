package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.landafen.makeup.app.feature.PolicyViewWeb;

/**
 * Link in the splash policy text that opens PolicyViewWeb with pol_tos "tos".
 */
public final class TermsSpan extends ClickableSpan {
    public final Activity activity;

    public TermsSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PolicyViewWeb.class).putExtra("pol_tos", "tos"));
    }
}
