/*
 * Parcelable description of a theme makeup selection: ID, type, update time, name, category index,
 * expiry time, sort order and style, written and read in declaration order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeMakeupExtra implements Parcelable {

    // 主题ID
    public int themeId = 0;
    // 整体美妆主题类型
    public int themeType = 0;
    // 整体美妆主题数据更新时间
    public long updateTime;
    // 整体美妆主题名称
    public String themeName;
    // 主题索引
    public int categoryIndex;
    // 整体美妆主题过期时间
    public long expireTime;
    // 当前上新排位
    public int sortOrder = -1;
    // 当前样式
    public int style = 0;

    public ThemeMakeupExtra() {

    }

    /**
     * The defaults of 0 and sortOrder -1 hold only for the no-argument constructor; here every
     * field takes the written value, and themeName may come back null.
     */
    public ThemeMakeupExtra(Parcel in) {
        themeId = in.readInt();
        themeType = in.readInt();
        updateTime = in.readLong();
        themeName = in.readString();
        categoryIndex = in.readInt();
        expireTime = in.readLong();
        sortOrder = in.readInt();
        style = in.readInt();
    }

    public static final Creator<ThemeMakeupExtra> CREATOR = new Creator<ThemeMakeupExtra>() {
        @Override
        public ThemeMakeupExtra createFromParcel(Parcel in) {
            return new ThemeMakeupExtra(in);
        }

        @Override
        public ThemeMakeupExtra[] newArray(int size) {
            return new ThemeMakeupExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * updateTime and expireTime are longs and must be read with readLong at the same positions,
     * between the int fields around them.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeId);
        dest.writeInt(themeType);
        dest.writeLong(updateTime);
        dest.writeString(themeName);
        dest.writeInt(categoryIndex);
        dest.writeLong(expireTime);
        dest.writeInt(sortOrder);
        dest.writeInt(style);
    }
}
