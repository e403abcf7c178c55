/*
 * Abstract Parcelable base for beauty options: it writes its own fields first, and a subclass must
 * call super(in) and super.writeToParcel before handling its extra fields so both sides stay
 * aligned. CREATOR and describeContents are not declared here.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BeautyCommonExtra implements Parcelable {

    // 是否对结果图应用美妆
    public boolean enabled;
    // 是否作用于被隐藏的人脸
    public boolean hidden;
    // 外部APP相关额外信息
    public FromOtherAppExtra fromOtherApp = new FromOtherAppExtra();
    public boolean fromAlbum;
    public boolean modelImage;
    public SaveOption saveOption = new SaveOption();

    /**
     * SaveOption is not Parcelable; its two fields are flattened inline into the parent's Parcel.
     */
    public static class SaveOption {
        public boolean returnResult;
        public String savePath;
    }

    public BeautyCommonExtra() {

    }

    /**
     * saveOption is filled in place rather than replaced, relying on its field initializer having
     * run before this body.
     */
    public BeautyCommonExtra(Parcel in) {
        enabled = in.readByte() != 0;
        hidden = in.readByte() != 0;
        fromOtherApp = in.readParcelable(FromOtherAppExtra.class.getClassLoader());
        fromAlbum = in.readByte() != 0;
        modelImage = in.readByte() != 0;
        saveOption.returnResult = in.readByte() != 0;
        saveOption.savePath = in.readString();
    }

    /**
     * saveOption must be non-null here because its fields are read directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeParcelable(fromOtherApp, flags);
        dest.writeByte((byte) (fromAlbum ? 1 : 0));
        dest.writeByte((byte) (modelImage ? 1 : 0));
        dest.writeByte((byte) (saveOption.returnResult ? 1 : 0));
        dest.writeString(saveOption.savePath);
    }
}
