package unnamed;

import android.graphics.Rect;

/**
 * Keeps a camera2 crop region inside the sensor's active array; no region means the whole array.
 */
public final class CropRegionMapper {
    public final Rect sensorRect;
    public final int sensorOrientation;

    public CropRegionMapper(Rect sensorRect, int sensorOrientation) {
        this.sensorRect = sensorRect;
        this.sensorOrientation = sensorOrientation;
    }

    public final Rect map(Rect cropRegion) {
        if (sensorRect == null) {
            return cropRegion;
        }
        if (cropRegion == null) {
            return new Rect(sensorRect);
        }
        Rect mapped = new Rect(cropRegion);
        return mapped.intersect(sensorRect) ? mapped : new Rect(sensorRect);
    }
}
