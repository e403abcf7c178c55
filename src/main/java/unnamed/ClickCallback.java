/*
 * Sets the activity's share target to 2 and starts a new ShareSaveTask on it with no arguments;
 * the cast throws unless target is a ShareCompareActivity.
 */
package unnamed;

import android.view.View;

import com.landafen.makeupsenior.saveshare.compare.ShareCompareActivity;

/**
 * The compare screen's Instagram button: saves the poster and shares it to Instagram.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ShareCompareActivity shareCompareActivity = (ShareCompareActivity) this.target;
        // Set before the task is started, so the target is already in place when the task runs.
        shareCompareActivity.shareTarget = 2;
        shareCompareActivity.new ShareSaveTask().execute(new String[0]);
    }
}
