/*
 * Carries an image's placement on a compare poster through a Parcel: bounds, scale, rotation, four
 * crop insets, opacity and a mirror flag. writeToParcel and CREATOR must keep the same field
 * order, because a Parcel stores values by position and not by name.
 */
package com.landafen.makeupsenior.saveshare.compare.pic;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class MetaInfo implements Parcelable {
  public RectF bounds;

  public static final Creator<MetaInfo> CREATOR = new Creator() {
    @Override
    public MetaInfo createFromParcel(Parcel source) {
      MetaInfo metaInfo = new MetaInfo();
      metaInfo.bounds = source.readParcelable(MetaInfo.class.getClassLoader());
      metaInfo.scale = source.readFloat();
      metaInfo.rotation = source.readFloat();
      metaInfo.cropTop = source.readInt();
      metaInfo.cropLeft = source.readInt();
      metaInfo.cropRight = source.readInt();
      metaInfo.cropBottom = source.readInt();
      metaInfo.opacity = source.readFloat();
      // The flag travels as an int, 1 for true and 0 for false, to match writeToParcel.
      metaInfo.mirrored = source.readInt() == 1;
      return metaInfo;
    }

    @Override
    public Object[] newArray(int size) {
      return new MetaInfo[size];
    }
  };

  /**
   * Defaults to 1.0, so a new instance means unscaled until createFromParcel or a caller
   * overwrites it.
   */
  public float scale = 1.0F;

  public float rotation;

  public int cropTop, cropLeft, cropRight, cropBottom;

  public float opacity;

  public boolean mirrored;

  public int type;

  /**
   * @see Parcelable#describeContents()
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(bounds, flags);
    dest.writeFloat(scale);
    dest.writeFloat(rotation);
    dest.writeInt(cropTop);
    dest.writeInt(cropLeft);
    dest.writeInt(cropRight);
    dest.writeInt(cropBottom);
    dest.writeFloat(opacity);
    dest.writeInt(mirrored ? 1 : 0);
  }
}
