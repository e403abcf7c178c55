package unnamed;

import android.view.View;

import com.landafen.makeup.app.feature.MainActivity;

/**
 * A home row opens the material detail of its makeup package.
 */
public final class MakeupItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int packageId;

    public MakeupItemClickListener(MainActivity activity, int packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public final void onClick(View v) {
        activity.openMaterialDetail(packageId);
    }
}
