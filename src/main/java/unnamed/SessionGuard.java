package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class SessionGuard {
    public final ServiceHost host;

    public SessionGuard(ServiceHost host) {
        this.host = host;
    }

    /**
     * Builds a deep link from the destination and params and stores it together with the time
     * at which it was stored.
     *
     * @param destination the deep link path, or empty for "auto".
     * @param params the values added to the deep link as query parameters.
     */
    public final void storeDeepLink(String destination, Bundle params) {
        host.getExecutor().checkThread();
        if (host.shouldSkip()) {
            return;
        }

        String deepLink = null;
        // Empty params store nothing even if a destination is given, and the previous link and
        // time are kept.
        if (!params.isEmpty()) {
            // For example, an empty destination with {a=1} builds "auto?a=1".
            String path = destination.isEmpty() ? "auto" : destination;

            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(path);
            for (String key : params.keySet()) {
                // getString yields null for values that are not strings.
                uriBuilder.appendQueryParameter(key, params.getString(key));
            }
            deepLink = uriBuilder.build().toString();
        }

        if (!TextUtils.isEmpty(deepLink)) {
            host.getPreferences().deepLink.set(deepLink);

            LongPreference timestamp = host.getPreferences().deepLinkTime;
            Objects.requireNonNull(host.clock);
            // Wall-clock milliseconds are stored. host.clock is only null-checked, not used.
            timestamp.set(System.currentTimeMillis());
        }
    }

    /**
     * Determines whether the stored timestamp is older than the configured timeout.
     */
    public final boolean isTimedOut() {
        // No stored time means the session never counts as timed out.
        if (!hasSessionStarted()) {
            return false;
        }

        Objects.requireNonNull(host.clock);
        // If the clock moved backwards the difference is negative and never exceeds the timeout.
        final long sessionDiff = System.currentTimeMillis() - host.getPreferences().deepLinkTime.get();
        return sessionDiff > host.config.getLong(null, ApiInstances.SESSION_TIMEOUT);
    }

    /**
     * Determines whether a timestamp has been stored.
     */
    public final boolean hasSessionStarted() {
        // A value of 0 or below counts as no stored time.
        return host.getPreferences().deepLinkTime.get() > 0;
    }
}
