/*
 * Shared callback instances whose integer id picks the work done when a feature check completes,
 * plus thin implementations of several extractor, bundle, evaluation and lock interfaces. Only
 * onCompleted reads actionId: ids 3 and 4 have their own branches, and every other id, including
 * 0, 1 and 2, collects stored error reports and sends them. Id 3 sets a flag in Setting3, and id 4
 * issues a settings request to the Graph API. The remaining methods ignore the id and forward to
 * static helpers, except apply, which never returns normally.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActionCallback implements com.applovin.exoplayer2.e.l, com.applovin.exoplayer2.g.e.g.a,
        g_2.a, FeatureManager.Callback, EventStore.Function {

    /**
     * Six preset instances; ACTION_5 has no case of its own, so it takes the default error-report
     * branch.
     */
    public static final ActionCallback ACTION_0 = new ActionCallback(0);
    public static final ActionCallback ACTION_1 = new ActionCallback(1);
    public static final ActionCallback ACTION_2 = new ActionCallback(2);
    public static final ActionCallback ACTION_3 = new ActionCallback(3);
    public static final ActionCallback ACTION_4 = new ActionCallback(4);
    public static final ActionCallback ACTION_5 = new ActionCallback(5);
    /**
     * Set once in the constructor and read only by the switch in onCompleted.
     */
    public final int actionId;

    @Override
    public final void onCompleted(boolean enabled) {
        switch (actionId) {
            case 0:
            case 1:
            case 2:
            default:
                // When enabled is false this branch does nothing.
                if (enabled) {
                    Setting3 settings = Setting3.INSTANCE;
                    // Reports are neither read nor sent while automatic logging is off or data
                    // processing is restricted.
                    if (!Setting3.isAutoLogEnabled() || DeviceInfo.isDataProcessingRestricted()) {
                        return;
                    }
                    File reportDir = BitmapUtils.getReportDir();
                    File[] content;
                    // A missing report directory yields an empty file list, so sendReports below
                    // is still called, with an empty array.
                    if (reportDir == null) {
                        content = new File[0];
                    } else {
                        content = reportDir.listFiles(ReportFileFilter.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(content, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                    }
                    ArrayList arrayList1 = new ArrayList();
                    for (File exceptionFile : content) {
                        ErrorReportData reportData = new ErrorReportData(exceptionFile);
                        // Reports lacking a message or a timestamp are dropped and never sent.
                        if (reportData.errorMessage != null && reportData.timestamp != null) {
                            arrayList1.add(reportData);
                        }
                    }
                    // Sorting happens before the cap below, so this order decides which reports
                    // fall within the first 1000.
                    ListUtils.sortWith(arrayList1, ReportComparator.INSTANCE);
                    JSONArray array = new JSONArray();
                    int size = arrayList1.size();
                    int i = 0;
                    // at most 1000 reports are sent
                    for (int index = 0; index < size; ) {
                        int next = index + 1;
                        if (i >= 1000) {
                            break;
                        }
                        array.put(arrayList1.get(index));
                        index = next;
                        i++;
                    }
                    // The callback receives the whole sorted list, not only the entries put into
                    // the array.
                    BitmapUtils.sendReports("error_reports", array, new ErrorReportsCallback(arrayList1));
                    return;
                }
                return;
            case 3: {
                Setting3 settings = Setting3.INSTANCE;
                if (enabled) {
                    // Only a true result sets the flag; a false result leaves any earlier value
                    // unchanged.
                    Setting3.featureEnabled = true;
                    return;
                }
                return;
            }
            case 4:
                if (enabled) {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        CloudbridgeCallback callback = CloudbridgeCallback.INSTANCE;
                        Object companion = GraphRequest.m;
                        Setting3 settings = Setting3.INSTANCE;
                        // The path is the application id followed by /cloudbridge_settings, so an
                        // id of 123 gives 123/cloudbridge_settings.
                        String path = Intrinsics.stringPlus(Setting3.getApplicationId(), "/cloudbridge_settings");
                        // A GET request whose response goes to CloudbridgeCallback.
                        GraphRequest request = new GraphRequest(null, path, null, HttpMethod.GET, callback, 32);
                        Logger.Companion.log(LoggingBehavior.APP_EVENTS, "", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                        request.d();
                        return;
                    } catch (JSONException e) {
                        // A JSONException is logged under APP_EVENTS with its stack trace and is
                        // not rethrown.
                        Logger.Companion.log(LoggingBehavior.APP_EVENTS, "", " \n\nGraph Request Exception: \n=============\n%s\n\n ", Preconditions3.toStackTrace(e));
                        return;
                    }
                }
                return;
        }
    }

    public ActionCallback(int i) {
        actionId = i;
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Forwards to the shared extractor defaults, passing this instance along with the uri and
        // the map.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final Object apply(Object obj) {
        Encoding encoding = EventStore.ENCODING;
        // Always throws, with the argument as the cause; an argument that is not a Throwable makes
        // the cast fail with ClassCastException instead.
        throw new LockTimeoutException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.b.b.d();
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.g.e.g.c(i, i2, i3, i4, i5);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c.c_2.d(bundle);
    }

}
