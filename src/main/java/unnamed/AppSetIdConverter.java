/*
 * Turns an AppSetIdInfo into an already-completed future holding its id and scope; a null input
 * gives a holder with a null id and scope -1.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdConverter implements AppSetIdMapper {
    /**
     * The mapping keeps no state, so this one shared instance serves every caller.
     */
    public static final AppSetIdConverter INSTANCE = new AppSetIdConverter();

    @Override // unnamed.AppSetIdMapper
    public final FutureValue convert(Object obj) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        if (appSetIdInfo == null) {
            return Tasks2.immediate(new AppSetIdInfoHolder(null, -1));
        }
        return Tasks2.immediate(new AppSetIdInfoHolder(appSetIdInfo.getId(), appSetIdInfo.getScope()));
    }
}
