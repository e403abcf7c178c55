package unnamed;

import android.app.Application;

/**
 * One-time app set-up that the splash starts. The remote ad settings it would fetch come from a
 * server that is not here, so the ad settings keep their defaults.
 */
public final class AppInitializer {
    public static volatile AppInitializer instance;
    public final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }

    public final void initialize() {
    }
}
