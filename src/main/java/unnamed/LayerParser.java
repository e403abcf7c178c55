/*
 * Reads one transform object from a Lottie JSON stream into an AnimatableTransform. parseLayer
 * matches each key by its index in layerPropertyNames and hands the value to KeyframesParser or
 * ImageDecoders; unknown keys are skipped. After reading, it passes null for the values from "a",
 * "p", "r"/"rz", "s", "sk" and "sa" when their single static keyframe holds a neutral value: zero,
 * (0,0), or unit scale. The two Options tables are built in the static initializer before any
 * parse can use them.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.List;

public final class LayerParser {

    /**
     * Key order fixes the case numbers in parseLayer's switch, from "a" at 0 to "sa" at 9.
     * Reordering this list changes which parser handles each key.
     */
    public static final JsonReader2.Options layerPropertyNames;
    /**
     * Inside the "a" object only "k" is read; every other name there is skipped together with its
     * value.
     */
    public static final JsonReader2.Options keyNames;

    static {
        layerPropertyNames = JsonReader2.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
        keyNames = JsonReader2.Options.of("k");
    }

    public static AnimatableTransform parseLayer(JsonReader2 reader, LottieComposition composition) throws IOException {
        // Stays true unless the "sa" value is present and either animated or non-zero. While it is
        // true, animatableFloatValue5 is cleared at the end.
        boolean z = true;
        AnimatableAnchor animatableAnchor = null;
        AnimatablePointValue animatablePointValue = null;
        AnimatableScaleValue animatableScaleValue = null;
        AnimatableFloatValue animatableFloatValue = null;
        IntegerTweener integerTweener = null;
        AnimatableFloatValue animatableFloatValue2 = null;
        AnimatableFloatValue animatableFloatValue3 = null;
        AnimatableFloatValue animatableFloatValue4 = null;
        AnimatableFloatValue animatableFloatValue5 = null;
        // An opening brace is consumed here only if one is next, and closed after the loop only in
        // that case. A reader already positioned on the first name is read as is.
        boolean z2 = reader.peek() == JsonReader2.Token.BEGIN_OBJECT;
        if (z2) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            // selectName gives the key's index in layerPropertyNames. Any other result reaches
            // default, where both the name and its value are skipped.
            switch (reader.selectName(layerPropertyNames)) {
                case 0:
                    // Case 0 expects a nested object. If "k" occurs twice, the later anchor
                    // overwrites the earlier one.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(keyNames) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            animatableAnchor = KeyframesParser.parseAnchor(reader, composition);
                        }
                    }
                    reader.endObject();
                    continue;
                case 1:
                    animatablePointValue = KeyframesParser.parsePosition(reader, composition);
                    continue;
                case 2:
                    animatableScaleValue = new AnimatableScaleValue(ImageDecoders.parseKeyframes(reader, composition, ScaleValueParser.instance));
                    continue;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is read like "r"
                case 4:
                    // An empty keyframe list, or a first keyframe with no start value, is replaced
                    // by one keyframe of 0 spanning frame 0 to composition.endFrame. This lets the
                    // checks below read get(0) safely. If isStatic reports that keyframe as
                    // static, the value is then dropped as zero.
                    animatableFloatValue2 = ImageDecoders.parseFloat(reader, composition, false);
                    if (((List) animatableFloatValue2.keyframes).isEmpty()) {
                        ((List) animatableFloatValue2.keyframes).add(new Keyframe2(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        // break and continue have the same effect in this switch: both return to
                        // the while loop for the next key.
                        break;
                    } else if (((Keyframe2) ((List) animatableFloatValue2.keyframes).get(0)).startValue == null) {
                        ((List) animatableFloatValue2.keyframes).set(0, new Keyframe2(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else {
                        continue;
                    }
                case 5:
                    integerTweener = ImageDecoders.parseInteger(reader, composition);
                    break;
                case 6:
                    animatableFloatValue3 = ImageDecoders.parseFloat(reader, composition, false);
                    break;
                case 7:
                    animatableFloatValue4 = ImageDecoders.parseFloat(reader, composition, false);
                    break;
                case 8:
                    animatableFloatValue = ImageDecoders.parseFloat(reader, composition, false);
                    break;
                case 9:
                    animatableFloatValue5 = ImageDecoders.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        // Matches the conditional beginObject above, so begin and end calls stay balanced.
        if (z2) {
            reader.endObject();
        }
        // The || short-circuits, so get(0) is read only for a non-null anchor that isStatic
        // reports as static. Such an anchor starting at (0,0) becomes null.
        if (animatableAnchor == null || (animatableAnchor.isStatic() && ((PointF) ((Keyframe2) ((List) animatableAnchor.keyframes).get(0)).startValue).equals(0.0f, 0.0f))) {
            animatableAnchor = null;
        }
        // A SplitDimensionPathValue position is never cleared here, even at (0,0). Other positions
        // follow the anchor rule but read their keyframes through getKeyframes().
        if (animatablePointValue == null || (!(animatablePointValue instanceof SplitDimensionPathValue) && animatablePointValue.isStatic() && ((PointF) ((Keyframe2) animatablePointValue.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f))) {
            animatablePointValue = null;
        }
        // A static rotation of 0, including the zero keyframe inserted above, becomes null.
        if (animatableFloatValue2 == null || (animatableFloatValue2.isStatic() && ((Float) ((Keyframe2) ((List) animatableFloatValue2.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            animatableFloatValue2 = null;
        }
        // Scale is cleared only when both scaleX and scaleY are exactly 1.0 in a static first
        // keyframe. A static (1.0, 0.5) is kept.
        if (animatableScaleValue == null || (animatableScaleValue.isStatic() && ((ScalePair) ((Keyframe2) ((List) animatableScaleValue.keyframes).get(0)).startValue).scaleX == 1.0f && ((ScalePair) ((Keyframe2) ((List) animatableScaleValue.keyframes).get(0)).startValue).scaleY == 1.0f)) {
            animatableScaleValue = null;
        }
        // The "sk" value is cleared when it is static and starts at 0.
        if (animatableFloatValue == null || (animatableFloatValue.isStatic() && ((Float) ((Keyframe2) ((List) animatableFloatValue.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            animatableFloatValue = null;
        }
        // A static "sa" of 0 leaves z true, so the value is nulled just below. A static 15, or any
        // animated "sa", sets z false and keeps it.
        if (animatableFloatValue5 != null && (!animatableFloatValue5.isStatic() || ((Float) ((Keyframe2) ((List) animatableFloatValue5.keyframes).get(0)).startValue).floatValue() != 0.0f)) {
            z = false;
        }
        if (z) {
            animatableFloatValue5 = null;
        }
        // The "o", "so" and "eo" results are never cleared, so each is null only when its key was
        // absent.
        return new AnimatableTransform(animatableAnchor, animatablePointValue, animatableScaleValue, animatableFloatValue2, integerTweener, animatableFloatValue3, animatableFloatValue4, animatableFloatValue, animatableFloatValue5);
    }
}
