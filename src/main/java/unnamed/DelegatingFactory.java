/*
 * Builds one of four objects on each get call, chosen by the selector fixed at construction. The
 * same three suppliers are reused by every case and cast to whatever type that case expects.
 * Selector 0 builds an AdContentLoader and 1 a RequestSession. Selector 2 picks between two source
 * providers by a settings code, and any other value builds an AdManager.
 */
package unnamed;

import android.content.Context;

public final class DelegatingFactory implements Provider2 {
    public final int selector;
    public final ComponentSource firstSupplier;
    public final ComponentSource secondSupplier;
    public final ComponentSource thirdSupplier;

    @Override
    public final Object get() {
        // A supplier of the wrong type for the selector fails with a ClassCastException when get
        // is called, not at construction.
        switch (selector) {
            case 0:
                return new AdContentLoader((Context) firstSupplier.get(), ((ContextHolder2) secondSupplier).getRequestInfo(), ((SettingsHolder) thirdSupplier).getSettings());
            case 1:
                return new RequestSession(((UrlProvider) firstSupplier).getUrl(), (RequestConfig) secondSupplier.get(), ((OptionsProvider) thirdSupplier).getOptions());
            case 2:
                Settings settings = ((SettingsHolder) thirdSupplier).getSettings();
                int code = settings.options.code;
                // A code of 0 throws a NullPointerException through throw null. A code of 1 takes
                // the first supplier, and any other code takes the second.
                if (code == 0) {
                    throw null;
                }
                return code - 1 != 0 ? ((SourceProvider) secondSupplier).get() : ((SourceProvider) firstSupplier).get();
            default:
                // The AppOpenAdManager instance must already be set; the check rejects null before
                // the AdManager is built.
                AdContextHolder adContext = AppOpenAdManager.instance;
                Preconditions3.checkNotNull(adContext);
                Settings settings2 = ((SettingsHolder) secondSupplier).getSettings();
                RequestParams requestParams = (RequestParams) thirdSupplier.get();
                return new AdManager(adContext, settings2);
        }
    }

    public DelegatingFactory(ComponentSource first, ComponentSource second, ComponentSource third, int selector) {
        this.selector = selector;
        this.firstSupplier = first;
        this.secondSupplier = second;
        this.thirdSupplier = third;
    }
}
