package unnamed;

/**
 * Stand-in for the selfie camera's filter renderer, which the tree lacks: it draws nothing and
 * keeps the strength (0..1) it is given for the chosen filter.
 */
public final class FilterEffectRenderer {
    public float alpha;

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
