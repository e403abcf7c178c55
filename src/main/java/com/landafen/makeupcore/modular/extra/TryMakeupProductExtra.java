/*
 * Parcelable record of a try-makeup product: product and color IDs as strings, then a last-used
 * time and a variant ID as longs, parceled in declaration order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class TryMakeupProductExtra implements Parcelable {

    // 产品ID
    public String productId;
    // 颜色ID
    public String colorId;
    // 上一次使用美妆的时间
    public long lastUsedTime;
    // 变体ID
    public long variantId = -1;

    public TryMakeupProductExtra() {

    }

    /**
     * variantId's default of -1 holds only for the no-argument constructor; an unparceled copy
     * holds whatever the sender wrote, which is -1 if the sender never changed it.
     */
    public TryMakeupProductExtra(Parcel in) {
        productId = in.readString();
        colorId = in.readString();
        lastUsedTime = in.readLong();
        variantId = in.readLong();
    }

    public static final Creator<TryMakeupProductExtra> CREATOR = new Creator<TryMakeupProductExtra>() {
        @Override
        public TryMakeupProductExtra createFromParcel(Parcel in) {
            return new TryMakeupProductExtra(in);
        }

        @Override
        public TryMakeupProductExtra[] newArray(int size) {
            return new TryMakeupProductExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(colorId);
        dest.writeLong(lastUsedTime);
        dest.writeLong(variantId);
    }
}
