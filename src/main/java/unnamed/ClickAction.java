package unnamed;

import android.view.View;

import com.landafen.makeupsenior.saveshare.compare.ShareCompareActivity;

/**
 * The compare screen's Twitter button: saves the poster and shares it to Twitter.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ShareCompareActivity shareCompareActivity = (ShareCompareActivity) this.target;
        shareCompareActivity.shareTarget = 3;
        shareCompareActivity.new ShareSaveTask().execute(new String[0]);
    }
}
