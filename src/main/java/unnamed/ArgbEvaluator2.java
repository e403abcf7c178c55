/*
 * Blends two packed ARGB colors for an Android animator at a given fraction. Red, green and blue
 * are decoded with a 2.2 gamma before blending and re-encoded afterwards, while alpha stays
 * linear.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Implements argb interpolation with gamma */
public final class ArgbEvaluator2 implements TypeEvaluator {

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    final int startInt = (Integer) startValue;
    // Alpha is only scaled to 0..1 and never gamma-decoded, so it blends linearly.
    final float startA = ((startInt >> 24) & 0xff) / 255.0f;
    // Each color byte is scaled to 0..1 and raised to GAMMA; for example 128 gives 0.502, which
    // becomes about 0.22.
    final float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, GAMMA);
    final float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, GAMMA);
    final float startB = (float) Math.pow(((startInt) & 0xff) / 255.0f, GAMMA);

    final int endInt = (Integer) endValue;
    final float endA = ((endInt >> 24) & 0xff) / 255.0f;
    final float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, GAMMA);
    final float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, GAMMA);
    final float endB = (float) Math.pow(((endInt) & 0xff) / 255.0f, GAMMA);

    // Interpolate in linear space
    float a = HashUtils.lerp(endA, startA, fraction, startA);
    float r = HashUtils.lerp(endR, startR, fraction, startR);
    float g = HashUtils.lerp(endG, startG, fraction, startG);
    float b = HashUtils.lerp(endB, startB, fraction, startB);

    a = a * 255.0f;
    // The 1/GAMMA power undoes the decoding before scaling back to 0..255.
    r = (float) Math.pow(r, 1.0 / GAMMA) * 255.0f;
    g = (float) Math.pow(g, 1.0 / GAMMA) * 255.0f;
    b = (float) Math.pow(b, 1.0 / GAMMA) * 255.0f;

    // The rounded channels are packed back as bytes; an alpha of 255 shifted left by 24 sets the
    // sign bit, so opaque colors come out as negative ints.
    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }

  private static final double GAMMA = 2.2;

  /**
   * The class holds only a constant, so one shared instance can serve every animation.
   */
  public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();
}
