/*
 * Parcelable bundle of album-screen options: two scalar settings plus nested FromOtherAppExtra and
 * BeautyMakeupExtra objects, each written with writeParcelable and read back with readParcelable
 * in the same order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumExtra implements Parcelable {

    // 相册场景
    public int albumType = 1;
    // 是否允许多选
    public boolean multiSelect;
    // 外部APP相关额外信息
    public FromOtherAppExtra fromOtherApp = new FromOtherAppExtra();
    // 美妆相关额外信息
    public BeautyMakeupExtra beautyMakeup = new BeautyMakeupExtra();

    public AlbumExtra() {

    }

    /**
     * Field initializers run before this body, so the defaults (albumType 1, fresh nested objects)
     * are replaced by the written values; a nested object written as null comes back as null.
     */
    public AlbumExtra(Parcel in) {
        albumType = in.readInt();
        multiSelect = in.readByte() != 0;
        fromOtherApp = in.readParcelable(FromOtherAppExtra.class.getClassLoader());
        beautyMakeup = in.readParcelable(BeautyMakeupExtra.class.getClassLoader());
    }

    public static final Creator<AlbumExtra> CREATOR = new Creator<AlbumExtra>() {
        @Override
        public AlbumExtra createFromParcel(Parcel in) {
            return new AlbumExtra(in);
        }

        @Override
        public AlbumExtra[] newArray(int size) {
            return new AlbumExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(albumType);
        dest.writeByte((byte) (multiSelect ? 1 : 0));
        dest.writeParcelable(fromOtherApp, flags);
        dest.writeParcelable(beautyMakeup, flags);
    }
}
