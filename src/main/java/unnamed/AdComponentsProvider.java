/*
 * Builds a new AdComponents on each provide() call from eleven injected sources and one static
 * executor. Each source is read once per call and cast to the concrete type that source or its
 * result must have, so a mismatched source fails with ClassCastException before anything is built.
 * The executor comes from DefaultComponents.executor rather than from a source and is
 * null-checked, so an unset default stops construction. Values reach the AdComponents constructor
 * in a fixed order that differs from the field order, with the executor placed between event and
 * timer.
 */
package unnamed;

/** Creates {@link AdComponents} from its component sources. */
public final class AdComponentsProvider implements Provider2 {
  public final ComponentSource signalsProvider;
  public final ComponentSource loaderProvider;
  public final ComponentSource configProvider;
  public final ComponentSource settingsProvider;
  public final ComponentSource clockProvider;
  public final ComponentSource storeProvider;
  public final ComponentSource assetProvider;
  public final ComponentSource policyProvider;
  public final ComponentSource eventProvider;
  public final ComponentSource timerProvider;
  public final ComponentSource resolverProvider;

  @Override
  public final Object provide() {
    SignalsComponent signals = ((ServiceFactory5) signalsProvider).provide();
    // The loader source is read through value() rather than provide(), unlike the others.
    LoaderComponent loader = ((SettingsHolder) loaderProvider).value();
    ConfigComponent config = (ConfigComponent) configProvider.provide();
    SettingsComponent settings = ((SettingsSource) settingsProvider).provide();
    ClockComponent clock = ((ClockSource) clockProvider).provide();
    AdEventDispatcher store = (AdEventDispatcher) storeProvider.provide();
    SettingsStore asset = (SettingsStore) assetProvider.provide();
    PolicyComponent policy = ((PolicySource) policyProvider).provide();
    EventComponent event = ((EventSource) eventProvider).provide();
    ExecutorComponent executor = DefaultComponents.executor;
    InternalUtils.checkNotNull(executor);
    TimerComponent timer = ((TimerSource) timerProvider).provide();
    ResolverComponent resolver = (ResolverComponent) resolverProvider.provide();
    return new AdComponents(
        signals,
        loader,
        config,
        settings,
        clock,
        store,
        asset,
        policy,
        event,
        executor,
        timer,
        resolver);
  }

  /**
   * Stores each source as given, without null checks; a null source only fails when provide()
   * reaches it.
   */
  public AdComponentsProvider(
      ComponentSource signalsProvider,
      ComponentSource loaderProvider,
      ComponentSource configProvider,
      ComponentSource settingsProvider,
      ComponentSource clockProvider,
      ComponentSource storeProvider,
      ComponentSource assetProvider,
      ComponentSource policyProvider,
      ComponentSource eventProvider,
      ComponentSource timerProvider,
      ComponentSource resolverProvider) {
    this.signalsProvider = signalsProvider;
    this.loaderProvider = loaderProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.assetProvider = assetProvider;
    this.policyProvider = policyProvider;
    this.eventProvider = eventProvider;
    this.timerProvider = timerProvider;
    this.resolverProvider = resolverProvider;
  }
}
