/*
 * Makeup options that extend BeautyCommonExtra's shared fields with a level, a nested
 * PartMakeupExtra, an entrance value and two close flags. Parceling writes the base class's fields
 * first through super, then this class's fields, and CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyMakeupExtra extends BeautyCommonExtra {

    // 美妆程度
    public int beautyLevel = 1;
    // 局部美妆额外信息
    public PartMakeupExtra partMakeup = new PartMakeupExtra();
    public int entrance;
    public Options options = new Options();

    /**
     * Options is a plain holder, not Parcelable; its two booleans are written inline as bytes
     * after entrance.
     */
    public static class Options {
        public boolean directClose;
        public boolean closeEnabled;
    }

    public BeautyMakeupExtra() {

    }

    /**
     * super(in) must run first to consume the common fields; options is filled in place, so it
     * depends on its initializer having created it.
     */
    public BeautyMakeupExtra(Parcel in) {
        super(in);
        beautyLevel = in.readInt();
        partMakeup = in.readParcelable(PartMakeupExtra.class.getClassLoader());
        entrance = in.readInt();
        options.directClose = in.readByte() != 0;
        options.closeEnabled = in.readByte() != 0;
    }

    public static final Creator<BeautyMakeupExtra> CREATOR = new Creator<BeautyMakeupExtra>() {
        @Override
        public BeautyMakeupExtra createFromParcel(Parcel in) {
            return new BeautyMakeupExtra(in);
        }

        @Override
        public BeautyMakeupExtra[] newArray(int size) {
            return new BeautyMakeupExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Declared final, so no subclass can override it to append further fields to the Parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor: common fields first, then beautyLevel, partMakeup, entrance, options.
        super.writeToParcel(dest, flags);
        dest.writeInt(beautyLevel);
        dest.writeParcelable(partMakeup, flags);
        dest.writeInt(entrance);
        dest.writeByte((byte) (options.directClose ? 1 : 0));
        dest.writeByte((byte) (options.closeEnabled ? 1 : 0));
    }
}
