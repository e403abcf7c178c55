/*
 * Carries a chosen hair color between Android components as a Parcelable: a name, lightness and
 * hue arrays, a type code, a color value and the detected hair points. The parcel constructor
 * reads fields in the same order that writeToParcel writes them, and CREATOR exposes that
 * constructor to the platform.
 */
package com.landafen.makeupsenior.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HairColorExtra implements Parcelable {

    public String colorName;
    public float[] lightnessValues;
    public float[] hueValues;
    public int colorType;
    public long colorValue;
    /** The hair points found on the photo. */
    public float[] hairPoints;

    public HairColorExtra() {

    }

    /**
     * Field order here must match writeToParcel exactly, or each value is read from the wrong
     * position; an array written as null comes back as null from createFloatArray.
     */
    public HairColorExtra(Parcel in) {
        colorName = in.readString();
        lightnessValues = in.createFloatArray();
        hueValues = in.createFloatArray();
        colorType = in.readInt();
        colorValue = in.readLong();
        hairPoints = in.createFloatArray();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(colorName);
        dest.writeFloatArray(lightnessValues);
        dest.writeFloatArray(hueValues);
        dest.writeInt(colorType);
        dest.writeLong(colorValue);
        dest.writeFloatArray(hairPoints);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Used by the platform when unparcelling, for example by getParcelableExtra("HairColorExtra")
     * in the hair color screen.
     */
    public static final Creator<HairColorExtra> CREATOR = new Creator() {
        @Override
        public HairColorExtra createFromParcel(Parcel in) {
            return new HairColorExtra(in);
        }

        @Override
        public HairColorExtra[] newArray(int size) {
            return new HairColorExtra[size];
        }
    };
}
