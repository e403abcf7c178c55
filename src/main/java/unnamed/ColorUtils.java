/*
 * Static color math on packed ARGB ints: conversion from CIE XYZ to sRGB, source-over alpha
 * compositing of two colors, channel clamping and alpha replacement. xyzToColor clamps each
 * channel to 0..255 through clampChannel, and blendColors builds each channel through
 * blendChannel.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> cachedXyz = new ThreadLocal<>();

    // Converts CIE XYZ values to an sRGB color
    public static int xyzToColor(double x, double y, double z) {
        // Inputs use a 0–100 scale, so the result of the standard XYZ-to-linear-sRGB matrix is
        // divided by 100 to land near 0..1. For example, x=95.047, y=100, z=108.883 gives r ≈ 1.0.
        double r = ((-0.4986d * z) + ((-1.5372d * y) + (3.2406d * x))) / 100.0d;
        double g = ((0.0415d * z) + ((1.8758d * y) + (-0.9689d * x))) / 100.0d;
        double b = ((1.057d * z) + ((-0.204d * y) + (0.0557d * x))) / 100.0d;
        // sRGB transfer curve: values above 0.0031308 get 1.055·v^(1/2.4) − 0.055, and smaller
        // ones get the linear 12.92·v segment. Out-of-gamut values below 0 or above 1 are clamped
        // only after scaling to 255.
        double red = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double green = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        double blue = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : b * 12.92d;
        return Color.rgb(clampChannel((int) Math.round(red * 255.0d)), clampChannel((int) Math.round(green * 255.0d)), clampChannel((int) Math.round(blue * 255.0d)));
    }

    // Composites the foreground color over the background color
    public static int blendColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combines the two coverages. A foreground alpha of 128 over an opaque background gives
        // 255 − 127·0/255 = 255, and two fully transparent colors give 0.
        int alpha = 255 - ((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255;
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int alpha) {
        // Both colors are fully transparent, and returning 0 avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // Weights each component by its alpha and normalises by the result alpha. For example, red
        // 255 at alpha 128 over opaque red 0 gives (0 + 255·255·128)/(255·255) = 128; integer
        // division truncates.
        return (((255 - foregroundAlpha) * (backgroundComponent * backgroundAlpha)) + (foregroundComponent * 255 * foregroundAlpha)) / (alpha * 255);
    }

    public static int clampChannel(int value) {
        if (value < 0) {
            return 0;
        }
        return value > 255 ? 255 : value;
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Mask 16777215 keeps the low 24 RGB bits, and the new alpha is shifted into the top
            // byte; out-of-range alphas are rejected rather than wrapped.
            return (color & 16777215) | (alpha << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
}
