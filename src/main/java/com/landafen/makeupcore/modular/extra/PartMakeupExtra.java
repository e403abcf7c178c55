package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * partType and colorIndex default to -1, and both times default to 0.
 */
public class PartMakeupExtra implements Parcelable {

    public long startTime;
    public int partType = -1;
    public long endTime;
    public int colorIndex = -1;

    public PartMakeupExtra() {

    }

    /**
     * Longs and ints alternate here. Each read must use the width of the matching write, or later
     * fields shift.
     */
    public PartMakeupExtra(Parcel in) {
        startTime = in.readLong();
        partType = in.readInt();
        endTime = in.readLong();
        colorIndex = in.readInt();
    }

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
    }
}
