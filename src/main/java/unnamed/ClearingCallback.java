/*
 * Lets the parent handle the loaded plist data, then empties the passed list in place.
 */
package unnamed;

import java.util.List;

public final class ClearingCallback extends PlistDataCallback {
    @Override // unnamed.PlistDataCallback
    public final void onPlistDataLoaded(List<ARPlistDataBase> list) {
        super.onPlistDataLoaded(list);
        list.clear();
    }
}
