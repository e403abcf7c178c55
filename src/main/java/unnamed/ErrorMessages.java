/*
 * Reads localized error strings from the app's resources once, when the class is first
 * initialized, and keeps the network and request messages in static fields.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

public final class ErrorMessages {
    public static String networkErrorMessage = App.instance.getResources().getString(R.string.error_network);
    public static String requestErrorMessage = App.instance.getResources().getString(R.string.request_error);

    static {
        App.instance.getResources().getString(R.string.server_unresponse);
        App.instance.getResources().getString(R.string.storage_unable);
        App.instance.getResources().getString(R.string.request_error_unknown);
    }
}
