/*
 * Fills the combined paths of later sibling contents with a linear or radial gradient. The
 * constructor creates four keyframe animations for gradient colors, opacity, start point and end
 * point, listens to each and adds each to the layer, so every value change invalidates the
 * drawable. draw rebuilds the path, then looks up a shader in a per-type cache keyed by the
 * animations' rounded progress, creating and storing one on a miss. It then applies the parent
 * matrix, an optional color filter and the combined alpha. addValueCallback installs overrides for
 * opacity, color filter or gradient colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements Renderable, ValueEvaluator.Listener, KeyPathResolver {

    /**
     * Shaders keyed by getCacheKey; in this class the caches are emptied only when a gradient
     * color override is installed.
     */
    public final LongObjectMap<LinearGradient> linearGradientCache = new LongObjectMap<>();
    public final LongObjectMap<RadialGradient> radialGradientCache = new LongObjectMap<>();
    public final Path path = new Path();
    public final ShapePaint paint = new ShapePaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final ArrayList<PathProvider> contents = new ArrayList<>();
    public final GradientType gradientType;
    public final IntegerKeyframeAnimation opacityAnimation;
    public final PointKeyframeAnimation startPointAnimation;
    public final PointKeyframeAnimation endPointAnimation;
    public final GradientColorAnimation gradientColorAnimation;

    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    /**
     * Number of progress buckets for the cache key; a composition duration of 3200 gives 100
     * buckets, while anything under 32 gives 0, which makes every key 17.
     */
    public final int cacheSteps;

    public StaticValueKeyframe colorFilterCallback;
    public StaticValueKeyframe gradientColorCallback;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        this.layer = layer;
        name = fill.name;
        hidden = fill.hidden;
        this.drawable = drawable;
        gradientType = fill.gradientType;
        path.setFillType(fill.fillType);
        cacheSteps = (int) (drawable.composition.getDuration() / 32f);

        ValueEvaluator<GradientColor, GradientColor> colorAnimation = fill.gradientColor.createAnimation();
        gradientColorAnimation = (GradientColorAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        ValueEvaluator<Integer, Integer> opacityAnimation = fill.opacity.createAnimation();
        this.opacityAnimation = (IntegerKeyframeAnimation) opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);

        ValueEvaluator<PointF, PointF> startPointAnimation = fill.startPoint.createAnimation();
        this.startPointAnimation = (PointKeyframeAnimation) startPointAnimation;
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);

        ValueEvaluator<PointF, PointF> endPointAnimation = fill.endPoint.createAnimation();
        this.endPointAnimation = (PointKeyframeAnimation) endPointAnimation;
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Collects only the PathProvider entries from contentsAfter and appends them to the
        // existing list; contentsBefore is not used.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                contents.add((PathProvider) content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Builds the same transformed path that draw uses; applyParents has no effect here.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    public int getCacheKey() {
        // Progress values are rounded to bucket counts and multiplied in, skipping any that round
        // to 0 so they cannot zero the key. With 100 buckets, start progress 0.5 gives 50, end
        // progress 0 is skipped, and color progress 0.25 gives 25, so the key is 17*31*50=26350,
        // then 26350*31*25=20421250.
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    public int[] applyGradientColors(int[] currentColors) {
        // With an override present, its values are copied into the given array when the lengths
        // match, which writes into the animation's own colors array; otherwise a new array of the
        // override's length is returned.
        StaticValueKeyframe callbackColors = gradientColorCallback;
        if (callbackColors != null) {
            Integer[] colors = (Integer[]) callbackColors.getValue();
            if (currentColors.length == colors.length) {
                for (int i = 0; i < currentColors.length; i++) {
                    currentColors[i] = colors[i];
                }
            } else {
                currentColors = new int[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    currentColors[i] = colors[i];
                }
            }
        }
        return currentColors;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        path.computeBounds(bounds, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            // The int key from getCacheKey is widened to long for the map lookup.
            long lineGradientKey = getCacheKey();
            shader = linearGradientCache.get(lineGradientKey, null);
            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) gradientColorAnimation.getValue();
                int[] colors = applyGradientColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                shader =
                        new LinearGradient(
                                startPoint.x,
                                startPoint.y,
                                endPoint.x,
                                endPoint.y,
                                colors,
                                positions,
                                Shader.TileMode.CLAMP);
                ((LongObjectMap) linearGradientCache).put(lineGradientKey, shader);
            }
        } else {
            long radialGradientKey = getCacheKey();
            shader = radialGradientCache.get(radialGradientKey, null);
            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) gradientColorAnimation.getValue();
                int[] colors = applyGradientColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                float x1 = endPoint.x;
                float y1 = endPoint.y;
                // The end point only sets the radius, as its distance from the start: a start at
                // (0,0) and an end at (3,4) give 5.
                float r = (float) Math.hypot(x1 - x0, y1 - y0);
                // Keep the radius positive.
                if (r <= 0) {
                    r = 0.001f;
                }
                shader = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
                ((LongObjectMap) radialGradientCache).put(radialGradientKey, shader);
            }
        }

        // Set on every draw because the cached shader is reused while the parent matrix can change
        // between frames.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        if (colorFilterCallback != null) {
            paint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
        }

        // Opacity is on a 0–100 scale: parentAlpha 255 and opacity 50 give
        // 255/255*50/100*255=127.5, which the int cast truncates to 127.
        int alpha = (int) (parentAlpha / 255f * ((Integer) opacityAnimation.getValue()).intValue() / 100f * 255);
        paint.setAlpha(MiscUtils.clampAlpha(alpha));
        canvas.drawPath(path, paint);

        SessionReporter.endSection();
    }

    @Override
    public void onValueChanged() {
        // Called by each animation and override this class listens to, so any value change
        // requests a redraw.
        drawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback callback) {
        // Opacity overrides go straight to its animation. The color filter and gradient color
        // overrides first remove the previous wrapper from the layer, then set the field to null
        // for a null callback or wrap the callback, listen to it and add it to the layer.
        if (property == AnimatableProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == AnimatableProperty.COLOR_FILTER) {
            StaticValueKeyframe previousCallback = colorFilterCallback;
            if (previousCallback != null) {
                layer.removeAnimation(previousCallback);
            }
            if (callback == null) {
                colorFilterCallback = null;
            } else {
                colorFilterCallback = new StaticValueKeyframe(callback, null);
                colorFilterCallback.addUpdateListener(this);
                layer.addAnimation(colorFilterCallback);
            }
        } else if (property == AnimatableProperty.GRADIENT_COLOR) {
            StaticValueKeyframe previousCallback = gradientColorCallback;
            if (previousCallback != null) {
                layer.removeAnimation(previousCallback);
            }
            if (callback == null) {
                gradientColorCallback = null;
            } else {
                // Clear the cached shaders.
                linearGradientCache.clear();
                radialGradientCache.clear();
                gradientColorCallback = new StaticValueKeyframe(callback, null);
                gradientColorCallback.addUpdateListener(this);
                layer.addAnimation(gradientColorCallback);
            }
        }
    }
}
