/*
 * Gives BaseIdentifier fixed upload and placement type codes. The namespace is not kept in a
 * field; it is read from the shared settings held by AppContextHolder each time it is asked for.
 */
package unnamed;

import android.content.Context;

public final class AppIdentifier extends BaseIdentifier {

    @Override
    public final byte getUploadType() {
        return 3;
    }

    @Override
    public final byte getPlacementType() {
        return 2;
    }

    @Override
    public final String getNamespace() {
        // This is looked up on every call, so a change to the shared settings shows up on the next
        // call.
        return AppContextHolder.getInstance().settings.getNamespace();
    }

    public AppIdentifier(Context context, Preferences preferences)
    {
        super(context, preferences);
    }
}
