/*
 * Writes an app's package name into a Bundle passed to accept, plus its version code and version
 * name when package info is present. getSchema wraps this object through ComponentSpec.of, and
 * getCount reports a fixed value.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

/** 提供信息转换到 Bundle 上的组件 */
public final class PackageInfoBundler implements MetadataProvider, BundleFiller {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public PackageInfoBundler(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }

    @Override
    public final FutureValue getSchema() {
        return ComponentSpec.of(this);
    }

    @Override
    public final int getCount() {
        return 29;
    }

    /** 把包名和版本信息写入 Bundle */
    @Override
    public final void accept(final Object obj) {
        PackageInfo packageInfo = this.packageInfo;
        Bundle bundle = (Bundle) obj;
        String packageName = this.applicationInfo.packageName;
        // packageInfo may be null. In that case only the package name is written, and the version
        // entries are skipped rather than written as null.
        Integer num = packageInfo == null ? null : packageInfo.versionCode;
        bundle.putString("", packageName);
        if (num != null) {
            bundle.putInt("", num);
        }
        PackageInfo packageInfo2 = this.packageInfo;
        String str = packageInfo2 == null ? null : packageInfo2.versionName;
        if (str != null) {
            bundle.putString("", str);
        }
    }
}
