/*
 * Builds a ConfigObject on demand from two injected sources. The first must be a ContextProvider2,
 * which supplies the Context, and the second a SettingsHolder, which supplies sdkVersion; any
 * other source type fails the cast.
 */
package unnamed;

import android.content.Context;

public final class ContextConfigProvider implements Provider2 {
	public final ComponentSource contextProvider;
	public final ComponentSource settingsProvider;

	public ContextConfigProvider(ComponentSource contextProvider, ComponentSource
			settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public final ConfigObject createConfig() {
		Context context = ((ContextProvider2) contextProvider).getContext();
		SettingsHolder configurator = ((SettingsHolder) settingsProvider);
		return new ConfigObject(context, configurator.getSettings().sdkVersion);
	}
}
