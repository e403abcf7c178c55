/*
 * Static entry points the app uses to open its camera, home, web and download screens and to read
 * a few stored flags. Launch helpers build an explicit intent and start it from the given
 * activity. The download helper checks its input and the network before it hands the job to a
 * service through intent extras. Several methods return fixed values, so callers get the same
 * result on every call.
 */
package com.landafen.makeup.modular;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeup.camera.normal.NormalCameraActivity;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.modular.extra.HomeExtra;
import com.landafen.makeupcore.webview.CommonWebViewExtra;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.Objects;

import unnamed.App;
import unnamed.CameraPrefs;
import unnamed.DownloadService;
import unnamed.HotAd;
import unnamed.MessageDialog;
import unnamed.NetworkUtils;
import unnamed.ProfileActivity;
import unnamed.XLog;

public class AppModule {
    public static boolean isHalloween() {
        return false;
    }

    public static int getHomeSelfieIconRes() {
        return R.drawable.home_icon_selfie_x1_5;
    }

    public static float getHomeSelfieIconEnlargeScale() {
        // isHalloween always returns false, so this always yields 1.5.
        return isHalloween() ? 1.0f : 1.5f;
    }

    public static int getHomeSelfieBtnSize() {
        // Reads the dimension through App.instance rather than through a passed context.
        return App.instance.getResources().getDimensionPixelSize(R.dimen.home_selfie_btn_size);
    }

    public static void download(Context context, String downloadUrl, String saveDirectory, boolean showToast) {
        // Checks run in order and the first one that fails ends the call. A null context is only
        // logged, and an empty save directory or a missing network connection shows a bottom
        // toast. Only when all checks pass is the service started; the URL itself is not checked.
        if (context == null) {
            XLog.debug("startDownload context is null");
        } else if (TextUtils.isEmpty(saveDirectory)) {
            ToastHelper.showBottom(2131493899);
        } else if (!NetworkUtils.isNetworkConnected(context)) {
            ToastHelper.showBottom(2131493687);
        } else {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("EXTRA_KEY_DOWNLOAD_URL", downloadUrl);
            intent.putExtra("EXTRA_KEY_SAVE_DIRECTORY", saveDirectory);
            intent.putExtra("EXTRA_KEY_SHOW_TOAST", showToast);
            intent.putExtra("EXTRA_KEY_VERSION", -1);
            context.startService(intent);
        }
    }

    public static Boolean getIsShowGuidePage() {
        // Defaults to true, so the guide page counts as due until setIsShowGuidePage stores false
        // under the same store and key.
        return CameraPrefs.readBoolean("MAKEUP_DATA", "SHOWGUIDEPAGE", true);
    }

    public static void setIsShowGuidePage(boolean isShow) {
        CameraPrefs.putBoolean("MAKEUP_DATA", "SHOWGUIDEPAGE", Boolean.valueOf(isShow));
    }
    public static void showHotAd(Activity activity) {
        // Creates the shared HotAd only on the first call; later calls reuse it.
        if (HotAd.instance == null) {
            HotAd.instance = new HotAd();
        }
        Objects.requireNonNull(HotAd.instance);
    }

    public static void unbindPush() {

    }

    public static void registerPush(long userId) {

    }

    public static void startNormalCamera(final Activity activity, final CameraExtra cameraExtra, final boolean should_refresh_home, final int requestCode) {
        Intent intent = new Intent(activity, NormalCameraActivity.class);
        // An existing camera instance is brought forward and gets onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CameraExtra", cameraExtra);
        if (should_refresh_home) {
            // The platform refuses FLAG_ACTIVITY_FORWARD_RESULT with
            // startActivityForResult, so this branch always uses startActivity and ignores
            // requestCode.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        } else if (requestCode >= 0) {
            // Only a non-negative requestCode with should_refresh_home false reaches this call;
            // for example, 8 comes back through the caller's onActivityResult, while -1 falls
            // through to the plain start below.
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        activity.startActivity(intent);
    }

    public static void startMainActivity(final Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void startMainActivity(final Activity activity, final HomeExtra homeExtra, final boolean from_makeup_page) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static String readDeviceToken(Application application) {
        return "";
    }

    public static boolean isUpdateUser() {
        // Uses a different store and key than the guide-page flag, and defaults to false.
        return CameraPrefs.getBoolean("software_information", "UPDATE_USER", false);
    }

    public static void startCommonWebViewActivity(final Activity activity, final CommonWebViewExtra commonWebViewExtra) {
        // Builds the intent the same way as getCommonWebIntent, so both open the same activity
        // with the same extra.
        activity.startActivity(ProfileActivity.createIntent(activity, commonWebViewExtra));
    }

    public static Intent getCommonWebIntent(final Context context, final CommonWebViewExtra commonWebViewExtra) {
        return ProfileActivity.createIntent(context, commonWebViewExtra);
    }

    public static MessageDialog showUpdateDialog(Activity activity, String s) {
        // Returns null, so callers must not dereference the result.
        return null;
    }

    public static MessageDialog showUpdateDialog(Activity activity, String s, String s2) {
        return null;
    }

    public static Intent getHomeIntent(Activity activity, HomeExtra ad) {
        return new Intent(activity, MainActivity.class);
    }

    public static void updateABTestingCode() {
        App app = App.instance;
    }
}
