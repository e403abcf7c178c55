/*
 * Parcelable arguments for a material detail page: the material ID, favorite and downloaded flags,
 * a preselected page position and a visibility flag, parceled in declaration order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialDetailExtra implements Parcelable {

    // 美妆详情页素材ID
    public long materialId;
    // 美妆详情页素材是否已收藏
    public boolean favorite;
    // 预选中的页面索引
    public int position = -1;
    // 素材是否已下载
    public boolean downloaded;
    // 已下载的素材是否可见
    public boolean visible = true;

    public MaterialDetailExtra() {

    }

    /**
     * The defaults position -1 and visible true hold only for the no-argument constructor; here
     * each takes the written value, so a sender that never set position writes and restores -1.
     */
    public MaterialDetailExtra(Parcel in) {
        materialId = in.readLong();
        favorite = in.readByte() != 0;
        position = in.readInt();
        downloaded = in.readByte() != 0;
        visible = in.readByte() != 0;
    }

    public static final Creator<MaterialDetailExtra> CREATOR = new Creator<MaterialDetailExtra>() {
        @Override
        public MaterialDetailExtra createFromParcel(Parcel in) {
            return new MaterialDetailExtra(in);
        }

        @Override
        public MaterialDetailExtra[] newArray(int size) {
            return new MaterialDetailExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * materialId goes out with writeLong and must be read with readLong, keeping the full 64-bit
     * value.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(materialId);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(position);
        dest.writeByte((byte) (downloaded ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
    }
}
