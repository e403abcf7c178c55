/*
 * Carries a web page's title, URL and type between Android components as a Parcelable. The Parcel
 * constructor reads the three strings in the same order writeToParcel writes them, so any change
 * to the order or to the fields must be made on both sides.
 */
package com.landafen.makeupcore.webview;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonWebViewExtra implements Parcelable {

    public static final Parcelable.Creator<CommonWebViewExtra> CREATOR
            = new Parcelable.Creator<CommonWebViewExtra>() {
        public CommonWebViewExtra createFromParcel(Parcel in) {
            return new CommonWebViewExtra(in);
        }

        public CommonWebViewExtra[] newArray(int size) {
            return new CommonWebViewExtra[size];
        }
    };
    public String title;
    public String url;
    public String type;

    public CommonWebViewExtra() {
    }

    public CommonWebViewExtra(Parcel in) {
        title = in.readString();
        url = in.readString();
        type = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(type);
    }
}
