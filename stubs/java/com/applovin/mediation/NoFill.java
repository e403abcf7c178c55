// Stand-in for the AppLovin MAX SDK class of the same name: the served SDK never answers a load under Robolectric.
// Every load of this stand-in ends here: MAX's no-fill error, posted on the main thread.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill implements MaxError {
    public static void post(Consumer<MaxError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new NoFill()));
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}
