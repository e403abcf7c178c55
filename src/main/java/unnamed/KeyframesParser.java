/*
 * Parses a position property from animation JSON into either keyframed path values or separate x
 * and y values. parseSplitPath walks one object, handing the k key to parseKeyframes and the x and
 * y keys to ImageDecoders.decodeSampled. It records a composition warning when an expression
 * string is met. parseKeyframes accepts either an array of keyframes or one static value.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public final class KeyframesParser {

    // Keys: keyframes, x value and y value.
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    public static AnimatableAnchor parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();

        // Each array element is parsed as a keyframe, told whether it starts as an object, and
        // wrapped in a PathKeyframe.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isBeginObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeParser.parseKeyframe(reader, composition,
                        FloatFactories.get(), ValueParsers.PARSER, isBeginObject, false);
                keyframes.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // Runs only on the array path, after every keyframe has been collected.
            KeyframeUtils.finalizeList(keyframes);
        } else {
            // A single static value instead of a keyframe array.
            keyframes.add(new Keyframe(JsonReader2Utils.jsonValueAt(reader, FloatFactories.get())));
        }

        return new AnimatableAnchor(keyframes);
    }

    public static AnimatablePointValue<PointF, PointF> parseSplitPath(JsonReader jsonReader, LottieComposition composition) throws IOException {
        AnimatableFloatValue cx = null;
        AnimatableFloatValue cy = null;
        boolean hasExpressions = false;
        AnimatableAnchor keyframes = null;

        jsonReader.beginObject();
        // The loop stops only at END_OBJECT, so every branch must fully consume its name and
        // value.
        while (jsonReader.peek() != JsonReader.Token.END_OBJECT) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    keyframes = parseKeyframes(jsonReader, composition);
                    break;

                case 1:
                    // A string value is an expression, which is skipped.
                    if (jsonReader.peek() == JsonReader.Token.STRING) {
                        jsonReader.skipValue();
                        hasExpressions = true;
                    } else {
                        cx = ImageDecoders.decodeSampled(jsonReader, composition, true);
                    }
                    break;

                case 2:
                    if (jsonReader.peek() == JsonReader.Token.STRING) {
                        jsonReader.skipValue();
                        hasExpressions = true;
                    } else {
                        cy = ImageDecoders.decodeSampled(jsonReader, composition, true);
                    }
                    break;

                // Unknown names are skipped together with their values, keeping the reader aligned
                // on the next name.
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();

            }
        }
        jsonReader.endObject();

        // Only one warning is added, however many expression values were skipped.
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A k entry takes priority, and any parsed x or y values are then discarded. With none of
        // k, x or y present, the split path gets two nulls.
        if (keyframes != null) {
            return keyframes;
        }
        return new AnimatableSplitPath(cx, cy);
    }
}
