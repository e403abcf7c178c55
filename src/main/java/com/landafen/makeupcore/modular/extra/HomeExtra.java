/*
 * Parcelable pair of home-screen options, a banner flag and a list title, written and read in that
 * order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeExtra implements Parcelable {

    // 是否需要显示banner
    public boolean hasBanner;

    // 首页列表标题
    public String homeTitle;

    /**
     * The only constructor, so code can create an instance only from a Parcel, directly or via
     * CREATOR.
     */
    public HomeExtra(Parcel in) {
        hasBanner = in.readByte() != 0;
        homeTitle = in.readString();
    }

    public static final Creator<HomeExtra> CREATOR = new Creator<HomeExtra>() {
        @Override
        public HomeExtra createFromParcel(Parcel in) {
            return new HomeExtra(in);
        }

        @Override
        public HomeExtra[] newArray(int size) {
            return new HomeExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasBanner ? 1 : 0));
        dest.writeString(homeTitle);
    }
}
