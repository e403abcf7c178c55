/*
 * Holds three ad components, one per fixed slot. The constructor sets each slot once, and callers
 * read them directly as final public fields.
 */
package unnamed;

public final class AdComponentBundle {
    public final LeadingAdComponent firstComponent;
    public final MiddleAdComponent secondComponent;
    public final TrailingAdComponent thirdComponent;

    public AdComponentBundle(LeadingAdComponent firstComponent, MiddleAdComponent secondComponent, TrailingAdComponent thirdComponent) {
        this.firstComponent = firstComponent;
        this.secondComponent = secondComponent;
        this.thirdComponent = thirdComponent;
    }
}
