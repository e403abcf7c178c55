/*
 * Sends mediator events to the Android debug log under one tag, and errors with their stack traces
 * to the error log. It writes only while AdMediator is initialized with logging on, so before
 * initialize every call is dropped.
 */
package ad.mediator;

import android.content.Context;
import android.util.Log;

/**
 * Writes the mediators' events to the log when AdMediatorOptions.enableLogger(true) was given.
 */
public final class AdMediatorLogger {
    private static final String TAG = "AdMediator";
    private static final AdMediatorLogger instance = new AdMediatorLogger();

    public static AdMediatorLogger getInstance(Context context) {
        return instance;
    }

    /**
     * Read on every call, so a later initialize with other options takes effect at once.
     */
    private boolean isEnabled() {
        return AdMediator.getInstance() != null && AdMediator.getInstance().getOptions().isEnableLogger();
    }

    public void log(Throwable throwable) {
        if (isEnabled()) Log.e(TAG, throwable.toString(), throwable);
    }

    public void log(String tag, String message) {
        if (isEnabled()) Log.d(TAG, tag + " " + message);
    }

    /**
     * The fields are joined with single spaces, and a null field prints as "null".
     */
    public void log(String type, String network, String placement, String event, String adUnitId, String message) {
        if (isEnabled()) Log.d(TAG, type + " " + network + " " + placement + " " + event + " " + adUnitId + " " + message);
    }
}
