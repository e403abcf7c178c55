package unnamed;

/**
 * The gesture listener PosterLayoutHelper gives each picture cell; owner is the helper.
 */
public final class PosterItemListener implements PosterItemView.Listener {
    public final PosterLayoutHelper owner;

    public PosterItemListener(PosterLayoutHelper owner) {
        this.owner = owner;
    }
}
