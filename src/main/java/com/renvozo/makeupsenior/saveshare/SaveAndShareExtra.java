/*
 * Parcelable options for the save-and-share screen, which the activity reads from its intent under
 * this class's simple name. Fields are written and read in one fixed order: three strings, an int,
 * a string, then the boolean as a byte. Changing one side without the other shifts every field
 * that follows.
 */
package com.renvozo.makeupsenior.saveshare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享和保存的参数
 */

public class SaveAndShareExtra implements Parcelable {

    public String guideId;
    public String guideUrl;
    public String guideImageUrl;
    public int mEntrance;
    public String makeupId;
    /**
     * Read by SaveAndShareActivity to set its save flag, and false on an instance built with no
     * arguments.
     */
    public boolean saveImage;

    public SaveAndShareExtra() {

    }

    public SaveAndShareExtra(Parcel in) {
        guideId = in.readString();
        guideUrl = in.readString();
        guideImageUrl = in.readString();
        mEntrance = in.readInt();
        makeupId = in.readString();
        // Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
        saveImage = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guideId);
        dest.writeString(this.guideUrl);
        dest.writeString(this.guideImageUrl);
        dest.writeInt(this.mEntrance);
        dest.writeString(this.makeupId);
        dest.writeByte(this.saveImage ? (byte) 1 : 0);
    }

    /**
     * The Parcelable contract requires this static CREATOR, which rebuilds instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SaveAndShareExtra> CREATOR = new Parcelable.Creator<SaveAndShareExtra>() {
        @Override
        public SaveAndShareExtra createFromParcel(Parcel in) {
            return new SaveAndShareExtra(in);
        }

        @Override
        public SaveAndShareExtra[] newArray(int size) {
            return new SaveAndShareExtra[size];
        }
    };
}
