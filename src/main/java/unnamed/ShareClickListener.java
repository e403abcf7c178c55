/*
 * Handles a share tap on ProfileActivity. Without a network connection it shows the
 * share_no_network string as a toast; otherwise it runs WebviewJsBridge.callSharePageInfo() as
 * JavaScript in the host's web fragment.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.toast.ToastHelper;

public final class ShareClickListener implements View.OnClickListener {
	public final ProfileActivity host;

	public ShareClickListener(ProfileActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		if(!NetworkUtils.isNetworkConnected(App.instance)) {
			Resources resources = App.instance.getResources();
			String hint = resources.getString(R.string.share_no_network);
			ToastHelper.show(hint);
		} else {
			host.webFragment.loadUrl("javascript:WebviewJsBridge.callSharePageInfo()");
		}
	}
}
