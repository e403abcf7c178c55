/*
 * Parcelable options for opening the material center: a preselected tab index, a show-all flag and
 * a nested MaterialManageExtra, written and read in that order.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialCenterExtra implements Parcelable {

    // 素材中心预选中tab
    public int tabIndex = 0;
    // 素材中心是否显示所有tab
    public boolean showAll = true;
    // 素材管理相关参数
    public MaterialManageExtra materialManage = new MaterialManageExtra();
    // 打开素材中心的入口(相机的整体美妆面板设置);素材中心不读取,不写入Parcel
    public int from;
    /**
     * fromCamera, like from, is not written to the Parcel, so a copy rebuilt by CREATOR has it
     * false and from at 0.
     */
    public boolean fromCamera;

    public MaterialCenterExtra() {

    }

    /**
     * showAll defaults to true but is replaced by the read byte; a materialManage written as null
     * comes back null.
     */
    public MaterialCenterExtra(Parcel in) {
        tabIndex = in.readInt();
        showAll = in.readByte() != 0;
        materialManage = in.readParcelable(MaterialManageExtra.class.getClassLoader());
    }

    public static final Creator<MaterialCenterExtra> CREATOR = new Creator<MaterialCenterExtra>() {
        @Override
        public MaterialCenterExtra createFromParcel(Parcel in) {
            return new MaterialCenterExtra(in);
        }

        @Override
        public MaterialCenterExtra[] newArray(int size) {
            return new MaterialCenterExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabIndex);
        dest.writeByte((byte) (showAll ? 1 : 0));
        dest.writeParcelable(materialManage, flags);
    }
}
