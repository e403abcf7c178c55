/*
 * Builds a VIEW intent for a URI, finds the activities that can handle it, and pins an intent to
 * one chosen activity. The methods chain: the intent from buildViewIntent can go to
 * findDefaultBrowser, which adds every matching activity to the caller's list and returns the
 * system's choice only if that choice is one of them. A ResolveInfo from either result can then go
 * to withResolvedActivity to get a copy aimed at that one activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.List;

public final class BrowserIntentHelper {
    public static final Intent buildViewIntent(Uri url) {
        // A null URI gives a null intent rather than an intent with no data.
        if (url == null) {
            return null;
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the intent start an activity from
        // a context that is not an activity.
        intent.addFlags(268435456);
        intent.setData(url);
        intent.setAction("android.intent.action.VIEW");
        return intent;
    }
    public static final Intent withResolvedActivity(Intent original, ResolveInfo resolveInfo) {
        // The copy leaves the caller's intent free of the class name, so it can be reused for
        // other candidates.
        Intent copy = new Intent(original);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        copy.setClassName(activityInfo.packageName, activityInfo.name);
        return copy;
    }

    public static final ResolveInfo findDefaultBrowser(Intent intent, ArrayList activities, Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            } else {
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
                // default category are listed or resolved.
                List browserActivities = packageManager.queryIntentActivities(intent, 65536);
                ResolveInfo defaultBrowser = packageManager.resolveActivity(intent, 65536);
                // resolveActivity can return a handler that is not in the queried list; the loop
                // keeps the default only when its activity name matches a listed one. Only the
                // activity name is compared, not the package.
                if (browserActivities != null && defaultBrowser != null) {
                    boolean defaultActivity = false;
                    for (int i = 0; i < browserActivities.size(); ++i) {
                        ResolveInfo candidate = (ResolveInfo) browserActivities.get(i);
                        if (defaultBrowser.activityInfo.name.equals(candidate.activityInfo.name)) {
                            defaultActivity = true;
                            break;
                        }
                    }

                    if (!defaultActivity) {
                        defaultBrowser = null;
                    }
                }

                // The caller's list receives every queried activity, whether or not a default was
                // found.
                activities.addAll(browserActivities);
                return defaultBrowser;
            }
        } catch (Throwable throwable) {
            zzt.zzp().g(throwable, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
            return null;
        }
    }
}
