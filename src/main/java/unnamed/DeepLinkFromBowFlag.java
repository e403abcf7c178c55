/*
 * Exposes one boolean configuration flag. The flag is created once in a static initializer from a
 * content-URI-backed flag factory with a default of true, and its current value is read on each
 * call.
 */
package unnamed;

import android.net.Uri;

public final class DeepLinkFromBowFlag implements DeepLinkFlagProvider {
    public static final ConfigFlag retrieveDeeplinkFromBowFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        FlagFactory backend = new FlagFactory(uri, false, true);
        ConfigFlag created = (ConfigFlag) backend.createBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
        retrieveDeeplinkFromBowFlag = created;
    }

    @Override
    public final boolean retrieveDeeplinkFromBow() {
        Boolean flag = (Boolean) retrieveDeeplinkFromBowFlag.get();
        return flag.booleanValue();
    }
}
