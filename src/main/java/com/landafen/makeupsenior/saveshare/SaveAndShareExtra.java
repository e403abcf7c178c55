/*
 * Carries the values handed to the save-and-share screen through a Parcel. The twelve fields are
 * written and read in one fixed order, and both booleans go across as a single byte.
 */
package com.landafen.makeupsenior.saveshare;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveAndShareExtra implements Parcelable {

    public static final Creator<SaveAndShareExtra> CREATOR = new Creator<SaveAndShareExtra>() {
        @Override
        public SaveAndShareExtra createFromParcel(Parcel source) {
            return new SaveAndShareExtra(source);
        }

        @Override
        public SaveAndShareExtra[] newArray(int size) {
            return new SaveAndShareExtra[size];
        }
    };

    /**
     * Reads must follow the exact order of writeToParcel. A field added or moved in one place but
     * not the other shifts every later read. A nonzero byte reads as true.
     */
    public SaveAndShareExtra(Parcel in) {
        title = in.readString();
        filePath = in.readString();
        description = in.readString();
        sourceType = in.readInt();
        sourceName = in.readString();
        showRate = in.readByte() != 0;
        entrance = in.readInt();
        makeupId = in.readString();
        makeupChanged = in.readByte() != 0;
        adId = in.readString();
        adUrl = in.readString();
        adPicture = in.readString();
    }

    /**
     * Leaves strings null, the ints 0 and the booleans false, for the caller to fill.
     */
    public SaveAndShareExtra() {
    }

    public String title;
    public String filePath;
    public String description;
    public int sourceType;
    public String sourceName;
    public boolean showRate;
    public int entrance;
    public String makeupId;
    /** The editor's save sets these: whether the look was changed, and the look's course ad. */
    public boolean makeupChanged;
    public String adId;
    public String adUrl;
    public String adPicture;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filePath);
        dest.writeString(description);
        dest.writeInt(sourceType);
        dest.writeString(sourceName);
        dest.writeByte(showRate ? (byte) 1 : (byte) 0);
        dest.writeInt(entrance);
        dest.writeString(makeupId);
        dest.writeByte(makeupChanged ? (byte) 1 : (byte) 0);
        dest.writeString(adId);
        dest.writeString(adUrl);
        dest.writeString(adPicture);
    }
}
