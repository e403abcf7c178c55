package unnamed;

import android.app.Activity;
import android.content.Context;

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
}
