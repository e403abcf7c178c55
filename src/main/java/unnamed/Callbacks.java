/*
 * Contract for a handler that first reports whether it can handle a settings store and config
 * pair, then produces a future value for that request.
 */
package unnamed;

public interface Callbacks {

    boolean canHandle(SettingsStore settingsStore, AdConfig2 config);

    FutureValue onRequest(SettingsStore settingsStore, AdConfig2 config);

}
