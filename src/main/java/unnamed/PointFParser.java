/*
 * Reads a point from JSON as a PointF, with both coordinates multiplied by the given scale. Arrays
 * and objects are read by JsonPoints.readPoint; a bare number starts a flat coordinate list.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFParser implements JsonValueParser {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public final Object parse(JsonReader2 jsonReader, float scale) throws IOException {
        JsonReader2.Token token = jsonReader.peek();
        if (token == JsonReader2.Token.BEGIN_ARRAY) {
            return JsonPoints.readPoint(jsonReader, scale);
        }
        if (token == JsonReader2.Token.BEGIN_OBJECT) {
            return JsonPoints.readPoint(jsonReader, scale);
        }
        if (token != JsonReader2.Token.NUMBER) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // The next two numbers are taken as x and y, and any further values are skipped. For
        // example, with the values 10, 20, 0 and a scale of 2, the result is (20, 40) and the 0 is
        // skipped.
        PointF pointF = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return pointF;
    }
}
