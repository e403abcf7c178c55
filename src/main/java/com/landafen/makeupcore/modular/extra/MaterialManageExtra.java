/*
 * Parcelable options for managing selected face makeup materials: a multi-select flag, a list of
 * FaceMakeup entries and an editable flag. The list passes through writeTypedList and
 * createTypedArrayList, which call each FaceMakeup's writeToParcel and CREATOR in turn, so the
 * outer and inner classes must each keep their own read and write orders aligned.
 */
package com.landafen.makeupcore.modular.extra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MaterialManageExtra implements Parcelable {

    // 是否为多选模式
    public boolean multiMode;
    // 被选中的人脸美妆列表
    public ArrayList<FaceMakeup> faceMakeups;
    // 是否可编辑
    public boolean editable = true;

    public MaterialManageExtra() {

    }

    /**
     * faceMakeups has no initializer; a null list is written as length -1 and read back as null,
     * while an empty list comes back empty.
     */
    public MaterialManageExtra(Parcel in) {
        multiMode = in.readByte() != 0;
        faceMakeups = in.createTypedArrayList(FaceMakeup.CREATOR);
        editable = in.readByte() != 0;
    }

    public static final Creator<MaterialManageExtra> CREATOR = new Creator<MaterialManageExtra>() {
        @Override
        public MaterialManageExtra createFromParcel(Parcel in) {
            return new MaterialManageExtra(in);
        }

        @Override
        public MaterialManageExtra[] newArray(int size) {
            return new MaterialManageExtra[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (multiMode ? 1 : 0));
        dest.writeTypedList(faceMakeups);
        dest.writeByte((byte) (editable ? 1 : 0));
    }

    /**
     * FaceMakeup stores one material's ID, path and selection flag; being static, it can be built
     * by its own CREATOR without an outer instance.
     */
    public static class FaceMakeup implements Parcelable {

        // 人脸美妆素材ID
        public String makeupId;
        // 人脸美妆素材路径
        public String makeupPath;
        // 是否被选中
        public boolean selected;

        public FaceMakeup() {

        }

        public FaceMakeup(Parcel in) {
            makeupId = in.readString();
            makeupPath = in.readString();
            selected = in.readByte() != 0;
        }

        public static final Creator<FaceMakeup> CREATOR = new Creator<FaceMakeup>() {
            @Override
            public FaceMakeup createFromParcel(Parcel in) {
                return new FaceMakeup(in);
            }

            @Override
            public FaceMakeup[] newArray(int size) {
                return new FaceMakeup[size];
            }
        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(makeupId);
            dest.writeString(makeupPath);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
