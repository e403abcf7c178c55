/*
 * Provider that builds a new AdRequestHolder on each get from nine component sources, one per
 * holder argument. Most sources are read through get. requestInfoProvider, adUnitProvider and
 * settingsProvider are instead cast to narrower types and read through getInfo, their own get, or
 * module.settings.
 */
package unnamed;

import android.content.Context;

public final class RequestFactory implements Provider2 {

    public final ComponentSource requestProvider;
    public final ComponentSource requestInfoProvider;
    public final ComponentSource adUnitProvider;
    public final ComponentSource localeProvider;
    public final ComponentSource contextProvider;
    public final ComponentSource settingsProvider;
    public final ComponentSource mediaProvider;
    public final ComponentSource busProvider;
    public final ComponentSource clockProvider;


    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the sources are queried in this order.
        // Swapping two fields changes which value lands in each holder slot, and each cast fails
        // at runtime if a source has the wrong type.
        return new AdRequestHolder((AdRequest) this.requestProvider.get(), ((ContextHolder2) this.requestInfoProvider).getInfo(), ((AdUnitSource) this.adUnitProvider).get(), (String) this.localeProvider.get(), (Context) this.contextProvider.get(), ((SettingsSource) this.settingsProvider).module.settings, (MediaBundle) this.mediaProvider.get(), (ListenerHub) this.busProvider.get(), (EventBus) this.clockProvider.get());
    }

    public RequestFactory(ComponentSource requestProvider,
                          ComponentSource requestInfoProvider,
                          ComponentSource adUnitProvider,
                          ComponentSource localeProvider,
                          ComponentSource contextProvider,
                          ComponentSource settingsProvider,
                          ComponentSource mediaProvider,
                          ComponentSource busProvider,
                          ComponentSource clockProvider) {

        this.requestProvider = requestProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.adUnitProvider = adUnitProvider;
        this.localeProvider = localeProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.mediaProvider = mediaProvider;
        this.busProvider = busProvider;
        this.clockProvider = clockProvider;
    }
}
