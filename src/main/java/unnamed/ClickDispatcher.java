/*
 * Routes a view click by its kind code. Kind 0 calls createView on the target cast to
 * RateDialogView. Any other value finishes the target, cast to ShareCompareActivity, and then
 * passes it to ActivityUtils.afterFinish.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.landafen.makeupsenior.saveshare.compare.ShareCompareActivity;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(Object target, int type) {
		this.kind = type;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0:
				((RateDialogView) this.target).createView();
				break;
			default:
				Activity activity = (ShareCompareActivity) this.target;
				int shareType = ShareCompareActivity.DEFAULT_SHARE_TYPE;
				activity.finish();
				ActivityUtils.afterFinish(activity);
				break;
		}
	}
}
