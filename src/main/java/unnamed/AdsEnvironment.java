/*
 * Exposes an ads host's context, package name, version, flag values, handler, scheduler, reporter
 * and package info, plus a release call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public interface AdsEnvironment {
    Context getContext();

    String getPackageName();

    int getVersion();

    int getFlags();

    int getExtraFlags();

    Handler getHandler();

    void release();

    int getOptionFlags();

    PackageInfo2 getPackageInfo();

    TaskScheduler getScheduler();

    EventReporter getReporter();
}
