/*
 * Static entry points that let other modules open the selfie and operating cameras, each
 * forwarding to a static helper or class literal on the target activity.
 */
package com.renvozo.makeupselfie;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.makeupcore.bean.H5Param;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.renvozo.makeupselfie.camera.SelfieCameraActivity;
import com.renvozo.makeupselfie.camera.ar.device.DeviceAdaptor;
import com.renvozo.makeupselfie.operating.OperatingCameraActivity;

/**
 * 模块之间相互调用的接口类
 *
 */
public class ModuleInterface {
    public static void initDeviceAdapt(){
        // Only delegates, so any setup or ordering rules belong to DeviceAdaptor.init.
        DeviceAdaptor.init();
    }

    public static void startSelfieCamera(Activity activity, CameraExtra extra) {
        SelfieCameraActivity.start(activity, extra);
    }

    public static void starOperatingCamera(Activity activity,
                                            H5Param h5Param,
                                            int requestCode) {
        // The name is kept as declared, and requestCode is passed through to
        // OperatingCameraActivity.start unchanged.
        OperatingCameraActivity.start(activity, h5Param, requestCode);
    }

    public static Intent getSelfieCameraIntent(Activity activity,
                                            CameraExtra extra){
        return SelfieCameraActivity.createIntent(activity, extra);
    }

    /**
     * Returns the activity class itself, not an intent or instance.
     */
    public static Class getSelfCameraActCls(){
        return SelfieCameraActivity.class;
    }
}
