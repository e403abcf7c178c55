package ad.mediator.options;

/**
 * Options of one network for one placement. Setters return the options' own type, so calls chain.
 */
@SuppressWarnings("unchecked")
public abstract class GenericOptions<T extends GenericOptions> {
    private String adUnitId;
    private boolean isEnabled;

    public T setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return (T) this;
    }

    public T setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        return (T) this;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
