package com.renvozo.makeup.app.feature.glide;

import android.widget.ImageView;

import com.renvozo.makeup.app.MakeupApplication;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.DownsampleStrategy;
import unnamed.Glide;
import unnamed.RequestOptions;
import unnamed.c30;

public class XFaceGlide {

    /**
     * Builds a new RequestOptions on every call, so no two callers share one options object.
     */
    public static RequestOptions getRequestOptions(int placeholderId, int errorId, int fallbackId) {
        return new RequestOptions()
                .q(DownsampleStrategy.c, new c30())
                .j(placeholderId)
                .e(errorId)
                .f(fallbackId);
    }

    public static RequestOptions getRequestOptions() {
        return getRequestOptions(R.color.colorf0f0f0);
    }

    public static RequestOptions getRequestOptions(int id) {
        return getRequestOptions(id, id, id);
    }

    public static void load(String url, RequestOptions options, ImageView imageView) {
        // Passing the application context ties the request to the application's lifecycle, not to
        // an activity.
        Glide.with(MakeupApplication.application)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadAsset(String link, RequestOptions options, ImageView imageView) {
        Glide.with(MakeupApplication.application)
                .load("file:///android_asset/" + link)
                .apply(options)
                .into(imageView);
    }

}
