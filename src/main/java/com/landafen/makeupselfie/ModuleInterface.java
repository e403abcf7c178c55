/*
 * Gives other modules entry points into the selfie camera. initDeviceAdapt copies the hardware
 * switch settings into the HardwareConfig singleton, attaches a BitmapUtils and logs the current
 * flags when switched on. If the network is connected and the last stored request time is not
 * within the request interval, it starts HardwareSwitchFetcher on a new thread. The remaining
 * methods build intents for MainActivity2 or SelfieCameraActivity and pass the parameters as
 * extras.
 */
package com.landafen.makeupselfie;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.landafen.makeupcore.bean.H5Param;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupselfie.camera.SelfieCameraActivity;

import unnamed.App;
import unnamed.BitmapUtils;
import unnamed.CameraPrefs;
import unnamed.HardwareConfig;
import unnamed.HardwareSwitchConfig;
import unnamed.HardwareSwitchFetcher;
import unnamed.MainActivity2;
import unnamed.NetworkUtils;

public class ModuleInterface {

    public static void initDeviceAdapt() {
        HardwareConfig hardwareConfig = HardwareConfig.getInstance();

        //控制开关是否生效
        boolean isOpenHardware = HardwareSwitchConfig.SETTINGS.isOpen;
        hardwareConfig.isOpen = isOpenHardware;
        //Switch 控制间隔时间
        hardwareConfig.requestInterval = HardwareSwitchConfig.SETTINGS.requestInterval * 60 * 1000L;

        BitmapUtils BITMAP = new BitmapUtils();
        hardwareConfig.bitmapUtils = BITMAP;

        boolean canNetwork = NetworkUtils.isNetworkConnected(App.instance);

        // 调试用日志输出编解码开关状态
        if (hardwareConfig.isOpen) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("init ");
            stringBuilder.append("canNetwork = ").append(canNetwork);
            stringBuilder.append(" HardwareEncode = ").append(hardwareConfig.hardwareEncode);
            stringBuilder.append(" HardwareImport = ").append(hardwareConfig.hardwareImport);
            stringBuilder.append(" HardwareRecord = ").append(hardwareConfig.hardwareRecord);
            stringBuilder.append(" HardwareSave = ").append(hardwareConfig.hardwareSave);
            stringBuilder.append(" AR = ").append(hardwareConfig.ar);
            stringBuilder.append(" LiveAR = ").append(hardwareConfig.liveAr);
            stringBuilder.append(" Fabby = ").append(hardwareConfig.fabby);
            Log.d("a", stringBuilder.toString());
        }

        // 只有当网络连接时，才会进行：软硬件开关配置，网络请求
        if (canNetwork) {
            //获取从线上拉去开关配置的时间标记，记录配置请求时间
            long lastRequestTime = CameraPrefs.getPreferences("HardwareOnlineSwitchAdapter").getLong("last_request_time", -1L);
            //用当前时间与最后更新的时间做比较。
            long currentTime = System.currentTimeMillis();
            long timeInterval = currentTime - lastRequestTime;

            if (hardwareConfig.isOpen)
                Log.d("a", "isNeedRequestAPI timeInterval = " + timeInterval + " mRequestInterval = " + hardwareConfig.requestInterval);

            // A zero or negative interval, as when the clock moved back, also counts as outside
            // and leads to a fetch; e.g. 10 minutes since the last request with a 30 minute
            // interval skips it.
            boolean isWithinInterval = (timeInterval > 0L) && (timeInterval <= hardwareConfig.requestInterval);
            if (!isWithinInterval) {
                // 拉取开关配置
                (new Thread(new HardwareSwitchFetcher(hardwareConfig, isOpenHardware))).start();
            }
        }
    }


    public static void starOperatingCamera(Activity activity, H5Param h5Param, int requestCode) {
        Intent intent = new Intent(activity, MainActivity2.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance on the back stack, delivering the
        // intent to it instead of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("H5Param", h5Param);
        // A negative request code starts the activity without expecting a result.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startSelfieCamera(Activity activity, CameraExtra cameraExtra) {
        Intent intent = new Intent(activity, SelfieCameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CameraExtra", cameraExtra);
        activity.startActivity(intent);
    }

    public static Class getSelfCameraActCls() {
        return SelfieCameraActivity.class;
    }

    /**
     * Builds the same intent as startSelfieCamera without starting it, so the caller chooses how
     * to launch it.
     */
    public static Intent getSelfieCameraIntent(Activity activity, CameraExtra cameraExtra) {
        Intent intent = new Intent(activity, SelfieCameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CameraExtra", cameraExtra);
        return intent;
    }


}
