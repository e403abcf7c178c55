/*
 * Turns each ad listener callback into an action object and passes it to the inherited dispatch,
 * which is built over the set given at construction.
 */
package unnamed;

import java.util.Set;

public final class AdEventDispatcher extends AdEventDispatcher2 implements AdEventListener {
    public AdEventDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void notifyAdLoaded(ItemListMessage iItemList) {
        // The load, failure and click actions each carry the item list along with a fixed code.
        dispatch(new LoadedAction(iItemList, 5));
    }

    @Override
    public final void notifyAdFailed(ItemListMessage iItemList) {
        dispatch(new FailedAction(iItemList, 4));
    }

    @Override
    public final void notifyAdClicked(ItemListMessage iItemList) {
        dispatch(new ClickedAction(iItemList, 2));
    }

    @Override
    public final void notifyVisibility(boolean bl) {
        dispatch(new VisibilityAction(bl));
    }

    @Override
    public final void notifyAdClosed() {
        // Closing reuses one shared action constant instead of creating a new object on each call.
        dispatch(UriChecker.CLOSED_ACTION);
    }

    @Override
    public final void notifyMuted(boolean bl) {
        dispatch(new MutedAction(bl));
    }
}
