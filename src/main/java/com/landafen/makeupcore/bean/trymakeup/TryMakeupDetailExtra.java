/*
 * Carries the arguments for opening a try-makeup detail page through an Android Parcel.
 * writeToParcel emits the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Booleans travel as one byte each, 1 or 0,
 * and come back true for any non-zero byte; TAG is not parceled.
 */
package com.landafen.makeupcore.bean.trymakeup;

import android.os.Parcel;
import android.os.Parcelable;

public class TryMakeupDetailExtra implements Parcelable {

    public static final String TAG = "TryMakeupDetailExtra";

    //是否来自消息通知栏
    public boolean isFromPush;

    public String productId;

    public String colorId;

    public String categoryId;
    // 隐藏收藏和立即试妆按钮
    public int hideButton;
    // 隐藏收藏和立即试妆按钮和标题栏
    public boolean isToolMode;
    // 跳转详情页前，此页面是否为试妆首页
    public boolean isFromTryMakeup;

    public TryMakeupDetailExtra() {
    }

    /**
     * Reads must match writeToParcel exactly; swapping two string reads such as colorId and
     * categoryId would silently exchange their values.
     */
    public TryMakeupDetailExtra(Parcel in) {
        isFromPush = in.readByte() != 0;
        productId = in.readString();
        colorId = in.readString();
        categoryId = in.readString();
        hideButton = in.readInt();
        isToolMode = in.readByte() != 0;
        isFromTryMakeup = in.readByte() != 0;
    }

    public static final Creator<TryMakeupDetailExtra> CREATOR = new Creator<TryMakeupDetailExtra>() {
        @Override
        public TryMakeupDetailExtra createFromParcel(Parcel source) {
            return new TryMakeupDetailExtra(source);
        }

        @Override
        public TryMakeupDetailExtra[] newArray(int size) {
            return new TryMakeupDetailExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be appended here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isFromPush ? (byte) 1 : (byte) 0);
        dest.writeString(this.productId);
        dest.writeString(this.colorId);
        dest.writeString(this.categoryId);
        dest.writeInt(this.hideButton);
        dest.writeByte(this.isToolMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromTryMakeup ? (byte) 1 : (byte) 0);
    }
}
