package unnamed;

/**
 * The beauty panel's filter presenter: its controller takes the chosen filter's strength.
 */
public final class PanelPresenter {
    public final FilterEffectRenderer controller = new FilterEffectRenderer();
}
