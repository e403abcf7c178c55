/*
 * Parcelable record of a partial makeup choice: two long times, a part type, a color index, two
 * part IDs and two material IDs, written and read in declaration order with ints and longs
 * interleaved.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * partType, colorIndex, partId and nativePartId default to -1; times and ids default to 0.
 */
public class PartMakeupExtra implements Parcelable {

    public long startTime;
    public int partType = -1;
    public long endTime;
    public int colorIndex = -1;
    public int partId = -1;
    public int nativePartId = -1;
    public long materialId;
    public long colorMaterialId;

    public PartMakeupExtra() {

    }

    /**
     * Each read must match its write in type as well as order, because ints and longs take
     * different space in the Parcel; a single mismatch shifts every later field.
     */
    public PartMakeupExtra(Parcel in) {
        startTime = in.readLong();
        partType = in.readInt();
        endTime = in.readLong();
        colorIndex = in.readInt();
        partId = in.readInt();
        nativePartId = in.readInt();
        materialId = in.readLong();
        colorMaterialId = in.readLong();
    }

    /**
     * readParcelable in BeautyMakeupExtra finds this CREATOR to rebuild partMakeup.
     */
    public static final Creator<PartMakeupExtra> CREATOR = new Creator<PartMakeupExtra>() {
        @Override
        public PartMakeupExtra createFromParcel(Parcel in) {
            return new PartMakeupExtra(in);
        }

        @Override
        public PartMakeupExtra[] newArray(int size) {
            return new PartMakeupExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeInt(partType);
        dest.writeLong(endTime);
        dest.writeInt(colorIndex);
        dest.writeInt(partId);
        dest.writeInt(nativePartId);
        dest.writeLong(materialId);
        dest.writeLong(colorMaterialId);
    }
}
