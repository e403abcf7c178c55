/*
 * Parcelable bundle of camera launch settings that also carries four nested Parcelable extras,
 * each written with writeParcelable and restored with readParcelable. writeToParcel and the Parcel
 * constructor share an order that differs from the field declarations: cameraMode, taskId,
 * fromPush, fromAlbum, sourceType, pageTitle, then the four nested objects.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraExtra implements Parcelable {

    // 相机模式
    public int cameraMode = 0;
    // 标题栏上的自定义文字
    public String pageTitle = "个人中心";
    // 来源类型
    public int sourceType;
    // 任务ID
    public String taskId;
    // 美妆流程是否由推送消息启动
    public boolean fromPush;
    // 人脸美妆是否从相册启动
    public boolean fromAlbum;
    // 外部APP相关额外信息
    public FromOtherAppExtra fromOtherApp = new FromOtherAppExtra();
    // 美妆相关额外信息
    public BeautyMakeupExtra beautyMakeup = new BeautyMakeupExtra();
    // 整体美妆相关额外信息
    public ThemeMakeupExtra themeMakeup = new ThemeMakeupExtra();
    // 试妆相册，产品相关额外信息
    public TryMakeupProductExtra tryMakeupProduct = new TryMakeupProductExtra();

    public CameraExtra() {

    }

    /**
     * Read order must follow writeToParcel, not the declaration order; pageTitle's default text is
     * replaced by the written value, which comes back null if the sender set it to null.
     */
    public CameraExtra(Parcel in) {
        cameraMode = in.readInt();
        taskId = in.readString();
        fromPush = in.readByte() != 0;
        fromAlbum = in.readByte() != 0;
        sourceType = in.readInt();
        pageTitle = in.readString();
        fromOtherApp = in.readParcelable(FromOtherAppExtra.class.getClassLoader());
        beautyMakeup = in.readParcelable(BeautyMakeupExtra.class.getClassLoader());
        themeMakeup = in.readParcelable(ThemeMakeupExtra.class.getClassLoader());
        tryMakeupProduct = in.readParcelable(TryMakeupProductExtra.class.getClassLoader());
    }

    public static final Creator<CameraExtra> CREATOR = new Creator<CameraExtra>() {
        @Override
        public CameraExtra createFromParcel(Parcel in) {
            return new CameraExtra(in);
        }

        @Override
        public CameraExtra[] newArray(int size) {
            return new CameraExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Each nested extra is written whole, including its own nesting; beautyMakeup, for example,
     * carries its common fields and its PartMakeupExtra.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cameraMode);
        dest.writeString(taskId);
        dest.writeByte((byte) (fromPush ? 1 : 0));
        dest.writeByte((byte) (fromAlbum ? 1 : 0));
        dest.writeInt(sourceType);
        dest.writeString(pageTitle);
        dest.writeParcelable(fromOtherApp, flags);
        dest.writeParcelable(beautyMakeup, flags);
        dest.writeParcelable(themeMakeup, flags);
        dest.writeParcelable(tryMakeupProduct, flags);
    }
}
