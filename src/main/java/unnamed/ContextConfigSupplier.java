/*
 * Builds a new ConfigObject on each get() from the first source's context and the configValue of
 * the second source's settings. The sources are cast to ContextProvider2 and SettingsHolder.
 */
package unnamed;

public final class ContextConfigSupplier implements Provider2 {
    public final ComponentSource contextSource;

    public final ComponentSource settingsSource;

    public ContextConfigSupplier(ComponentSource contextSource, ComponentSource settingsSource) {
        this.contextSource = contextSource;
        this.settingsSource = settingsSource;
    }

    @Override // unnamed.Provider2
    public final ConfigObject get() {
        return new ConfigObject(((ContextProvider2) this.contextSource).getContext(), ((SettingsHolder) this.settingsSource).getSettings().configValue);
    }
}
