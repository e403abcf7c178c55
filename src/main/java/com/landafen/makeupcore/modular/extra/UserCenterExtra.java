/*
 * Parcelable wrapper for one int, the preselected user-center tab, written with writeInt and read
 * back with readInt.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCenterExtra implements Parcelable {

    // 用户中心预选中tab
    public int userTab = 1;

    public UserCenterExtra() {

    }

    /**
     * Replaces the default of 1 with the written value, so a sender that never set userTab
     * restores 1.
     */
    public UserCenterExtra(Parcel in) {
        userTab = in.readInt();
    }

    public static final Creator<UserCenterExtra> CREATOR = new Creator<UserCenterExtra>() {
        @Override
        public UserCenterExtra createFromParcel(Parcel in) {
            return new UserCenterExtra(in);
        }

        @Override
        public UserCenterExtra[] newArray(int size) {
            return new UserCenterExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userTab);
    }
}
