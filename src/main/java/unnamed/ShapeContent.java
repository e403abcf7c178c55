/*
 * Builds the outline of a star or polygon from animated values and caches it as a Path. The
 * constructor makes one evaluator per property, registers each with the layer and listens to it.
 * Any change, including one from a registered trim path, clears pathValid and asks the drawable to
 * redraw. getPath rebuilds only when the path is invalid: it draws the shape around the origin,
 * shifts it by the position and applies the trim paths gathered by setContents. Inner radius and
 * roundness exist only for STAR shapes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class ShapeContent implements PathProvider, ValueEvaluator.Listener, KeyPathElement {
    public final LottieDrawable drawable;

    public final Path path = new Path();
    public final String name;
    public final boolean hidden;
    public final FloatValueEvaluator rotationAnimation;
    public final ValueEvaluator<?, PointF> positionAnimation;
    public final FloatValueEvaluator pointsAnimation;
    public final FloatValueEvaluator outerRadiusAnimation;
    public final FloatValueEvaluator outerRoundnessAnimation;
    public final FloatValueEvaluator innerRadiusAnimation;
    public final FloatValueEvaluator innerRoundnessAnimation;
    public final ShapeData.Type shapeType;

    /**
     * Becomes false after any animated value changes. getPath then rebuilds the path once and sets
     * it back to true.
     */
    public boolean pathValid;
    public PathCache pathCache = new PathCache();

    public ShapeContent(LottieDrawable drawable, BaseLayer layer, ShapeData shape) {

        this.drawable = drawable;
        name = shape.name;
        shapeType = shape.type;
        hidden = shape.hidden;
        pointsAnimation = (FloatValueEvaluator) shape.points.createAnimation();
        positionAnimation = shape.position.createAnimation();
        rotationAnimation = (FloatValueEvaluator) shape.rotation.createAnimation();
        outerRadiusAnimation = (FloatValueEvaluator) shape.outerRadius.createAnimation();
        outerRoundnessAnimation = (FloatValueEvaluator) shape.outerRoundness.createAnimation();

        // Polygons have no inner ring, so their inner evaluators stay null and are never
        // registered or listened to.
        if (shapeType == ShapeData.Type.STAR) {
            innerRadiusAnimation = (FloatValueEvaluator) shape.innerRadius.createAnimation();
            innerRoundnessAnimation = (FloatValueEvaluator) shape.innerRoundness.createAnimation();
        } else {
            innerRadiusAnimation = null;
            innerRoundnessAnimation = null;
        }

        layer.addAnimation(pointsAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundnessAnimation);

        if (shapeType == ShapeData.Type.STAR) {
            layer.addAnimation(innerRadiusAnimation);
            layer.addAnimation(innerRoundnessAnimation);
        }

        pointsAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
        rotationAnimation.addUpdateListener(this);
        outerRadiusAnimation.addUpdateListener(this);
        outerRoundnessAnimation.addUpdateListener(this);

        if (shapeType == ShapeData.Type.STAR) {
            innerRadiusAnimation.addUpdateListener(this);
            innerRoundnessAnimation.addUpdateListener(this);
        }
    }

    @Override
    public final void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof AnimatedShapeContent) {
                AnimatedShapeContent trimPath = (AnimatedShapeContent) content;
                if (trimPath.mergeMode == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathCache.addTrimPath(trimPath);
                    // Only trim paths that trim simultaneously are applied here. Listening to them
                    // means a trim change also invalidates this path.
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Properties are matched by identity. Inner radius and roundness are accepted only when
        // their evaluators exist, so for a polygon these, and any unknown property, are ignored.
        if (property == LottieProperty.POLYSTAR_POINTS) {
            pointsAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotationAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
            innerRadiusAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadiusAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnimation != null) {
            innerRoundnessAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundnessAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path that is still cached as valid.
        if (hidden) {
            pathValid = true;
            return path;
        }

        switch (shapeType) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
            // Other shape types leave the path empty apart from the close.
            default:
                break;
        }
        path.close();

        // Trim paths are applied only after the full outline is built.
        pathCache.apply(path);

        pathValid = true;
        return path;
    }

    private void createStarPath() {

        // A fractional count draws a partial point: 5.5 gives five full points and a half one.
        float numPoints = (float) pointsAnimation.getValue();
        double currentAngle = rotationAnimation == null ? 0 : (double) rotationAnimation.getValue();

        // The rotation is in degrees; with zero rotation the first point sits at -90 degrees.
        currentAngle = Math.toRadians(currentAngle - 90);

        // For 5 points: 72 degrees per point and 36 between an outer vertex and the next inner
        // one.
        float anglePerPoint = (float) (2 * Math.PI / numPoints);

        float halfAnglePerPoint = anglePerPoint / 2f;
        float partialPointAmount = numPoints - (int) numPoints;
        // Shifts the start by a half step times the missing fraction. For 5.5 points each step is
        // about 65.45 degrees, the half step is about 32.73 and the shift is about 16.36.
        if (partialPointAmount != 0) {
            currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
        }

        float outerRadius = (float) outerRadiusAnimation.getValue();
        // Only reached for STAR shapes, where the constructor set the inner evaluators.
        float innerRadius = (float) innerRadiusAnimation.getValue();
        // Roundness values are divided by 100, so 50 becomes 0.5. When both are zero, the edges
        // are straight lines.
        float innerRoundedness = (float) ((innerRoundnessAnimation != null)
                ? (innerRoundnessAnimation.getValue() / 100) : 0);
        float outerRoundedness = (float) ((outerRoundnessAnimation != null)
                ? (outerRoundnessAnimation.getValue() / 100) : 0);

        float x;
        float y;
        // Radius of the partial point; stays 0 when the point count is whole.
        float partialPointRadius = 0;

        if (partialPointAmount != 0) {
            // The partial point gets its radius from the outer radius, the inner radius and the
            // fraction. The first step covers only that fraction of a half step.
            partialPointRadius = RadiusMath.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);

            currentAngle += ((anglePerPoint * partialPointAmount) / 2f);
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAnglePerPoint;
        }

        float previousX = x;
        float previousY = y;
        boolean longSegment = false;
        // Two vertices per point, so 5 points give 10 segments and 5.5 give 12. In both cases the
        // last vertex returns to the starting angle and radius.
        double numPointsCeil = Math.ceil(numPoints) * 2;
        for (int i = 0; i < numPointsCeil; i++) {

            // Even steps (i = 0, 2, …) end on the inner radius and odd steps on the outer radius.
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // With a partial point, the step after the second-to-last vertex shrinks to half the
            // partial angle, and the last vertex uses the partial radius, which closes the outline
            // on the start.
            if (partialPointRadius != 0 && i == numPointsCeil - 2) {
                dTheta = (anglePerPoint * partialPointAmount) / 2f;
            }
            if (partialPointRadius != 0 && i == numPointsCeil - 1) {
                radius = partialPointRadius;
            }
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Control arms run perpendicular to each vertex's radial direction, that is, its
                // polar angle minus 90 degrees.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Each arm's length is its vertex's radius times that vertex's roundness times
                // 0.47829. On a long segment the previous vertex is inner and the current one is
                // outer.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                float cp1x = cp1Radius * cp1Roundedness * 0.47829F * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829F * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829F * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829F * cp2Dy;

                // Arms touching the partial point are scaled by its fraction, so a half point gets
                // half-length arms at the first and last vertex.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPointsCeil - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                // The first control point is pulled back from the previous vertex, and the second
                // is pushed forward from the current one.
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            previousX = x;
            previousY = y;
            currentAngle += dTheta;
            longSegment = !longSegment;
        }

        // The outline is built around the origin and then moved by the animated position.
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {

        // Polygons ignore fractions: 5.7 points is floored to 5.
        int numPoints = (int) Math.floor((float) pointsAnimation.getValue());

        double currentAngle = rotationAnimation == null ? 0 : (double) rotationAnimation.getValue();

        currentAngle = Math.toRadians(currentAngle - 90);

        // For 6 sides, 60 degrees between vertices.
        double anglePerPoint = (float) (2 * Math.PI / numPoints);
        float outerRoundedness = (float) (outerRoundnessAnimation.getValue() / 100f);
        float radius = (float) outerRadiusAnimation.getValue();
        float x;
        float y;
        float previousX;
        float previousY;

        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);
        // The loop starts from the second vertex. With n sides, its n-th step returns to the first
        // vertex and closes the outline.
        currentAngle += anglePerPoint;

        for (int i = 0; i < (int) Math.ceil(numPoints); i++) {
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (outerRoundedness != 0) {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Both arms use radius times roundness times 0.25, since every vertex shares one
                // radius.
                float cp1x = radius * outerRoundedness * 0.25F * cp1Dx;
                float cp1y = radius * outerRoundedness * 0.25F * cp1Dy;
                float cp2x = radius * outerRoundedness * 0.25F * cp2Dx;
                float cp2y = radius * outerRoundedness * 0.25F * cp2Dy;

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }
            currentAngle += anglePerPoint;
        }

        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        // Matching is delegated to KeyPathUtils with this content as the candidate element.
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return name;
    }
}
