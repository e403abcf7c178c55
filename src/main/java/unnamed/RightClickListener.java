/*
 * Starts the material manager activity by explicit class name when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The material center's top-bar right button: opens the material manager.
 */
public final class RightClickListener implements View.OnClickListener {
    public final Activity activity;

    public RightClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // Looked up in this activity's package; if it is not declared there, startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(activity, "com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity");
        activity.startActivity(intent);
    }
}
