/*
 * Parcelable record of whether another app launched the flow, whether to return to it, and that
 * app's package name; writeToParcel and the Parcel constructor use the same three-field order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class FromOtherAppExtra implements Parcelable {

    // 相机流程是否为第三方APP启动
    public boolean fromMakeupApp;
    // 美妆流程是否返回给启动APP
    public boolean returnToApp;
    // 启动APP包名
    public String appPackageName;

    public FromOtherAppExtra() {

    }

    /**
     * Both booleans are stored as single bytes and come back true for any non-zero value; a null
     * appPackageName comes back as null.
     */
    public FromOtherAppExtra(Parcel in) {
        fromMakeupApp = in.readByte() != 0;
        returnToApp = in.readByte() != 0;
        appPackageName = in.readString();
    }

    public static final Creator<FromOtherAppExtra> CREATOR = new Creator<FromOtherAppExtra>() {
        @Override
        public FromOtherAppExtra createFromParcel(Parcel in) {
            return new FromOtherAppExtra(in);
        }

        @Override
        public FromOtherAppExtra[] newArray(int size) {
            return new FromOtherAppExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fromMakeupApp ? 1 : 0));
        dest.writeByte((byte) (returnToApp ? 1 : 0));
        dest.writeString(appPackageName);
    }
}
