package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The Activity or Fragment that hosts a camera.
 */
public class HostHolder {
    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }

    public Activity getActivity() {
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }

    public Context getContext() {
        return host instanceof Fragment ? ((Fragment) host).getContext() : (Context) host;
    }

    /**
     * A view of the host's content: the fragment's view or the activity's window.
     */
    public <T extends View> T findViewById(int id) {
        if (host instanceof Fragment) {
            View view = ((Fragment) host).getView();
            return view == null ? null : view.findViewById(id);
        }
        return ((Activity) host).findViewById(id);
    }
}
