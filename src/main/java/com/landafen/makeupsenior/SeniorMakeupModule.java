/*
 * Static entry points for the advanced makeup feature: a lookup of course ad data by id in
 * MaterialCourseAdCache, a request that loads that ad data from the server, and a launcher for
 * BeautyMakeupActivity. The loader sends fixed query values plus a country code, and
 * MaterialCourseAdCallback handles the reply.
 */
package com.landafen.makeupsenior;

import android.app.Activity;
import android.content.Intent;

import com.landafen.makeupcore.bean.MaterialCourseAd;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;

import unnamed.BitmapUtils;
import unnamed.DefaultHttpClient;
import unnamed.HttpClient;
import unnamed.MakeupRecord;
import unnamed.MaterialCourseAdCache;
import unnamed.MaterialCourseAdCallback;
import unnamed.MiscUtils;
import unnamed.QueryParams;
import unnamed.XLog;

public class SeniorMakeupModule {
    /**
     * 获取高级美妆推荐广告信息
     *
     * @return {@link MaterialCourseAd}
     */
    public static MaterialCourseAd getMaterialCourseAdFromId(String id) {
        // Reads from the shared cache instance only; no request is made here.
        return MaterialCourseAdCache.Holder.INSTANCE.get(id);
    }

    /**
     * 加载高级美妆推荐广告信息
     */
    public static void loadMaterialCourseAdData() {
        HttpClient httpClient = new DefaultHttpClient();
        MaterialCourseAdCallback callback = new MaterialCourseAdCallback();
        QueryParams requestParams = new QueryParams();
        // softid and lang are fixed values. The country code is taken from the thumbnail field of
        // the MakeupRecord that getLocationInfo returns.
        requestParams.put("softid", 2);
        requestParams.put("lang", "us");
        MakeupRecord locationBean = BitmapUtils.getLocationInfo();
        requestParams.put("country_code", locationBean.thumbnail);
        XLog.info("lmn", "=====locationBean.getCountry_code()===" + locationBean.thumbnail);
        // The endpoint is the base URL with "sharead" appended, and MaterialCourseAdCallback handles
        // the response.
        httpClient.get(HttpClient.getBaseUrl().append("sharead").toString(),
                MiscUtils.newSmallMap(), requestParams, callback);
    }

    /**
     * 跳转美妆页
     */
    public static void start(Activity activity, BeautyMakeupExtra beautyMakeupExtra, int requestCode) {
        int i = BeautyMakeupActivity.DEFAULT_PART_INDEX;
        Intent intent = new Intent(activity, BeautyMakeupActivity.class);
        // The receiving activity must read the extra under the same "BeautyMakeupExtra" key. A
        // requestCode of 0 or more comes back to the caller's onActivityResult.
        intent.putExtra("BeautyMakeupExtra", beautyMakeupExtra);
        activity.startActivityForResult(intent, requestCode);
    }
}
