/*
 * Configures a client for the measurement service. It gives the base client its settings, a
 * minimum APK version, a start action and an interface descriptor, and it turns the bound IBinder
 * into a service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Measurement服务客户端实现，管理度量服务连接和功能
 */
public final class MeasurementServiceClient2 extends BaseClient {

    /**
     * 构造度量服务客户端
     * @param context 应用上下文
     * @param looper 循环器
     * @param callbacks 连接回调
     * @param callback 连接失败回调
     */
    public MeasurementServiceClient2(Context context, Looper looper, BaseClient.ConnectionCallbacks callbacks, BaseClient.OnConnectionFailedListener callback) {
        super(context, looper, 93, callbacks, callback);
    }

    /**
     * @return 最小APK版本号
     */
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    /**
     * @return 服务启动Action字符串
     */
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    /**
     * @return 服务描述符字符串
     */
    @Override
    public final String getServiceDescriptor() {
        // The local-interface lookup below uses this same descriptor, so the two strings must stay
        // equal.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    /**
     * 创建服务接口
     * @param iBinder 服务绑定IBinder
     * @return 度量服务接口
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        MeasurementServiceApi service = null;
        // A null binder yields null instead of a service.
        if (iBinder != null) {
            // A binder in the same process returns its local object, which is used directly;
            // otherwise calls go through a proxy that wraps the binder.
            IInterface adContentService = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (adContentService instanceof MeasurementServiceApi) {
                service = (MeasurementServiceApi) adContentService;
            } else {
                service = new MeasurementServiceProxy(iBinder);
            }
        }
        return service;
    }
}
