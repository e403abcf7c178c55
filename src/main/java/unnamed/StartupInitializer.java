package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Startup step of MainApplication: sets up the default Firebase app.
 */
public final class StartupInitializer {

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
