/*
 * Keeps a static handle to the running Application and registers it with LocaleManager;
 * attachBaseContext runs before onCreate, so instance is already set when register reads it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleManager.INSTANCE.register(instance);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

}
