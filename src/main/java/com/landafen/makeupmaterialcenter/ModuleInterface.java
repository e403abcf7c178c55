/*
 * Static entry points that let other modules open the material center, detail and manager screens,
 * test tab positions and log analytics events. Each screen's extra travels under a fixed key named
 * after its class. The fragment-based starters take the host activity from the fragment and launch
 * through the fragment, so the result comes back to that fragment.
 */
package com.landafen.makeupmaterialcenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity;
import com.landafen.makeupmaterialcenter.manager.MaterialManagerActivity;

import unnamed.Logger4;
import unnamed.MakeupTab;
import unnamed.MiscUtils;

/**
 * @description 材料中心对调用方提供的统一对外Api接口类，注意，这里禁止非static方法
 */
public class ModuleInterface {

    public static Intent getCenterIntent(Activity activity, MaterialCenterExtra extra) {
        // Delegating keeps the extra key the same as the one MaterialCenterActivity.onCreate
        // reads.
        return MaterialCenterActivity.createIntent(activity, extra);
    }

    public static Intent getDetailIntent(Activity activity, MaterialDetailExtra extra) {
        // Builds the same intent as MaterialCenterActivity.openDetail, but the caller decides how
        // to launch it, and no tracking event is sent.
        Intent intent = new Intent(activity, MaterialDetailActivity.class);
        intent.putExtra("MaterialDetailExtra", extra);
        return intent;
    }

    public static void startCenterActivityForResult(Fragment fragment, MaterialCenterExtra extra, int requestCode) {
        // The fragment must be attached, because getActivity() returns null before attach or after
        // detach.
        Intent data = getCenterIntent(fragment.getActivity(), extra);
        fragment.startActivityForResult(data, requestCode, null);
    }

    public static boolean isGridStyleTab(int pos) {
        MakeupTab tab = MakeupTab.getTab(pos);
        return tab == MakeupTab.STYLE;
    }

    public static boolean isRecommendTab(int pos) {
        MakeupTab tab = MakeupTab.getTab(pos);
        return tab == MakeupTab.RECOMMEND;
    }

    public static void logDetailEnterFromScheme(long materialId) {
        // Passes -1 as the position, where openDetail passes the tapped item's list position.
        MiscUtils.trackEvent(-1, materialId);
    }

    public static void startManagerActivityForResult(Fragment fragment, MaterialManageExtra extra, int requestCode) {
        // The manager screen has no intent factory, so its extra key is written out here.
        Intent data = new Intent(fragment.getActivity(), MaterialManagerActivity.class);
        data.putExtra("MaterialManageExtra", extra);
        fragment.startActivityForResult(data, requestCode, null);
    }

    public static void logConcreteStartDownloadFromBeauty() {
        Logger4.log(1, "入口", "照片编辑页");
    }

    public static void logConcreteStartDownloadFromCamera() {
        Logger4.log(1, "入口", "美妆自拍实时页面");
    }
}
