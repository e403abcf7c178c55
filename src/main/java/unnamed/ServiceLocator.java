package unnamed;

import android.content.Context;

import com.landafen.core.MteApplication;

/**
 * Hands the camera the application Context that MainApplication gave MteApplication.
 */
public final class ServiceLocator {
    public static final class AppContext {
        public Context appContext;
    }

    public static Object get() {
        AppContext holder = new AppContext();
        holder.appContext = MteApplication.getInstance().getContext();
        return holder;
    }
}
