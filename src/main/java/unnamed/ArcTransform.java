/*
 * Traces a quarter arc that starts at 180 degrees and sweeps 90 degrees, inside a square whose
 * side is twice radiusRatio times paddingRatio.
 */
package unnamed;

public final class ArcTransform extends MakeupHelper2 {
    @Override
    public final void applyTransform(CornerPath path, float paddingRatio, float radiusRatio) {
        path.reset(radiusRatio * paddingRatio, 180.0f, 90.0f);
        float flatWidth = radiusRatio * 2.0f * paddingRatio;
        path.addArc(0f, 0f, flatWidth, flatWidth, 180f, 90f);
    }
}
