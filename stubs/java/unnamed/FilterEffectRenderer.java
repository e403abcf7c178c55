package unnamed;

/**
 * Stand-in for the selfie camera's filter renderer, which the tree lacks: it draws nothing and
 * keeps the chosen filter's configuration (null for the original) and the strength (0..1) it is
 * given.
 */
public final class FilterEffectRenderer {
    public String filterConfig;
    public float alpha;

    public final void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
