package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Subclasses supply CREATOR and describeContents. They must call super first when reading and when
 * writing.
 */
public abstract class BeautyCommonExtra implements Parcelable {

    // 是否对结果图应用美妆
    public boolean enabled;
    // 是否作用于被隐藏的人脸
    public boolean hidden;
    // 外部APP相关额外信息
    public FromOtherAppExtra fromOtherApp = new FromOtherAppExtra();

    public BeautyCommonExtra() {

    }

    /**
     * Reads the shared prefix, and subclass fields follow it in the parcel.
     */
    public BeautyCommonExtra(Parcel in) {
        enabled = in.readByte() != 0;
        hidden = in.readByte() != 0;
        fromOtherApp = in.readParcelable(FromOtherAppExtra.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeParcelable(fromOtherApp, flags);
    }
}
